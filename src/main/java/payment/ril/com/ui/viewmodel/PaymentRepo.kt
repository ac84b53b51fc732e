/*
 * Wraps payment, loyalty-points and transaction service calls so that a screen's MutableLiveData
 * receives each result. Every method fetches the content service helper from PaymentHelper and
 * passes it an anonymous ResponseReceiver, the request data and a tag string. The receiver then
 * assigns DataCallback.onSuccess or DataCallback.onFailed to the caller's LiveData. Several
 * methods turn a JsonObject reply into a JSON string before posting it. The abort and wallet-price
 * calls also log application errors found in the body, and calculateAjioPrice writes the new
 * payable amount and wallet choices into the InstanceData singleton.
 */
package payment.ril.com.ui.viewmodel

import payment.ril.com.InstanceData
import payment.ril.com.PaymentHelper
import payment.ril.com.PaymentUtil
import payment.ril.com.analytics.PaymentAnalyticsManager
import payment.ril.com.model.BinRequest
import payment.ril.com.model.BinResponse
import payment.ril.com.model.DeleteSaveInstrumentQuery
import payment.ril.com.model.DeleteSaveInstrumentResponse
import payment.ril.com.model.Error
import payment.ril.com.model.LpStoredCardBalance
import payment.ril.com.model.LpStoredCardBalanceList
import payment.ril.com.model.PayNowRequest
import payment.ril.com.model.PayNowResponse
import payment.ril.com.model.PaymentInstruments
import payment.ril.com.model.PriceRequest
import payment.ril.com.model.PriceValidation
import payment.ril.com.model.StoredPaymentInstrument
import payment.ril.com.model.TransactionGetStatusResponse
import payment.ril.com.model.TransactionStatusRequest
import payment.ril.com.network.NetworkError
import payment.ril.com.network.response.Response
import payment.ril.com.services.utils.JsonUtils
import com.vallelia.ajio.payment.query.QueryLPBalance
import com.vallelia.ajio.payment.query.QueryLPOtp
import com.vallelia.ajio.payment.query.QueryResendOtp
import payment.ril.com.services.response.ResponseReceiver
import payment.ril.com.ui.base.BaseFragment
import com.google.gson.JsonObject
import androidx.lifecycle.MutableLiveData

/**
 * Implements BaseRepo and keeps no per-request state. The only stored data is the tag array, so
 * one instance can serve any number of calls in a row, and callers tell the calls apart only by
 * which LiveData they pass in.
 */
class PaymentRepo : BaseRepo {
    @JvmField
    val requestIds: Array<String>

    /**
     * Builds a list holding exactly one tag, then copies it to an array. That tag is the same
     * string getPaymentInstruments passes, so the cancel loop covers that request and no other.
     */
    init {
        val paymentRequestIds = ArrayList<String>()
        paymentRequestIds.add("PAYMENT_GetPaymentInstruments")
        requestIds = paymentRequestIds.toTypedArray<String>()
    }

    /**
     * Overrides BaseRepo's cancel hook and visits each entry of requestIds in order.
     */
    override fun cancelRequests() {
        // Nothing is cancelled for the listed request ids.
        for (requestId in requestIds) {
        }
    }

    /**
     * Posts the service's PriceValidation unchanged. Unlike calculateAjioPrice, it neither logs a
     * body error nor touches InstanceData.
     */
    fun calculatePrice(
        cartLiveData: MutableLiveData<DataCallback<PriceValidation>>, priceRequest: PriceRequest
    ) {
        // The safe call means a null helper skips the request entirely. The LiveData is then never
        // assigned, and its observers get neither success nor failure.
        PaymentHelper.getContentServiceHelper()?.calculatePrice(object :
            ResponseReceiver<PriceValidation> {
            override fun onError(response: Response<NetworkError>) {
                // Assigning value goes through LiveData.setValue, which must run on the main
                // thread, so this receiver has to be invoked there.
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<PriceValidation>) {
                cartLiveData.value = DataCallback.onSuccess(response.data)
            }
        }, priceRequest, "PAYMENT_PriceCalculation", false, null)
    }

