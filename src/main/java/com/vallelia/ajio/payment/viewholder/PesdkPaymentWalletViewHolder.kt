/*
 * Drives the wallet section of the payment list. A WalletUtil does the work; it is built with the
 * list view, the provider and this holder as its WalletListener. The listener methods here pass
 * straight back into the util, and the price calculation also gets the view model. Init wires the
 * expand toggle to report expand or collapse with the adapter position and redraw, hooks the util
 * to the view model, and sets the panel heading.
 */
package com.vallelia.ajio.payment.viewholder

import android.os.Handler
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel
import com.vallelia.ajio.customviews.widgets.PENonScrollableListView
import com.vallelia.ajio.customviews.widgets.PEToggleButton
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.listener.WalletListener
import com.vallelia.ajio.payment.utils.WalletUtil
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.OfferDetails
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentType
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.utility.setHeading

@StabilityInferred(parameters = 0)
class PesdkPaymentWalletViewHolder(
    v: View,
    private val clickListener: ClickListener?,
    paymentInfoProvider: PaymentInfoProvider,
    private val paymentViewModel: PaymentViewModel?,
    lifecycleOwner: LifecycleOwner?
) : BasePaymentViewHolder(v), WalletListener {
    /**
     * The toggle is private and is read only by the init listener and by refreshView.
     */
    private val expandToggle: PEToggleButton = v.findViewById(R.id.wallet_toggle_expand)
    val expandablePanel: AjioCustomExpandablePanel =
        v.findViewById(R.id.expandable_payment_wallet)
    private val walletUtil: WalletUtil = WalletUtil(
        v.context,
        clickListener,
        v.findViewById<PENonScrollableListView>(R.id.list_upi),
        paymentInfoProvider,
        this
    )


    init {

        // The first expansion with canExpand false runs the provider's unused-wallet check once
        // and sets the flag. Every toggle ends with refreshView.
        expandToggle.setOnCheckedChangeListener { buttonView, paramBoolean ->
            expandToggle.isChecked = paramBoolean
            if (paramBoolean) {
                clickListener?.toggleWalletClicks(WalletType.EXPAND, layoutPosition)
                if (!expandToggle.canExpand) {
                    paymentInfoProvider.checkUnusedWalletHasAmount(false, false)
                    expandToggle.canExpand = true
                }
            } else clickListener?.toggleWalletClicks(WalletType.COLLAPSE, layoutPosition)
            refreshView()
        }

        walletUtil.initObserver(lifecycleOwner, paymentViewModel)
        expandablePanel.setHeading()
        // Runs highlightData 100 ms later on the current thread's looper. paymentOptionsData is
        // read when the delayed task runs, not at construction.
        Handler().postDelayed({ highlightData(clickListener?.paymentOptionsData) }, 100)
    }

    private fun highlightData(paymentOptionsData: PaymentInstrumentType?) {
    }

    override fun showOfferFragment(offerDetail: OfferDetails) {
        walletUtil.showOfferDetails(offerDetail)
    }

    /**
     * The holder's own view model is passed in, the same one given to initObserver, so the price
     * is worked out against it.
     */
    override fun calculatePrice(paymentInstrumentInfo: PaymentInstrumentInfo?) =
        walletUtil.calculatePrice(paymentViewModel, paymentInstrumentInfo)

    override fun clickPosition(pos: Int) = walletUtil.clickPosition(pos)

    override fun doPayWithWallet(pos: Int) = walletUtil.doPayWithWallet(pos)

    override fun refreshPriceValidation(priceValidation: PriceValidation?) =
        walletUtil.refreshPriceValidation(priceValidation)

    override fun refreshView() = walletUtil.refreshView(expandToggle)

    fun setWalletData(data: PaymentInstrumentType?) = walletUtil.setWalletData(data)

}
