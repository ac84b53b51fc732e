/*
 * Routes a pay-now callback to one of two LiveData fields on the payment view model. On status 0
 * the data is serialized to JSON and read back as a PayNowResponse. A response flagged isHtml has
 * only its html posted, wrapped as a success, to htmlResponseLiveData. Every other case posts the
 * callback unchanged to payNowLiveData.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PayNowResponse
import com.vallelia.ajio.services.utils.JsonUtils

class PayNowCallbackLambda(private var viewModel: PaymentViewModel) :
    Function1<DataCallback<JsonObject>, Unit> {

    override fun invoke(p1: DataCallback<JsonObject>) {
        if (p1.status == 0) {
            val response: PayNowResponse? = JsonUtils.fromJson(
                JsonUtils.toJson(p1.data),
                PayNowResponse::class.java
            )
            // A null parse result also falls through to payNowLiveData.
            if (response != null && response.isHtml == true) {
                viewModel.htmlResponseLiveData.setValue(DataCallback.onSuccess(response.html))
            } else {
                viewModel.payNowLiveData.setValue(p1)
            }
        } else {
            viewModel.payNowLiveData.setValue(p1)
        }
    }
}
