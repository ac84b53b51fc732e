/*
 * Routes a pay-now response into the payment view model. A successful JSON payload is re-parsed as
 * PayNowResponse. HTML responses go to payNowHtmlData as a new success callback carrying only the
 * html, and every other case forwards the original callback unchanged to payNowData.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PayNowResponse
import com.vallelia.ajio.services.utils.JsonUtils

class PayNowResponseHandler2(private val viewModel: PaymentViewModel) : (DataCallback<*>) -> Unit {

    override fun invoke(callback: DataCallback<*>) {
        when (callback.status) {
            DataCallback.SUCCESS -> {
                val jsonElement = callback.data as JsonObject?
                val json = JsonUtils.toJson(jsonElement)
                val response = JsonUtils.fromJson(
                    json,
                    PayNowResponse::class.java
                )
                // The comparison == true treats a null isHtml as false. Such a response, or a null
                // response, therefore falls back to payNowData with the raw callback.
                if (response != null && response.isHtml == true) {
                    viewModel.payNowHtmlData.setValue(DataCallback.onSuccess(response.html))
                } else {
                    viewModel.payNowData.setValue(callback)
                }
            }
            else -> viewModel.payNowData.setValue(callback)
        }
    }
}
