/*
 * Turns payment screen actions into PaymentRepo calls and hands each call the MutableLiveData it
 * should fill, so results reach observers instead of coming back as return values. Every pay-now
 * method writes to the shared payNowDataDataObservable, so observers of getPayNowDataObservable
 * see COD, card, wallet, store-wallet, net-banking and UPI results alike, and net banking also
 * gets payNowHTMLDataObservable. Pay-now methods send an analytics event before the repo call,
 * some only when the needed field is present. The repo is built in init, and every call goes
 * through ?. so it is silently skipped if mPaymentRepo is null.
 */
package payment.ril.com.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.ArrayList
import payment.ril.com.analytics.PaymentAnalyticsManager
import payment.ril.com.model.BinRequest
import payment.ril.com.model.BinResponse
import payment.ril.com.model.DeleteSaveInstrumentQuery
import payment.ril.com.model.DeleteSaveInstrumentResponse
import payment.ril.com.model.Error
import payment.ril.com.model.LpStoredCardBalance
import payment.ril.com.model.LpStoredCardBalanceList
import payment.ril.com.model.PayNowRequest
import payment.ril.com.model.PaymentInstruments
import payment.ril.com.model.PriceRequest
import payment.ril.com.model.PriceValidation
import payment.ril.com.model.StoredPaymentInstrument
import payment.ril.com.model.TransactionGetStatusResponse
import payment.ril.com.model.TransactionStatusRequest
import com.vallelia.ajio.payment.query.QueryLPBalance
import com.vallelia.ajio.payment.query.QueryLPOtp
import com.vallelia.ajio.payment.query.QueryResendOtp
import payment.ril.com.ui.base.BaseFragment
import com.google.gson.JsonObject
import unnamed.StringHelper

class PaymentViewModel : ViewModel() {

    /**
     * Public Java field with no accessors; other code can replace the repo, and setting it to null
     * turns every request method below into a no-op.
     */
    @JvmField
    var  mPaymentRepo : PaymentRepo? = null

    /**
     * Property initializers and init blocks run in declaration order, so mPaymentRepo, declared
     * above, is already null here and a fresh repo is created for each view model.
     */
    init {
        if(mPaymentRepo == null){
            mPaymentRepo =  PaymentRepo()
        }
    }


    /**
     * live data for save card response
     */
    @JvmField
    val saveCardDataDataObservable = MutableLiveData<DataCallback<StoredPaymentInstrument>>()

    /**
     * live data for calculate priceresponse
     */
    @JvmField
    val calculatePriceDataObservable = MutableLiveData<DataCallback<PriceValidation>>()

    /**
     * Filled by ajiopricecalculateRequest through calculateAjioPrice, and kept apart from
     * calculatePriceDataObservable, which only priceRequest fills.
     */
    @JvmField
    val calculateAjioPriceDataObservable = MutableLiveData<DataCallback<PriceValidation>>()

    /**
     * live data for Bin INfo
     */
    @JvmField
    val binInfoDataObservable = MutableLiveData<DataCallback<BinResponse>>()

    /**
     * live data for Delete saved instrument
     */
    @JvmField
    val deleteSavedInstrument = MutableLiveData<DataCallback<DeleteSaveInstrumentResponse>>()

    /**
     * live data to get LP balance
     */
    @JvmField
    val lpBalanceDataObservable = MutableLiveData<DataCallback<LpStoredCardBalance>>()

    /**
     * live data to resend LP OTP
     */
    @JvmField
    val lpResendOtpObservable = MutableLiveData<DataCallback<JsonObject>>()

    /**
     * live data to get LP balance of stored cards
     */
    @JvmField
    val lpStoredCardBalanceObservable = MutableLiveData<DataCallback<LpStoredCardBalanceList>>()
    /**
     * live data to get LP OTP
     */
    @JvmField
    val lpOtpReponseDataObservable = MutableLiveData<DataCallback<JsonObject>>()

    /**
     * live data for get payment instrument response
     */
    @JvmField
    val paymentInstrumentDataDataObservable = MutableLiveData<DataCallback<PaymentInstruments>>()

    /**
     * live data for payment response for post call
     */
    @JvmField
    val payNowDataDataObservable = MutableLiveData<DataCallback<String>>()

    /**
     * live data for payment status
     */
    @JvmField
    val transactionStatusObserbavle = MutableLiveData<DataCallback<String>>()

    /**
     * live data for payment geat status
     */
    @JvmField
    val transactionGetStatusObserbavle = MutableLiveData<DataCallback<TransactionGetStatusResponse>>()

    /**
     * live data for checkout abort
     */
    @JvmField
    val abortTransactionObservable = MutableLiveData<DataCallback<String>>()

    /**
     * live data for Upi Redirect
     */
    @JvmField
    val upiRedirectObservable = MutableLiveData<DataCallback<String>>()

