/*
 * Handles a payment call result for the Juspay activity. Both variants first dismiss the progress
 * bar. On status 0 the data is parsed into a PayNowResponse; if it carries transaction
 * information, it is returned with result code -1 and the activity finishes. Status 1 reports
 * payment failure. Any other status does nothing beyond dismissing the progress bar. kind selects
 * what goes into the result intent and whether an error description also counts as failure.
 */
package unnamed

import android.content.Intent

import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.juspay.JuspayActivity
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.services.data.Payment.PayNowResponse
import com.vallelia.ajio.services.utils.JsonUtils

class JuspayCallbackLambda(
    val HyperServices: JuspayActivity,
    val kind: Int
) : (DataCallback<*>) -> Unit {

    override fun invoke(it: DataCallback<*>) {
        when (kind) {
            0 -> {
                HyperServices.progressBar.dismiss()
                if (it.status == 0) {
                    // The data is serialised back to JSON text so it can be parsed as
                    // PayNowResponse, and the same text is reused below.
                    val json = JsonUtils.toJson(it.data as JsonObject?)
                    val payNowResponse = JsonUtils.fromJson(json, PayNowResponse::class.java)
                    if (payNowResponse?.transactionInformation != null) {
                        // This variant puts the raw JSON string in the intent, not the parsed
                        // object.
                        HyperServices.setResult(-1, Intent().putExtra(ConstantUtils.TRANSACTION_RESPONSE, json))
                        HyperServices.finish()
                    }
                } else if (it.status == 1) {
                    HyperServices.onPaymentFailed()
                }
            }
            else -> {
                HyperServices.progressBar.dismiss()
                if (it.status == 0) {
                    val payNowResponse = JsonUtils.fromJson(
                        JsonUtils.toJson(it.data as JsonObject?),
                        PayNowResponse::class.java
                    )
                    // The error check and the transaction check below run independently, so a
                    // response carrying both reports failure and also sets the result and
                    // finishes.
                    if (payNowResponse?.error?.description != null) {
                        HyperServices.onPaymentFailed()
                    }
                    if (payNowResponse?.transactionInformation != null) {
                        // This variant puts the parsed PayNowResponse object itself in the intent
                        // extra.
                        HyperServices.setResult(-1, Intent().putExtra(ConstantUtils.TRANSACTION_RESPONSE, payNowResponse))
                        HyperServices.finish()
                    }
                } else if (it.status == 1) {
                    HyperServices.onPaymentFailed()
                }
            }
        }
    }
}
