/*
 * Receives the parsed transaction-status reply. It logs any application error carried in the reply
 * to analytics and then posts the reply, unchanged, to cartLiveData as a success. Network failures
 * are posted to the same LiveData as failures.
 */
package payment.ril.com.ui.viewmodel

import payment.ril.com.analytics.PaymentAnalyticsManager
import payment.ril.com.model.Error
import payment.ril.com.model.TransactionGetStatusResponse
import payment.ril.com.network.NetworkError
import payment.ril.com.network.response.Response
import payment.ril.com.services.response.ResponseReceiver
import androidx.lifecycle.MutableLiveData

class TransactionGetStatusReceiver(private val cartLiveData: MutableLiveData<DataCallback<TransactionGetStatusResponse>>) :
  ResponseReceiver<TransactionGetStatusResponse> {

  override fun onResponse(response: Response<TransactionGetStatusResponse>) {
    val responseData = response.getData()
    // Only the analytics check is guarded by this null test; a null reply still reaches observers
    // below as a success holding null.
    if (response.getData() != null) {
      val error: Error? = responseData?.getError()
      // The log event needs both the code and the description; an error reply is still delivered
      // as a success, so observers must check getError themselves.
      if (error?.getCode() != null && error.getDescription() != null) {
        PaymentAnalyticsManager.sendServiceErrorLogEvent(
          "serviceErrorEvent",
          "PAYMENT_TransactionGetstatus", 0,
          "ApplicationError: statusCode:${error.getCode()} ${error.getDescription()}"
        )
      }
    }
    cartLiveData.value = DataCallback.onSuccess(response.getData())
  }

  override fun onError(response: Response<NetworkError>) {
    cartLiveData.value = DataCallback.onFailed(response.getData())
  }
}
