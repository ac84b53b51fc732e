/*
 * Receives a transaction-status result and writes it into the LiveData given at construction: a
 * network error becomes a failed DataCallback, and a body becomes a successful one holding that
 * body as a JSON string. Setting value needs the main thread, so both callbacks must arrive there.
 */
package payment.ril.com.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import payment.ril.com.analytics.PaymentAnalyticsManager
import payment.ril.com.model.PayNowResponse
import payment.ril.com.network.NetworkError
import payment.ril.com.network.response.Response
import payment.ril.com.services.utils.JsonUtils
import payment.ril.com.services.response.ResponseReceiver
import com.google.gson.JsonObject
import unnamed.StringHelper

class TransactionStatusReceiver(private val cartLiveData: MutableLiveData<DataCallback<String>>) : ResponseReceiver<JsonObject> {

    /**
     * on failure
     */
    override fun onError(response: Response<NetworkError>) {
        cartLiveData.value = DataCallback.onFailed<String>(response.data)
    }

    /**
     * called on successfull response
     */
    override fun onResponse(response: Response<JsonObject>) {
        val jsonResponse = JsonUtils.toJson(response.data)
        val payNowResponse = JsonUtils.fromJson(jsonResponse, PayNowResponse::class.java)
        // With both code and description set, e.g. E1 and Declined, it logs "ApplicationError:
        // statusCode:E1 Declined", yet still posts success, so observers must check the JSON
        // themselves.
        if (payNowResponse.error != null && payNowResponse.error!!.code != null && payNowResponse.error!!.description != null) {
            PaymentAnalyticsManager.sendServiceErrorLogEvent("serviceErrorEvent", "PAYMENT_TransactionStatus", 0, StringHelper.newStringBuilder("ApplicationError: statusCode:").append(payNowResponse.error!!.code).append(" ").append(payNowResponse.error!!.description).toString())
        }
        cartLiveData.value = DataCallback.onSuccess(jsonResponse)
    }
}
