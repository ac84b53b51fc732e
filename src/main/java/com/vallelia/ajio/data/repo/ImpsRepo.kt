package com.vallelia.ajio.data.repo

import com.calvitro.mobile.lib.http.response.Response
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Order.IfscResponse
import com.vallelia.ajio.services.data.Order.ImpsData
import com.vallelia.ajio.services.query.QueryImps
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import io.reactivex.Single

/**
 * The IMPS refund calls in their Rx form: the bank details of an IFSC code and the refund request
 * to a bank account. Each Single emits the answer; a failed call ends it with an error whose
 * message is the server's.
 */
class ImpsRepo : BaseRepo {

    private fun service() = ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)

    private fun <T : Any> fromReceiver(requestId: String, start: (ResponseReceiver<T>) -> Unit): Single<T> =
        Single.create { emitter ->
            start(object : ResponseReceiver<T> {
                override fun onResponse(response: Response<T>?) {
                    val data = response?.data
                    if (data != null) emitter.onSuccess(data)
                    else emitter.onError(IllegalStateException("$requestId: empty response"))
                }

                override fun onError(response: Response<DataError>?) {
                    emitter.onError(IllegalStateException(
                        response?.data?.errorMessage?.message ?: "$requestId failed"))
                }
            })
        }

    /** The bank and branch of the IFSC code. */
    fun getIfscDetail(ifscCode: String): Single<IfscResponse> = fromReceiver("IfscDetail") {
        service().getIfscData(it, "IfscDetail", ifscCode, true, null)
    }

    /** Sends the refund request to the account in queryImps; adId, when known, goes with it. */
    fun getImps(queryImps: QueryImps, adId: String?): Single<ImpsData> = fromReceiver("ImpsRequest") {
        service().getImpsData(it, adId, "ImpsRequest", queryImps, true, null)
    }
}
