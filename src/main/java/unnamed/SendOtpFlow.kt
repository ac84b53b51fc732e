/*
 * Flow body that calls sendOTP on the repository's paymentApi with the mobile number and JSON
 * body, then emits the response once, untyped.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import kotlinx.coroutines.flow.FlowCollector

class SendOtpFlow(
  val repo: PaymentApiRepo,
  val mobileNumber: String,
  val jsonObject: JsonObject,
) : suspend (FlowCollector<Any?>) -> Unit {

  override suspend fun invoke(`$this$flow`: FlowCollector<Any?>) {
    val response = repo.paymentApi.sendOTP(mobileNumber, jsonObject)
    `$this$flow`.emit(response)
  }
}
