/*
 * Handles a UPI redirect response like the status receiver but tags logged errors
 * PAYMENT_UpiRedirect: failures post onFailed with the network error, and any body posts onSuccess
 * with its JSON string. value is set directly, which LiveData allows only on the main thread.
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

class UpiRedirectReceiver(private val cartLiveData: MutableLiveData<DataCallback<String>>) : ResponseReceiver<JsonObject> {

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
        // The body is re-serialized because the LiveData carries a String; the PayNowResponse
        // parsed next only serves to spot an error worth logging.
        val jsonResponse = JsonUtils.toJson(response.data)
        val payNowResponse = JsonUtils.fromJson(jsonResponse, PayNowResponse::class.java)
        if (payNowResponse.error != null && payNowResponse.error!!.code != null && payNowResponse.error!!.description != null) {
            PaymentAnalyticsManager.sendServiceErrorLogEvent("serviceErrorEvent", "PAYMENT_UpiRedirect", 0, StringHelper.newStringBuilder("ApplicationError: statusCode:").append(payNowResponse.error!!.code).append(" ").append(payNowResponse.error!!.description).toString())
        }
        cartLiveData.value = DataCallback.onSuccess(jsonResponse)
    }
}
