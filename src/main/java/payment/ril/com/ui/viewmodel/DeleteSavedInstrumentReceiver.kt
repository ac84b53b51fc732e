/*
 * Reports the outcome of deleting a saved payment instrument on the shared LiveData. A network
 * failure goes through DataCallback.onFailed, and every parsed body goes through
 * DataCallback.onSuccess, after any application error in that body has been logged.
 */
package payment.ril.com.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import payment.ril.com.analytics.PaymentAnalyticsManager
import payment.ril.com.model.DeleteSaveInstrumentResponse
import payment.ril.com.network.NetworkError
import payment.ril.com.network.response.Response
import payment.ril.com.services.response.ResponseReceiver

class DeleteSavedInstrumentReceiver (private val cartLiveData:MutableLiveData<Any>): ResponseReceiver<DeleteSaveInstrumentResponse> {

    override fun onError(response: Response<NetworkError>) {

        val errorResponse = response.data

        cartLiveData.value = DataCallback.onFailed<DeleteSaveInstrumentResponse>(errorResponse)

    }

    override fun onResponse(response: Response<DeleteSaveInstrumentResponse>) {

        // For example, code 500 with description x is logged as "ApplicationError: statusCode:500
        // x". If either field is null, nothing is logged.
        if (response.data?.error?.code != null && response.data?.error?.description != null ) {

            PaymentAnalyticsManager.sendServiceErrorLogEvent("serviceErrorEvent", "PAYMENT_DeletePaymentInstrument", 0, "ApplicationError: statusCode:${response.data?.error?.code} ${response.data?.error?.description}")

        }

        cartLiveData.value = DataCallback.onSuccess(response.data)

    }

}
