/*
 * Wraps the order and return endpoints of PostOrderRepository so callers get a DataCallback
 * instead of a raw Retrofit response. Each method builds its URL through UrlHelper, sends a null
 * token as "", and passes the client platform and version strings along with a request id. The
 * Flow methods make the repository call on Dispatchers.IO, then turn the response into a
 * DataCallback through toDataCallback on Dispatchers.Default. The same request id names both the
 * call and any logged error. uploadReturnImage is the one RxJava path; its network errors become
 * error callbacks, while exceptions thrown in the Flow methods reach the collector.
 */
package com.vallelia.ajio.myaccount.order.domain

import android.os.Build
import android.text.TextUtils
import com.drarorel.ril.core.datastore.AppSettingsPreferences
import com.drarorel.ril.core.utils.CoreUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.order.repo.PostOrderRepository
import com.vallelia.ajio.services.data.Cart.ImageFileInfo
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
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.query.QueryFeedback
import com.vallelia.ajio.services.query.QueryIntitateRequestReturn
import com.vallelia.ajio.services.query.QueryOrderCancel
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.ServiceUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.UnsupportedEncodingException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

/**
 * Open and constructor-injected; postOrderRepo is the only dependency passed in, and everything
 * else is read from the application context or singletons.
 */
open class PostOrderFunctionalRepoImpl @Inject constructor(
    internal val postOrderRepo: PostOrderRepository
) {
    /**
     * With SDK_INT 33 this is "Android/33". It is fixed when the instance is created, as are the
     * version and preferences read from the application context; the session is read at each use.
     */
    internal val platformVersion: String = "Android/" + Build.VERSION.SDK_INT
    /**
     * Read once here from the application context; clientParams and every repository call reuse
     * this value for the life of the instance.
     */
    internal val appVersion: String = CoreUtils.getVersionName(AJIOApplication.getContext())
    /**
     * Used only by getReturnOrderItemDetails, which reads the ad ID from it each time it is
     * called.
     */
    private val appSettingsPreferences: AppSettingsPreferences = AppSettingsPreferences(AJIOApplication.getContext())
    /**
     * Sent as fields=FULL only on the URLs that append the query string: cancel, cancel details,
     * initiate return and feedback.
     */
    private val fieldsMode: String = "FULL"
    /**
     * With SDK_INT 33 this starts "client_type=Android/33&client_version=" and ends with the
     * version name; the slash is not encoded, and the string is placed after "?fields=FULL&".
     */
    private val clientParams: String = "client_type=" + platformVersion + "&client_version=" + appVersion
    /**
     * A getter, so each access calls getInstance again; the order-list methods read the token
     * through it inside the flow block, so the token comes from the session at collection time.
     */
    private val userInformation: UserInformation get() = UserInformation.getInstance(AJIOApplication.getContext())

    /**
     * Returns a cold Flow: nothing is sent until it is collected, and each new collection sends
     * the cancel request again with the same URL and body.
     */
    fun cancelOrder(queryOrderCancel: QueryOrderCancel, token: String?): Flow<DataCallback<Unit>> {
        // With the cancellation-request config off, the "cancel_order" endpoint is used; with it
        // on, "new_cancel_order" is used; both get the same query string.
        val url = if (!ConfigUtils.isEnabledCancellationRequest()) {
            UrlHelper.getInstance().getApiUrl("order", "cancel_order", queryOrderCancel.orderNo, queryOrderCancel.productCode) + "?fields=$fieldsMode&$clientParams"
        } else {
            UrlHelper.getInstance().getApiUrl("order", "new_cancel_order", queryOrderCancel.orderNo, queryOrderCancel.productCode) + "?fields=$fieldsMode&$clientParams"
        }
        // Built now, at call time, and captured by the flow block, so later changes to
        // queryOrderCancel do not reach a request already set up.
        val param = HashMap<String, Any>()
        try {
            // TextUtils.isEmpty is true for null and for "", so the reason and comment keys are
            // always present, as "" at worst.
            param["cancellationReason"] = if (TextUtils.isEmpty(queryOrderCancel.cancelReason)) "" else queryOrderCancel.cancelReason
            param["cancelComment"] = if (TextUtils.isEmpty(queryOrderCancel.cancelDescription)) "" else queryOrderCancel.cancelDescription
            param["qtyCanceled"] = queryOrderCancel.productQuantity
        } catch (e: UnsupportedEncodingException) {
            Timber.tag("OrderDetailRepo").e(e)
        }
        // The first flowOn moves only the emitting block, and so the network call, onto IO; the
        // second moves the map onto Default; the collector keeps its own context.
        return flow {
            emit(postOrderRepo.cancelOrder(url, token ?: "", platformVersion, appVersion, "cancelOrder", param))
        }.flowOn(Dispatchers.IO).map { response ->
            toDataCallback(response, "cancelOrder")
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Sends the same three body fields as cancelOrder but always to "new_cancel_order_details",
     * and expects an OrderCancellation body back.
     */
    fun cancelOrderNew(queryOrderCancel: QueryOrderCancel, token: String?): Flow<DataCallback<OrderCancellation>> {
        val url = UrlHelper.getInstance().getApiUrl("order", "new_cancel_order_details", queryOrderCancel.orderNo, queryOrderCancel.productCode) + "?fields=$fieldsMode&$clientParams"
        val param = HashMap<String, Any>()
        try {
            param["cancellationReason"] = if (TextUtils.isEmpty(queryOrderCancel.cancelReason)) "" else queryOrderCancel.cancelReason
            param["cancelComment"] = if (TextUtils.isEmpty(queryOrderCancel.cancelDescription)) "" else queryOrderCancel.cancelDescription
            param["qtyCanceled"] = queryOrderCancel.productQuantity
        } catch (e: UnsupportedEncodingException) {
            Timber.tag("OrderDetailRepo").e(e)
        }
        return flow {
            emit(postOrderRepo.cancelOrderNew(url, token ?: "", platformVersion, appVersion, "cancelOrderNew", param))
        }.flowOn(Dispatchers.IO).map { response ->
            toDataCallback(response, "cancelOrderNew")
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Unlike the cancel calls, adds no fields or client query string; only orderId and
     * shipmentCode go into the URL.
     */
    fun downloadInvoice(orderId: String, shipmentCode: String, token: String?): Flow<DataCallback<ShipmentInvoice>> {
        val url = UrlHelper.getInstance().getApiUrl("order", "download_invoice", orderId, shipmentCode)
        return flow {
            emit(postOrderRepo.downloadInvoice(url, token ?: "", platformVersion, appVersion, "downloadInvoice"))
        }.flowOn(Dispatchers.IO).map { response ->
            toDataCallback(response, "downloadInvoice")
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Needs no order data; the endpoint key alone forms the URL.
     */
    fun getCancelReasons(token: String?): Flow<DataCallback<CancelReasons>> {
        val apiURL = UrlHelper.getInstance().getApiUrl("order", "cancel_reasons")
        return flow {
            emit(postOrderRepo.getCancelReasons(apiURL, token ?: "", platformVersion, appVersion, "cancelReasons"))
        }.flowOn(Dispatchers.IO).map { response ->
            toDataCallback(response, "cancelReasons")
        }.flowOn(Dispatchers.Default)
    }

    /**
     * The three flags are not put in the URL; they go through to the repository call unchanged,
     * and userId is given to getApiUrl before orderId.
     */
    fun getNewOrderDetail(orderId: String, isRefundEnabled: Boolean, isNewOrderEnabled: Boolean?, userId: String, token: String?, includeReview: Boolean): Flow<DataCallback<CartOrder>> {
        val apiURL = UrlHelper.getInstance().getApiUrl("order", "new_order_details", userId, orderId)
        return flow {
            emit(postOrderRepo.getNewOrderDetail(apiURL, token ?: "", platformVersion, appVersion, "newOrderDetails", isRefundEnabled, isNewOrderEnabled, includeReview))
        }.flowOn(Dispatchers.IO).map { response ->
            toDataCallback(response, "newOrderDetails")
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Takes no token; the session token is read when the flow runs, and a null one is sent as "".
     */
    fun getOldOrders(userId: String, currentPage: Int): Flow<DataCallback<CartOrders>> {
        val urlPath = UrlHelper.getInstance().getApiUrl("order", "old_orders_list", userId, currentPage)
        return flow {
            emit(postOrderRepo.getOldOrders(urlPath, ServiceUtil.getToken(userInformation) ?: "", platformVersion, appVersion, "oldOrders"))
        }.flowOn(Dispatchers.IO).map { response ->
            toDataCallback(response, "oldOrders")
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Uses the "order_details" endpoint and passes no refund, new-order or review flags, unlike
     * getNewOrderDetail.
     */
    fun getOrderDetail(orderId: String, userId: String, token: String?): Flow<DataCallback<CartOrder>> {
        val apiURL = UrlHelper.getInstance().getApiUrl("order", "order_details", userId, orderId)
        return flow {
            emit(postOrderRepo.getOrderDetail(apiURL, token ?: "", platformVersion, appVersion, "orderDetails"))
        }.flowOn(Dispatchers.IO).map { response ->
            toDataCallback(response, "orderDetails")
        }.flowOn(Dispatchers.Default)
    }

    /**
     * The two flags go to the repository call, not the URL; the token comes from the session, as
     * in getOldOrders.
     */
    fun getOrderList(userId: String, isActive: Boolean, currentPage: Int, dateRange: String?, isRefundConfigEnabled: Boolean, isNewOrderEnabled: Boolean): Flow<DataCallback<OrderHistory>> {
        var url = UrlHelper.getInstance().getApiUrl("order", "orders_list", userId, isActive, currentPage)
        if (dateRange != null) {
            // Added as a query parameter, whether or not the URL already carries a query string. A
            // null dateRange leaves the URL unchanged.
            url = UrlHelper.getInstance().addParams(url, mapOf("dateRange" to dateRange))
        }
        // Fixes the finished URL in a val, so the flow block sends the URL as built when this
        // method returned.
        val finalUrl = url
        return flow {
            emit(postOrderRepo.getOrderList(finalUrl, ServiceUtil.getToken(userInformation) ?: "", platformVersion, appVersion, "orderList", isRefundConfigEnabled, isNewOrderEnabled))
        }.flowOn(Dispatchers.IO).map { response ->
            toDataCallback(response, "orderList")
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Same URL building as getOrderList plus the home-page page-size change; the refund and
     * new-order flags are not passed to this repository call.
     */
    fun getOrderListInBackground(userId: String, isActive: Boolean, currentPage: Int, dateRange: String?, isRefundConfigEnabled: Boolean, isNewOrderEnabled: Boolean, isOlpHomePage: Boolean): Flow<DataCallback<OrderHistory>> {
        var url = UrlHelper.getInstance().getApiUrl("order", "orders_list", userId, isActive, currentPage)
        // The home page requests a larger page of orders
        if (isOlpHomePage) {
            // Plain text replacement: a URL containing "pageSize=10" gets "pageSize=100", and a
            // URL without that text is left unchanged. It runs before dateRange is added.
            url = url.replace("pageSize=10", "pageSize=100")
        }
        if (dateRange != null) {
            // Added as a query parameter, whether or not the URL already carries a query string.
            url = UrlHelper.getInstance().addParams(url, mapOf("dateRange" to dateRange))
        }
        val finalUrl = url
        return flow {
            emit(postOrderRepo.getOrderListInBackground(finalUrl, ServiceUtil.getToken(userInformation) ?: "", platformVersion, appVersion, "orderListInBackground"))
        }.flowOn(Dispatchers.IO).map { response ->
            toDataCallback(response, "orderListInBackground")
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Both the stored ad ID and platformVersion are passed into the URL, along with the user,
     * order and consignment codes.
     */
    fun getReturnOrderItemDetails(orderId: String, consignmentCode: String, userId: String, token: String?): Flow<DataCallback<ReturnOrderItemDetails>> {
        val adId = appSettingsPreferences.getAdID()
        val urlPath = UrlHelper.getInstance().getApiUrl("order", "new_return_order_item", userId, orderId, consignmentCode, adId, platformVersion)
        return flow {
            emit(postOrderRepo.getReturnOrderItemDetails(urlPath, token ?: "", platformVersion, appVersion, "returnOrderItemDetails"))
        }.flowOn(Dispatchers.IO).map { response ->
            toDataCallback(response, "returnOrderItemDetails")
        }.flowOn(Dispatchers.Default)
    }

    /**
     * adID is sent only when it is non-empty, and the whole return query goes as one JSON string
     * under "returnObject", not as separate fields.
     */
    fun initiateRequestReturnUpdate(queryIntitateRequestReturn: QueryIntitateRequestReturn, adID: String?, userId: String, token: String?): Flow<DataCallback<ReturnExchangeResponse>> {
        val url = UrlHelper.getInstance().getApiUrl("order", "initiate_return_update", userId) + "?fields=$fieldsMode&$clientParams"
        val params = HashMap<String, Any>()
        params["returnObject"] = JsonUtils.toJson(queryIntitateRequestReturn)
        if (!TextUtils.isEmpty(adID)) {
            // isEmpty returns true for null, so adID is non-null when this line runs.
            params["adId"] = adID!!
        }
        // Runs on every call, before the flow is collected: the full return query is logged to
        // Crashlytics, and a non-fatal exception naming the order code is recorded even if the
        // request is never sent.
        FirebaseCrashlytics.getInstance().log(JsonUtils.toJson(queryIntitateRequestReturn))
        FirebaseCrashlytics.getInstance().recordException(Exception("INITIATE_RETURN_UPDATE - ${queryIntitateRequestReturn.orderCode}"))
        return flow {
            emit(postOrderRepo.initiateRequestReturnUpdate(url, token ?: "", platformVersion, appVersion, "initiateReturnUpdate", params))
        }.flowOn(Dispatchers.IO).map { response ->
            toDataCallback(response, "initiateReturnUpdate")
        }.flowOn(Dispatchers.Default)
    }

    /**
     * The invoice number travels in the URL path arguments; the request builds no body here.
     */
    fun invoiceCheck(orderId: String, consignmentCode: String, invoiceNumber: String, userId: String, token: String?): Flow<DataCallback<InvoiceCheckData>> {
        val urlPath = UrlHelper.getInstance().getApiUrl("order", "invoice_check", userId, orderId, consignmentCode, invoiceNumber)
        return flow {
            emit(postOrderRepo.invoiceCheck(urlPath, token ?: "", platformVersion, appVersion, "invoiceCheck"))
        }.flowOn(Dispatchers.IO).map { response ->
            toDataCallback(response, "invoiceCheck")
        }.flowOn(Dispatchers.Default)
    }

    /**
     * The body carries the rating, order id and comments from queryFeedback, the channel fixed to
     * "APP", and userId as "loginId".
     */
    fun submitFeedback(queryFeedback: QueryFeedback, userId: String, token: String?): Flow<DataCallback<Unit>> {
        val url = UrlHelper.getInstance().getApiUrl("order", "feedback_url") + "?fields=$fieldsMode&$clientParams"
        val params = HashMap<String, Any>()
        params["rating"] = queryFeedback.rating
        params["channel"] = "APP"
        params["orderId"] = queryFeedback.orderID
        params["loginId"] = userId
        params["comments"] = queryFeedback.comments
        return flow {
            emit(postOrderRepo.submitFeedback(url, token ?: "", platformVersion, appVersion, "submitFeedback", params))
        }.flowOn(Dispatchers.IO).map { response ->
            toDataCallback(response, "submitFeedback")
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Returns an RxJava Single rather than a Flow; the multipart part is built first, and no
     * request is made if it cannot be built.
     */
    fun uploadReturnImage(imageName: String, imageFileInfo: ImageFileInfo?, userId: String, token: String?): Single<DataCallback<ImageUploadResponse>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("order", "return_upload_image", userId)
        var requestBody: MultipartBody.Part? = null
        try {
            // A null imageFileInfo, a null path or an empty path skips the block and leaves
            // requestBody null.
            imageFileInfo?.filePath?.takeIf { it.isNotEmpty() }?.let { filePath ->
                val file = File(filePath)
                // The file is read only when OkHttp writes the body, so a path to a missing file
                // does not fail here but at upload time.
                val fbody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // The form field is named "file", and imageName is sent as the part's file name.
                requestBody = MultipartBody.Part.createFormData("file", imageName, fbody)
            }
        } catch (e: Exception) {
            // Any exception while building the part is only logged; requestBody stays null, so the
            // fallback below is returned.
            Timber.e(e)
        }
        // With a part, the call is made on the IO scheduler, and mapping happens on the main
        // thread because observeOn comes first; onErrorReturn turns a thrown error into an error
        // callback, so the Single does not fail. Without a part, an error callback built from an
        // IllegalArgumentException is returned at once and no request is sent.
        return requestBody?.let {
            // Only this call adds the "Bearer " prefix here; the other calls pass the token as
            // given. A null token is sent as "", as in the other calls.
            postOrderRepo.uploadReturnImage(apiUrl, "Bearer " + (token ?: ""), platformVersion, appVersion, "RETURN_UPLOAD_IMAGE", it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response -> toDataCallback(response, "RETURN_UPLOAD_IMAGE") }
                .onErrorReturn { e -> ApiErrorRepo.handleApiException(e, "RETURN_UPLOAD_IMAGE", true) }
        } ?: Single.just(ApiErrorRepo.handleApiException(IllegalArgumentException("Invalid URL"), "RETURN_UPLOAD_IMAGE", true))
    }

    /**
     * The caller supplies the full URL and an already built part, which can report progress; the
     * token is passed as given, without a "Bearer " prefix, and errors thrown by the call reach
     * the collector.
     */
    fun uploadReturnImageWithProgress(url: String, token: String?, progressRequestBody: MultipartBody.Part): Flow<DataCallback<ImageUploadResponse>> {
        return flow {
            emit(postOrderRepo.uploadReturnImageWithProgress(url, token ?: "", platformVersion, appVersion, "RETURN_UPLOAD_IMAGE", progressRequestBody))
        }.flowOn(Dispatchers.IO).map { response ->
            toDataCallback(response, "RETURN_UPLOAD_IMAGE")
        }.flowOn(Dispatchers.Default)
    }

    /**
     * A successful response with a body becomes a success; anything else (a null or failed
     * response, or no body) is logged under [requestId] and becomes an error.
     */
    private fun <T> toDataCallback(response: retrofit2.Response<T>?, requestId: String): DataCallback<T> =
        if (response != null && response.isSuccessful && response.body() != null) {
            // The condition has already checked that body() is not null, so the non-null assertion
            // holds here.
            DataCallback.onSuccess(response.body()!!)
        } else {
            // Gets the null response too when the call returned nothing; handleApiError builds the
            // error value and logs it under requestId.
            ApiErrorRepo.handleApiError(response, requestId, true)
        }
}
