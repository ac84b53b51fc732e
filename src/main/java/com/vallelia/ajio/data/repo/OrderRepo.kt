/*
 * Wraps order-related backend calls (cancellation, order lists and details, returns, invoices,
 * loyalty points, feedback and a token request) in one method each, so screens can observe the
 * result of each call. Each method gets the service from RepoHelpers and starts the call with an
 * anonymous ResponseReceiver, an optional query and a string tag. On success the receiver posts a
 * DataCallback into the MutableLiveData the caller passed in, either through
 * RepoHelpers.handleResponse or built inline. On error it posts DataCallback.onFailed. The tags
 * link each request to cancelRequests and cancelParticularRequests, which pass tags to cancel on a
 * helper built from ContentServiceHelperBuilder.
 */
package com.vallelia.ajio.data.repo

import androidx.lifecycle.MutableLiveData
import com.drarorel.ril.core.network.model.DataError
import com.calvitro.mobile.lib.http.response.Response
import com.google.gson.JsonObject
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Cart.LoyaltyPointStatus
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Order.CancelReasons
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.CartOrders
import com.vallelia.ajio.services.data.Order.ImageUploadResponse
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.data.Order.ShipmentInvoice
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory
import com.vallelia.ajio.services.data.returnexchange.InvoiceCheckData
import com.vallelia.ajio.services.data.returnexchange.ReturnExchangeResponse
import com.vallelia.ajio.services.query.QueryFeedback
import com.vallelia.ajio.services.query.QueryIntitateRequestReturn
import com.vallelia.ajio.services.query.QueryInvoiceCheck
import com.vallelia.ajio.services.query.QueryLoyaltyPointStatus
import com.vallelia.ajio.services.query.QueryOrder
import com.vallelia.ajio.services.query.QueryOrderCancel
import com.vallelia.ajio.services.query.QueryReturnOrderItemDetail
import com.vallelia.ajio.services.query.QueryReturnUploadImage
import com.vallelia.ajio.services.query.QueryShipmentInvoice
import com.vallelia.ajio.services.query.QuerySingleData
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import com.vallelia.ajio.utility.preferences.AppPreferences
import payment.ril.com.services.utils.JsonUtils
import unnamed.RepoHelpers

/**
 * The only fields are appPreferences and requestIds, so each call's result reaches its caller only
 * through the LiveData passed with that call.
 */
class OrderRepo : BaseRepo {

    /**
     * Built once per repo instance from the application context. sendRTBRequest reads the ad id
     * from it at the moment each request is sent.
     */
    val appPreferences = AppPreferences(AJIOApplication.getContext())

    // Tags of the requests that cancelRequests() cancels
    val requestIds = arrayOf("cancelOrder", "cancelReasons", "InitiateReturnRequest", "CreateSydavikOrder", "SubmitFeedback", "OrderDetails", "ReturnItemOrderDetails", "getOrderList")

