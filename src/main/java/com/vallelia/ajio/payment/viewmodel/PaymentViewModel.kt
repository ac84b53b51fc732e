/*
 * Runs the payment page's server calls and turns each answer or failure into a value on a LiveData
 * that the views observe. Price, wallet and instrument calls come back as Kotlin flows collected
 * in viewModelScope. The other calls are RxJava Singles, which publish subscribes on the IO
 * scheduler and delivers on the main thread, keeping each subscription in compositeDisposable
 * until onCleared. Either way a failure becomes a DataCallback from
 * ApiErrorRepo.handleApiException and lands on the same LiveData a success would, so an observer
 * reads one stream per call. A few answers are written to two or three LiveData at once, as with
 * the captcha and the price recalculation.
 */
package com.vallelia.ajio.payment.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.data.PriceValidationData
import com.vallelia.ajio.payment.query.QueryLPBalance
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Payment.BinRequest
import com.vallelia.ajio.services.data.Payment.BinResponse
import com.vallelia.ajio.services.data.Payment.CaptchaResponse
import com.vallelia.ajio.services.data.Payment.DeleteSaveInstrumentResponse
import com.vallelia.ajio.services.data.Payment.Error
import com.vallelia.ajio.services.data.Payment.FetchEmiPlansResponse
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalanceList
import com.vallelia.ajio.services.data.Payment.PayNowRequest
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Payment.PriceRequest
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.StoredPaymentInstrument
import com.vallelia.ajio.services.data.Payment.TenantResponse
import com.vallelia.ajio.services.data.Payment.TransactionGetStatusResponse
import com.vallelia.ajio.services.data.Payment.ValidateCaptchaResponse
import com.vallelia.ajio.services.response.InternalWalletsInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import unnamed.FetchWalletsErrorHandler

/**
 * Backs the payment page's instruments (cards, EMI, net banking, UPI, wallets, COD): it runs their
 * calls through PaymentApiRepo and publishes each answer on its LiveData. A failed call publishes
 * the error that ApiErrorRepo makes of it, on the same LiveData.
 */
class PaymentViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val paymentApiRepo = PaymentApiRepo(application)
    /** The same repository under the name the instruments' collectors use. */
    val paymentRepo: PaymentApiRepo get() = paymentApiRepo

    /**
     * Holds every subscription that publish makes; onCleared clears it, which disposes pending
     * calls so no answer is set after the view model is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    // Price calculation, one LiveData per kind of request
    @JvmField
    val calculatePriceData = MutableLiveData<PriceValidationData>()
    /**
     * Both names refer to one object, so a value set on calculatePriceData is seen here, only
     * without write access.
     */
    @JvmField
    val calculatePriceDataObservable: LiveData<PriceValidationData> = calculatePriceData
    /**
     * Within this class only ajioPriceCalculateRequest writes it, always together with
     * calculatePriceData.
     */
    @JvmField
    val recalculatePriceData = MutableLiveData<PriceValidationData>()
    @JvmField
    val validatePriceData = MutableLiveData<PriceValidationData>()

    /**
     * Fed by fetchInternalWallets; its failures go through FetchWalletsErrorHandler rather than
     * straight through ApiErrorRepo.
     */
    @JvmField
    val walletsLiveData = MutableLiveData<DataCallback<InternalWalletsInfo>>()
    @JvmField
    val emiPlansResult = MutableLiveData<DataCallback<FetchEmiPlansResponse>>()

    // Captcha (cash on delivery)
    @JvmField
    val captchaData = MutableLiveData<DataCallback<CaptchaResponse>>()
    /**
     * Gets the same DataCallback as captchaData from generateCaptcha; typed with a star
     * projection, so observers must cast its data.
     */
    @JvmField
    val captchaStatusLiveData = MutableLiveData<DataCallback<*>>()
    @JvmField
    val validateCaptchaLiveData = MutableLiveData<DataCallback<*>>()
    /**
     * Holds the captcha only when the call succeeded; any other status, error included, sets null,
     * so observers of generateCaptchaObservable see null rather than an error object.
     */
    private val generateCaptchaResponse = MutableLiveData<CaptchaResponse?>()
    val generateCaptchaObservable: LiveData<CaptchaResponse?> = generateCaptchaResponse
    /**
     * Same pattern as the generated captcha: the response on SUCCESS, null for every other status.
     */
    private val validateCaptchaResponse = MutableLiveData<ValidateCaptchaResponse?>()
    val validateCaptchaObservable: LiveData<ValidateCaptchaResponse?> = validateCaptchaResponse

    // Paying
    @JvmField
    val payNowData = MutableLiveData<DataCallback<*>>()
    @JvmField
    val payNowLiveData = MutableLiveData<DataCallback<*>>()
    @JvmField
    val payNowHtmlData = MutableLiveData<DataCallback<String>>()
    @JvmField
    val payNowHtmlLiveData = MutableLiveData<DataCallback<String>>()
    @JvmField
    val htmlResponseLiveData = MutableLiveData<DataCallback<String>>()
    @JvmField
    val upiRedirectLiveData = MutableLiveData<DataCallback<*>>()
    @JvmField
    val transactionStatusData = MutableLiveData<DataCallback<JsonObject>>()
    @JvmField
    val transactionGetStatusData = MutableLiveData<DataCallback<TransactionGetStatusResponse>>()
    /**
     * Set by abortTransaction with either the service's answer or the error made from the failure.
     */
    @JvmField
    val abortTransactionData = MutableLiveData<DataCallback<JsonObject>>()

    // Saved instruments and loyalty points
    @JvmField
    val deletePaymentInstrumentData = MutableLiveData<DataCallback<DeleteSaveInstrumentResponse>>()
    @JvmField
    val binInfoData = MutableLiveData<DataCallback<BinResponse>>()
    @JvmField
    val storedCardBalanceData = MutableLiveData<DataCallback<LpStoredCardBalanceList>>()
    @JvmField
    val lpBalanceData = MutableLiveData<DataCallback<LpStoredCardBalance>>()
    @JvmField
    val lpOtpData = MutableLiveData<DataCallback<JsonObject>>()
    @JvmField
    val lpResendOtpData = MutableLiveData<DataCallback<JsonObject>>()
    @JvmField
    val storedPaymentInstrumentData = MutableLiveData<DataCallback<StoredPaymentInstrument>>()

    /**
     * Returns calculatePriceData itself, typed as read-only LiveData: the same object as
     * calculatePriceDataObservable.
     */
    fun getCalculatePriceDataObservable(): LiveData<PriceValidationData> = calculatePriceData

    /**
     * Pairs an answer with the request type that asked for it, so an observer of the shared price
     * LiveData can tell which kind of price request produced the value.
     */
    fun mapToPriceValidationData(
        requestType: CalculatePriceRequestType,
        callback: DataCallback<PriceValidation?>
    ): PriceValidationData = PriceValidationData(requestType, callback)

    /**
     * Subscribes on the IO scheduler and calls onResult on the main thread, where setting
     * LiveData.value is allowed. A success passes through as is; an error is mapped by
     * handleApiException with requestId and SCREEN, so onResult runs exactly once either way.
     */
    private fun <T> Single<DataCallback<T>>.publish(
        requestId: String,
        onResult: (DataCallback<T>) -> Unit
    ) {
        compositeDisposable.add(
            subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onResult(it) }, {
                    onResult(ApiErrorRepo.handleApiException(it, requestId, true, SCREEN, "Forward"))
                })
        )
    }

    /** The price for the instrument the request names; the answer goes to calculatePriceData. */
    fun priceRequest(
        request: PriceRequest,
        paymentInstruments: PaymentInstruments?,
        tenantResponse: TenantResponse?,
        requestType: CalculatePriceRequestType,
        internalWalletSelectedViews: HashSet<String>?
    ) {
        // Collected in viewModelScope, so collection stops when the view model is cleared; each
        // emitted value replaces calculatePriceData, tagged with requestType.
        viewModelScope.launch {
            paymentApiRepo.calculatePrice(paymentInstruments, tenantResponse, internalWalletSelectedViews, request)
                .catch {
                    calculatePriceData.value = mapToPriceValidationData(
                        requestType,
                        ApiErrorRepo.handleApiException(it, "PAYMENT_PriceCalculation", true, SCREEN, "Forward")
                    )
                }
                .collect {
                    // The cast checks only that the value is a DataCallback; its data type is
                    // erased and is not checked here.
                    @Suppress("UNCHECKED_CAST")
                    calculatePriceData.value = mapToPriceValidationData(requestType, it as DataCallback<PriceValidation?>)
                }
        }
    }

    /**
     * The price with no instrument chosen yet (the bag's own wallets only): the order of the tenant
     * response, at its amount, with the internal wallets the customer selected.
     */
    fun ajioPriceCalculateRequest(
        paymentInstruments: PaymentInstruments?,
        tenantResponse: TenantResponse?,
        requestType: CalculatePriceRequestType,
        internalWalletSelectedViews: HashSet<String>?
    ) {
        // Wallets come from the INTERNAL_WALLET instrument's info when the instruments have it,
        // otherwise from the tenant response's own list.
        val wallets = PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments)?.paymentInstrumentsInfo
            ?: tenantResponse?.internalWallets
        // Amount falls back to 0f without an order. Only wallets whose code is in the selection
        // are sent; a null selection counts as empty, and an empty result is sent as null rather
        // than an empty list. Example: wallets A and B with selection {B} send [B]; selection {C}
        // sends null.
        val request = PriceRequest(
            order = tenantResponse?.order,
            amount = tenantResponse?.order?.amount ?: 0f,
            paymentChannelInformation = tenantResponse?.paymentChannelInformation,
            internalWallets = wallets?.filter { it.code in internalWalletSelectedViews.orEmpty() }?.ifEmpty { null }
        )
        // Same flow as priceRequest, but every result, error included, is written to
        // recalculatePriceData and calculatePriceData both.
        viewModelScope.launch {
            paymentApiRepo.calculatePrice(paymentInstruments, tenantResponse, internalWalletSelectedViews, request)
                .catch {
                    val data = mapToPriceValidationData(
                        requestType,
                        ApiErrorRepo.handleApiException(it, "PAYMENT_PriceCalculation", true, SCREEN, "Forward")
                    )
                    // setValue notifies active observers at once, so observers of
                    // recalculatePriceData hear of the result before those of calculatePriceData.
                    recalculatePriceData.value = data
                    calculatePriceData.value = data
                }
                .collect {
                    @Suppress("UNCHECKED_CAST")
                    val data = mapToPriceValidationData(requestType, it as DataCallback<PriceValidation?>)
                    recalculatePriceData.value = data
                    calculatePriceData.value = data
                }
        }
    }

    /** The balances of the internal wallets the order offers (those still needed); the answer goes to walletsLiveData. */
    fun fetchInternalWallets(
        paymentInstruments: PaymentInstruments,
        tenantResponse: TenantResponse?,
        internalWalletsNeeded: ArrayList<String>,
        isDelayNeeded: Boolean
    ) {
        viewModelScope.launch {
            // isDelayNeeded goes to the repository unchanged; errors are handed to
            // FetchWalletsErrorHandler with this view model and the request id.
            paymentApiRepo.fetchInternalWallets(paymentInstruments, tenantResponse, internalWalletsNeeded, isDelayNeeded)
                .catch(FetchWalletsErrorHandler(this@PaymentViewModel, "PAYMENT_GetInternalWallets"))
                .collect { walletsLiveData.value = it }
        }
    }

    /** Tells the payment service the transaction ends here, with the price check's error. */
    fun abortTransaction(error: Error?, tenantResponse: TenantResponse?, netPayable: Float) {
        // The error code is passed apart from the error object; a null error gives an empty code
        // and a null error.
        paymentApiRepo.abortTransaction(error?.code ?: "", error, tenantResponse, netPayable)
            .publish("PAYMENT_AbortTransaction") { abortTransactionData.value = it }
    }

    fun generateCaptcha(tenantResponse: TenantResponse?) {
        // One answer feeds three LiveData: captchaData and captchaStatusLiveData get it whatever
        // its status, generateCaptchaResponse only its data on SUCCESS.
        paymentApiRepo.generateCaptcha(tenantResponse).publish("PAYMENT_GenerateCaptcha") {
            captchaData.value = it
            captchaStatusLiveData.value = it
            generateCaptchaResponse.value = if (it.status == DataCallback.SUCCESS) it.data else null
        }
    }

    fun validateCaptcha(captchaId: String?, captchaText: String?, tenantResponse: TenantResponse?) {
        paymentApiRepo.validateCaptcha(captchaId, captchaText, tenantResponse).publish("PAYMENT_ValidateCaptcha") {
            validateCaptchaLiveData.value = it
            validateCaptchaResponse.value = if (it.status == DataCallback.SUCCESS) it.data else null
        }
    }

    /** The payment instruments, asked for again after a price check changed the order. */
    @JvmField
    val paymentInstrumentsData = MutableLiveData<DataCallback<PaymentInstruments>>()

    /**
     * Unlike the other calls, errors here are tagged with the caller's screenName instead of
     * SCREEN, and the tenant response arrives as a String.
     */
    fun getPaymentInstrumentData(tenantResponse: String?, screenName: String) {
        viewModelScope.launch {
            paymentApiRepo.getPaymentInstruments(tenantResponse)
                .catch {
                    paymentInstrumentsData.value =
                        ApiErrorRepo.handleApiException(it, "PAYMENT_GetPaymentInstruments", true, screenName, "Forward")
                }
                .collect { paymentInstrumentsData.value = it }
        }
    }

    /** The loyalty balance of the card typed in; the answer goes to lpBalanceData. */
    fun getLpBalance(query: QueryLPBalance, tenantResponse: TenantResponse?) {
        paymentApiRepo.getLpBalance(query, tenantResponse).publish("PAYMENT_LpBalance") { lpBalanceData.value = it }
    }

    /** The card's network and loyalty status by its first digits; the answer goes to binInfoData. */
    fun getBinInfo(request: BinRequest, tenantResponse: TenantResponse?) {
        paymentApiRepo.getBinInfo(request, tenantResponse).publish("PAYMENT_BinInfo") { binInfoData.value = it }
    }

    /** Pays with a new card; the answer goes to payNowData. */
    fun payNowByCard(
        request: PayNowRequest,
        paymentInstruments: PaymentInstruments?,
        tenantResponse: TenantResponse?,
        internalWalletSelectedViews: HashSet<String>?
    ) {
        paymentApiRepo.payNowByCard(request, paymentInstruments, tenantResponse, internalWalletSelectedViews)
            .publish("PAYMENT_PayNow") { payNowData.value = it }
    }

    /** Pays by net banking with the bank the request names; the answer goes to payNowData. */
    fun payNowByNB(
        request: PayNowRequest,
        paymentInstruments: PaymentInstruments?,
        tenantResponse: TenantResponse?,
        netPayable: Float,
        internalWalletSelectedViews: HashSet<String>?
    ) {
        // Card and net banking payments share payNowData and the request id PAYMENT_PayNow, so the
        // LiveData alone does not tell which one answered.
        paymentApiRepo.payNowByNB(request, paymentInstruments, tenantResponse, netPayable, internalWalletSelectedViews)
            .publish("PAYMENT_PayNow") { payNowData.value = it }
    }

    /** A new card the customer wants saved first asks for the RBI consent, while the remote switch is on. */
    fun shouldShowRBIConsentScreenForNewCard(isSaveCardChecked: Boolean): Boolean =
        isSaveCardChecked && ConfigManager.getInstance(getApplication()).configProvider
            .getBoolean(ConfigConstants.FIREBASE_ENABLE_RBI_CONSENT_SCREEN)

    /**
     * Clearing disposes the pending Rx calls; the flows need no step here because viewModelScope
     * is cancelled with the view model.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    companion object {
        /**
         * Screen name given to handleApiException for each error this class maps itself, except
         * getPaymentInstrumentData's.
         */
        private const val SCREEN = "single page checkout"
    }
}
