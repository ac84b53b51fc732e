package payment.ril.com.ui.viewmodel

import payment.ril.com.network.NetworkError
import payment.ril.com.network.response.Response
import payment.ril.com.services.response.ResponseReceiver
import unnamed.ResponsePayload
import unnamed.ResultLiveData

class ResendLpOtpReceiver(private val lpStoredCardBalanceListLiveData: ResultLiveData) :
  ResponseReceiver<ResponsePayload> {

  override fun onResponse(response: Response<ResponsePayload>) {
    // The payload is posted as it is, without parsing or error logging.
    lpStoredCardBalanceListLiveData.value = DataCallback.onSuccess(response.getData())
  }

  override fun onError(response: Response<NetworkError>) {
    // The NetworkError payload is forwarded as a failure.
    lpStoredCardBalanceListLiveData.value = DataCallback.onFailed(response.getData())
  }
}
