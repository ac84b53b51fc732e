/*
 * Declares three Retrofit suspend GETs for order history. Each takes its full address from @Url
 * and sends the Authorization, client_type, client_version and RequestId headers; a null
 * clientVersion leaves that header out, because Retrofit skips null header values. Each answer is
 * wrapped in a Response, so callers can read the status before the body.
 */
package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.Order.CartOrders
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The user's order history: the new listing (with its refund and new-order flags) and the older
 * listing of past orders.
 */
interface OrderListApi {

    /**
     * The two flags become query parameters, e.g. true and false give
     * ?isRefundEnabled=true&isNewOrderEnabled=false; the background call below sends neither.
     */
    @GET
    suspend fun getOrderList(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String?,
        @Header("RequestId") requestId: String,
        @Query("isRefundEnabled") isRefundEnabled: Boolean,
        @Query("isNewOrderEnabled") isNewOrderEnabled: Boolean
    ): Response<OrderHistory>?

    @GET
    suspend fun getOrderListInBackground(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String?,
        @Header("RequestId") requestId: String
    ): Response<OrderHistory>?

    @GET
    suspend fun getOldOrders(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String?,
        @Header("RequestId") requestId: String
    ): Response<CartOrders>?
}
