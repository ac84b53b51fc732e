package com.vallelia.ajio.payment.viewholder

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.data.PriceValidationData
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.PaymentModeUtil
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PriceRequest
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.TenantResponse
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import kotlinx.coroutines.launch
import unnamed.FetchEmiPlansAction
import unnamed.ViewClickDispatcher

/**
 * The EMI row's four featured-bank slots: the EMI plans fetch (with its retry), which bank is
 * picked, its price check and paying with it.
 */
class EMIUtil(
    rootView: View,
    val clickListener: ClickListener?,
    bankClickListener: View.OnClickListener,
    val paymentInfoProvider: PaymentInfoProvider
) {
    /** Where the row reads the session, the instruments and what is left to pay. */
    val paymentSource: PaymentInfoProvider get() = paymentInfoProvider
    private val paymentModeUtil = PaymentModeUtil()
    private val showMoreBank: TextView? = rootView.findViewById(R.id.view_emi_tv_showMorebank)
    private val retryContainer: View? = rootView.findViewById(R.id.emi_retry_container)
    private val errorMessage: View? = rootView.findViewById(R.id.emi_error_fetch_msg)
    private val contentContainer: View? = rootView.findViewById(R.id.emi_contentContainer)

    /** The four bank slots of the row; a slot the layout lacks stays null. */
    val bank: Array<LinearLayout?> = arrayOf(
        rootView.findViewById(R.id.emi_bank_one),
        rootView.findViewById(R.id.emi_bank_two),
        rootView.findViewById(R.id.emi_bank_three),
        rootView.findViewById(R.id.emi_bank_four)
    )

    /** The slot picked; -1 while no bank is picked. */
    var selectedBankIndex = -1
        private set
    var selectedInstrument: PaymentInstrumentInfo? = null
        private set
    private var featuredBanks: List<PaymentInstrumentInfo>? = null

    init {
        bank.forEach { it?.setOnClickListener(bankClickListener) }
    }

    fun initObserver(paymentViewModel: PaymentViewModel?, lifecycleOwner: LifecycleOwner?) {
        if (paymentViewModel != null && lifecycleOwner != null) {
            paymentViewModel.getCalculatePriceDataObservable().observe(lifecycleOwner) { data ->
                handlePriceCalculateResult(data, paymentViewModel)
            }
            paymentViewModel.emiPlansResult.observe(lifecycleOwner) { handleFetchEmiPlans(it) }
        }
    }

    /** Asks for the EMI plans of the order (on opening the row). */
    fun fetchEmiPlans(paymentViewModel: PaymentViewModel?) {
        val tenantResponse = paymentInfoProvider.tenantResponse ?: return
        if (paymentViewModel == null) return
        val request = PriceRequest()
        request.paymentInstrument = ConstantUtils.EMI
        paymentViewModel.viewModelScope.launch(
            block = FetchEmiPlansAction(paymentViewModel, tenantResponse, request, paymentInfoProvider.netPayable)
        )
    }

    /** The retry of a failed plans fetch. */
    fun makeFetchApiCall(paymentViewModel: PaymentViewModel?) {
        retryContainer?.visibility = View.GONE
        errorMessage?.visibility = View.GONE
        fetchEmiPlans(paymentViewModel)
    }

    /** Shows the plans' banks when the fetch worked, the retry when it failed. */
    fun handleFetchEmiPlans(callback: DataCallback<*>?) {
        if (callback == null) return
        val failed = callback.status == DataCallback.FAILURE
        retryContainer?.visibility = if (failed) View.VISIBLE else View.GONE
        errorMessage?.visibility = if (failed) View.VISIBLE else View.GONE
        contentContainer?.visibility = if (failed) View.GONE else View.VISIBLE
    }

    /**
     * Applies an EMI price check: a backend cart error aborts the payment, otherwise the check is
     * kept on the picked bank and the order summary follows it.
     */
    fun handlePriceCalculateResult(data: PriceValidationData, paymentViewModel: PaymentViewModel?) {
        if (data.requestType != CalculatePriceRequestType.EMI) return
        val callback = data.priceValidationData
        if (callback.status == DataCallback.SUCCESS) {
            val priceValidation = callback.data
            if (priceValidation != null && !TextUtils.isEmpty(priceValidation.error?.code)) {
                paymentViewModel?.abortTransaction(priceValidation.error, paymentInfoProvider.tenantResponse, paymentInfoProvider.netPayable)
                val bundle = Bundle()
                bundle.putString(ConstantUtils.TRANSACTION_RESPONSE, JsonUtils.toJson(priceValidation.error))
                bundle.putBoolean(ConstantUtils.BACKEND_CART_ERROR, true)
                clickListener?.abortAsCartError(Intent().putExtras(bundle))
            } else {
                if (priceValidation?.priceSplitup != null && selectedInstrument != null) {
                    priceValidation.priceSplitup?.offerDetails?.let { selectedInstrument?.offerDetails = it }
                    selectedInstrument?.priceValidation = priceValidation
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
        selectedInstrument = featuredBanks?.getOrNull(position)
    }

    fun refreshPriceValidation(priceValidation: PriceValidation?) {
        clickListener?.refreshOrderSummary(priceValidation)
    }

    /** Asks for the price of paying in EMI with the picked bank. */
    fun calculatePrice(paymentViewModel: PaymentViewModel?) {
        val info = selectedInstrument ?: return
        if (paymentViewModel == null) return
        clickListener?.showProgressView()
        val request = PriceRequest()
        request.instrumentInstanceCode = info.instrument_code ?: info.code
        request.paymentInstrument = ConstantUtils.EMI
        paymentViewModel.priceRequest(
            request, paymentInfoProvider.paymentInstruments, paymentInfoProvider.tenantResponse,
            CalculatePriceRequestType.EMI, paymentInfoProvider.internalWalletSelectedViews
        )
    }

    /** "View more banks" shows when the EMI banks are more than the featured ones. */
    fun handleViewMore(paymentInstrumentInfoList: List<PaymentInstrumentInfo>?) {
        val all = paymentInstrumentInfoList?.size ?: 0
        val featured = paymentInstrumentInfoList?.getOrNull(0)?.featured_emi?.size ?: 0
        showMoreBank?.visibility = if (all > featured) View.VISIBLE else View.GONE
    }

    /** Fills the slots with the featured banks. */
    fun setData(featured: List<PaymentInstrumentInfo>?) {
        featuredBanks = featured
        for (i in bank.indices) {
            val slot = bank[i] ?: continue
            val info = featured?.getOrNull(i)
            if (info == null) {
                slot.visibility = View.GONE
                continue
            }
            slot.visibility = View.VISIBLE
            slot.findViewById<TextView>(R.id.view_netbanking_tv_name)?.text = info.name ?: info.code
            slot.findViewById<ImageView>(R.id.view_netbanking_imv)?.let {
                AjioImageLoader.getInstance().loadImage(info.iconURL, it)
            }
            slot.findViewById<View>(R.id.emi_proceed_button)?.setOnClickListener(ViewClickDispatcher(this, 19))
        }
    }

    fun refreshView(toggleBtn: ToggleButton, tenantResponse: TenantResponse?, paymentViewModel: PaymentViewModel?) {
        val type = PaymentUtil.getInstrumentType(ConstantUtils.EMI, paymentInfoProvider.paymentInstruments)
        paymentModeUtil.refreshView(
            toggleBtn, 36, tenantResponse, paymentInfoProvider.netPayable,
            paymentInfoProvider.internalWalletSelectedViews, type?.paymentInstrumentDisabled
        )
    }

    /** Asks for the price without EMI again and clears the picked bank. */
    fun resetData(paymentViewModel: PaymentViewModel?) {
        clickListener?.showProgressView()
        paymentViewModel?.ajioPriceCalculateRequest(paymentInfoProvider.paymentInstruments, paymentInfoProvider.tenantResponse, CalculatePriceRequestType.EMI,
            paymentInfoProvider.internalWalletSelectedViews)
        resetSelection()
    }

    /** Drops the banks' price checks and offers and unpicks the bank. */
    fun resetSelection() {
        featuredBanks?.forEach {
            it.priceValidation = null
            it.offerDetails = null
        }
        setSelection(-1)
    }
}
