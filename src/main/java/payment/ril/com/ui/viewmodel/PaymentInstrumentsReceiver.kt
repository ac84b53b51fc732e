/*
 * Feeds the fetched payment instruments into the shared LiveData. Network errors go through
 * DataCallback.onFailed. A parsed body is checked for an application error, which is logged, and
 * is then published through DataCallback.onSuccess either way.
 */
package payment.ril.com.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import payment.ril.com.analytics.PaymentAnalyticsManager
import payment.ril.com.model.PaymentInstruments
import payment.ril.com.network.NetworkError
import payment.ril.com.network.response.Response
import payment.ril.com.services.response.ResponseReceiver

class PaymentInstrumentsReceiver (private val cartLiveData:MutableLiveData<Any>): ResponseReceiver<PaymentInstruments> {

    override fun onError(response: Response<NetworkError>) {

        val errorResponse = response.data

        cartLiveData.value = DataCallback.onFailed<PaymentInstruments>(errorResponse)

    }

    override fun onResponse(response: Response<PaymentInstruments>) {

        // Both code and description must be non-null for the analytics event to be sent, and the
        // body below is published regardless.
        if (response.data?.error?.code != null && response.data?.error?.description != null ) {

            PaymentAnalyticsManager.sendServiceErrorLogEvent("serviceErrorEvent", "PAYMENT_GetPaymentInstruments", 0, "ApplicationError: statusCode:${response.data?.error?.code} ${response.data?.error?.description}")

        }

        cartLiveData.value = DataCallback.onSuccess(response.data)

    }

}
