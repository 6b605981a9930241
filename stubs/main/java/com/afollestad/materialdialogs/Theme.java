// Stand-in for com.afollestad.materialdialogs.Theme (material-dialogs, not served here): the
// dialog's light or dark look.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT,
    DARK
}
