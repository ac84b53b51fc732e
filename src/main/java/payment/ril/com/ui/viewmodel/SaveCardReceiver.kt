/*
 * Reports the result of storing a card as a payment instrument on the shared LiveData. onError
 * wraps the network error with DataCallback.onFailed. onResponse logs any application error in the
 * body and then publishes that body with DataCallback.onSuccess.
 */
package payment.ril.com.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import payment.ril.com.analytics.PaymentAnalyticsManager
import payment.ril.com.model.StoredPaymentInstrument
import payment.ril.com.network.NetworkError
import payment.ril.com.network.response.Response
import payment.ril.com.services.response.ResponseReceiver

class SaveCardReceiver (private val cartLiveData:MutableLiveData<Any>): ResponseReceiver<StoredPaymentInstrument> {

    override fun onError(response: Response<NetworkError>) {

        val errorResponse = response.data

        cartLiveData.value = DataCallback.onFailed<StoredPaymentInstrument>(errorResponse)

    }

    override fun onResponse(response: Response<StoredPaymentInstrument>) {

        if (response.data?.error?.code != null && response.data?.error?.description != null ) {

            PaymentAnalyticsManager.sendServiceErrorLogEvent("serviceErrorEvent", "PAYMENT_StoredPaymentInstrument", 0, "ApplicationError: statusCode:${response.data?.error?.code} ${response.data?.error?.description}")

        }

        // This line runs even when the body held an error, so observers tell success from failure
        // by inspecting the body's error field.
        cartLiveData.value = DataCallback.onSuccess(response.data)

    }

}
