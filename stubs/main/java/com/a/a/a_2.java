// Stand-in for the key-value store com.a.a.a_2 under the short names the app calls: values kept
// in the SharedPreferences file PREFS_NAME.
package com.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {
    public static final String PREFS_NAME = "key_value_store";

    private static a_2 instance;

    private final SharedPreferences prefs;

    private a_2(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Set up the store; the flag the app passes changes nothing here.
    public static void a(Context context, boolean flag) {
        instance = new a_2(context.getApplicationContext());
    }

    // The store set up last.
    public static a_2 a() {
        return instance;
    }

    // The value under a key, or null when there is none of that type.
    public <T> T a(String key, Class<T> cls) {
        Object value = prefs.getAll().get(key);
        return cls.isInstance(value) ? cls.cast(value) : null;
    }
}
