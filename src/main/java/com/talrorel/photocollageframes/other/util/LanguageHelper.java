package com.talrorel.photocollageframes.other.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageHelper {

    /**
     * Puts the language (e.g. "fr") into the context's resources, so strings read after this
     * call come in that language.
     */
    public static void applyLanguage(Context context, String languageCode) {
        Resources resources = context.getResources();
        // The copy leaves the live configuration untouched until updateConfiguration takes the new
        // one.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(languageCode));
        // This changes the resources in place; text already read or shown keeps its old language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
