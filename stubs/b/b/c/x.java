// Stand-in for the compat action bar handle (outside code): applies s to the window's action bar.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;

public class x {
    // The app has hidden the bar
    public boolean s;
    private final Activity activity;

    public x(Activity activity) {
        this.activity = activity;
    }

    public void g(boolean animate) {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            if (s) {
                bar.hide();
            } else {
                bar.show();
            }
        }
    }
}
