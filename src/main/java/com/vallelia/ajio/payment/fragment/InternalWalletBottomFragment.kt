/*
 * Shows the AJIO wallet sheet: how much of the wallet this order uses against its balance, the
 * cash and points sub-wallet rows, the balance left, and a usage note built from the net payable.
 * newInstance stores the PaymentInstrumentInfo and the net payable in the arguments. onViewCreated
 * must copy them into the fields before calling initView, which reads only those fields.
 */
package com.vallelia.ajio.payment.fragment

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.SubWallet
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import unnamed.BottomSheetDismissListener

/**
 * The AJIO wallet's sheet: what of the wallet this order uses out of its balance, split into its
 * cash and points sub-wallets, and the balance left after the purchase. Built through newInstance.
 */
class InternalWalletBottomFragment : BottomSheetDialogFragment() {

    private var paymentInstrumentInfo: PaymentInstrumentInfo? = null
    /**
     * Stays 0 when no arguments are given, so the usage note then shows a zero amount.
     */
    private var netPayable: Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(
            if (LuxeUtil.isAfterCartLuxEnabled()) R.layout.pesdk_lux_dialog_internal_wallet else R.layout.pesdk_dialog_internal_wallet,
            container, false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            paymentInstrumentInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(KEY_INFO, PaymentInstrumentInfo::class.java)
            } else {
                args.getSerializable(KEY_INFO) as? PaymentInstrumentInfo
            }
            netPayable = args.getFloat(KEY_NET_PAYABLE)
        }
        initView(view)
    }

    /**
     * Codes match ignoring case, and the first match wins if a code repeats. Returns null when no
     * sub-wallet has the code.
     */
    private fun getSubWallet(subWallets: List<SubWallet>, code: String): SubWallet? =
        subWallets.firstOrNull { it.code.equals(code, ignoreCase = true) }

    /**
     * Joins the two rupee-formatted figures with a slash, used amount first.
     */
    private fun amountOf(used: Float, available: Float): String =
        PriceFormattingUtils.getRsSymbolFormattedString(used) + "/" + PriceFormattingUtils.getRsSymbolFormattedString(available)

    private fun initView(v: View) {
        v.findViewById<ImageView>(R.id.imv_dialog_close)?.setOnClickListener(BottomSheetDismissListener(this, 0))
        // Without info, only the close button is wired, and every text keeps its layout value.
        val info = paymentInstrumentInfo ?: return
        // Only the first figure, the amount this order uses, is bold: "500/1200" bolds "500".
        val used = PriceFormattingUtils.getFormatString(info.amount)
        // The header uses getFormatString, while the sub-wallet rows and the balance use
        // getRsSymbolFormattedString.
        val span = SpannableStringBuilder(used + "/" + PriceFormattingUtils.getFormatString(info.availableAmount))
        // The bold span runs from index 0 to the length of the formatted used amount, so it covers
        // exactly that figure and not the slash.
        span.setSpan(StyleSpan(Typeface.BOLD), 0, used.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        v.findViewById<TextView>(R.id.tv_ajio_wallet_usable_total_amount_value)?.text = span
        info.subWallets?.let { subWallets ->
            // A row is filled only when its sub-wallet is there; otherwise it keeps the layout's text.
            getSubWallet(subWallets, ConstantUtils.AJIO_CASH_RCS_WALLET)?.let {
                v.findViewById<TextView>(R.id.tv_ajio_wallet_usable_total_cash_value)?.text = amountOf(it.amount, it.availableAmount)
            }
            getSubWallet(subWallets, ConstantUtils.AJIO_CASH_POINTS_WALLET)?.let {
                v.findViewById<TextView>(R.id.tv_ajio_wallet_usable_total_points_value)?.text = amountOf(it.amount, it.availableAmount)
            }
        }
        // The balance left is availableAmount minus amount. For example, 1200 − 500 gives 700. If
        // amount is larger, the negative result is formatted as is.
        v.findViewById<TextView>(R.id.tv_ajio_wallet_balance_value)?.text = String.format(
            "Wallet balance after this purchase %s",
            PriceFormattingUtils.getRsSymbolFormattedString(info.availableAmount - info.amount)
        )
        // "%%" prints a literal percent sign. Only netPayable is shown here; no ten-percent figure
        // is computed.
        v.findViewById<TextView>(R.id.tv_ajio_wallet_usable_points_message)?.text = String.format(
            "Use upto 10%% of total order value (%s)",
            PriceFormattingUtils.getRsSymbolFormattedString(netPayable)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog exists by this point, so its window can take the animation style.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
    }

    companion object {
        private const val KEY_INFO = "PaymentInstrumentInfo"
        private const val KEY_NET_PAYABLE = "NetPayable"

        @JvmStatic
        fun newInstance(paymentInstrumentInfo: PaymentInstrumentInfo, netPayable: Float): InternalWalletBottomFragment {
            val fragment = InternalWalletBottomFragment()
            fragment.arguments = Bundle().apply {
                // The info is passed as a Serializable, which is why reading it back needs the
                // version-specific getSerializable.
                putSerializable(KEY_INFO, paymentInstrumentInfo)
                putFloat(KEY_NET_PAYABLE, netPayable)
            }
            return fragment
        }
    }
}
