/*
 * Yes/No confirmation dialog for cancelling an exchange or return. newInstance stores the
 * isEndReturn flag in the fragment arguments. Tapping Yes reads the flag back and passes it to the
 * listener, then dismisses the fragment. The host must assign cancelConfirmationDialogListener
 * before Yes is tapped, because the lateinit field throws if it is read unset.
 */
package com.vallelia.ajio.myaccount.order.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CancelConfirmationDialog : DialogFragment() {

    lateinit var cancelConfirmationDialogListener: CancelConfirmationDialogListener


    companion object {
        @JvmStatic
        fun newInstance(isEndReturn: Boolean): CancelConfirmationDialog {
            val cancelConfirmationDialog = CancelConfirmationDialog()

            val bundle = Bundle()
            bundle.putSerializable("IS_END_RETURN", isEndReturn)
            cancelConfirmationDialog.arguments = bundle

            return cancelConfirmationDialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.exchange_return_cancel_dialog_layout, null)
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setView(dialogView)
        val alertDialog = alertDialogBuilder.create()

        val btnNo = dialogView.findViewById<AjioButton>(R.id.btn_exchange_return_cancel_dialog_no)
        val btnYes = dialogView.findViewById<AjioButton>(R.id.btn_exchange_return_cancel_dialog_yes)

        // No closes the dialog without calling the listener, so the host only hears about a Yes.
        btnNo.setOnClickListener {
            alertDialog.dismiss()
        }
        btnYes.setOnClickListener {
            cancelConfirmationDialogListener.onCancelConfirmationClicked(arguments?.getSerializable("IS_END_RETURN") as Boolean)
            dismiss()
        }
        return alertDialog
    }
}
