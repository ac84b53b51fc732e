/*
 * Shows a modal error dialog with a single OK button. The fragment is its own click handler. OK
 * cancels the dialog and then notifies orderErrorDialogListener, which the host must set
 * beforehand. setCancelable(false) makes OK the only way out.
 */
package com.vallelia.ajio.myaccount.order.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderErrorDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Kept as a field so onClick can cancel the same Dialog that onCreateDialog built.
     */
    private lateinit var mDialog: Dialog
    lateinit var orderErrorDialogListener: OrderErrorDialogListener

    companion object {

        @JvmStatic
        fun newInstance(): OrderErrorDialogFragment {
            return OrderErrorDialogFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = LayoutInflater.from(context).inflate(R.layout.dialog_order_detail_error, null)
        val btnOk = builder.findViewById<View>(R.id.dialog_order_detail_btn_ok)
        mDialog = Dialog(requireContext())
        mDialog.setContentView(builder)
        mDialog.setCancelable(false)
        btnOk.setOnClickListener(this)
        // Applied after setContentView, passing the 0.94f factor through UiUtils to size the
        // dialog.
        UiUtils.setAlertDialogWidth(0.94f, mDialog)
        return mDialog
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // Only the OK button is registered with this listener; the id check ignores anything
            // else.
            if (v.id == R.id.dialog_order_detail_btn_ok) {
                mDialog.cancel()
                orderErrorDialogListener.onOkClicked()
            }
        }
    }

}
