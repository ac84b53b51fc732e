/*
 * Publishes the result of the bulk stored-card balance call to the LiveData it is given. A network
 * error goes through DataCallback.onFailed, and any body, even a null one, goes through
 * DataCallback.onSuccess.
 */
package payment.ril.com.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import payment.ril.com.model.LpStoredCardBalanceList
import payment.ril.com.network.NetworkError
import payment.ril.com.network.response.Response
import payment.ril.com.services.response.ResponseReceiver

class BulkStoredCardLpBalanceReceiver(private val lpStoredCardBalanceListLiveData: MutableLiveData<Any>): ResponseReceiver<LpStoredCardBalanceList> {

    override fun onError(response: Response<NetworkError>) {

        val errorResponse = response.data
        lpStoredCardBalanceListLiveData.value = DataCallback.onFailed<LpStoredCardBalanceList>(errorResponse)

    }

    override fun onResponse(response: Response<LpStoredCardBalanceList>) {

        // Unlike most of these receivers, this one sends no analytics event for an error carried
        // inside the body.
        lpStoredCardBalanceListLiveData.value = DataCallback.onSuccess(response.data)

    }



}
