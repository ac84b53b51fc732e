package com.vallelia.ajio.payment.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.OrderConfirmAdapterFragmentListener
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import unnamed.AccessibilityActionRunnable
import unnamed.BottomSheetShowListener4
import unnamed.EarnedPointsClickListener

/**
 * The sheet of the AJIO cash the order earned: the amount, and a link to the wallet. It is shown
 * by the order confirmation screen, which is its listener; dismissListener, when given, is told
 * when the sheet closes (BottomSheetShowListener4 kind 2, EarnedPointsClickListener).
 */
class EarnedPointsBottomSheetFragment(val dismissListener: DialogInterface.OnDismissListener? = null) : BottomSheetDialogFragment() {

    /** The screen that opened the sheet; it opens the wallet. */
    val listener: OrderConfirmAdapterFragmentListener
        get() = parentFragment as OrderConfirmAdapterFragmentListener

    /** The AJIO cash the order earned. */
    var earnedAmount: Float = 0f
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment)
        earnedAmount = arguments?.getFloat(KEY_EARNED_AMOUNT) ?: 0f
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener4(this, 2))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_earned_points_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_ajio_wallet_earned_amount)?.text =
            UiUtils.getString(R.string.you_earned_amount, PriceFormattingUtils.getRsSymbolFormattedString(earnedAmount))
        view.findViewById<View>(R.id.tv_order_confirmation_goto_wallet)?.setOnClickListener(EarnedPointsClickListener(this, 0))
        view.findViewById<View>(R.id.imv_dialog_close)?.setOnClickListener(EarnedPointsClickListener(this, 1))
        val parentLayout = view.findViewById<LinearLayout>(R.id.parent_layout)
        // The screen reader is moved to the sheet once it has been laid out.
        Handler(Looper.getMainLooper()).postDelayed(AccessibilityActionRunnable(parentLayout, this, 13), 300)
    }

    companion object {
        private const val KEY_EARNED_AMOUNT = "EarnedAmount"

        @JvmStatic
        fun newInstance(earnedAmount: Float, dismissListener: DialogInterface.OnDismissListener?): EarnedPointsBottomSheetFragment {
            val fragment = EarnedPointsBottomSheetFragment(dismissListener)
            fragment.arguments = Bundle().apply { putFloat(KEY_EARNED_AMOUNT, earnedAmount) }
            return fragment
        }
    }
}
