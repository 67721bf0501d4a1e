// Stand-in for the compat action bar handle (outside code): applies s to the window's action bar.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;

public class x {
    // The app has hidden the bar
    public boolean s;
    private final Activity a;

    public x(Activity activity) {
        a = activity;
    }

    public void g(boolean animate) {
        ActionBar bar = a.getActionBar();
        if (bar != null) {
            if (s) {
                bar.hide();
            } else {
                bar.show();
            }
        }
    }
}
