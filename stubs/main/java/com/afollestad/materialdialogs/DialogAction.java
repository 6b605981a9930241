// Stand-in for com.afollestad.materialdialogs.DialogAction (material-dialogs, not served here):
// which dialog button was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
