// Stand-in for the support library's android.support.v4.app.FragmentActivity (not served here):
// the app uses only what android.app.Activity already has.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