    /**
     * The request is tagged cancelOrder, which requestIds lists, so cancelRequests also stops a
     * pending cancellation.
     */
    fun cancelOrder(queryOrderCancel: QueryOrderCancel, cancelOrderLiveData: MutableLiveData<DataCallback<Any>?>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).cancelOrder(object : ResponseReceiver<Any> {
            override fun onResponse(response: Response<Any>) {
                // The LiveData itself is handed to handleResponse, and this receiver posts nothing
                // else on success.
                RepoHelpers.handleResponse(response, "response.data", DataCallback, cancelOrderLiveData)
            }

            override fun onError(response: Response<DataError>) {
                // Every onError in this class posts the DataError from the failed response
                // unchanged. Assigning value goes through setValue, which LiveData only allows on
                // the main thread.
                cancelOrderLiveData.value = DataCallback.onFailed(response.data)
            }
        }, queryOrderCancel, "cancelOrder", null)
    }

    /**
     * Success is built inline instead of through handleResponse: the payload is wrapped as is and
     * the status is set to SUCCESS before posting. Here the tag GET_LOYALTY_POINT_STATUS comes
     * before the query in the argument order, and requestIds does not list it.
     */
    fun checkLoyaltyPointStatus(queryLoyaltyPointStatus: QueryLoyaltyPointStatus, loyaltyPointStatusLiveData: MutableLiveData<DataCallback<LoyaltyPointStatus?>?>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).checkLoyaltyPointStatus(object : ResponseReceiver<LoyaltyPointStatus> {
            override fun onResponse(response: Response<LoyaltyPointStatus>) {
                val dataCallback = DataCallback.onSuccess<LoyaltyPointStatus?>(response.data)
                dataCallback.status = DataCallback.SUCCESS
                loyaltyPointStatusLiveData.value = dataCallback
            }

            override fun onError(response: Response<DataError>) {
                loyaltyPointStatusLiveData.value = DataCallback.onFailed(response.data)
            }
        }, "GET_LOYALTY_POINT_STATUS", queryLoyaltyPointStatus, null)
    }

    /**
     * redeemText is forwarded to the service unchanged. The tag CreateSydavikOrder is in
     * requestIds, so cancelRequests can stop this call.
     */
    fun createSydavikOrder(cartOrderLiveData: MutableLiveData<DataCallback<CartOrder?>?>, redeemText: String) {
        RepoHelpers.getService(AJIOApplication.Companion, true).createSydavikOrder(object : ResponseReceiver<CartOrder> {
            override fun onResponse(response: Response<CartOrder>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback, cartOrderLiveData)
            }

            override fun onError(response: Response<DataError>) {
                cartOrderLiveData.value = DataCallback.onFailed(response.data)
            }
        }, false, "CreateSydavikOrder", redeemText, null)
    }

    /**
     * The tag DownloadInvoice is not in requestIds, so cancelRequests leaves a running download
     * alone; only cancelParticularRequests with that tag reaches it.
     */
    fun downloadInvoice(queryShipmentInvoice: QueryShipmentInvoice, downloadInvoiceObservable: MutableLiveData<DataCallback<ShipmentInvoice?>?>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).downloadShipmentInvoice(object : ResponseReceiver<ShipmentInvoice> {
            override fun onResponse(response: Response<ShipmentInvoice>) {
                val shipmentInvoice = response.data
                // When the returned invoice flags an error, the response content is dropped and a
                // failure is posted instead. That failure holds a DataError with one fixed
                // message, so the observer sees the same text whatever went wrong.
                if (shipmentInvoice.isHasError) {
                    val dataError = DataError()
                    val errorMessages: MutableList<DataError.ErrorMessage> = ArrayList()
                    val errorMessage = DataError.ErrorMessage()
                    errorMessage.message = "We are unable to download your invoice at the moment. Please try after sometime."
                    errorMessages.add(errorMessage)
                    dataError.errors = errorMessages
                    downloadInvoiceObservable.value = DataCallback.onFailed(dataError)
                } else {
                    // The invoice is stamped with the orderId and shipmentCode of the query that
                    // fetched it. For example, a query for order A and shipment S posts an invoice
                    // carrying A and S, so the observer can match the result to the request.
                    shipmentInvoice.orderId = queryShipmentInvoice.orderId
                    shipmentInvoice.shipmentCode = queryShipmentInvoice.shipmentCode
                    downloadInvoiceObservable.value = DataCallback.onSuccess(shipmentInvoice)
                }
            }

            override fun onError(response: Response<DataError>) {
                downloadInvoiceObservable.value = DataCallback.onFailed(response.data)
            }
        }, queryShipmentInvoice, "DownloadInvoice", true, null)
    }

    /**
     * Takes no query. Its tag cancelReasons is covered by cancelRequests.
     */
    fun getCancelReasons(cancelReasonsLiveData: MutableLiveData<DataCallback<CancelReasons?>?>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).getCancelReasons(object : ResponseReceiver<CancelReasons> {
            override fun onResponse(response: Response<CancelReasons>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback, cancelReasonsLiveData)
            }

            override fun onError(response: Response<DataError>) {
                cancelReasonsLiveData.value = DataCallback.onFailed(response.data)
            }
        }, "cancelReasons", null)
    }

    /**
     * Shares the tag OrderDetails with getOrderDetails, so cancelling that tag applies to
     * whichever of the two is pending, though the two use different service methods.
     */
    fun getNewOrderDetails(querySingleData: QuerySingleData, newOrderDetailsLiveData: MutableLiveData<DataCallback<CartOrder?>?>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).getNewOrderDetails(object : ResponseReceiver<CartOrder> {
            override fun onResponse(response: Response<CartOrder>) {
                // Built inline like checkLoyaltyPointStatus: the payload is wrapped and marked
                // SUCCESS without going through handleResponse.
                val dataCallback = DataCallback.onSuccess<CartOrder?>(response.data)
                dataCallback.status = DataCallback.SUCCESS
                newOrderDetailsLiveData.value = dataCallback
            }

            override fun onError(response: Response<DataError>) {
                newOrderDetailsLiveData.value = DataCallback.onFailed(response.data)
            }
        }, querySingleData, "OrderDetails", null)
    }

    /**
     * Shares the tag getOrderList with getOrders but calls getOldOrders and yields CartOrders
     * rather than OrderHistory.
     */
    fun getOldOrders(queryOrder: QueryOrder, cartOrdersLiveData: MutableLiveData<DataCallback<CartOrders?>?>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).getOldOrders(object : ResponseReceiver<CartOrders> {
            override fun onResponse(response: Response<CartOrders>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback, cartOrdersLiveData)
            }

            override fun onError(response: Response<DataError>) {
                cartOrdersLiveData.value = DataCallback.onFailed(response.data)
            }
        }, queryOrder, "getOrderList", null)
    }

    /**
     * Same flow as getNewOrderDetails, with the success callback built inline and status set to
     * SUCCESS. The two differ only in the service method called.
     */
    fun getOrderDetails(querySingleData: QuerySingleData, cartOrderLiveData: MutableLiveData<DataCallback<CartOrder?>?>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).getOrderDetails(object : ResponseReceiver<CartOrder> {
            override fun onResponse(response: Response<CartOrder>) {
                val cartOrderDataCallback = DataCallback.onSuccess<CartOrder?>(response.data)
                cartOrderDataCallback.status = DataCallback.SUCCESS
                cartOrderLiveData.value = cartOrderDataCallback
            }

            override fun onError(response: Response<DataError>) {
                cartOrderLiveData.value = DataCallback.onFailed(response.data)
            }
        }, querySingleData, "OrderDetails", null)
    }

    /**
     * Here the LiveData holds a non-null DataCallback type, unlike most other methods, so it must
     * always be given a callback rather than null.
     */
    fun getOrders(queryOrder: QueryOrder, cartOrdersLiveData: MutableLiveData<DataCallback<OrderHistory?>>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).getOrders(object : ResponseReceiver<OrderHistory> {
            override fun onResponse(response: Response<OrderHistory>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback, cartOrdersLiveData)
            }

            override fun onError(response: Response<DataError>) {
                cartOrdersLiveData.value = DataCallback.onFailed(response.data)
            }
        }, queryOrder, "getOrderList", null)
    }

    /**
     * Same service call and result type as getOrders; only the tag BackGround_getOrderList
     * differs. Because requestIds does not list that tag, cancelRequests stops getOrders but lets
     * this fetch finish.
     */
    fun getOrdersBackGround(queryOrder: QueryOrder, cartOrdersLiveData: MutableLiveData<DataCallback<OrderHistory?>>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).getOrders(object : ResponseReceiver<OrderHistory> {
            override fun onResponse(response: Response<OrderHistory>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback, cartOrdersLiveData)
            }

            override fun onError(response: Response<DataError>) {
                cartOrdersLiveData.value = DataCallback.onFailed(response.data)
            }
        }, queryOrder, "BackGround_getOrderList", null)
    }

    /**
     * The tag ReturnItemOrderDetails is in requestIds.
     */
    fun getReturnOrderItemDetails(queryReturnOrderItemDetail: QueryReturnOrderItemDetail, returnOrderItemDetailsLiveData: MutableLiveData<DataCallback<ReturnOrderItemDetails?>?>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).getReturnOrderItemDetails(object : ResponseReceiver<ReturnOrderItemDetails> {
            override fun onResponse(response: Response<ReturnOrderItemDetails>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback, returnOrderItemDetailsLiveData)
            }

            override fun onError(response: Response<DataError>) {
                returnOrderItemDetailsLiveData.value = DataCallback.onFailed(response.data)
            }
        }, queryReturnOrderItemDetail, "ReturnItemOrderDetails", null)
    }

    /**
     * imgSendType may be null and is passed through unchanged. The tag InitiateReturnRequestUpdate
     * is not among the tags that cancelRequests cancels.
     */
    fun initiateRequestReturnUpdate(queryIntitateRequestReturn: QueryIntitateRequestReturn, imgSendType: String?, returnExchangeLiveData: MutableLiveData<DataCallback<ReturnExchangeResponse?>?>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).initiateRequestReturnUpdate(object : ResponseReceiver<ReturnExchangeResponse> {
            override fun onResponse(response: Response<ReturnExchangeResponse>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback, returnExchangeLiveData)
            }

            override fun onError(response: Response<DataError>) {
                returnExchangeLiveData.value = DataCallback.onFailed(response.data)
            }
        }, queryIntitateRequestReturn, imgSendType, "InitiateReturnRequestUpdate", null)
    }

    /**
     * The tag invoicecheck is outside requestIds, so only cancelParticularRequests can stop it.
     */
    fun invoiceCheck(queryInvoiceCheck: QueryInvoiceCheck, invoiceCheckDataLiveData: MutableLiveData<DataCallback<InvoiceCheckData?>?>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).invoiceCheck(object : ResponseReceiver<InvoiceCheckData> {
            override fun onResponse(response: Response<InvoiceCheckData>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback, invoiceCheckDataLiveData)
            }

            override fun onError(response: Response<DataError>) {
                invoiceCheckDataLiveData.value = DataCallback.onFailed(response.data)
            }
        }, queryInvoiceCheck, "invoicecheck", null)
    }

    /**
     * Builds a fresh helper on each call and asks it to drop the cart id. Nothing is reported back
     * to any LiveData.
     */
    fun removeCartId() {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).removeCartID()
    }

    /**
     * Works like removeCartId but drops the GuID, again with no result posted.
     */
    fun removeGuID() {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).removeGuID()
    }

    /**
     * The url is sent as given, together with the ad id read from appPreferences at this moment.
     * The tag BackGround_RTB_Request is not in requestIds.
     */
    fun sendRTBRequest(url: String, rtbRequestObservable: MutableLiveData<DataCallback<NoModel?>?>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).sendRTBRequest(object : ResponseReceiver<NoModel> {
            override fun onResponse(response: Response<NoModel>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback, rtbRequestObservable)
            }

            override fun onError(response: Response<DataError>) {
                rtbRequestObservable.value = DataCallback.onFailed(response.data)
            }
        }, "BackGround_RTB_Request", url, appPreferences.getAdId())
    }

    /**
     * The tag SubmitFeedback is in requestIds, so cancelRequests can stop a feedback submission in
     * progress.
     */
    fun submitFeedback(queryFeedback: QueryFeedback, nomodelLiveData: MutableLiveData<DataCallback<NoModel?>?>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).submitFeedback(object : ResponseReceiver<NoModel> {
            override fun onResponse(response: Response<NoModel>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback, nomodelLiveData)
            }

            override fun onError(response: Response<DataError>) {
                nomodelLiveData.value = DataCallback.onFailed(response.data)
            }
        }, queryFeedback, false, "SubmitFeedback", null)
    }

    /**
     * Each entry is passed to cancel on a freshly built helper, null entries included, and an
     * empty array cancels nothing. This is the way to stop tags that requestIds does not list.
     */
    fun cancelParticularRequests(requestIDs: Array<String?>) {
        for (request in requestIDs) {
            ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).cancel(request)
        }
    }

    /**
     * Covers only the eight tags in requestIds. Requests started under any other tag in this class
     * keep running after this call.
     */
    fun cancelRequests() {
        for (request in requestIds) {
            ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).cancel(request)
        }
    }

    /**
     * Despite its name, placeOrderData here carries an ImageUploadResponse. The tag
     * RETURN_UPLOAD_IMAGE is outside requestIds.
     */
    fun uploadReturnImage(queryReturnUploadImage: QueryReturnUploadImage, placeOrderData: MutableLiveData<DataCallback<ImageUploadResponse?>?>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).uploadReturnImage(object : ResponseReceiver<ImageUploadResponse> {
            override fun onResponse(response: Response<ImageUploadResponse>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback, placeOrderData)
            }

            override fun onError(response: Response<DataError>) {
                placeOrderData.value = DataCallback.onFailed(response.data)
            }
        }, "RETURN_UPLOAD_IMAGE", queryReturnUploadImage, null)
    }

    fun getPEToken(placeOrderData: MutableLiveData<DataCallback<String?>?>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).getPEToken(object : ResponseReceiver<JsonObject> {
            override fun onResponse(response: Response<JsonObject>) {
                // The returned JsonObject is turned back into a JSON string with JsonUtils.toJson
                // and posted as success without handleResponse. Observers therefore receive the
                // raw text and must read any fields themselves.
                val infoJson = JsonUtils.toJson(response.data)
                placeOrderData.value = DataCallback.onSuccess(infoJson)
            }

            override fun onError(response: Response<DataError>) {
                placeOrderData.value = DataCallback.onFailed(response.data)
            }
        }, "PETokenRequest", null)
    }
}
