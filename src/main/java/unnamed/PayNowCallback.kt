/*
 * Routes a pay-now result to one of two outputs on the payment view model. HTML payloads go to
 * payNowHtmlLiveData, and everything else, failures included, passes unchanged to payNowLiveData.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PayNowResponse
import com.vallelia.ajio.services.utils.JsonUtils

class PayNowCallback(private val viewModel: PaymentViewModel) : Function1<DataCallback<*>, Unit> {

    override fun invoke(callback: DataCallback<*>) {
        if (callback.status == DataCallback.SUCCESS) {
            val data = JsonUtils.fromJson(JsonUtils.toJson(callback.data as JsonObject?), PayNowResponse::class.java)
            // Only isHtml == true takes the HTML path. A null parse, or a null or false flag,
            // keeps the original callback.
            if (data == null || data.isHtml != true) {
                viewModel.payNowLiveData.setValue(callback)
            } else {
                viewModel.payNowHtmlLiveData.setValue(DataCallback.onSuccess(data.html))
            }
        } else {
            viewModel.payNowLiveData.setValue(callback)
        }
    }
}
