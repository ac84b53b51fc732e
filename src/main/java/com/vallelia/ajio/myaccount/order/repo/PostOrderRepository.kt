/*
 * Declares the network calls for orders after they are placed: order history and details, cancel
 * reasons and cancellation, invoices, return details and image upload, return updates, invoice
 * checks and feedback. The request URL, auth token, client type and version, and a client or
 * request id are passed on every call rather than held by the repository. All calls but one are
 * suspend functions that return a nullable Retrofit Response, so callers must check for null and
 * then for a successful body. uploadReturnImage instead returns an RxJava Single that emits the
 * Response when it is subscribed to.
 */
package com.vallelia.ajio.myaccount.order.repo

import com.vallelia.ajio.services.data.Order.CancelReasons
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.CartOrders
import com.vallelia.ajio.services.data.Order.ImageUploadResponse
import com.vallelia.ajio.services.data.Order.OrderCancellation
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.data.Order.ShipmentInvoice
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory
import com.vallelia.ajio.services.data.returnexchange.InvoiceCheckData
import com.vallelia.ajio.services.data.returnexchange.ReturnExchangeResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * The order-history call comes in two versions: one that takes refund and new-order flags, and a
 * background version without them. Cancellation also has two forms. cancelOrder takes a map with
 * non-null values and returns an empty body, while cancelOrderNew allows null values in its map
 * and returns an OrderCancellation. submitFeedback takes the same nullable map type as
 * cancelOrderNew and returns an empty body.
 */
interface PostOrderRepository {

    /**
     * isRefundEnabled and isNewOrderEnabled are passed with each call, so every caller chooses the
     * response variant it wants. getNewOrderDetail also takes these flags, but its new-order flag
     * is nullable, and it adds includeReview.
     */
    suspend fun getOrderList(url: String, token: String, client_type: String,
                             client_version: String?, requestId: String, isRefundEnabled : Boolean, isNewOrderEnabled : Boolean): Response<OrderHistory>?

    suspend fun getNewOrderDetail(url: String, authToken: String, clientType: String, clientVersion: String,
                             client_id: String, isRefundEnabled : Boolean, isNewOrderEnabled : Boolean?, includeReview: Boolean): Response<CartOrder>?

    suspend fun getOrderListInBackground(url: String, token: String, client_type: String,
                                         client_version: String?, requestId: String): Response<OrderHistory>?


    suspend fun getOldOrders(url: String, token: String, client_type: String,
                             client_version: String?, requestId: String): Response<CartOrders>?

    suspend fun getOrderDetail(url: String, authToken: String, clientType: String, clientVersion: String,
                               client_id: String): Response<CartOrder>?

    suspend fun getCancelReasons(url: String, authToken: String, clientType: String, clientVersion: String,
                                 client_id: String): Response<CancelReasons>?

    suspend fun downloadInvoice(url: String, authToken: String, clientType: String, clientVersion: String,
                                client_id: String): Response<ShipmentInvoice>?

    suspend fun cancelOrder(url: String, authToken: String, clientType: String, clientVersion: String,
                            client_id: String, param: Map<String, Any>): Response<Unit>?

    suspend fun cancelOrderNew(url: String, authToken: String, clientType: String, clientVersion: String,
                            client_id: String, param: Map<String, Any?>): Response<OrderCancellation>?

    suspend fun getReturnOrderItemDetails(url: String, authToken: String, clientType: String,
                                            clientVersion: String, client_id: String): Response<ReturnOrderItemDetails>?

    fun uploadReturnImage(url: String, authToken: String, clientType: String,
                          clientVersion: String, client_id: String, image: MultipartBody.Part):
            Single<retrofit2.Response<ImageUploadResponse>>


    /**
     * Uploads the same multipart image as uploadReturnImage but returns the Response straight from
     * a coroutine instead of a Single. Any upload progress has to come from the MultipartBody.Part
     * passed in, because this signature has no progress parameter.
     */
    suspend fun uploadReturnImageWithProgress(url: String, authToken: String, clientType: String,
                                              clientVersion: String, client_id: String, image: MultipartBody.Part):
            Response<ImageUploadResponse>?

    suspend fun initiateRequestReturnUpdate(url: String,
                               authToken: String,
                               clientType: String,
                               clientVersion: String,
                               client_id: String, param: Map<String, Any>):
            Response<ReturnExchangeResponse>?

    suspend fun invoiceCheck(url: String, authToken: String, clientType: String,
                                clientVersion: String, client_id: String):
            Response<InvoiceCheckData>?


    suspend fun submitFeedback(url: String, authToken: String, clientType: String, clientVersion: String,
                               client_id: String, param: Map<String, Any?>):
            Response<Unit>?
}
