/*
 * Routes a pay-now result into the view model. A status-0 callback has its JsonObject serialised
 * and parsed back as a PayNowResponse. A response flagged as HTML posts only its html to
 * payNowHtmlLiveData. Everything else, including non-zero statuses, is posted unchanged to
 * payNowLiveData.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PayNowResponse
import com.vallelia.ajio.services.utils.JsonUtils
import kotlin.jvm.internal.Lambda

class PayNowResponseLambda(
    internal val viewModel: PaymentViewModel,
) : Lambda<Unit>(1),
    Function1<DataCallback<*>, Unit> {
    override fun invoke(dataCallback: DataCallback<*>) {
        val status = dataCallback.status
        if (status == 0) {
            val payNowResponse =
                JsonUtils.fromJson(
                    JsonUtils.toJson(dataCallback.data as JsonObject?),
                    PayNowResponse::class.java
                )
            // isHtml == true treats a null flag as false, and a null parse result also falls back
            // to the raw callback.
            if (payNowResponse != null && payNowResponse.isHtml == true) {
                viewModel.payNowHtmlLiveData.value = DataCallback.onSuccess(payNowResponse.html)
            } else {
                viewModel.payNowLiveData.value = dataCallback
            }
        } else {
            viewModel.payNowLiveData.value = dataCallback
        }
    }
}
