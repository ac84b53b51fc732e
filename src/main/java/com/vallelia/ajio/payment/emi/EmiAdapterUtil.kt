package com.vallelia.ajio.payment.emi

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.payment.data.PriceValidationData
import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PriceRequest

/**
 * Tracks the EMI instrument chosen in the list and its price-calculation request, and reports
 * progress through listener.
 */
class EmiAdapterUtil(private val paymentViewModel: PaymentViewModel?, lifecycleOwner: LifecycleOwner?,
                     private val peSharedViewModel: PESharedViewModel?) {
    var listener: EmiListener? = null
    var selectedPaymentInstrumentInfo: PaymentInstrumentInfo? = null
    private val newCustomEventsRevamp: NewCustomEventsRevamp

    fun calculatePrice(paymentInstrumentInfo: PaymentInstrumentInfo?) {
        if (paymentInstrumentInfo != null) {
            // A null selection never equals a non-null code, so the first pick goes ahead. Picking
            // the same code again, compared case-insensitively, sends nothing.
            if (selectedPaymentInstrumentInfo?.instrument_code.equals(paymentInstrumentInfo.instrument_code, ignoreCase = true).not()) {
                val offerDetails = paymentInstrumentInfo.priceValidation?.priceSplitup?.offerDetails
                // An instrument that already holds offer details has been priced, so no new
                // request is made.
                if (offerDetails == null) {
                    // Clears the previous selection's price data before it is replaced.
                    resetLastPaymentInstrumentData()
                    listener?.showProgressView()
                    selectedPaymentInstrumentInfo = paymentInstrumentInfo
                    listener?.sendNewCustomEvent(newCustomEventsRevamp.EC_CHECKOUT_INTERACTIONS,
                            "payment accordian select", "IndividualBankEMI_selected_" + (selectedPaymentInstrumentInfo?.getName()
                            ?: ""), "payment_accordian_select", null)
                    paymentViewModel?.let {
                        val priceRequest = PriceRequest()
                        priceRequest.instrumentInstanceCode = selectedPaymentInstrumentInfo?.instrument_code
                        priceRequest.paymentInstrument = PaymentUtil.getInstrumentType(ConstantUtils.EMI, peSharedViewModel?.getPaymentInstruments())?.getPaymentInstrumentCode()
                        paymentViewModel.priceRequest(priceRequest, peSharedViewModel?.getPaymentInstruments(), peSharedViewModel?.getTenantResponse(),
                                CalculatePriceRequestType.EMI, peSharedViewModel?.getInternalWalletSelectedViews())
                    }
                }
            }
        }
    }

    fun handlePriceCalculateResult(data: PriceValidationData) {
        // The observable also carries results of other request types; only EMI results are handled
        // here.
        if (data.requestType == CalculatePriceRequestType.EMI) {
            val priceValidationData = data.priceValidationData
            if (priceValidationData.status == 0) {
                val priceValidation = priceValidationData.data
                if (priceValidation?.error != null && !TextUtils.isEmpty(priceValidation.error?.code)) {
                    // The price call returned an error code: only hide the progress view
                    listener?.dismissProgressView()
                } else {
                    priceValidation?.luxeDetails?.let { peSharedViewModel?.setLuxeDetails(it) }
                    if (priceValidation?.priceSplitup != null && selectedPaymentInstrumentInfo != null) {
                        if (priceValidation.priceSplitup?.offerDetails != null) {
                            // Keeping the offer details on the instrument lets later
                            // calculatePrice calls skip it.
                            selectedPaymentInstrumentInfo?.setOfferDetails(priceValidation.priceSplitup?.offerDetails)
                        }
                        selectedPaymentInstrumentInfo?.setPriceValidation(priceValidation)
                    }
                    listener?.dismissProgressView()
                }
            } else if (priceValidationData.status == 1) {
                listener?.dismissProgressView()
            }
            // Runs for every EMI result, whatever the status, so the list redraws.
            listener?.notifyDataChange()
        }
    }

    fun onItemClick(v: View, pos: Int, data: List<PaymentInstrumentInfo>, listener: EmiListener) {
        // Set before calculatePrice, which reports progress through this listener.
        this.listener = listener
        calculatePrice(data[pos])
        // The row view's tag must hold an Int, or the cast throws.
        listener.clickPos(v.tag as Int)
    }

    fun resetLastPaymentInstrumentData() {
        if (selectedPaymentInstrumentInfo != null) {
            selectedPaymentInstrumentInfo?.setOfferDetails(null)
            selectedPaymentInstrumentInfo?.setPriceValidation(null)
        }
    }

    fun initObserver(lifecycleOwner: LifecycleOwner?, paymentViewModel: PaymentViewModel?) {
        if (paymentViewModel != null && lifecycleOwner != null) {
            paymentViewModel.getCalculatePriceDataObservable().observe(lifecycleOwner) { data: PriceValidationData -> handlePriceCalculateResult(data) }
        }
    }

    init {
        initObserver(lifecycleOwner, paymentViewModel)
        newCustomEventsRevamp = AnalyticsManager.getInstance().getNewCustomEventsRevamp()
    }
}
