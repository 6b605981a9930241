// Stand-in for android.support.multidex.MultiDex (not served here): the classes run from one
// class path on this host, so there is nothing to install.
package android.support.multidex;

import android.content.Context;

public class MultiDex {

    public static void install(Context context) {
    }
}
