/*
 * Drives the saved-card section of the payment screen: it fills a PesdkCreditCardAdapter with a
 * PaymentInstrumentType's cards, either collapsed to two or fully expanded, and reprices the order
 * when a card is chosen. calculatePrice records the chosen card in selectedInfo and asks the
 * PaymentViewModel for a price, adding loyalty points when that card's stored balance is selected.
 * initCalculatePrice must run first, because its observer routes the EXISTING_CARD result into
 * priceValidation. priceValidation refreshes the order summary and then builds the pay-now request
 * or reports the error. rvData, set through setData, holds the expand flag that addView and its
 * toggle share, and it receives errors.
 */
package com.vallelia.ajio.payment.utils

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton

import androidx.lifecycle.LifecycleOwner

import com.vallelia.ajio.R
import com.vallelia.ajio.payment.adapter.PesdkCreditCardAdapter
import com.vallelia.ajio.payment.listener.CCListener
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.OnCheckoutClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.view.RvData
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.Card
import com.vallelia.ajio.services.data.Payment.Customer
import com.vallelia.ajio.services.data.Payment.Loyalty
import com.vallelia.ajio.services.data.Payment.PayNowRequest
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentType
import com.vallelia.ajio.services.data.Payment.PriceRequest
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.utility.UiUtils

/**
 * Depends on the caller setting rvData through setData before addView's toggle or error reporting
 * is used.
 */
