/*
 * Callback for CancelConfirmationDialog's Yes button, carrying the newInstance isEndReturn flag.
 */
package com.vallelia.ajio.myaccount.order.dialogs

interface CancelConfirmationDialogListener {
    fun onCancelConfirmationClicked(isEndReturn: Boolean)
}
