/*
 * Declares the calls on a placed order, each sending the Authorization, client_type,
 * client_version and client_id headers to a full url. All except uploadReturnImage are suspend
 * functions with nullable return types, so callers null-check before reading the Response. An HTTP
 * error arrives as a Response whose isSuccessful is false. Calls typed Response<Unit> discard the
 * body, so their status alone tells the outcome. Map bodies carry @JvmSuppressWildcards so that
 * Retrofit accepts Map<String, Object> as the parameter type.
 */
package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.Order.CancelReasons
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.ImageUploadResponse
import com.vallelia.ajio.services.data.Order.OrderCancellation
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.data.Order.ShipmentInvoice
import com.vallelia.ajio.services.data.returnexchange.InvoiceCheckData
import com.vallelia.ajio.services.data.returnexchange.ReturnExchangeResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The post-order service of one order: its details, cancellation, invoice, returns and feedback.
 * Every call takes the full url and the session's headers.
 */
interface OrderDetailApi {

    /**
     * Fetches the order as CartOrder with only the four headers. getNewOrderDetail reads the same
     * model but adds isRefundEnabled and includeReview to the query, plus isNewOrderEnabled, which
     * is left out when null. Boolean query values are written as true or false.
     */
    @GET
    suspend fun getOrderDetail(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String,
        @Header("client_id") clientId: String
    ): Response<CartOrder>?

    @GET
    suspend fun getNewOrderDetail(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String,
        @Header("client_id") clientId: String,
        @Query("isRefundEnabled") isRefundEnabled: Boolean,
        @Query("isNewOrderEnabled") isNewOrderEnabled: Boolean?,
        @Query("includeReview") includeReview: Boolean
    ): Response<CartOrder>?

    @GET
    suspend fun getCancelReasons(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String,
        @Header("client_id") clientId: String
    ): Response<CancelReasons>?

    @GET
    suspend fun downloadInvoice(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String,
        @Header("client_id") clientId: String
    ): Response<ShipmentInvoice>?

    @POST
    suspend fun cancelOrder(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String,
        @Header("client_id") clientId: String,
        @Body param: Map<String, @JvmSuppressWildcards Any>
    ): Response<Unit>?

    @POST
    suspend fun cancelOrderNew(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String,
        @Header("client_id") clientId: String,
        @Body param: Map<String, @JvmSuppressWildcards Any?>
    ): Response<OrderCancellation>?

    @GET
    suspend fun getReturnOrderItemDetails(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String,
        @Header("client_id") clientId: String
    ): Response<ReturnOrderItemDetails>?

    @Multipart
    @POST
    fun uploadReturnImage(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String,
        @Header("client_id") clientId: String,
        @Part image: MultipartBody.Part
    ): Single<Response<ImageUploadResponse>>

    /**
     * Sends the same multipart request as uploadReturnImage, but as a suspend call. Nothing in
     * this interface reports progress, so any progress has to come from the RequestBody inside the
     * MultipartBody.Part passed in.
     */
    @Multipart
    @POST
    suspend fun uploadReturnImageWithProgress(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String,
        @Header("client_id") clientId: String,
        @Part image: MultipartBody.Part
    ): Response<ImageUploadResponse>?

    @POST
    suspend fun initiateRequestReturnUpdate(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String,
        @Header("client_id") clientId: String,
        @Body param: Map<String, @JvmSuppressWildcards Any>
    ): Response<ReturnExchangeResponse>?

    @GET
    suspend fun invoiceCheck(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String,
        @Header("client_id") clientId: String
    ): Response<InvoiceCheckData>?

    @POST
    suspend fun submitFeedback(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Header("client_type") clientType: String,
        @Header("client_version") clientVersion: String,
        @Header("client_id") clientId: String,
        @Body param: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Unit>?
}
