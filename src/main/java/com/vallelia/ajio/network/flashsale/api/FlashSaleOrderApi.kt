/*
 * Declares the two POST calls that confirm a flash sale order. Both send the same user, auth and
 * request id headers and decode the same OrderConfirm result; they differ only in the body they
 * serialize.
 */
package com.vallelia.ajio.network.flashsale.api

import com.vallelia.ajio.services.data.flashsale.address.AddAddress
import com.vallelia.ajio.services.data.flashsale.order.ConfirmOrder
import com.vallelia.ajio.services.data.flashsale.order.OrderConfirm
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface FlashSaleOrderApi {

    /**
     * Used to confirm an order with the details held in ConfirmOrder.
     */
    @POST
    fun confirmOrder(
            @Url url: String,
            @Body address: ConfirmOrder,
            @Header("X-USER-UUID") xUuid: String,
            @Header("Authorization") xAuthId: String,
            @Header("RequestId") requestId: String
    ): Single<Response<OrderConfirm>>

    /**
     * Used when the order carries a new address, so the body is an AddAddress instead of a
     * ConfirmOrder.
     */
    @POST
    fun confirmOrderWithNewAddress(
            @Url url: String,
            @Body address: AddAddress,
            @Header("X-USER-UUID") xUuid: String,
            @Header("Authorization") xAuthId: String,
            @Header("RequestId") requestId: String
    ): Single<Response<OrderConfirm>>

}
