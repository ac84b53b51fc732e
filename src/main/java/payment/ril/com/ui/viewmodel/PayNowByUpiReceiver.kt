/*
 * Handles the UPI pay-now reply. HTML content is handed to the fragment via postWebContent. JSON
 * content is turned into a string and parsed as PayNowResponse just to report any application
 * error to analytics, then sent to cartLiveData as a success. Network failures arrive on the same
 * LiveData as failures.
 */
package payment.ril.com.ui.viewmodel

import payment.ril.com.analytics.PaymentAnalyticsManager
import payment.ril.com.model.Error
import payment.ril.com.model.PayNowResponse
import payment.ril.com.network.NetworkError
import payment.ril.com.network.response.Response
import payment.ril.com.services.utils.JsonUtils
import payment.ril.com.services.response.ResponseReceiver
import payment.ril.com.ui.base.BaseFragment
import com.google.gson.JsonObject
import androidx.lifecycle.MutableLiveData

class PayNowByUpiReceiver(
  private val fragment: BaseFragment,
  private val cartLiveData: MutableLiveData<DataCallback<String>>
) : ResponseReceiver<JsonObject> {

  override fun onResponse(response: Response<JsonObject>) {
    // On this branch cartLiveData gets no value, so observers are not notified of HTML replies.
    if (response.isHtml) {
      fragment.postWebContent(response.getHtml())
    } else {
      val json = JsonUtils.toJson(response.getData())
      val parsedResponse =
        JsonUtils.fromJson(json, PayNowResponse::class.java)
      val error: Error? = parsedResponse.getError()
      // Both code and description must be non-null for the log event; the reply is posted as a
      // success regardless, so observers must look for the error in the JSON.
      if (error?.getCode() != null && error.getDescription() != null) {
        PaymentAnalyticsManager.sendServiceErrorLogEvent(
          "serviceErrorEvent",
          "PAYMENT_PayNowByUPI", 0,
          "ApplicationError: statusCode:${error.getCode()} ${error.getDescription()}"
        )
      }
      cartLiveData.value = DataCallback.onSuccess(json)
    }
  }

  override fun onError(response: Response<NetworkError>) {
    cartLiveData.value = DataCallback.onFailed(response.getData())
  }
}
