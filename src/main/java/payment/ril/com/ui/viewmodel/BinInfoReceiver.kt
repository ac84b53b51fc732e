/*
 * Turns the result of a bin lookup into one value on the shared LiveData, using
 * DataCallback.onFailed for a network error or DataCallback.onSuccess for any body. Both callbacks
 * set LiveData.value, so they must run on the main thread.
 */
package payment.ril.com.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import payment.ril.com.analytics.PaymentAnalyticsManager
import payment.ril.com.model.BinResponse
import payment.ril.com.network.NetworkError
import payment.ril.com.network.response.Response
import payment.ril.com.services.response.ResponseReceiver

class BinInfoReceiver (private val cartLiveData:MutableLiveData<Any>): ResponseReceiver<BinResponse> {

    override fun onError(response: Response<NetworkError>) {

        val errorResponse = response.data

        cartLiveData.value = DataCallback.onFailed<BinResponse>(errorResponse)

    }

    override fun onResponse(response: Response<BinResponse>) {

        // The analytics event is sent only when both the code and the description are present, and
        // the body is still published as a success below.
        if (response.data?.error?.code != null && response.data?.error?.description != null ) {

            PaymentAnalyticsManager.sendServiceErrorLogEvent("serviceErrorEvent", "PAYMENT_BinInfo", 0, "ApplicationError: statusCode:${response.data?.error?.code} ${response.data?.error?.description}")

        }

        cartLiveData.value = DataCallback.onSuccess(response.data)

    }

}
