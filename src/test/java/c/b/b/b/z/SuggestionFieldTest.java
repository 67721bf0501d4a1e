/*
 * Robolectric tests that record what p is expected to do: take its hint from an enclosing
 * TextInputLayout, widen itself to its suggestions when measured with an AT_MOST width, show
 * suggestions through its own popup e under touch exploration, and drop its key listener for
 * inputType none. JUnit builds a new test instance for each test, so every test starts from a
 * fresh activity, layout and field created by the field initialisers. shown() is the shared setup
 * that gives the field an adapter and puts it on screen inside the layout.
 */
package c.b.b.b.z;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.accessibility.AccessibilityManager;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SuggestionFieldTest {
    /**
     * A zero-size UNSPECIFIED spec places no limit, so a view measured with it reports its natural
     * size.
     */
    private static final int UNSPECIFIED = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The layout's own hint is "City", read from android:hint; the field below gets no attributes
     * at all.
     */
    private final TextInputLayout layout = new TextInputLayout(activity,
            Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "City").build());
    private final p field = new p(activity, null);

    /**
     * Call it at most once per test: adding the field to the layout a second time fails, because a
     * view that already has a parent cannot be added again. Setting the layout as content view
     * attaches the field to the activity's window before any popup is shown from it.
     */
    private ArrayAdapter<String> shown(String... items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
        field.setAdapter(adapter);
        layout.addView(field);
        activity.setContentView(layout);
        return adapter;
    }

    @Test
    public void hintComesFromTheLayoutWhileItsHintIsOn() {
        field.setHint("Own");
        assertEquals("Own", field.getHint());
        layout.addView(field);
        // Once inside the layout, whose hint flag B starts true, the field reports "City" rather
        // than its own "Own".
        assertEquals("City", field.getHint());
        layout.B = false;
        assertEquals("Own", field.getHint());
    }

    @Test
    public void onMeizuAFieldWithoutHintGetsAnEmptyOne() {
        shown();
        ShadowBuild.setManufacturer("Meizu");
        TextInputLayout other = new TextInputLayout(activity, null);
        p meizu = new p(activity, null);
        other.addView(meizu);
        layout.addView(other);
        layout.B = false;
        other.B = false;
        assertNull(field.getHint());
        assertEquals("", meizu.getHint());
    }

    @Test
    public void atMostWidthWidensToTheFirstFifteenSuggestions() {
        layout.addView(field);
        // The layout is measured first so that its end icon view has a measured width to add into
        // the expected value.
        layout.measure(UNSPECIFIED, UNSPECIFIED);
        int wide = MeasureSpec.makeMeasureSpec(5000, MeasureSpec.AT_MOST);
        field.measure(wide, UNSPECIFIED);
        int own = field.getMeasuredWidth();
        List<String> items = new ArrayList<>(Collections.nCopies(15, "Rome"));
        // Only this sixteenth item is wider, so the expected width comes from item 0 alone. Any
        // width taken from beyond the first fifteen items would break the equality below.
        items.add("A suggestion past the first fifteen that is much wider than all the others");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
        field.setAdapter(adapter);
        field.measure(wide, UNSPECIFIED);
        View item = adapter.getView(0, null, layout);
        item.measure(UNSPECIFIED, UNSPECIFIED);
        Rect padding = new Rect();
        field.e.i().getPadding(padding);
        // Expected width = one item's natural width + the left and right padding of e's background
        // + the end icon's width. The assertion after it shows this exceeds the field's width
        // without suggestions.
        int expected = item.getMeasuredWidth() + padding.left + padding.right + layout.getEndIconView().getMeasuredWidth();
        assertTrue(expected > own);
        assertEquals(expected, field.getMeasuredWidth());

        // With an AT_MOST limit of own + 1, the wider suggestion width is cut to the limit, so the
        // result is own + 1. With EXACTLY own, no widening happens at all.
        field.measure(MeasureSpec.makeMeasureSpec(own + 1, MeasureSpec.AT_MOST), UNSPECIFIED);
        assertEquals(own + 1, field.getMeasuredWidth());
        field.measure(MeasureSpec.makeMeasureSpec(own, MeasureSpec.EXACTLY), UNSPECIFIED);
        assertEquals(own, field.getMeasuredWidth());
    }

    @Test
    public void withTouchExplorationItsOwnPopupShowsTheAdapter() {
        ArrayAdapter<String> adapter = shown("Paris", "Rome");
        field.showDropDown();
        assertTrue(field.isPopupShowing());
        assertFalse(field.e.b());
        // The first drop-down is closed before touch exploration is turned on, so the next check
        // sees only the second attempt.
        field.dismissDropDown();

        shadowOf(activity.getSystemService(AccessibilityManager.class)).setTouchExplorationEnabled(true);
        field.showDropDown();
        // Under touch exploration the framework popup stays closed and e shows instead, backed by
        // the very same adapter object.
        assertFalse(field.isPopupShowing());
        assertTrue(field.e.b());
        assertSame(adapter, field.e.g.getAdapter());
    }

    @Test
    public void choosingASuggestionSetsTheTextAndClosesThePopup() {
        shadowOf(activity.getSystemService(AccessibilityManager.class)).setTouchExplorationEnabled(true);
        shown("Paris", "Rome");
        field.showDropDown();
        // The view argument may be null because o ignores it and only uses the position. Position
        // 1 selects "Rome", which o writes into the field before closing e.
        field.e.g.performItemClick(null, 1, 1);
        assertEquals("Rome", field.getText().toString());
        assertFalse(field.e.b());
    }

    @Test
    public void inputTypeNoneRemovesTheKeyListener() {
        assertNotNull(field.getKeyListener());
        // Unlike the default field above, inputType "none" leaves the field without a key
        // listener.
        p none = new p(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, "none").build());
        assertNull(none.getKeyListener());
    }
}
