/*
 * Shows a yes/cancel confirmation dialog before a delivery address is removed. Each show() call
 * builds a fresh Dialog. Only the Yes button reports back, handing the same address and list
 * position to the listener before closing. Cancel just closes the dialog.
 */
package com.vallelia.ajio.myaccount.address

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.utility.UiUtils

class DeleteAddressDialog(val context: Context, private val deleteAddressDialogListener: DeleteAddressDialogListener) {

    fun show(address: CartDeliveryAddress, position: Int) {
        val mDialog = Dialog(context)
        mDialog.setContentView(R.layout.delete_address_dialog)
        val buttonCancel = mDialog.findViewById<AppCompatButton>(R.id.dialog_delete_address_btn_cancel)
        val buttonYes = mDialog.findViewById<AppCompatButton>(R.id.dialog_delete_address_btn_yes)
        buttonCancel.setOnClickListener { mDialog.cancel() }
        buttonYes.setOnClickListener {
            // The listener is told before the dialog closes. Nothing in this class deletes the
            // address itself, and position is passed through unchanged.
            deleteAddressDialogListener.onAddressDeleted(address, position)
            mDialog.cancel()
        }
        mDialog.show()
        UiUtils.setAlertDialogWidth(mDialog)
    }

}