    /**
     * Sends the BinRequest under tag "PAYMENT_BinInfo" and relays the typed BinResponse as it
     * arrives, including a null body.
     */
    fun getBinInfo(cartLiveData: MutableLiveData<DataCallback<BinResponse>>, binRequest: BinRequest) {
        PaymentHelper.getContentServiceHelper()?.getBinInfo(object :
            ResponseReceiver<BinResponse> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<BinResponse>) {
                cartLiveData.value = DataCallback.onSuccess(response.data)
            }
        }, binRequest, "PAYMENT_BinInfo", false, null)
    }


    /**
     * Takes no request object. Its tag "PAYMENT_GetPaymentInstruments" is the single entry held in
     * requestIds.
     */
    fun getPaymentInstruments(cartLiveData: MutableLiveData<DataCallback<PaymentInstruments>>) {
        PaymentHelper.getContentServiceHelper()?.getPaymentInstruments(object :
            ResponseReceiver<PaymentInstruments> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<PaymentInstruments>) {
                cartLiveData.value = DataCallback.onSuccess(response.data)
            }
        }, "PAYMENT_GetPaymentInstruments", false, null)
    }

    /**
     * Calls the helper's getSavedCard under tag "PAYMENT_StoredPaymentInstrument" and posts the
     * StoredPaymentInstrument as delivered.
     */
    fun getSaveCard(cartLiveData: MutableLiveData<DataCallback<StoredPaymentInstrument>>) {
        PaymentHelper.getContentServiceHelper()?.getSavedCard(object :
            ResponseReceiver<StoredPaymentInstrument> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<StoredPaymentInstrument>) {
                cartLiveData.value = DataCallback.onSuccess(response.data)
            }
        }, "PAYMENT_StoredPaymentInstrument", false, null)
    }

    /**
     * Sends the abort reason with null in the Error slot, where abortTransactionNoCallback
     * forwards its caller's value. On success, observers receive the reply as a JSON string, not
     * as a parsed object.
     */
    fun abortTransaction(
        cartLiveData: MutableLiveData<DataCallback<String>>, reason: String
    ) {
        PaymentHelper.getContentServiceHelper()?.abortTransaction(object :
            ResponseReceiver<JsonObject> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<JsonObject>) {
                // Serialises the JsonObject and then parses that string into PayNowResponse, only
                // so its error fields can be checked. The string, not the parsed object, is what
                // gets posted.
                val result = JsonUtils.toJson(response.data)
                val payNowResponse =
                    JsonUtils.fromJson(result, PayNowResponse::class.java)
                // Logs only when error, code and description are all non-null. For example, code C
                // with description D logs "ApplicationError: statusCode:C D" under tag
                // "PAYMENT_AbortTransaction".
                if (payNowResponse.error != null && payNowResponse.error!!.code != null && payNowResponse.error!!.description != null) {
                    PaymentAnalyticsManager.sendServiceErrorLogEvent(
                        "serviceErrorEvent",
                        "PAYMENT_AbortTransaction",
                        0,
                        "ApplicationError: statusCode:" + payNowResponse.error!!.code + " " + payNowResponse.error!!.description
                    )
                }

                // Runs whether or not an error was logged. An application error in the body
                // therefore still reaches observers as onSuccess, inside the JSON string.
                cartLiveData.value = DataCallback.onSuccess(result)
            }
        }, reason, null, "PAYMENT_AbortTransaction", false, null)
    }

    /**
     * Fire-and-forget abort: the caller gets no LiveData back. The Error value is passed straight
     * through to the helper, and the only visible effect here is the error log.
     */
    fun abortTransactionNoCallback(
        reason: String, updateCartDetailsRequest: Error?
    ) {
        // Unlike the other methods, this one uses a non-null assertion, so a missing helper throws
        // NullPointerException instead of silently skipping the call.
        PaymentHelper.getContentServiceHelper()!!.abortTransaction(object :
            ResponseReceiver<JsonObject> {
            // Network failures are dropped with no logging and no callback.
            override fun onError(response: Response<NetworkError>) {
            }

            override fun onResponse(response: Response<JsonObject>) {
                val result = JsonUtils.toJson(response.data)
                val payNowResponse =
                    JsonUtils.fromJson(result, PayNowResponse::class.java)

                // Applies the same three-field check and message format as abortTransaction, so
                // both abort paths produce identical log entries.
                if (payNowResponse.error != null && payNowResponse.error!!.code != null && payNowResponse.error!!.description != null) {
                    PaymentAnalyticsManager.sendServiceErrorLogEvent(
                        "serviceErrorEvent",
                        "PAYMENT_AbortTransaction",
                        0,
                        "ApplicationError: statusCode:" + payNowResponse.error!!.code + " " + payNowResponse.error!!.description
                    )
                }
            }
        }, reason, updateCartDetailsRequest, "PAYMENT_AbortTransaction", false, null)
    }


    /**
     * Sends both wallet flags to the service. When the reply carries a price split, it also stores
     * those flags, together with the new net payable amount, as shared state.
     */
    fun calculateAjioPrice(
        cartLiveData: MutableLiveData<DataCallback<PriceValidation>>,
        isAjioSelected: Boolean,
        isR1Selected: Boolean
    ) {
        PaymentHelper.getContentServiceHelper()?.calculateAjioPrice(object :
            ResponseReceiver<PriceValidation> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<PriceValidation>) {
                // Logs a body error under tag "PAYMENT_WallePriceCalculation" only when data,
                // error, code and description are all non-null. A null body skips this check
                // without failing.
                if (response.data != null && response.data!!.error != null && response.data!!.error!!.code != null && response.data!!.error!!.description != null) {
                    PaymentAnalyticsManager.sendServiceErrorLogEvent(
                        "serviceErrorEvent",
                        "PAYMENT_WallePriceCalculation",
                        0,
                        "ApplicationError: statusCode:" + response.data!!.error!!.code + " " + response.data!!.error!!.description
                    )
                }
                // Shared state changes only when the reply has a priceSplitUp. If the split is
                // missing, the earlier net payable and wallet flags stay in InstanceData even
                // though the LiveData still fires.
                if (response.data != null && response.data!!.priceSplitUp != null) {
                    // Sets the net payable and both wallet flags before updateOrderSummary runs,
                    // so the summary update starts with the singleton already holding this reply's
                    // values.
                    InstanceData.getmInstance().setNET_PAYABLE(
                        response.data!!.priceSplitUp!!.netPayableAmount
                    )
                    InstanceData.getmInstance().setAjioInternalWalletSelected(isAjioSelected)
                    InstanceData.getmInstance().setR1InternalWalletSelected(isR1Selected)
                    PaymentUtil.updateOrderSummary(isAjioSelected, isR1Selected)
                }
                // Posts onSuccess even when the body is null or carries an error, so observers
                // must inspect the PriceValidation themselves.
                cartLiveData.value = DataCallback.onSuccess(response.data)
            }
        }, isAjioSelected, isR1Selected, "PAYMENT_WallePriceCalculation", false, null)
    }

    /**
     * Sends the DeleteSaveInstrumentQuery under tag "PAYMENT_DeletePaymentInstrument" and relays
     * the typed response unchanged.
     */
    fun deleteSavedInstrument(
        cartLiveData: MutableLiveData<DataCallback<DeleteSaveInstrumentResponse>>,
        query: DeleteSaveInstrumentQuery
    ) {
        PaymentHelper.getContentServiceHelper()?.deleteSavedInstrument(object :
            ResponseReceiver<DeleteSaveInstrumentResponse> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<DeleteSaveInstrumentResponse>) {
                cartLiveData.value = DataCallback.onSuccess(response.data)
            }
        }, query, "PAYMENT_DeletePaymentInstrument", false, null)
    }


    /**
     * Sends the PayNowRequest under tag "PAYMENT_PayNowByCard" and posts the reply as a JSON
     * string produced by JsonUtils.toJson. Observers parse that string themselves.
     */
    fun payNowByCard(
        cartLiveData: MutableLiveData<DataCallback<String>>, query: PayNowRequest, fragment: BaseFragment
    ) {
        PaymentHelper.getContentServiceHelper()?.payNowByCard(object :
            ResponseReceiver<JsonObject> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<JsonObject>) {
                cartLiveData.value = DataCallback.onSuccess(JsonUtils.toJson(response.data))
            }
        }, query, "PAYMENT_PayNowByCard", false, null)
    }

    /**
     * Same flow as payNowByCard, using the helper's payNowByCOD method and tag
     * "PAYMENT_PayNowByCOD".
     */
    fun payNowByCOD(
        cartLiveData: MutableLiveData<DataCallback<String>>, query: PayNowRequest, fragment: BaseFragment
    ) {
        PaymentHelper.getContentServiceHelper()?.payNowByCOD(object :
            ResponseReceiver<JsonObject> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<JsonObject>) {
                cartLiveData.value = DataCallback.onSuccess(JsonUtils.toJson(response.data))
            }
        }, query, "PAYMENT_PayNowByCOD", false, null)
    }

    /**
     * Sends the request under tag "PAYMENT_PayNowByNetBanking". Only cartLiveData is assigned in
     * either outcome, as a JSON string on success.
     */
    fun payNowByNB(
        cartLiveData: MutableLiveData<DataCallback<String>>,
        query: PayNowRequest,
        htmlLiveData: MutableLiveData<String>, fragment: BaseFragment

    ) {
        PaymentHelper.getContentServiceHelper()?.payNowByNB(object :
            ResponseReceiver<JsonObject> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<JsonObject>) {
                cartLiveData.value = DataCallback.onSuccess(JsonUtils.toJson(response.data))
            }
        }, query, "PAYMENT_PayNowByNetBanking", false, null)
    }

    /**
     * Same string-posting flow as the other pay-now methods, using payNowByUPI and tag
     * "PAYMENT_PayNowByUPI".
     */
    fun payNowByUPI(
        cartLiveData: MutableLiveData<DataCallback<String>>, query: PayNowRequest, fragment: BaseFragment
    ) {
        PaymentHelper.getContentServiceHelper()?.payNowByUPI(object :
            ResponseReceiver<JsonObject> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<JsonObject>) {
                cartLiveData.value = DataCallback.onSuccess(JsonUtils.toJson(response.data))
            }
        }, query, "PAYMENT_PayNowByUPI", false, null)
    }

    /**
     * Takes no fragment and calls the helper's payNowByInternalWallet under tag
     * "PAYMENT_PayNowByIW", posting the reply as a JSON string.
     */
    fun payNowByIW(
        cartLiveData: MutableLiveData<DataCallback<String>>, query: PayNowRequest
    ) {
        PaymentHelper.getContentServiceHelper()?.payNowByInternalWallet(object :
            ResponseReceiver<JsonObject> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<JsonObject>) {
                cartLiveData.value = DataCallback.onSuccess(JsonUtils.toJson(response.data))
            }
        }, query, "PAYMENT_PayNowByIW", false, null)
    }

    /**
     * Uses payNowByWallet and tag "PAYMENT_PayNowByWallet". Success yields the serialised
     * JsonObject, failure the NetworkError.
     */
    fun payNowByWallet(
        cartLiveData: MutableLiveData<DataCallback<String>>, query: PayNowRequest, fragment: BaseFragment
    ) {
        PaymentHelper.getContentServiceHelper()?.payNowByWallet(object :
            ResponseReceiver<JsonObject> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<JsonObject>) {
                cartLiveData.value = DataCallback.onSuccess(JsonUtils.toJson(response.data))
            }
        }, query, "PAYMENT_PayNowByWallet", false, null)
    }

    /**
     * The query is a plain String handed to the helper unchanged, unlike the typed request objects
     * elsewhere. The reply is posted as a JSON string.
     */
    fun upiRedirect(
        cartLiveData: MutableLiveData<DataCallback<String>>, query: String
    ) {
        PaymentHelper.getContentServiceHelper()?.upiRedirect(object :
            ResponseReceiver<JsonObject> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<JsonObject>) {
                cartLiveData.value = DataCallback.onSuccess(JsonUtils.toJson(response.data))
            }
        }, query, "PAYMENT_UpiRedirect", false, null)
    }


    /**
     * Shares TransactionStatusRequest with transactionGetStatusRequest, but calls a different
     * helper method and posts the raw JSON as a string instead of a typed object.
     */
    fun transactionStatusRequest(
        cartLiveData: MutableLiveData<DataCallback<String>>,
        request: TransactionStatusRequest
    ) {
        PaymentHelper.getContentServiceHelper()?.transactionStatusRequest(object :
            ResponseReceiver<JsonObject> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<JsonObject>) {
                cartLiveData.value = DataCallback.onSuccess(JsonUtils.toJson(response.data))
            }
        }, request, "PAYMENT_TransactionStatus", false, null)
    }

    /**
     * Posts the TransactionGetStatusResponse as parsed by the helper, under tag
     * "PAYMENT_TransactionGetstatus".
     */
    fun transactionGetStatusRequest(
        cartLiveData: MutableLiveData<DataCallback<TransactionGetStatusResponse>>,
        request: TransactionStatusRequest
    ) {
        PaymentHelper.getContentServiceHelper()?.transactionGetStatusRequest(object :
            ResponseReceiver<TransactionGetStatusResponse> {
            override fun onError(response: Response<NetworkError>) {
                cartLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<TransactionGetStatusResponse>) {
                cartLiveData.value = DataCallback.onSuccess(response.data)
            }
        }, request, "PAYMENT_TransactionGetstatus", false, null)
    }

    /**
     * Passes the whole QueryLPBalance list in one call under tag "LP_STORED_CARD_BALANCE". An
     * empty list is forwarded as-is, and one LpStoredCardBalanceList is posted for the batch.
     */
    fun getBulkStoredCardLPbalance(
        LpStoredCardBalanceListLiveData: MutableLiveData<DataCallback<LpStoredCardBalanceList>>,
        queryLPBalanceList: ArrayList<QueryLPBalance>
    ) {
        PaymentHelper.getContentServiceHelper()?.getBulkStoredCardLPbalance(object :
            ResponseReceiver<LpStoredCardBalanceList> {
            override fun onError(response: Response<NetworkError>) {
                LpStoredCardBalanceListLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<LpStoredCardBalanceList>) {
                LpStoredCardBalanceListLiveData.value = DataCallback.onSuccess(response.data)
            }
        }, queryLPBalanceList, "LP_STORED_CARD_BALANCE", false, null)
    }


    /**
     * Single-query form of the bulk balance call, under tag "LP_BALANCE", posting one
     * LpStoredCardBalance.
     */
    fun getLpBalance(
        lpBalanceLiveData: MutableLiveData<DataCallback<LpStoredCardBalance>>, queryLPBalance: QueryLPBalance
    ) {
        PaymentHelper.getContentServiceHelper()?.getLPbalance(object :
            ResponseReceiver<LpStoredCardBalance> {
            override fun onError(response: Response<NetworkError>) {
                lpBalanceLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<LpStoredCardBalance>) {
                lpBalanceLiveData.value = DataCallback.onSuccess(response.data)
            }
        }, queryLPBalance, "LP_BALANCE", false, null)
    }

    /**
     * Unlike the pay-now methods, posts the JsonObject itself without converting it to a string.
     */
    fun getLpOtp(
        lpOtpLiveData: MutableLiveData<DataCallback<JsonObject>>, queryLpOtp: QueryLPOtp
    ) {
        PaymentHelper.getContentServiceHelper()?.getLPOtp(object :
            ResponseReceiver<JsonObject> {
            override fun onError(response: Response<NetworkError>) {
                lpOtpLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<JsonObject>) {
                lpOtpLiveData.value = DataCallback.onSuccess(response.data)
            }
        }, queryLpOtp, "LP_OTP", false, null)
    }

    /**
     * Parameter order is reversed here, with the query first and the LiveData second. The reply is
     * posted as a raw JsonObject under tag "LP_RESEND_OTP".
     */
    fun resendLpOtp(
        queryResendOtp: QueryResendOtp, LpStoredCardBalanceListLiveData: MutableLiveData<DataCallback<JsonObject>>
    ) {
        PaymentHelper.getContentServiceHelper()?.resendLpOtp(object :
            ResponseReceiver<JsonObject> {
            override fun onError(response: Response<NetworkError>) {
                LpStoredCardBalanceListLiveData.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<JsonObject>) {
                LpStoredCardBalanceListLiveData.value = DataCallback.onSuccess(response.data)
            }
        }, queryResendOtp, "LP_RESEND_OTP", false, null)
    }
}
