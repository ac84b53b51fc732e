/*
 * Repository that hands every order call straight to one of two network services given through the
 * constructor. The order-list calls go to OrderListApi and the rest go to OrderDetailApi.
 * Arguments are forwarded in their declared order, unchanged, and the result comes back as the
 * service returns it, with no caching, retry, mapping or catching. Any exception a service call
 * throws therefore reaches the caller. All methods suspend except uploadReturnImage, which returns
 * an RxJava Single.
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
import com.vallelia.ajio.services.network.api.OrderDetailApi
import com.vallelia.ajio.services.network.api.OrderListApi
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Response
import javax.inject.Inject

/**
 * Passes each call to the order detail or order list service unchanged.
 */
class PostOrderRepositoryImpl @Inject constructor(
    private val orderDetailApi: OrderDetailApi,
    private val orderListApi: OrderListApi
) : PostOrderRepository {

    /**
     * The two flags are passed on as given. They are the only difference from
     * getOrderListInBackground, which sends neither.
     */
    override suspend fun getOrderList(url: String, token: String, client_type: String, client_version: String?,
                                      requestId: String, isRefundEnabled: Boolean, isNewOrderEnabled: Boolean): Response<OrderHistory>? =
        orderListApi.getOrderList(url, token, client_type, client_version, requestId, isRefundEnabled, isNewOrderEnabled)

    /**
     * isNewOrderEnabled is nullable here, unlike in getOrderList, and null is forwarded as null.
     */
    override suspend fun getNewOrderDetail(url: String, authToken: String, clientType: String, clientVersion: String, client_id: String,
                                           isRefundEnabled: Boolean, isNewOrderEnabled: Boolean?, includeReview: Boolean): Response<CartOrder>? =
        orderDetailApi.getNewOrderDetail(url, authToken, clientType, clientVersion, client_id, isRefundEnabled, isNewOrderEnabled, includeReview)

    /**
     * Same service and first five arguments as getOrderList, but without the refund and new-order
     * flags.
     */
    override suspend fun getOrderListInBackground(url: String, token: String, client_type: String, client_version: String?,
                                                  requestId: String): Response<OrderHistory>? =
        orderListApi.getOrderListInBackground(url, token, client_type, client_version, requestId)

    /**
     * Unlike the other list calls, this one returns CartOrders rather than OrderHistory.
     */
    override suspend fun getOldOrders(url: String, token: String, client_type: String, client_version: String?,
                                      requestId: String): Response<CartOrders>? =
        orderListApi.getOldOrders(url, token, client_type, client_version, requestId)

    /**
     * The plain detail call. getNewOrderDetail adds the refund, new-order and review flags.
     */
    override suspend fun getOrderDetail(url: String, authToken: String, clientType: String, clientVersion: String,
                                        client_id: String): Response<CartOrder>? =
        orderDetailApi.getOrderDetail(url, authToken, clientType, clientVersion, client_id)

    /**
     * Same five arguments as getOrderDetail, but a different service method and body type.
     */
    override suspend fun getCancelReasons(url: String, authToken: String, clientType: String, clientVersion: String,
                                          client_id: String): Response<CancelReasons>? =
        orderDetailApi.getCancelReasons(url, authToken, clientType, clientVersion, client_id)

    /**
     * Returns the Retrofit Response as is, so the caller checks its success and body.
     */
    override suspend fun downloadInvoice(url: String, authToken: String, clientType: String, clientVersion: String,
                                         client_id: String): Response<ShipmentInvoice>? =
        orderDetailApi.downloadInvoice(url, authToken, clientType, clientVersion, client_id)

    /**
     * Only the status matters here, since the body type is Unit. The map's values must not be
     * null, while cancelOrderNew also takes null values.
     */
    override suspend fun cancelOrder(url: String, authToken: String, clientType: String, clientVersion: String,
                                     client_id: String, param: Map<String, Any>): Response<Unit>? =
        orderDetailApi.cancelOrder(url, authToken, clientType, clientVersion, client_id, param)

    /**
     * Its map allows null values, and it returns an OrderCancellation body instead of Unit.
     */
    override suspend fun cancelOrderNew(url: String, authToken: String, clientType: String, clientVersion: String,
                                        client_id: String, param: Map<String, Any?>): Response<OrderCancellation>? =
        orderDetailApi.cancelOrderNew(url, authToken, clientType, clientVersion, client_id, param)

    /**
     * Forwarded with the same five arguments as the other detail calls.
     */
    override suspend fun getReturnOrderItemDetails(url: String, authToken: String, clientType: String, clientVersion: String,
                                                   client_id: String): Response<ReturnOrderItemDetails>? =
        orderDetailApi.getReturnOrderItemDetails(url, authToken, clientType, clientVersion, client_id)

    /**
     * The only call that does not suspend. The Single is returned unchanged, so the caller picks
     * the threads and handles errors through it.
     */
    override fun uploadReturnImage(url: String, authToken: String, clientType: String, clientVersion: String,
                                   client_id: String, image: MultipartBody.Part): Single<Response<ImageUploadResponse>> =
        orderDetailApi.uploadReturnImage(url, authToken, clientType, clientVersion, client_id, image)

    /**
     * Same upload as uploadReturnImage, as a suspending call that returns the nullable Response
     * directly.
     */
    override suspend fun uploadReturnImageWithProgress(url: String, authToken: String, clientType: String, clientVersion: String,
                                                       client_id: String, image: MultipartBody.Part): Response<ImageUploadResponse>? =
        orderDetailApi.uploadReturnImageWithProgress(url, authToken, clientType, clientVersion, client_id, image)

    /**
     * The param map is passed through without checks, so its keys must match what the service
     * expects.
     */
    override suspend fun initiateRequestReturnUpdate(url: String, authToken: String, clientType: String, clientVersion: String,
                                                     client_id: String, param: Map<String, Any>): Response<ReturnExchangeResponse>? =
        orderDetailApi.initiateRequestReturnUpdate(url, authToken, clientType, clientVersion, client_id, param)

    /**
     * Forwarded unchanged, with the InvoiceCheckData body left for the caller to read.
     */
    override suspend fun invoiceCheck(url: String, authToken: String, clientType: String, clientVersion: String,
                                      client_id: String): Response<InvoiceCheckData>? =
        orderDetailApi.invoiceCheck(url, authToken, clientType, clientVersion, client_id)

    /**
     * Like cancelOrder, only the status matters because the body type is Unit, but here the map
     * may hold null values.
     */
    override suspend fun submitFeedback(url: String, authToken: String, clientType: String, clientVersion: String,
                                        client_id: String, param: Map<String, Any?>): Response<Unit>? =
        orderDetailApi.submitFeedback(url, authToken, clientType, clientVersion, client_id, param)
}
