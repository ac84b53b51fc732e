/*
 * Lists four interaction kinds: submit, dialog load, success-dialog load, close dialog.
 */
package com.vallelia.ajio.rto.util

enum class GAEventType {
    SUBMIT,
    DIALOG_LOAD,
    SUCCESS_DIALOG_LOAD,
    CLOSE_DIALOG;
}
