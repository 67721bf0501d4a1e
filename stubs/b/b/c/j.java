// Stand-in for the compat activity base of both screens (outside code): a plain Activity with the
// action bar handle, the default back action and the permission request code check.
package b.b.c;

import android.app.Activity;

public class j extends Activity implements b.i.b.c_2.a_2, b.i.b.c_2.b_2 {
    public final a_2 g = new a_2();
    private x actionBar;

    public x y() {
        if (actionBar == null) {
            actionBar = new x(this);
        }
        return actionBar;
    }

    @Override
    public void b(int requestCode) {
        if (requestCode < 0) {
            throw new IllegalArgumentException("Permission request code must not be negative: " + requestCode);
        }
    }

    /** The activity's own default back action, whatever the subclass does in onBackPressed. */
    public class a_2 {
        public void a() {
            j.super.onBackPressed();
        }
    }
}
