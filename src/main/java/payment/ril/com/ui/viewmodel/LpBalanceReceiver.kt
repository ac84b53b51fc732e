/*
 * Delivers the stored-card balance result to its LiveData. A network error is wrapped by
 * DataCallback.onFailed, and any body goes through DataCallback.onSuccess. An error object inside
 * the body is logged to analytics first and does not stop publication.
 */
package payment.ril.com.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import payment.ril.com.analytics.PaymentAnalyticsManager
import payment.ril.com.model.LpStoredCardBalance
import payment.ril.com.network.NetworkError
import payment.ril.com.network.response.Response
import payment.ril.com.services.response.ResponseReceiver

class LpBalanceReceiver (private val lpBalanceLiveData:MutableLiveData<Any>): ResponseReceiver<LpStoredCardBalance> {

    override fun onError(response: Response<NetworkError>) {

        val errorResponse = response.data

        lpBalanceLiveData.value = DataCallback.onFailed<LpStoredCardBalance>(errorResponse)

    }

    override fun onResponse(response: Response<LpStoredCardBalance>) {

        if (response.data?.error?.code != null && response.data?.error?.description != null ) {

            PaymentAnalyticsManager.sendServiceErrorLogEvent("serviceErrorEvent", "LP_OTP", 0, "ApplicationError: statusCode:${response.data?.error?.code} ${response.data?.error?.description}")

        }

        // A body that carries an error still arrives here as a success, so observers must check
        // its error field themselves.
        lpBalanceLiveData.value = DataCallback.onSuccess(response.data)

    }

}
