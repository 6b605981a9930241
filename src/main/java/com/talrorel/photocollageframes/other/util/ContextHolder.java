/*
 * Base class that keeps a Context for subclasses to use.
 */
package com.talrorel.photocollageframes.other.util;

import android.content.Context;

public class ContextHolder {

    protected Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
