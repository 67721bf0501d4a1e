// Stand-in for the compat list popup (outside code): a PopupWindow that shows a ListView of the
// adapter's items below its anchor.
package b.b.h;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class m0 {
    public final PopupWindow D;
    // Anchor view
    public View t;
    public AdapterView.OnItemClickListener u;
    // The list it shows
    public ListView g;
    private final Context context;
    private ListAdapter adapter;

    public m0(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        D = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
    }

    public void s(boolean modal) {
        D.setFocusable(modal);
    }

    /**
     * Only stores the adapter for the next f(), so a list already built keeps its old adapter;
     * appcompat's ListPopupWindow also sets the new adapter on that list.
     */
    public void o(ListAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean b() {
        return D.isShowing();
    }

    public Drawable i() {
        return D.getBackground();
    }

    public void f() {
        g = new ListView(context);
        g.setAdapter(adapter);
        g.setOnItemClickListener(u);
        D.setContentView(g);
        D.setWidth(t.getWidth());
        D.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        D.showAsDropDown(t);
    }

    public void dismiss() {
        D.dismiss();
    }
}
