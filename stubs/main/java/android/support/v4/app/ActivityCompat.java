// Stand-in for the support library's android.support.v4.app.ActivityCompat (not served here):
// the permission request hands on to the platform's Activity.requestPermissions.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Requires API 23 here.
        activity.requestPermissions(permissions, requestCode);
    }
}
