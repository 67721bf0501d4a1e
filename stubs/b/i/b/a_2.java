// Stand-in for the compat permission check posted before Android 6 (outside code): asks the package
// manager for each permission and hands the results to the activity's callback.
package b.i.b;

import android.app.Activity;
import android.content.pm.PackageManager;

public class a_2 implements Runnable {
    private final String[] permissions;
    private final Activity activity;
    private final int requestCode;

    public a_2(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        PackageManager packageManager = activity.getPackageManager();
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = packageManager.checkPermission(permissions[i], activity.getPackageName());
        }
        ((b.i.b.c_2.a_2) activity).onRequestPermissionsResult(requestCode, permissions, results);
    }
}
