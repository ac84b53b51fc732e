/*
 * Declares two parameterless callbacks, deleteItem and reset, for implementers to handle.
 */
package com.vallelia.ajio.myaccount.order.dialogs

interface EditResetConfirmationDialogListener {
    fun deleteItem()
    fun reset()
}
