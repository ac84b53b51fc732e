/*
 * Shows a bottom sheet that asks the user to confirm cancelling, deleting or resetting an exchange
 * or return request. newInstance stores two flags in the arguments. onAttach then binds one
 * listener from the host. onViewCreated reads the flags and picks the message text by whether a
 * cancel listener was bound. It then attaches helper listener objects, each given this sheet, to
 * the no, yes and close controls.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.order.dialogs.CancelConfirmationDialogListener
import com.vallelia.ajio.myaccount.order.dialogs.EditResetConfirmationDialogListener
import com.vallelia.ajio.utility.UiUtils

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.JvmStatic

import unnamed.CancelSheetClickListener
import unnamed.InteropUtils
import unnamed.TaskRunnable2
import unnamed.YesClickListener

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class CancelConfirmationBottomSheet : Hilt_CancelConfirmationBottomSheet(), View.OnClickListener {

    /**
     * Set only when no qualifying parent fragment exists and the activity implements the
     * interface. It is cleared on dismiss, and its null state decides the wording in
     * onViewCreated.
     */
    var cancelListener: CancelConfirmationDialogListener? = null
    /**
     * Set when the parent fragment implements the interface, which takes priority over the
     * activity.
     */
    var editResetListener: EditResetConfirmationDialogListener? = null
    /**
     * Assigned in onViewCreated, so it stays null until the view exists.
     */
    var noButton: AjioButton? = null
    var yesButton: AjioButton? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment = parentFragment
        // At most one listener is set: a matching parent fragment wins, and the activity is
        // checked only otherwise. If neither matches, both stay null.
        if (fragment != null && fragment is EditResetConfirmationDialogListener) {
            editResetListener = fragment
        } else if (activity is CancelConfirmationDialogListener) {
            cancelListener = activity as CancelConfirmationDialogListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Registered on the dialog before it is returned from onCreateDialog.
            InteropUtils.setSheetShowListener(16, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.new_exchange_return_cancel_bottomsheet_dialog_layout, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only the cancel listener is cleared here; editResetListener keeps its value.
        cancelListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle or a missing key reads as false, so a sheet built without newInstance
        // shows the reset wording.
        val isDelete = arguments?.getBoolean(IS_DELETE) ?: false
        val isEndReturn = arguments?.getBoolean(IS_END_RETURN) ?: false
        val parentLayout = view.findViewById<ConstraintLayout>(R.id.parent_layout)
        // Runs once on the main thread, 100 ms after view creation, with the root layout and the
        // delete flag.
        Handler(Looper.getMainLooper()).postDelayed(TaskRunnable2(parentLayout, isDelete), 100)
        val mainMessage: TextView = view.findViewById<AjioTextView>(R.id.text_msg_1)
        noButton = view.findViewById(R.id.btn_exchange_return_cancel_dialog_no)
        yesButton = view.findViewById(R.id.btn_exchange_return_cancel_dialog_yes)
        noButton?.setOnClickListener(CancelSheetClickListener(this, 0))
        // With a cancel listener, the layout's own texts are kept. Otherwise, isDelete true shows
        // the delete question, and false relabels the yes button and shows the reset question.
        if (cancelListener == null) {
            if (isDelete) {
                mainMessage.text = UiUtils.getString(R.string.are_you_sure_delete_item)
            } else {
                yesButton?.text = UiUtils.getString(R.string.yes_reset)
                mainMessage.text = UiUtils.getString(R.string.are_you_sure_reset_request)
            }
        }
        yesButton?.setOnClickListener(YesClickListener(this, isEndReturn, isDelete))
        val close = view.findViewById<AjioAspectRatioImageView>(R.id.close)
        // The close icon gets the same listener type as the no button, but with 1 instead of 0.
        close.setOnClickListener(CancelSheetClickListener(this, 1))
    }

    override fun onClick(v: View?) {
    }

    companion object {
        const val TAG = "CancelConfirmationBottomSheet"
        private const val IS_END_RETURN = "IS_END_RETURN"
        private const val IS_DELETE = "IS_DELETE"

        @JvmStatic
        fun newInstance(isEndReturn: Boolean, isDelete: Boolean): CancelConfirmationBottomSheet {
            val fragment = CancelConfirmationBottomSheet()
            val args = Bundle()
            // Stored with putSerializable but read with getBoolean, which works because the stored
            // values are Boolean objects.
            args.putSerializable(IS_END_RETURN, isEndReturn)
            args.putSerializable(IS_DELETE, isDelete)
            fragment.arguments = args
            return fragment
        }
    }

}
