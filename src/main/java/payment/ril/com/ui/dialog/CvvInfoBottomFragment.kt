/*
 * Bottom sheet explaining the card CVV, picking the luxury or standard layout from the shared
 * InstanceData flag. Its style and window animation are set the same way as in the
 * cancel-transaction sheet, and its only control is the close icon, which dismisses it.
 */
package payment.ril.com.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import payment.ril.com.InstanceData
import payment.ril.com.paymentsdk.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CvvInfoBottomFragment : BottomSheetDialogFragment() {



    companion object {
        @JvmStatic
        fun newInstance(): CvvInfoBottomFragment {
            return CvvInfoBottomFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Applied here because the dialog window exists by this point in the lifecycle.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the bottom sheet style to apply.
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The flag is read on every view creation, so each showing uses the layout matching the
        // current mode.
        return if (InstanceData.getmInstance().isLuxury)  inflater.inflate(R.layout.pesdk_lux_dialog_cvv_info, container, false)
        else inflater.inflate(R.layout.pesdk_dialog_cvv_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.imv_dialog_close)
            .setOnClickListener {
                // Dismisses with state loss allowed, so a tap after the state is saved still
                // closes the sheet instead of throwing.
                dismissAllowingStateLoss()
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