    /**
     * live data for payment response for redirection
     */
    @JvmField
    val payNowHTMLDataObservable = MutableLiveData<String>()

    /**
     * Sends the reason string to the repo, whose answer lands in abortTransactionObservable; the
     * Error overload at the end passes no LiveData at all.
     */
    fun abortTransaction(reason: String) {
        mPaymentRepo?.abortTransaction(abortTransactionObservable, reason)
    }

    fun ajiopricecalculateRequest(isAjioSelected: Boolean) {
        ajiopricecalculateRequest(isAjioSelected, false)
    }

    fun deleteSavedInstrumentId(deleteQuery: DeleteSaveInstrumentQuery) {
        mPaymentRepo?.deleteSavedInstrument(deleteSavedInstrument, deleteQuery)
    }

    /**
     * Like the other get...Observable methods, this returns the same MutableLiveData instance
     * typed as LiveData, so observers get a read-only view of it.
     */
    fun getAbortTransactionObservable(): LiveData<DataCallback<String>> {
        return abortTransactionObservable
    }

    fun getBinInfo(query: BinRequest) {
        mPaymentRepo?.getBinInfo(binInfoDataObservable, query)
    }

    fun getBinfoDataOnservable(): LiveData<DataCallback<BinResponse>> {
        return binInfoDataObservable
    }

    /**
     * The whole list goes to the repo in one call, and a single LpStoredCardBalanceList result is
     * expected on lpStoredCardBalanceObservable.
     */
    fun getBulkStoredCardLPbalance(queryLPBalanceList: ArrayList<QueryLPBalance>) {
        mPaymentRepo?.getBulkStoredCardLPbalance(lpStoredCardBalanceObservable, queryLPBalanceList)
    }

    fun getCalculateAjioPriceDataObservable(): LiveData<DataCallback<PriceValidation>> {
        return calculateAjioPriceDataObservable
    }

    fun getCalculatePriceDataObservable(): LiveData<DataCallback<PriceValidation>> {
        return calculatePriceDataObservable
    }

    fun getDeleteSavedInstrument(): LiveData<DataCallback<DeleteSaveInstrumentResponse>> {
        return deleteSavedInstrument
    }

    fun getLpBalance(queryLPBalance: QueryLPBalance) {
        mPaymentRepo?.getLpBalance(lpBalanceDataObservable, queryLPBalance)
    }

    fun getLpBalanceDataObservable(): LiveData<DataCallback<LpStoredCardBalance>> {
        return lpBalanceDataObservable
    }

    /**
     * The first OTP and resendLpOtp write to different LiveData, so a screen waiting for an OTP
     * must also observe getLpResendOtpObservable to see a resend result.
     */
    fun getLpOtp(queryLPOtp: QueryLPOtp) {
        mPaymentRepo?.getLpOtp(lpOtpReponseDataObservable, queryLPOtp)
    }

    fun getLpOtpReponseDataObservable(): LiveData<DataCallback<JsonObject>> {
        return lpOtpReponseDataObservable
    }

    fun getLpResendOtpObservable(): LiveData<DataCallback<JsonObject>> {
        return lpResendOtpObservable
    }

    fun getLpStoredCardBalanceObservable(): LiveData<DataCallback<LpStoredCardBalanceList>> {
        return lpStoredCardBalanceObservable
    }

    fun getPayNowDataObservable(): LiveData<DataCallback<String>> {
        return payNowDataDataObservable
    }

    fun getPayNowHTMLDataObservable(): LiveData<String> {
        return payNowHTMLDataObservable
    }

    fun getPaymentInstrumentData() {
        mPaymentRepo?.getPaymentInstruments(paymentInstrumentDataDataObservable)
    }

    fun getPaymentInstrumentDataObservable(): LiveData<DataCallback<PaymentInstruments>> {
        return paymentInstrumentDataDataObservable
    }

    fun getSavedCard() {
        mPaymentRepo?.getSaveCard(saveCardDataDataObservable)
    }

    /**
     * This only returns the LiveData; getSavedCard triggers the load that fills it.
     */
    fun getSavedCardDetail(): LiveData<DataCallback<StoredPaymentInstrument>> {
        return saveCardDataDataObservable
    }

    fun getTransactionGetStatusObservable(): LiveData<DataCallback<TransactionGetStatusResponse>> {
        return transactionGetStatusObserbavle
    }

    fun getTransactionStatusObservable(): LiveData<DataCallback<String>> {
        return transactionStatusObserbavle
    }

    fun getUpiRedirectObservable(): LiveData<DataCallback<String>> {
        return upiRedirectObservable
    }

    /**
     * COD always logs the same fixed label before the repo call, and the fragment is passed
     * through to the repo.
     */
    fun payNowByCOD(query: PayNowRequest, fragment: BaseFragment) {
        PaymentAnalyticsManager.sendEvent("Pay Through COD", "Place Order")
        mPaymentRepo?.payNowByCOD(payNowDataDataObservable, query, fragment)
    }

