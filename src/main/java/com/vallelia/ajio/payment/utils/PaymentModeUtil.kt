package com.vallelia.ajio.payment.utils

import android.view.View
import android.widget.ToggleButton
import com.vallelia.ajio.services.data.Payment.Card
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.PayNowRequest
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.TenantResponse

/**
 * What the payment-mode rows (card, net banking, wallet, cash on delivery ...) share: greying a
 * row out while it cannot be used, the analytics event of picking a mode, and the card pay now
 * request.
 */
class PaymentModeUtil {

    /** Whether a cash-on-delivery choice was made with a price check that allowed it. */
    var codResult: Boolean? = null
        private set

    private fun isDisabled(
        viewType: Int,
        tenantResponse: TenantResponse?,
        netPayable: Float,
        internalWalletSelectedViews: HashSet<String>?,
        paymentInstrumentDisabled: Boolean?
    ): Boolean = paymentInstrumentDisabled == true ||
        PaymentUtil.isNeedToDisable(viewType, tenantResponse, netPayable, internalWalletSelectedViews)

    /** Greys the row's toggle out (and closes it) while the mode cannot be used. */
    fun refreshView(
        toggleBtn: ToggleButton?,
        viewType: Int,
        tenantResponse: TenantResponse?,
        netPayable: Float,
        internalWalletSelectedViews: HashSet<String>?,
        paymentInstrumentDisabled: Boolean? = null
    ) {
        if (toggleBtn == null) return
        val disabled = isDisabled(viewType, tenantResponse, netPayable, internalWalletSelectedViews, paymentInstrumentDisabled)
        toggleBtn.isClickable = !disabled
        toggleBtn.isEnabled = !disabled
        toggleBtn.alpha = if (disabled) 0.5f else 1f
        if (disabled && toggleBtn.isChecked) {
            toggleBtn.toggle()
        }
    }

    /** As above, also greying out the row's other views. */
    fun refreshView(
        viewList: ArrayList<View>,
        viewType: Int,
        tenantResponse: TenantResponse?,
        netPayable: Float,
        internalWalletSelectedViews: HashSet<String>?,
        toggleBtn: ToggleButton? = null,
        paymentInstrumentDisabled: Boolean? = null
    ) {
        val disabled = isDisabled(viewType, tenantResponse, netPayable, internalWalletSelectedViews, paymentInstrumentDisabled)
        viewList.forEach {
            it.isEnabled = !disabled
            it.alpha = if (disabled) 0.5f else 1f
        }
        refreshView(toggleBtn, viewType, tenantResponse, netPayable, internalWalletSelectedViews, paymentInstrumentDisabled)
    }

    /** Notes whether cash on delivery could be paid with the price check given. */
    fun setCODResult(priceValidation: PriceValidation, isCodApplicable: Boolean) {
        codResult = isCodApplicable && priceValidation.error == null
    }

    /** The analytics event of picking the payment mode of the row type given. */
    fun sendSelectEvent(viewType: Int) {
        val mode = when (viewType) {
            PaymentViewTypes.DEBIT_CREDIT_CARD_VIEW -> "Card"
            PaymentViewTypes.NET_BANKING_VIEW -> "Net Banking"
            PaymentViewTypes.WALLET_VIEW -> "Wallet"
            PaymentViewTypes.UPI_VIEW -> "UPI"
            PaymentViewTypes.COD_VIEW -> "COD"
            else -> "EMI"
        }
        PaymentAnalyticsManager.sendEvent("$mode selected", "${mode.replace(' ', '_')}_clicked")
    }

    /**
     * The pay now request of a card: the session, the card, what is left to pay after its price
     * check, and the card's loyalty balance when it has one.
     */
    fun createCardPayNowQuery(
        card: Card?,
        priceValidation: PriceValidation?,
        tenantResponse: TenantResponse,
        netPayable: Float,
        lpStoredCardBalanceList: ArrayList<LpStoredCardBalance>?
    ): PayNowRequest {
        val request = PayNowRequest(
            tenant = tenantResponse.tenant,
            customer = tenantResponse.customer,
            order = tenantResponse.order,
            paymentInstrument = ConstantUtils.InstrumentTypeCard,
            card = card,
            netPayableAmount = netPayable,
            accessToken = tenantResponse.accessToken
        )
        priceValidation?.priceSplitup?.let {
            request.netPayableAmount = it.netPayableAmount
            request.offerDetails = it.offerDetails
            request.loyalty = it.loyalty
        }
        val balance = PaymentUtil.getLpStoredCardBalance(lpStoredCardBalanceList, card?.paymentInstrumentId)
        if (balance != null) {
            request.isLRManaged = balance.isLRManaged
            request.registeredMobile = card?.registeredMobile ?: balance.mobile
        }
        return request
    }
}
