// Stand-in for the compat permission check posted before Android 6 (outside code): asks the package
// manager for each permission and hands the results to the activity's callback.
package b.i.b;

import android.app.Activity;
import android.content.pm.PackageManager;

public class a_2 implements Runnable {
    private final String[] a;
    private final Activity b;
    private final int c;

    public a_2(String[] permissions, Activity activity, int requestCode) {
        a = permissions;
        b = activity;
        c = requestCode;
    }

    @Override
    public void run() {
        PackageManager packageManager = b.getPackageManager();
        int[] results = new int[a.length];
        for (int i = 0; i < a.length; i++) {
            results[i] = packageManager.checkPermission(a[i], b.getPackageName());
        }
        ((b.i.b.c_2.a_2) b).onRequestPermissionsResult(c, a, results);
    }
}
