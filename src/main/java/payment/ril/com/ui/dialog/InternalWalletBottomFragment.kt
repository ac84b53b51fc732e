/*
 * Shows a bottom-sheet dialog that splits a wallet payment instrument's charged amount against its
 * available balance, including cash and points sub-wallets, the balance left after purchase and an
 * order-total usage note. newInstance stores the PaymentInstrumentInfo in the argument Bundle.
 * onViewCreated reads it back into the lateinit field before calling initView, so that field must
 * be set before any text is built. InstanceData supplies the luxury flag that picks the layout and
 * also the order total.
 */
package payment.ril.com.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import payment.ril.com.InstanceData
import payment.ril.com.model.ConstantUtils
import payment.ril.com.model.PaymentInstrumentInfo
import payment.ril.com.model.SubWallet
import payment.ril.com.paymentsdk.R
import payment.ril.com.ui.PeUiUtils
import payment.ril.com.widget.PETextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InternalWalletBottomFragment : BottomSheetDialogFragment() {
    /**
     * Set only from the fragment arguments in onViewCreated. If the fragment is created without
     * newInstance's Bundle, reading it in initView throws UninitializedPropertyAccessException.
     */
    lateinit var paymentInstrumentInfo: PaymentInstrumentInfo
    lateinit var textViewWalletPointsUsableMessage: PETextView
    lateinit var textViewActiveCash: PETextView
    lateinit var textViewCashValue: PETextView
    lateinit var textViewPointsValue: PETextView
    lateinit var textViewWalletBalance: PETextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! makes InstanceData's singleton a precondition. The luxury flag only swaps the
        // layout resource, and both layouts must define the same view ids that initView looks up.
        return if (InstanceData.getmInstance()!!.isLuxury()) inflater.inflate(
            R.layout.pesdk_lux_dialog_internal_wallet,
            container,
            false
        ) else inflater.inflate(R.layout.pesdk_dialog_internal_wallet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            arguments?.apply {
                // The key must match the one written in newInstance.
                paymentInstrumentInfo = getSerializable("PaymentInstrumentInfo") as PaymentInstrumentInfo
            }
        }
        initView(view)
    }

    /**
     * Scans in list order and returns the first entry whose code equals the requested code
     * ignoring case, so "ABC" matches "abc". Entries with a null code are skipped, and the method
     * returns null when nothing matches.
     */
    private fun getSubWallet(subWallets: List<SubWallet?>, code: String): SubWallet? {
        for (i in subWallets.indices) {
            if (subWallets[i]!!.code != null && subWallets[i]!!.code!!.equals(code, true)) return subWallets[i]
        }
        return null
    }
    @SuppressLint("SetTextI18n")
    private fun initView(v: View) {
        val imageViewClose = v.findViewById<ImageView>(R.id.imv_dialog_close)
        textViewActiveCash = v.findViewById(R.id.tv_ajio_wallet_usable_total_amount_value)
        textViewCashValue = v.findViewById(R.id.tv_ajio_wallet_usable_total_cash_value)
        textViewPointsValue = v.findViewById(R.id.tv_ajio_wallet_usable_total_points_value)
        textViewWalletBalance = v.findViewById<PETextView>(R.id.tv_ajio_wallet_balance_value)
        textViewWalletPointsUsableMessage = v.findViewById(R.id.tv_ajio_wallet_usable_points_message)
        // The amount is formatted on its own so its length marks where the bold span ends.
        val wallet2: String = PeUiUtils.getFormatString(paymentInstrumentInfo.amount)
        val mText = (PeUiUtils.getFormatString(paymentInstrumentInfo.amount) + "/" + PeUiUtils.getFormatString(paymentInstrumentInfo.availableAmount))
        // If the amount formats to "500" and the available amount to "1,200", the text is
        // "500/1,200" and the span bolds characters 0 to 3, the "500" part only.
        val span = SpannableStringBuilder(mText)
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            wallet2.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        textViewActiveCash.text = (span)
        // A missing sub-wallet list, or a missing matching entry, leaves that row with whatever
        // text the layout defines.
        if (paymentInstrumentInfo.subWallets != null) {
            val pointsWallet: SubWallet? = getSubWallet(
                paymentInstrumentInfo.subWallets,
                "AJIO_CASH_POINTS_WALLET"
            )
            val cashWallet: SubWallet? = getSubWallet(
                paymentInstrumentInfo.subWallets,
                ConstantUtils.AJIO_CASH_RCS_WALLET
            )
            if (cashWallet != null) {
                textViewCashValue
                    .setText(
                        PeUiUtils.getRsFormattedString(cashWallet.amount) + "/" +
                                PeUiUtils.getRsFormattedString(cashWallet.availableAmount)
                    )
            }
            if (pointsWallet != null) {
                textViewPointsValue
                    .setText(
                        PeUiUtils.getRsFormattedString(pointsWallet.amount) + "/" +
                                PeUiUtils.getRsFormattedString(pointsWallet.availableAmount)
                    )
            }
        }
        // dismissAllowingStateLoss lets the close tap work even after the host has saved its
        // state.
        imageViewClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The remaining balance is availableAmount minus amount, so an available 1200 with 500
        // charged shows 700.
        textViewWalletBalance.setText(
            String.format("JIO Wallet balance after this purchase \u20B9%s",
            PeUiUtils.getRsFormattedString(paymentInstrumentInfo.availableAmount-paymentInstrumentInfo.amount)))
        // "%%" is the format escape for a literal percent sign. The rupee amount comes from
        // InstanceData's order total, not from this instrument.
        textViewWalletPointsUsableMessage.setText(
            String.format("Use upto 10%% of total order value (\u20B9%s)",
                PeUiUtils.getRsFormattedString(InstanceData.getmInstance().getORDER_TOTAL())))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window exists by this callback, so the window animation is set here. The safe
        // calls skip it if there is no dialog.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(paymentInstrumentInfo: PaymentInstrumentInfo): InternalWalletBottomFragment {
            val exceedDailyLimitBottomFragment = InternalWalletBottomFragment()
            val bundle = Bundle()
            bundle.putSerializable("PaymentInstrumentInfo", paymentInstrumentInfo)
            exceedDailyLimitBottomFragment.arguments = bundle
            return exceedDailyLimitBottomFragment
        }
    }
}
