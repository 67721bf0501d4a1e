/*
 * Extends a text field with a suggestion list so it fits inside a TextInputLayout. It takes the
 * layout's hint, and under an AT_MOST width it widens itself to fit the widest of up to 15
 * suggestions. When touch exploration is on, it shows the list through the separate popup in e.
 * b() finds the enclosing layout by walking up the parents, and getHint, onAttachedToWindow and
 * onMeasure all depend on it. setAdapter keeps e's adapter in step with the view's own. The static
 * a() writes a chosen item into the field without starting a new filter pass.
 */
package c.b.b.b.z;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import b.b.h.d;
import b.b.h.m0;

import c.b.b.b.a0.a.a_2;
import c.b.b.b.b_2;
import c.b.b.b.r.k;

import com.google.android.material.textfield.TextInputLayout;
import com.daltaza.wahbrowser.R;

import java.util.Locale;

public  class p extends d {
    // Padding of the popup background
    public final Rect g = new Rect();
    /**
     * Used only by showDropDown, which checks for null before asking about touch exploration.
     */
    public final AccessibilityManager f;
    // Popup used to show the suggestions when touch exploration is on
    public final m0 e;



    public p(Context context, AttributeSet attrs) {
        // The context is first passed through a_2.a, so getContext() on the next line returns that
        // result rather than the raw argument.
        super(a_2.a(context, attrs, R.attr.autoCompleteTextViewStyle, 0), attrs, R.attr.autoCompleteTextViewStyle);
        Context themedContext = getContext();
        TypedArray attributes = k.d(themedContext, attrs, b_2.k, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // When attribute 0 is present and equals 0, the key listener is removed, which stops typed
        // input; text then changes only through code or a chosen suggestion.
        if (attributes.hasValue(0) && attributes.getInt(0, 0) == 0) {
            setKeyListener(null);
        }
        this.f = (AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.e = new m0(themedContext, null, R.attr.listPopupWindowStyle, 0);
        this.e.s(true);
        this.e.t = this;
        // This popup does not need the input method, so it may be shown over the soft keyboard.
        this.e.D.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        // This is the adapter as it stands at construction; later changes arrive through
        // setAdapter.
        this.e.o(getAdapter());
        this.e.u = new o(this);
        // Recycled only after every attribute has been read; the array must not be used after
        // this.
        attributes.recycle();
    }

    /**
     * Puts the string form of object into the field. On API 17 and later the false argument stops
     * filtering.
     */
    public static void a(p textView, Object object) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setText(textView.convertSelectionToString(object), false);
            return;
        }

        // Detach the adapter so that setting the text does not trigger filtering
        ListAdapter adapter = textView.getAdapter();
        textView.setAdapter(null);
        textView.setText(textView.convertSelectionToString(object));
        // The cast satisfies setAdapter's bound; a null adapter passes through unchanged.
        textView.setAdapter((ListAdapter & Filterable) adapter);
    }

    @Override
    public CharSequence getHint() {
        // Use the hint of the enclosing TextInputLayout when it shows one
        TextInputLayout layout = b();
        // Only when the layout's B flag is set; otherwise the field's own hint is used.
        if (layout != null && layout.B) {
            return layout.getHint();
        }
        return super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout layout = b();
        // super.getHint() is used because this class's getHint would return the layout's hint.
        // Locale.ENGLISH keeps the lowercase comparison independent of the device locale.
        if (layout != null && layout.B && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an AT_MOST spec is adjusted. EXACTLY and UNSPECIFIED keep the superclass result.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            int measuredWidth = getMeasuredWidth();
            ListAdapter adapter = getAdapter();
            TextInputLayout layout = b();
            int suggestionContentWidth = 0;
            if (adapter != null && layout != null) {
                // Make room for the widest suggestion
                int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
                int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
                // The start is the selected row of e.g when e.b() is true, and 0 otherwise,
                // because -1 is clamped to 0.
                int selectedItemPosition = Math.max(0, e.b() ? e.g.getSelectedItemPosition() : -1);
                // Measure up to 15 suggestions, starting at the selected item
                int end = Math.min(adapter.getCount(), selectedItemPosition + 15);
                // With 40 items and row 30 selected, end = min(40, 45) = 40 and start = 25, so
                // rows 25 to 39 are measured. With 5 items, the window is 0 to 4.
                int start = Math.max(0, end - 15);
                View itemView = null;
                int itemType = 0;
                for (int i = start; i < end; i++) {
                    final int positionType = adapter.getItemViewType(i);
                    // A recycled view is reused only while the view type stays the same. A type
                    // change resets it to null, so the adapter never receives a view of the wrong
                    // type.
                    if (positionType != itemType) {
                        itemType = positionType;
                        itemView = null;
                    }
                    itemView = adapter.getView(i, itemView, layout);
                    // Items without layout params get WRAP_CONTENT, so measuring does not depend
                    // on a parent's params.
                    if (itemView.getLayoutParams() == null) {
                        itemView.setLayoutParams(
                                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    // UNSPECIFIED specs let each item report its natural width.
                    itemView.measure(widthSpec, heightSpec);
                    suggestionContentWidth = Math.max(suggestionContentWidth, itemView.getMeasuredWidth());
                }
                // Add padding for the popup's background, if it exists
                Drawable popupBackground = e.i();
                if (popupBackground != null) {
                    // The padding is written into the shared Rect g, so no new Rect is made on
                    // each measure pass.
                    popupBackground.getPadding(g);
                    suggestionContentWidth += g.left + g.right;
                }
                // Room is also left for the layout's end icon.
                suggestionContentWidth += layout.getEndIconView().getMeasuredWidth();
            }
            // Example: measured width 300, suggestions 420, spec size 400 gives 400. With no
            // adapter or no layout, the width stays at the measured width, capped at the spec
            // size.
            setMeasuredDimension(Math.min(Math.max(measuredWidth, suggestionContentWidth), MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
        }
    }



    /**
     * Returns the nearest ancestor of that type. Returns null while the view has no parent.
     */
    public final TextInputLayout b() {
        // Finds the enclosing TextInputLayout, if any
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }
        return null;
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // Reads the adapter back after super has stored it, so e gets exactly what the field
        // holds.
        e.o(getAdapter());
    }

    @Override
    public void showDropDown() {
        // The f check skips the touch-exploration query when the service was not available.
        if (f != null && f.isTouchExplorationEnabled()) {
            e.f();
        } else {
            super.showDropDown();
        }
    }


}
