// Stand-in for the mobile ads start-up (ad service, not rebuilt): reports completion at once.
package b.t;

import android.content.Context;

public class a_2 {
    public static boolean initialised;

    public static void v(Context context, c.b.b.a.a.u.c_2 listener) {
        initialised = true;
        listener.a(new c.b.b.a.a.u.b_2());
    }
}
