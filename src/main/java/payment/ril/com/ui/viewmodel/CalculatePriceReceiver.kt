/*
 * Publishes the price calculation result to the shared LiveData and keeps a copy in the
 * InstanceData singleton. onError sends the network error through DataCallback.onFailed.
 * onResponse logs any application error, publishes the body through DataCallback.onSuccess, and
 * then caches the body if it has a price breakdown.
 */
package payment.ril.com.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import payment.ril.com.InstanceData
import payment.ril.com.analytics.PaymentAnalyticsManager
import payment.ril.com.model.PriceValidation
import payment.ril.com.network.NetworkError
import payment.ril.com.network.response.Response
import payment.ril.com.services.response.ResponseReceiver

class CalculatePriceReceiver (private val cartLiveData:MutableLiveData<Any>): ResponseReceiver<PriceValidation> {

    override fun onError(response: Response<NetworkError>) {

        val errorResponse = response.data

        cartLiveData.value = DataCallback.onFailed<PriceValidation>(errorResponse)

    }

    override fun onResponse(response: Response<PriceValidation>) {

        if (response.data?.error?.code != null && response.data?.error?.description != null ) {

            PaymentAnalyticsManager.sendServiceErrorLogEvent("serviceErrorEvent", "PAYMENT_PriceCalculation", 0, "ApplicationError: statusCode:${response.data?.error?.code} ${response.data?.error?.description}")

        }

        cartLiveData.value = DataCallback.onSuccess(response.data)

        // Cache the validated price only when it carries a price breakdown
        if (response.data?.priceSplitUp != null) {
            InstanceData.getmInstance().priceValidation = response.data
        }
    }

}