    /**
     * The label uses the stored paymentInstrumentId when set, otherwise the last four characters
     * of cardNumber, so a new card ending 5678 logs "Pay Through Card-5678".
     */
    fun payNowByCard(query: PayNowRequest, fragment: BaseFragment) {
        // only the last digits of a raw card number go to analytics
        PaymentAnalyticsManager.sendEvent(StringHelper.newStringBuilder("Pay Through Card-").append(if (query.card.paymentInstrumentId != null) query.card.paymentInstrumentId else query.card.cardNumber?.takeLast(4)).toString(), "Place Order")
        mPaymentRepo?.payNowByCard(payNowDataDataObservable, query, fragment)
    }

    /**
     * Store wallet logs a fixed label and, unlike the other pay-now methods, passes no fragment to
     * the repo.
     */
    fun payNowByIW(query: PayNowRequest) {
        PaymentAnalyticsManager.sendEvent("Pay Through StoreWallet", "Place Order")
        mPaymentRepo?.payNowByIW(payNowDataDataObservable, query)
    }

    fun payNowByNB(query: PayNowRequest, fragment: BaseFragment) {
        if (query.netBanking.code != null) {
            PaymentAnalyticsManager.sendEvent(StringHelper.newStringBuilder("Pay Through Bank-").append(query.netBanking.code).toString(), "Place Order")
        }
        // Only this path hands payNowHTMLDataObservable to the repo, so
        // getPayNowHTMLDataObservable receives nothing from the other pay-now methods.
        mPaymentRepo?.payNowByNB(payNowDataDataObservable, query, payNowHTMLDataObservable, fragment)
    }

    fun payNowByUPI(query: PayNowRequest, fragment: BaseFragment) {
        // when takes the first true branch: a VPA wins over intent data, the intent branch needs
        // isIntent() to be non-null (even false) plus appName, and with neither no event is sent
        // but the payment still goes to the repo.
        when {
            query.upi != null && query.upi!!.vpa != null ->
                PaymentAnalyticsManager.sendEvent(StringHelper.newStringBuilder("Pay Through UPI-").append(query.upi!!.vpa).toString(), "Place Order")
            query.upi != null && query.upi!!.isIntent() != null && query.upi!!.appName != null ->
                PaymentAnalyticsManager.sendEvent(StringHelper.newStringBuilder("Pay Through Intent UPI-").append(query.upi!!.appName).toString(), "Place Order")
        }
        mPaymentRepo?.payNowByUPI(payNowDataDataObservable, query, fragment)
    }

    fun payNowByWallet(query: PayNowRequest, fragment: BaseFragment) {
        // No event without a wallet code, but the repo call below runs either way.
        if (query.wallet != null && query.wallet!!.code != null) {
            PaymentAnalyticsManager.sendEvent(StringHelper.newStringBuilder("Pay Through Wallet-").append(query.wallet!!.code).toString(), "Place Order")
        }
        mPaymentRepo?.payNowByWallet(payNowDataDataObservable, query, fragment)
    }

    fun priceRequest(priceRequest: PriceRequest) {
        mPaymentRepo?.calculatePrice(calculatePriceDataObservable, priceRequest)
    }

    /**
     * The repo takes the query first and the LiveData second here, the reverse of the other repo
     * calls.
     */
    fun resendLpOtp(queryResendOtp: QueryResendOtp) {
        mPaymentRepo?.resendLpOtp(queryResendOtp, lpResendOtpObservable)
    }

    /**
     * Two status checks share the request type: this one posts a parsed
     * TransactionGetStatusResponse, while transactionStatusRequest below posts a plain String.
     */
    fun transactionGetStatusRequest(request: TransactionStatusRequest) {
        mPaymentRepo?.transactionGetStatusRequest(transactionGetStatusObserbavle, request)
    }

    fun transactionStatusRequest(request: TransactionStatusRequest) {
        mPaymentRepo?.transactionStatusRequest(transactionStatusObserbavle, request)
    }

    fun upiRedirect(request: String) {
        mPaymentRepo?.upiRedirect(upiRedirectObservable, request)
    }

    /**
     * isR1Selected defaults to false; both flags go straight to calculateAjioPrice and the result
     * lands in calculateAjioPriceDataObservable.
     */
    fun ajiopricecalculateRequest(isAjioSelected: Boolean, isR1Selected: Boolean = false) {
        mPaymentRepo?.calculateAjioPrice(calculateAjioPriceDataObservable, isAjioSelected, isR1Selected)
    }

    /**
     * Passes an empty reason with the error to abortTransactionNoCallback and no LiveData, so
     * abortTransactionObservable gets nothing from this overload.
     */
    fun abortTransaction(error: Error?) {
        mPaymentRepo?.abortTransactionNoCallback("", error)
    }

}
