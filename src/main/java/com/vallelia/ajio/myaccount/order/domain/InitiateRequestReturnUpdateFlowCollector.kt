/*
 * Converts each Retrofit response for the return-request update into exactly one DataCallback and
 * forwards it. A success carries the body. Every other case is handed to ApiErrorRepo, so the
 * downstream never receives a raw Response.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class InitiateRequestReturnUpdateFlowCollector(val collector: FlowCollector<DataCallback<com.vallelia.ajio.services.data.returnexchange.ReturnExchangeResponse>>) : FlowCollector<Response<com.vallelia.ajio.services.data.returnexchange.ReturnExchangeResponse>> {
    override suspend fun emit(response: Response<com.vallelia.ajio.services.data.returnexchange.ReturnExchangeResponse>) {
        var dataCallback: DataCallback<com.vallelia.ajio.services.data.returnexchange.ReturnExchangeResponse>? = null
        val data = response.body()
        // Success needs both a 2xx status and a non-null body. A 2xx response whose body is null
        // therefore takes the error branch.
        if (response.isSuccessful && data != null) {
            dataCallback = DataCallback.onSuccess(data)
        } else {
           // No error message is extracted first here. The whole response and the
           // "InitiateReturnRequestUpdate" tag go straight to ApiErrorRepo.
           dataCallback = ApiErrorRepo.handleApiError(response, "InitiateReturnRequestUpdate", true)
        }
        collector.emit(dataCallback)
    }
}
