/*
 * Shows a full-width, untitled confirmation dialog for cancelling an order item and passes a
 * confirmed choice to a listener. newInstance stores the CancelExtras in the fragment arguments,
 * onCreateDialog builds the dialog and routes both buttons to onClick, and onClick reads the
 * extras back when the sure button is tapped. If the caller never sets the listener, tapping sure
 * only dismisses the dialog.
 */
package com.vallelia.ajio.myaccount.order.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.data.CancelExtras
import com.vallelia.ajio.services.data.Cart.CartEntry

class OrderCancelDialog:DialogFragment(), View.OnClickListener {

    /**
     * Plain field, not kept in the arguments, so a recreated fragment has it null until the host
     * sets it again.
     */
    var orderCancelDialogListener:OrderCancelDialogListener? = null

    override fun onClick(v: View?) {
        when {
            v?.id == R.id.dci_tv_sure -> {
                // Extras are read at tap time from the arguments that newInstance put under
                // CANCEL_EXTRAS.
                val extras: CancelExtras = arguments?.getSerializable(CANCEL_EXTRAS) as CancelExtras
                val cartEntry: CartEntry? = extras.cartEntry
                val lineItemQty: Int = extras.lineItemQty
                orderCancelDialogListener?.onSureClicked(cartEntry, lineItemQty)
                dialog?.dismiss()
            }
            // Declining reports nothing to the listener.
            v?.id == R.id.dci_tv_no -> dialog?.dismiss()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val factory = LayoutInflater.from(context)
        val dialogView: View = factory.inflate(R.layout.dialog_cancel_item, null)
        val tvNo: View = dialogView.findViewById<View>(R.id.dci_tv_no)
        val tvSure: View = dialogView.findViewById<View>(R.id.dci_tv_sure)
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        val lp = WindowManager.LayoutParams()
        // Copying the window's current attributes first keeps its other settings, so only width,
        // height and gravity change.
        lp.copyFrom(dialog.window?.attributes)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialog.window?.attributes = lp
        tvNo.setOnClickListener(this)
        tvSure.setOnClickListener(this)
        return dialog
    }

    companion object {
    /**
     * Bundle key shared by newInstance, which writes the extras, and onClick, which reads them.
     */
    const val CANCEL_EXTRAS = "CANCEL_EXTRAS"

    @JvmStatic
    fun newInstance(cancelExtras: CancelExtras): OrderCancelDialog {
        val orderCancelDialog = OrderCancelDialog()
        val args = Bundle()
        args.putSerializable(CANCEL_EXTRAS, cancelExtras)
        orderCancelDialog.arguments = args
        return orderCancelDialog
        }
    }
}
