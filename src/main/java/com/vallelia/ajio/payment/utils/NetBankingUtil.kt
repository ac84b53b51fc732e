package com.vallelia.ajio.payment.utils

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.lifecycle.LifecycleOwner
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.data.PriceValidationData
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.NetBanking
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentType
import com.vallelia.ajio.services.data.Payment.PayNowRequest
import com.vallelia.ajio.services.data.Payment.PriceRequest
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.TenantResponse
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.ViewClickDispatcher

/**
 * The net banking row's four bank slots: which bank is picked, its price check and paying with
 * it. A row with more banks than slots shows "view more" (the full bank list).
 */
class NetBankingUtil(
    view: View,
    val clickListener: ClickListener?,
    bankClickListener: View.OnClickListener,
    private val showMoreBank: TextView,
    paymentInfoProvider: PaymentInfoProvider,
    private val expandToggle: ToggleButton
) {
    /** Where the row reads the session, the instruments and what is left to pay. */
    val paymentSource: PaymentInfoProvider = paymentInfoProvider
    private val paymentModeUtil = PaymentModeUtil()

    /** The four bank slots of the row; a slot the layout lacks stays null. */
    val bank: Array<LinearLayout?> = arrayOf(
        view.findViewById(R.id.netbanking_bank_one),
        view.findViewById(R.id.netbanking_bank_two),
        view.findViewById(R.id.netbanking_bank_three),
        view.findViewById(R.id.netbanking_bank_four)
    )

    /** The slot picked; -1 while no bank is picked. */
    var selectedBankIndex = -1
        private set
    var data: List<PaymentInstrumentInfo?>? = null
        private set
    var paymentInstrumentType: PaymentInstrumentType? = null
        private set
    var selectedPaymentInstrumentInfo: PaymentInstrumentInfo? = null
        private set

    init {
        bank.forEach { it?.setOnClickListener(bankClickListener) }
    }

    fun initObserver(paymentViewModel: PaymentViewModel?, lifecycleOwner: LifecycleOwner?) {
        if (paymentViewModel != null && lifecycleOwner != null) {
            paymentViewModel.getCalculatePriceDataObservable().observe(lifecycleOwner) { data ->
                handlePriceCalculateResult(data, paymentViewModel)
            }
        }
    }

    /**
     * Applies a net banking price check: a backend cart error aborts the payment, otherwise the
     * check is kept on the picked bank and the order summary follows it.
     */
    fun handlePriceCalculateResult(data: PriceValidationData, paymentViewModel: PaymentViewModel?) {
        if (data.requestType != CalculatePriceRequestType.NET_BANKING) return
        val callback = data.priceValidationData
        if (callback.status == DataCallback.SUCCESS) {
            val priceValidation = callback.data
            if (priceValidation != null && !TextUtils.isEmpty(priceValidation.error?.code)) {
                paymentViewModel?.abortTransaction(priceValidation.error, paymentSource.tenantResponse, paymentSource.netPayable)
                val bundle = Bundle()
                bundle.putString(ConstantUtils.TRANSACTION_RESPONSE, JsonUtils.toJson(priceValidation.error))
                bundle.putBoolean(ConstantUtils.BACKEND_CART_ERROR, true)
                clickListener?.abortAsCartError(Intent().putExtras(bundle))
            } else {
                if (priceValidation?.priceSplitup != null && selectedPaymentInstrumentInfo != null) {
                    priceValidation.priceSplitup?.offerDetails?.let { selectedPaymentInstrumentInfo?.offerDetails = it }
                    selectedPaymentInstrumentInfo?.priceValidation = priceValidation
                    clickListener?.refreshOrderSummary(priceValidation)
                }
                clickListener?.hideProgressView()
            }
        } else if (callback.status == DataCallback.FAILURE) {
            clickListener?.hideProgressView()
        }
    }

    /** Picks the bank of the slot given (-1 for none). */
    fun setSelection(position: Int) {
        selectedBankIndex = position
        val banks = data
        selectedPaymentInstrumentInfo =
            if (banks != null && position > -1 && position < banks.size) banks[position] else null
    }

    fun refreshPriceValidation(priceValidation: PriceValidation?) {
        clickListener?.refreshOrderSummary(priceValidation)
    }

    /** Asks for the price of paying with the picked bank. */
    fun calculatePrice(paymentViewModel: PaymentViewModel?) {
        val info = selectedPaymentInstrumentInfo ?: return
        if (paymentViewModel == null) return
        clickListener?.showProgressView()
        val request = PriceRequest()
        request.instrumentInstanceCode = info.code
        request.paymentInstrument = paymentInstrumentType?.paymentInstrumentCode ?: ConstantUtils.NET_BANKING
        paymentViewModel.priceRequest(
            request, paymentSource.paymentInstruments, paymentSource.tenantResponse,
            CalculatePriceRequestType.NET_BANKING, paymentSource.internalWalletSelectedViews
        )
    }

    fun refreshView(toggleBtn: ToggleButton, tenantResponse: com.vallelia.ajio.services.data.Payment.TenantResponse?) {
        paymentModeUtil.refreshView(
            toggleBtn, PaymentViewTypes.NET_BANKING_VIEW, tenantResponse, paymentSource.netPayable,
            paymentSource.internalWalletSelectedViews, paymentInstrumentType?.paymentInstrumentDisabled
        )
    }

    /** Fills the slots with the first four banks; "view more" shows when there are more. */
    fun setData(data: List<PaymentInstrumentInfo?>?, dataPaymentInstrument: PaymentInstrumentType?) {
        paymentInstrumentType = dataPaymentInstrument
        if (data.isNullOrEmpty()) return
        this.data = data
        showMoreBank.visibility = if (data.size > bank.size) View.VISIBLE else View.GONE
        for (i in bank.indices) {
            val slot = bank[i] ?: continue
            val info = data.getOrNull(i)
            if (info == null) {
                slot.visibility = View.GONE
                continue
            }
            slot.visibility = View.VISIBLE
            slot.findViewById<TextView>(R.id.view_netbanking_tv_name)?.text = info.name ?: info.code
            slot.findViewById<ImageView>(R.id.view_netbanking_imv)?.let {
                AjioImageLoader.getInstance().loadImage(info.iconURL, it)
            }
            slot.findViewById<TextView>(R.id.proceed_btn_tv)?.apply {
                text = PriceFormattingUtils.getRsSymbolFormattedString(paymentSource.netPayable)
                setOnClickListener(ViewClickDispatcher(this@NetBankingUtil, 12))
            }
        }
    }

    /** Pays with the picked bank. */
    fun proceedTOPay() {
        val info = selectedPaymentInstrumentInfo ?: return
        val tenantResponse = paymentSource.tenantResponse ?: return
        clickListener?.doPayWithNB(payNowRequest(info, tenantResponse, paymentSource.netPayable))
    }

    /** Asks for the price without net banking again and clears the picked bank. */
    fun resetData(paymentViewModel: PaymentViewModel?) {
        clickListener?.showProgressView()
        paymentViewModel?.ajioPriceCalculateRequest(paymentSource.paymentInstruments, paymentSource.tenantResponse, CalculatePriceRequestType.NET_BANKING,
            paymentSource.internalWalletSelectedViews)
        resetSelection()
    }

    /** Drops the banks' price checks and offers and unpicks the bank. */
    fun resetSelection() {
        data?.forEach {
            it?.priceValidation = null
            it?.offerDetails = null
        }
        setSelection(-1)
    }

    companion object {
        /** Paying with the bank given: its checked price and offer where it has a price check, else the net payable. */
        fun payNowRequest(info: PaymentInstrumentInfo, tenantResponse: TenantResponse, netPayable: Float): PayNowRequest {
            val request = PayNowRequest(
                tenant = tenantResponse.tenant,
                customer = tenantResponse.customer,
                order = tenantResponse.order,
                paymentInstrument = ConstantUtils.InstrumentTypeNetBanking,
                netBanking = NetBanking(info.code),
                netPayableAmount = netPayable,
                accessToken = tenantResponse.accessToken
            )
            info.priceValidation?.priceSplitup?.let {
                request.netPayableAmount = it.netPayableAmount
                request.offerDetails = it.offerDetails
            }
            return request
        }
    }
}
