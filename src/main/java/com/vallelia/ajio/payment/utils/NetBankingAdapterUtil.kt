package com.vallelia.ajio.payment.utils

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.data.PriceValidationData
import com.vallelia.ajio.payment.listener.NBListener
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PriceRequest
import com.vallelia.ajio.services.data.Payment.PriceValidation

/**
 * The price observer is registered only if both lifecycleOwner and paymentViewModel are non-null.
 * Without both, price results are never applied.
 */
class NetBankingAdapterUtil(private val paymentViewModel: PaymentViewModel?, lifecycleOwner: LifecycleOwner?, private val peSharedViewModel: PESharedViewModel?) {

    var listener: NBListener? = null
    var selectedPaymentInstrumentInfo: PaymentInstrumentInfo? = null

    init {
        initObserver(lifecycleOwner, paymentViewModel)
    }


    fun setPfContainer(info: PaymentInstrumentInfo?, pfContainer: TextView) {
        if (info != null && info.lowSuccessRate == true && !info.message.isNullOrEmpty()) {
            pfContainer.visibility = View.VISIBLE
            pfContainer.text = info.message
        } else {
            pfContainer.visibility = View.GONE
        }
    }

    fun onItemClick(v: View, pos: Int, data: List<PaymentInstrumentInfo>, listener: NBListener) {
        // The listener is kept so that the asynchronous price result can dismiss progress and
        // refresh the list.
        this.listener = listener
        calculatePrice(data[pos])
        PaymentAnalyticsManager.sendEvent("Netbanking Bank selected -" + if (data.isNotEmpty()) data[pos].name else "", "Netbankingbank_clicked")
        // v.tag must hold an Int, or the cast throws.
        listener.clickPos(v.tag as Int)
    }

    fun calculatePrice(paymentInstrumentInfo: PaymentInstrumentInfo?) {
        // Reselecting the same code, compared case-insensitively, sends no new request. Two null
        // codes also count as equal.
        if (paymentInstrumentInfo == null || selectedPaymentInstrumentInfo?.code.equals(paymentInstrumentInfo.code, ignoreCase = true)) {
            return
        }
        val offerDetails = paymentInstrumentInfo.priceValidation?.priceSplitup?.offerDetails
        // An instrument that already carries offer details from an earlier validation is not
        // priced again.
        if (offerDetails != null) {
            return
        }
        // Clears the previous selection's cached result, so selecting it again triggers a fresh
        // price request.
        resetLastPaymentInstrumentData()
        listener?.showProgressView()
        // Set before the request, because the result is attached to whatever is selected when it
        // arrives.
        selectedPaymentInstrumentInfo = paymentInstrumentInfo
        paymentViewModel?.let {
            val priceRequest = PriceRequest()
            priceRequest.instrumentInstanceCode = selectedPaymentInstrumentInfo?.code
            val instrumentType = PaymentUtil.getInstrumentType(ConstantUtils.NET_BANKING, peSharedViewModel?.paymentInstruments)
            priceRequest.paymentInstrument = instrumentType?.paymentInstrumentCode
            it.priceRequest(priceRequest,
                    peSharedViewModel?.paymentInstruments,
                    peSharedViewModel?.tenantResponse,
                    CalculatePriceRequestType.NET_BANKING,
                    peSharedViewModel?.internalWalletSelectedViews)
        }
    }


    fun initObserver(lifecycleOwner: LifecycleOwner?, paymentViewModel: PaymentViewModel?) {
        if (paymentViewModel != null && lifecycleOwner != null) {
            paymentViewModel.calculatePriceDataObservable.observe(lifecycleOwner, { this.handlePriceCalculateResult(it) })
        }
    }

    fun handlePriceCalculateResult(output: PriceValidationData) {
        // The LiveData carries results for every request type. Only NET_BANKING results are
        // handled here.
        when (output.requestType) {
            CalculatePriceRequestType.NET_BANKING -> {
                openOffer(output.priceValidationData)
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun openOffer(priceValidationData: DataCallback<PriceValidation>) {
        if (priceValidationData.status == 0) {
            val data = priceValidationData.data
            // The result is applied only when there is no error, or the error has an empty code.
            if (data?.error == null || TextUtils.isEmpty(data.error?.code)) {
                data?.luxeDetails?.let {
                    peSharedViewModel?.setLuxeDetails(it)
                }
                if (data?.priceSplitup != null && selectedPaymentInstrumentInfo != null) {
                    // Existing offer details are kept when the response brings none.
                    if (data.priceSplitup?.offerDetails != null) {
                        selectedPaymentInstrumentInfo?.offerDetails = data.priceSplitup?.offerDetails
                    }
                    selectedPaymentInstrumentInfo?.priceValidation = data
                }
                listener?.dismissProgressView()
            } else {
                listener?.dismissProgressView()
            }
        } else if (priceValidationData.status == 1) {
            listener?.dismissProgressView()
        }
        // Runs for every status, so the list refreshes even after a failed request.
        listener?.notifyDataChange()
    }

    fun resetLastPaymentInstrumentData() {
        selectedPaymentInstrumentInfo?.let {
            it.offerDetails = null
            it.priceValidation = null
        }
    }
}
