/*
 * Callback invoked by OrderErrorDialogFragment after its OK button cancels the dialog.
 */
package com.vallelia.ajio.myaccount.order.dialogs

interface OrderErrorDialogListener {
    fun onOkClicked()
}
