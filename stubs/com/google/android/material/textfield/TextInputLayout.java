// Stand-in for the material text input container (outside code): a LinearLayout with a hint from
// android:hint and an end icon view among its children.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    // Its hint is on
    public boolean B = true;
    private final CharSequence hint;
    private final ImageButton endIconView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        hint = attributes.getText(0);
        attributes.recycle();
        endIconView = new ImageButton(context);
        addView(endIconView);
    }

    public CharSequence getHint() {
        return hint;
    }

    public ImageButton getEndIconView() {
        return endIconView;
    }
}
