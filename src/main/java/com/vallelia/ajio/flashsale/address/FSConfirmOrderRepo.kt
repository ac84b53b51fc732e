/*
 * Sends flash-sale order confirmations and wraps each reply as a FlashSaleResponse. Both methods
 * resolve the same confirmOrder endpoint and use the same event tag. They differ only in the
 * request body: an existing address id in one, a full new address in the other. Each runs the call
 * on the network scheduler and maps on the computation scheduler. An unsuccessful or bodiless
 * response becomes a logged ApiException holding the parsed CustomError.
 */
package com.vallelia.ajio.flashsale.address

import androidx.annotation.NonNull
import com.fasterxml.jackson.databind.ObjectMapper
import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.flashsale.network.AppExecutors
import com.vallelia.ajio.network.flashsale.api.FlashSaleOrderApi
import com.vallelia.ajio.network.flashsale.connector.FlashSaleApiConnector
import com.vallelia.ajio.network.flashsale.utils.ApiResolver
import com.vallelia.ajio.services.data.flashsale.CustomError
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.address.AddAddress
import com.vallelia.ajio.services.data.flashsale.order.ConfirmOrder
import com.vallelia.ajio.services.data.flashsale.order.OrderConfirm
import io.reactivex.Single
import retrofit2.Response

object FSConfirmOrderRepo {

    private val orderApi: FlashSaleOrderApi = FlashSaleApiConnector.getFlashSaleOrderApi()
    private val objectMapper: ObjectMapper = FlashSaleApiConnector.jacksonObjectMapper()
    private val errorTracker: ServiceErrorEventTracker = ServiceErrorEventTracker

    /**
     * Forwards the event tag, HTTP message and status code to ServiceErrorEventTracker.
     */
    private fun logServiceErrorEvent(eventName: String?, eventMessage: String?, errorCode: Int) {
        errorTracker.trackServiceErrorEvent(eventName, eventMessage, errorCode)
    }

    /**
     * The ConfirmOrder body carries only an address id, built in AddressViewModel.confirmOrder.
     */
    fun confirmOrder(@NonNull address: ConfirmOrder, @NonNull uuid: String, @NonNull authorization: String): Single<FlashSaleResponse<OrderConfirm>> {
        val URL = ApiResolver.resolveFor("flashsaleapi", "confirmOrder")
        return orderApi.confirmOrder(URL, address, uuid, authorization, "FS_CONFIRM_ORDER")
                .subscribeOn(AppExecutors.getInstance().networkIOScheduler)
                .observeOn(AppExecutors.getInstance().computationIOScheduler)
                .map<FlashSaleResponse<OrderConfirm>> { response: Response<OrderConfirm> ->
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        FlashSaleResponse.ApiSuccess(body)
                    } else {
                        // Failed responses are tracked and their error body is read as a CustomError
                        logServiceErrorEvent("FS_CONFIRM_ORDER", response.message(), response.code())
                        // A failure while reading or parsing the error body surfaces as the
                        // Single's error rather than as an ApiException value.
                        val customError = objectMapper.readValue(response.errorBody()?.string(), CustomError::class.java)
                        FlashSaleResponse.ApiException(customError)
                    }
                }
    }

    /**
     * Sends the full AddAddress as the body of the confirm-order request, so the address and the
     * order go out in one call.
     */
    fun confirmOrderWithNewAddress(
        @NonNull addAddress: AddAddress,
        @NonNull uuid: String,
        @NonNull authorization: String,
    ): Single<FlashSaleResponse<OrderConfirm>> {
        // Resolves the same endpoint name as confirmOrder; the two differ only in which orderApi
        // method builds the request.
        val URL = ApiResolver.resolveFor("flashsaleapi", "confirmOrder")
        return orderApi.confirmOrderWithNewAddress(URL, addAddress, uuid, authorization, "FS_CONFIRM_ORDER")
                .subscribeOn(AppExecutors.getInstance().networkIOScheduler)
                .observeOn(AppExecutors.getInstance().computationIOScheduler)
                .map<FlashSaleResponse<OrderConfirm>> { response: Response<OrderConfirm> ->
                    val body = response.body()
                    // Same success rule as confirmOrder: a 2xx status with a non-null body.
                    if (response.isSuccessful && body != null) {
                        FlashSaleResponse.ApiSuccess(body)
                    } else {
                        logServiceErrorEvent("FS_CONFIRM_ORDER", response.message(), response.code())
                        val customError = objectMapper.readValue(response.errorBody()?.string(), CustomError::class.java)
                        FlashSaleResponse.ApiException(customError)
                    }
                }
    }
}
