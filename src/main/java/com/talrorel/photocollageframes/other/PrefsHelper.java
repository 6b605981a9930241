/*
 * Opens the private preferences file named by prefsName and keeps one Editor from it. Edits made
 * through that Editor need apply or commit to be saved.
 */
package com.talrorel.photocollageframes.other;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    String prefsName = "MySharedPreferences";
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    public PrefsHelper(Context context){
        this.preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }
}
