// Stand-in for the material styled attributes helper (outside code).
package c.b.b.b.r;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class k {
    public static TypedArray d(Context context, AttributeSet attrs, int[] attributes, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(attrs, attributes, defStyleAttr, defStyleRes);
    }
}
