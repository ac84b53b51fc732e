/*
 * Publishes the raw JSON from the LP OTP call to its LiveData. A network error goes through
 * DataCallback.onFailed, and the untyped Gson JsonObject goes through DataCallback.onSuccess.
 * Neither path logs to analytics.
 */
package payment.ril.com.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import payment.ril.com.network.NetworkError
import payment.ril.com.network.response.Response
import payment.ril.com.services.response.ResponseReceiver
import com.google.gson.JsonObject

class LpOtpReceiver(private val lpOtpLiveData: MutableLiveData<Any>): ResponseReceiver<JsonObject> {

    override fun onError(response: Response<NetworkError>) {

        val errorResponse = response.data
        lpOtpLiveData.value = DataCallback.onFailed<JsonObject>(errorResponse)

    }

    override fun onResponse(response: Response<JsonObject>) {

        lpOtpLiveData.value = DataCallback.onSuccess(response.data)

    }

}