class CardDataVHUtil(
    val viewModel: PaymentViewModel?,
    private val lifecycleOwner: LifecycleOwner?,
    val clickListener: ClickListener?,
    ccListener: CCListener,
    val paymentInfoProvider: PaymentInfoProvider,
    onCheckoutClickListener: OnCheckoutClickListener? = null
) {

    private val paymentModeUtil = PaymentModeUtil()
    /**
     * The card currently being priced, and the target of price results; it stays null until
     * calculatePrice runs.
     */
    var selectedInfo: PaymentInstrumentInfo? = null
    var rvData: RvData? = null
    /**
     * Holds at most the first two non-null cards and is used as the collapsed list.
     */
    val displayedCards = ArrayList<PaymentInstrumentInfo?>()
    val adapter = PesdkCreditCardAdapter(
        ArrayList(),
        ccListener,
        onCheckoutClickListener,
        paymentInfoProvider
    )

    /**
     * Shows the first two cards, or all of them when expanded, and sets up the more/less toggle
     */
    fun addView(more: TextView, data: PaymentInstrumentType?) {
        // Cleared on every call because the toggle calls addView again, and old entries would
        // otherwise pile up.
        displayedCards.clear()
        var i = 0
        data?.takeIf { it.paymentInstrumentsInfo != null }?.paymentInstrumentsInfo?.let {
            for (ins in it) {
                if (ins != null) {
                    displayedCards.add(ins)
                    // Only non-null cards count, so with input [null, A, null, B, C] the collapsed
                    // list is [A, B].
                    if (++i == 2)
                        break
                }
            }
        }
        // The expanded list is shown only when the flag is set and there are more than two cards,
        // so with two or fewer cards the flag has no effect.
        if (rvData?.moreFlag == true && (data?.paymentInstrumentsInfo?.size ?: 0) > 2) {
            more.text = UiUtils.getString(R.string.card_view_less)
            adapter.setData(data?.paymentInstrumentsInfo)
        } else {
            adapter.setData(displayedCards)
            if ((data?.paymentInstrumentsInfo?.size ?: 0) > 2) {
                // With five cards the label reads "View 3 More Cards", and with exactly three it
                // uses the single-card string.
                if ((data?.paymentInstrumentsInfo?.size ?: 0) > 3) {
                    more.text = java.lang.String.format(
                        "View %s More Cards",
                        ((data?.paymentInstrumentsInfo?.size ?: 0) - 2)
                    )
                } else
                    more.text = UiUtils.getString(R.string.card_view_more_1)
            }
        }
        if ((data?.paymentInstrumentsInfo?.size ?: 0) > 2) {
            more.visibility = View.VISIBLE
            more.setOnClickListener {
                // Flips the flag and rebuilds from the same data, which also replaces this click
                // listener.
                rvData?.moreFlag = !(rvData?.moreFlag)!!
                addView(more, data)
            }
        } else {
            more.visibility = View.GONE
        }
    }

    /**
     * Null input returns before any reset, so the current selection keeps its state.
     */
    fun calculatePrice(data: PaymentInstrumentInfo?) {
        if (data == null) return
        /*
        * Reset all the values if the card get selected again.
        */
        selectedInfo?.loyalty = null
        selectedInfo?.offerDetails = null
        selectedInfo?.priceValidation = null

        // The previous card's loyalty, offers and price are cleared before it is replaced, so a
        // card chosen again does not show stale values.
        selectedInfo = data
        clickListener?.showProgressView()
        viewModel?.let {
            val card = Card()
            card.paymentInstrumentId = data.paymentInstrumentId
            val lpStoredCardBalance = PaymentUtil.getLpStoredCardBalance(
                paymentInfoProvider.lpStoredCardBalanceList,
                data.paymentInstrumentId
            )
            val priceRequest = PriceRequest()
            // Loyalty and customer details are sent only when this card's stored balance is
            // selected and has more than zero points; otherwise the request carries only the card
            // fields.
            if (lpStoredCardBalance != null && lpStoredCardBalance.isSelected == true) {
                if ((lpStoredCardBalance.loyaltyPoints ?: 0f) > 0) {
                    val customer = Customer()
                    customer.firstName = ""
                    customer.lastName = ""
                    customer.name = ""
                    customer.email = ""
                    // The card's registered mobile takes priority, with the tenant's customer
                    // mobile as the fallback.
                    customer.mobile = if (!TextUtils.isEmpty(data.registeredMobile)) {
                        data.registeredMobile
                    } else {
                        paymentInfoProvider.tenantResponse?.customer?.mobile
                    }

                    val loyalty = Loyalty()
                    loyalty.loyaltyPoints = lpStoredCardBalance.loyaltyPoints
                    priceRequest.loyalty = loyalty
                    priceRequest.customer = customer
                    priceRequest.isLRManaged = lpStoredCardBalance.isLRManaged
                }
            }
            priceRequest.cardNumber = card.cardNumber
            priceRequest.paymentInstrumentId = card.paymentInstrumentId
            it.priceRequest(
                priceRequest,
                paymentInfoProvider.paymentInstruments,
                paymentInfoProvider.tenantResponse,
                CalculatePriceRequestType.EXISTING_CARD,
                paymentInfoProvider.internalWalletSelectedViews
            )
        }
    }

    /**
     * Call this once with a lifecycle owner; if the owner is null, price results never reach
     * priceValidation.
     */
    fun initCalculatePrice() {
        lifecycleOwner?.let {
            viewModel?.getCalculatePriceDataObservable()
                ?.observe(it) { result ->
                    // The observable carries every mode's results; only the saved card's are taken.
                    if (result.requestType == CalculatePriceRequestType.EXISTING_CARD) {
                        priceValidation(result.priceValidationData.data)
                    }
                }
        }
    }

    private fun priceValidation(data: PriceValidation?) {
        clickListener?.refreshOrderSummary(data)
        // Stored on the selected card even when it carries an error.
        selectedInfo?.priceValidation = data
        if (data?.error == null) {
            createCardPayNowQuery(selectedInfo?.getCardData(), data)
        } else {
            PaymentUtil.setError(data, rvData, clickListener)
        }
    }

    /**
     * Returns null when there is no tenant response, and otherwise delegates with the net payable
     * and the stored loyalty balances.
     */
    fun createCardPayNowQuery(card: Card?, priceValidation: PriceValidation?): PayNowRequest? {
        val tenantResponse = paymentInfoProvider.tenantResponse
        return tenantResponse?.let {
            paymentModeUtil.createCardPayNowQuery(
                card, priceValidation, tenantResponse,
                paymentInfoProvider.netPayable, paymentInfoProvider.lpStoredCardBalanceList
            )
        }
    }

    fun sendSelectEvent() {
        paymentModeUtil.sendSelectEvent(8)
    }

    /**
     * Reset the price of all the cards on to there actual price
     */
    fun resetData(data: PaymentInstrumentType?) {
        // The recalculation is requested and the selections are cleared right away, without
        // waiting for the response.
        clickListener?.showProgressView()
        viewModel?.ajioPriceCalculateRequest(
            paymentInfoProvider.paymentInstruments,
            paymentInfoProvider.tenantResponse,
            CalculatePriceRequestType.EXISTING_CARD,
            paymentInfoProvider.internalWalletSelectedViews
        )
        resetSelection(data)
    }

    /**
     * Clears the per-card price, click, loyalty, offer-expansion and offer state and the adapter's
     * selection, but leaves selectedInfo as it is.
     */
    fun resetSelection(data: PaymentInstrumentType?) {
        data?.paymentInstrumentsInfo?.forEach {
            it?.priceValidation = null
            it?.isCLicked = false
            it?.loyalty = null
            it?.isOfferExpand = false
            it?.offerDetails = null
        }
        adapter.setSelection(null)
    }

    /**
     * Stores the row data that addView and error reporting use, and passes the row position to the
     * adapter.
     */
    fun setData(pos: Int, rvData: RvData?) {
        this.rvData = rvData
        adapter.setPos(pos)
    }

    fun showLoyaltyInfoFragment() {
        clickListener?.showLoyaltyInfoFragment()
        // Which event is sent depends on whether a card has been selected yet.
        if (selectedInfo == null) {
            PaymentAnalyticsManager.sendEvent(
                "CardMinimisedLRViewDetailsClicked","CardMinimisedLRViewDetailsClicked"
            )
        } else {
            PaymentAnalyticsManager.sendEvent("CardExpandedLRViewDetailsClicked","CardExpandedLRViewDetailsClicked")
        }
    }

    fun refreshPriceValidation(priceValidation: PriceValidation?) {
        clickListener?.refreshOrderSummary(priceValidation)
    }

    /**
     * Passes through the instrument type's disabled flag, which is null when no data is given.
     */
    fun refreshView(viewList: ArrayList<View>, viewType: Int, toggleBtn: ToggleButton? = null, data: PaymentInstrumentType? = null) {
        paymentModeUtil.refreshView(
            viewList, viewType, paymentInfoProvider.tenantResponse,
            paymentInfoProvider.netPayable, paymentInfoProvider.internalWalletSelectedViews, toggleBtn, data?.paymentInstrumentDisabled
        )
    }
}
