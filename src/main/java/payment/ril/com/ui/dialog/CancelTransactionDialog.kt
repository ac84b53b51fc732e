/*
 * Bottom sheet that asks the user to confirm cancelling a transaction, choosing a luxury or
 * standard layout from the shared InstanceData flag. The close icon and the cancel text only
 * dismiss the sheet. The confirm text dismisses it and then notifies the callback registered
 * through setOnCancelTransactionClick. The callback lives in a plain field, so it must be set on
 * each instance after newInstance and is absent if the system recreates the fragment.
 */
package payment.ril.com.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import payment.ril.com.InstanceData
import payment.ril.com.paymentsdk.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CancelTransactionDialog : BottomSheetDialogFragment() {
    private var cancelTransactionClick: OnCancelTransactionClick? = null
    companion object {
        @JvmStatic
        fun newInstance(): CancelTransactionDialog {
            return CancelTransactionDialog()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The animation is set here because the dialog and its window exist by this point in the
        // lifecycle.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return if (InstanceData.getmInstance().isLuxury)  inflater.inflate(R.layout.pesdk_lux_dialog_cancel_transaction, container, false)
        else inflater.inflate(R.layout.pesdk_dialog_cancel_transaction, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.imv_dialog_close)
            .setOnClickListener {
                // The state-loss variant lets a tap that arrives after onSaveInstanceState close
                // the sheet without throwing.
                dismissAllowingStateLoss()
            }
        view.findViewById<TextView>(R.id.tv_cancel)
            .setOnClickListener {
                dismissAllowingStateLoss()
            }
        view.findViewById<TextView>(R.id.tv_confirm)
            .setOnClickListener {
                // Dismissal runs before the callback. With no callback set, confirming only closes
                // the sheet.
                dismissAllowingStateLoss()
                cancelTransactionClick?.onCancelTransactionClick()
            }
    }

    fun setOnCancelTransactionClick(onCancelTransactionClick: OnCancelTransactionClick){
        cancelTransactionClick = onCancelTransactionClick
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnCancelTransactionClick {
        fun onCancelTransactionClick()
    }
}
