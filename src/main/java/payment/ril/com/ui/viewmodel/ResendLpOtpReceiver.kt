/*
 * Passes the resend-OTP reply's JsonObject unchanged to lpStoredCardBalanceListLiveData as a
 * success, and a NetworkError as a failure; nothing is parsed or logged here.
 */
package payment.ril.com.ui.viewmodel

import payment.ril.com.network.NetworkError
import payment.ril.com.network.response.Response
import payment.ril.com.services.response.ResponseReceiver
import com.google.gson.JsonObject
import androidx.lifecycle.MutableLiveData

class ResendLpOtpReceiver(private val lpStoredCardBalanceListLiveData: MutableLiveData<DataCallback<JsonObject>>) :
  ResponseReceiver<JsonObject> {

  override fun onResponse(response: Response<JsonObject>) {
    // Setting a LiveData value must happen on the main thread, so these callbacks are expected to
    // run there.
    lpStoredCardBalanceListLiveData.value = DataCallback.onSuccess(response.getData())
  }

  override fun onError(response: Response<NetworkError>) {
    lpStoredCardBalanceListLiveData.value = DataCallback.onFailed(response.getData())
  }
}
