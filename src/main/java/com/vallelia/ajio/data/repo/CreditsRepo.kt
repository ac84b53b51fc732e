/*
 * Fetches credit details, either the ACASH history by page or the general credit details, and
 * posts each result or DataError into a LiveData owned by the caller through DataCallback.
 */
package com.vallelia.ajio.data.repo

import androidx.lifecycle.MutableLiveData
import com.drarorel.ril.core.network.model.DataError
import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Credit.CreditDetailsList
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder

class CreditsRepo : BaseRepo {
    /**
     * Returns a function rather than cancelling: the GetACASHCreditDetails request is cancelled
     * only when the caller invokes the result, as in cancelRequest()(). GetCreditDetails has no
     * cancel here.
     */
    fun cancelRequest(): () -> Unit = {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
            .cancel("GetACASHCreditDetails")
    }

    /**
     * pageNumber goes to the helper as given. Each page replaces the previous LiveData value, so a
     * caller that appends pages must keep its own list.
     */
    fun getACashCreditDetails(
        pageNumber: Int,
        creditsDetailsListLiveData: MutableLiveData<DataCallback<CreditDetailsList>>
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
            .getACASHCreditDetails(object : ResponseReceiver<CreditDetailsList> {
                override fun onResponse(response: Response<CreditDetailsList>) {
                    creditsDetailsListLiveData.value = DataCallback.onSuccess(response.data)
                }

                override fun onError(response: Response<DataError>) {
                    creditsDetailsListLiveData.value = DataCallback.onFailed(response.data)
                }

            }, false, "GetACASHCreditDetails", pageNumber, null)
    }

    /**
     * Takes no page number and uses the tag GetCreditDetails, which is distinct from the tag of
     * the paged call.
     */
    fun getCreditDetails(creditsDetailsListLiveData: MutableLiveData<DataCallback<CreditDetailsList>>) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
            .getCreditDetails(object : ResponseReceiver<CreditDetailsList> {
                override fun onResponse(response: Response<CreditDetailsList>) {
                    creditsDetailsListLiveData.value = DataCallback.onSuccess(response.data)
                }

                override fun onError(response: Response<DataError>) {
                    creditsDetailsListLiveData.value = DataCallback.onFailed(response.data)
                }

            }, false, "GetCreditDetails", null)
    }
}
