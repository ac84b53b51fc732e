/*
 * Backs an order-detail screen with network calls and analytics. Most request methods build a
 * query where one is needed and pass it to postOrderRepo with the user's id and token. Each
 * DataCallback the repo emits goes into a private MutableLiveData, which the view observes through
 * a read-only LiveData getter. Flow calls run in viewModelScope, so they stop when the view model
 * is cleared. RxJava calls are added to compositeDisposable, which onCleared clears. User
 * information is read from userRepo once, on first use, and reused by every later call.
 */
package com.vallelia.ajio.myaccount.order.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.RtbRepo
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl
import com.vallelia.ajio.referral.repo.ReferralRepo
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.ImageFileInfo
import com.vallelia.ajio.services.data.Order.CancelReasons
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.ImageUploadResponse
import com.vallelia.ajio.services.data.Order.OrderCancellation
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.data.Order.ShipmentInvoice
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import com.vallelia.ajio.services.data.returnexchange.InvoiceCheckData
import com.vallelia.ajio.services.data.returnexchange.ReturnExchangeResponse
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.query.QueryFeedback
import com.vallelia.ajio.services.query.QueryIntitateRequestReturn
import com.vallelia.ajio.services.query.QueryOrderCancel
import com.vallelia.ajio.utility.ServiceUtil
import com.vallelia.ajio.data.repo.CCRepo
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper
import timber.log.Timber
import unnamed.AnalyticsHelper

@HiltViewModel
class OrderDetailViewModel @Inject constructor(postOrderUseCase: PostOrderFunctionalRepoImpl)
    : ViewModel() {

    /**
     * Dagger sets these fields after the constructor runs, so they cannot be read during
     * construction; userInformationLazy reads userRepo only on first use, which comes after
     * injection.
     */
    @Inject
    lateinit var referralRepo: ReferralRepo
    @Inject
    lateinit var userRepo: UserRepo
    @Inject
    lateinit var rtbRepo: RtbRepo

    var isEventsAlreadyPushed: Boolean = false

    private val postOrderRepo = postOrderUseCase
    /**
     * Holds the subscriptions from getReferralEarnCash, sendRTBRequest and uploadReturnImage;
     * clearing it in onCleared disposes them so their callbacks no longer fire.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Shared by getNewOrderDetail and getOrderDetail, so observers get whichever result arrived
     * last and cannot tell which call produced it.
     */
    private val _orderDetailData = MutableLiveData<DataCallback<CartOrder>>()
    val orderDetailObservable: LiveData<DataCallback<CartOrder>> get() = _orderDetailData
    private val _returnOrderItemDetailsData = MutableLiveData<DataCallback<ReturnOrderItemDetails>>()
    val returnOrderItemDetailsObservable: LiveData<DataCallback<ReturnOrderItemDetails>> get() = _returnOrderItemDetailsData

    private val _invoiceCheckData = MutableLiveData<DataCallback<InvoiceCheckData>>()
    val invoiceCheckObservable: LiveData<DataCallback<InvoiceCheckData>> get() = _invoiceCheckData

    var cartEntry : CartEntry? = null

    private val _downloadInvoiceData = MutableLiveData<DataCallback<ShipmentInvoice>>()
    val downloadInvoiceObservable: LiveData<DataCallback<ShipmentInvoice>> get() = _downloadInvoiceData
    private val _cancelReasonsData = MutableLiveData<DataCallback<CancelReasons>>()
    val cancelReasonsObservable: LiveData<DataCallback<CancelReasons>> get() = _cancelReasonsData
    private val _cancelOrderData = MutableLiveData<DataCallback<Unit>>()
    val cancelOrderObservable: LiveData<DataCallback<Unit>> get() = _cancelOrderData
    /**
     * No method here writes it; being public, it can be set from outside, and both the property
     * and the function named cancelOrderObservableNew return it.
     */
    val cancelOrderMLDNew = MutableLiveData<DataCallback<OrderCancellation>>()
    val cancelOrderObservableNew: LiveData<DataCallback<OrderCancellation>> get() = cancelOrderMLDNew

    private val _initiateRequestReturnData = MutableLiveData<DataCallback<ReturnExchangeResponse>>()
    val initiateRequestReturnObservable: LiveData<DataCallback<ReturnExchangeResponse>> get() = _initiateRequestReturnData

    private val _submitFeedbackData = MutableLiveData<DataCallback<Unit>>()
    val submitFeedbackObservable: LiveData<DataCallback<Unit>> get() = _submitFeedbackData

    private val _referralConfigCashData = MutableLiveData<DataCallback<ReferralConfigCash>>()
    val referralConfigCashLD: LiveData<DataCallback<ReferralConfigCash>> get() = _referralConfigCashData

    private val _uploadReturnImageData = MutableLiveData<DataCallback<ImageUploadResponse>>()
    val uploadReturnImageObservable: LiveData<DataCallback<ImageUploadResponse>> get() = _uploadReturnImageData
    /**
     * The first access to value calls userRepo.userInformation and caches that object; every later
     * request reuses it rather than asking userRepo again.
     */
    private val userInformationLazy = lazy<UserInformation> {
        userRepo.userInformation
    }
    /**
     * Read once from the AnalyticsManager singleton when the view model is built; both analytics
     * methods send through it.
     */
    private val customEvents = AnalyticsManager.getInstance().newCustomEventsRevamp

    fun checkWritePermission(context: Context) : Boolean {
        // This is true only when the permission is currently granted. It does not request the
        // permission. From Android 10 the shared Downloads folder takes the app's files without it
        // (the manifest asks for it up to Android 9 only), so there it is not needed.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Sends the cancel request built from the arguments, with quantity sent as text, so 2 becomes
     * "2"; the result goes to cancelOrderObservable, not cancelOrderObservableNew.
     */
    fun cancelOrder(orderNo: String, productCode: String, cancelReason: String, comments: String, quantity: Int) {
        val queryOrderCancel = QueryOrderCancel()
        queryOrderCancel.orderNo = orderNo
        queryOrderCancel.productCode = productCode
        queryOrderCancel.cancelReason = cancelReason
        queryOrderCancel.cancelDescription = comments
        queryOrderCancel.productQuantity = quantity.toString()

        viewModelScope.launch {
            // viewModelScope runs on the main thread, so collect may assign value directly; each
            // emission replaces the previous value.
            postOrderRepo.cancelOrder(queryOrderCancel, ServiceUtil.getToken(userInformationLazy.value)).collect { _cancelOrderData.value = it }
        }
    }

    fun cancelOrderObservableNew(): LiveData<DataCallback<OrderCancellation>> {
        return cancelOrderObservableNew
    }

    fun downloadInvoice(orderId: String, shipmentCode: String) {
        viewModelScope.launch {
            postOrderRepo.downloadInvoice(orderId, shipmentCode, ServiceUtil.getToken(userInformationLazy.value)).collect { _downloadInvoiceData.value = it }
        }
    }

    /**
     * Joins the product codes of the order's entries with commas, in entry order: codes A1, B2 and
     * C3 give "A1,B2,C3", and a null order or an empty entry list gives an empty string.
     */
    fun getProductIDs(cartOrder: CartOrder?): String? {

        var productIdString = ""

        if (cartOrder == null || cartOrder.entries == null || cartOrder.entries.isEmpty()) return productIdString

        for (item in cartOrder.entries) {
            // The first code is taken bare and each later one gets a comma before it, so the
            // result has no leading separator.
            productIdString =  if (!TextUtils.isEmpty(productIdString))  {
                "$productIdString,${item!!.product.code}"
            } else {
                item!!.product.code
            }
        }
        return productIdString
    }

    /**
     * The three flags go to the repo unchanged, and the result lands in the same LiveData that
     * getOrderDetail fills.
     */
    fun getNewOrderDetail(orderId: String, isRefundEnabled : Boolean,isNewOrderEnabled : Boolean, incledeReview : Boolean) {
        viewModelScope.launch {
            postOrderRepo.getNewOrderDetail(orderId, isRefundEnabled, isNewOrderEnabled, userInformationLazy.value.userId, ServiceUtil.getToken(userInformationLazy.value), incledeReview).collect { _orderDetailData.value = it }
        }
    }

    fun getOrderDetail(orderId: String) {
        viewModelScope.launch {
            postOrderRepo.getOrderDetail(orderId, userInformationLazy.value.userId, ServiceUtil.getToken(userInformationLazy.value)).collect { _orderDetailData.value = it }
        }
    }

    /**
     * The repo is handed _referralConfigCashData itself and the subscriber's callbacks are empty,
     * so any result can reach referralConfigCashLD only through the repo; the work runs on the IO
     * scheduler and is observed on the main thread.
     */
    fun getReferralEarnCash() {
        val disposable = referralRepo.getReferralEarnCash(_referralConfigCashData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        compositeDisposable.add(disposable)
    }

    fun getReturnOrderItemDetails(orderId: String, consignmentCode: String) {
        viewModelScope.launch {
            postOrderRepo.getReturnOrderItemDetails(orderId, consignmentCode, userInformationLazy.value.userId, ServiceUtil.getToken(userInformationLazy.value)).collect { _returnOrderItemDetailsData.value = it }
        }
    }

    /**
     * adId may be null and is forwarded as is.
     */
    fun initiateRequestReturnUpdate(adId: String?, queryIntitateRequestReturn: QueryIntitateRequestReturn) {
        viewModelScope.launch {
            postOrderRepo.initiateRequestReturnUpdate(queryIntitateRequestReturn, adId, userInformationLazy.value.userId, ServiceUtil.getToken(userInformationLazy.value)).collect { _initiateRequestReturnData.value = it }
        }
    }

    fun invoiceCheck(orderId: String,consignmentCode : String,invoiceNumber: String) {
        viewModelScope.launch {
            postOrderRepo.invoiceCheck(orderId, consignmentCode, invoiceNumber, userInformationLazy.value.userId, ServiceUtil.getToken(userInformationLazy.value)).collect { _invoiceCheckData.value = it }
        }
    }

    private val _initiateChatData = MutableLiveData<DataCallback<InitiateChat>>()
    val initiateChatObservable: LiveData<DataCallback<InitiateChat>> get() = _initiateChatData

    /** Opens a support chat session for the order screen; the session comes to initiateChatObservable. */
    fun initiateChat() {
        // A new CCRepo is created on each call rather than injected, and it is handed the
        // MutableLiveData to post the session into; nothing here tracks or cancels the request.
        CCRepo().initiateChat(_initiateChatData)
    }

    /** The chat entry of an order screen was tapped; [chatAnalyticsInfo] names where. */
    fun onChatClickedAnalytics(chatAnalyticsInfo: String?) {
        // A null info becomes an empty label; both screen arguments read order details screen, and
        // no extra bundle is sent.
        customEvents.newPushCustomEvent("customer care", "chat click", chatAnalyticsInfo ?: "", "customer_care_interaction",
                "order details screen", "order details screen",
                AnalyticsHelper.prevScreen(AnalyticsManager),
                null,
                AnalyticsHelper.prevScreenType(AnalyticsManager))
    }

    /**
     * The arguments are reordered for newPushCustomEvent, which takes category, action, label and
     * then name; screenName fills both screen arguments, and the previous screen and its type come
     * from AnalyticsHelper.
     */
    fun pushCustomEvent(
        eventName: String,
        eventCategory: String,
        eventAction: String,
        eventLabel: String,
        screenName: String,
        bundle: Bundle
    ) {
        customEvents.newPushCustomEvent(eventCategory, eventAction, eventLabel, eventName, screenName, screenName,
                AnalyticsHelper.prevScreen(AnalyticsManager),
                bundle,
                AnalyticsHelper.prevScreenType(AnalyticsManager))
    }

    /**
     * Both the result and any error are ignored; the request is tagged with the order confirmation
     * screen, and keeping the disposable lets onCleared dispose it.
     */
    fun sendRTBRequest(Url : String){
        val disposable = rtbRepo.sendRTBRequest(Url, "order confirmation screen")
            .subscribe({ }, { })
        compositeDisposable.add(disposable)
    }
    /**
     * The rating is sent as text, so 4.5f becomes "4.5"; comments may be null and are sent as
     * given.
     */
    fun submitFeedback(comments: String?, rating: Float, orderId: String) {
        val queryFeedback = QueryFeedback()
        queryFeedback.comments = comments
        queryFeedback.rating = rating.toString()
        queryFeedback.orderID = orderId

        viewModelScope.launch {
            postOrderRepo.submitFeedback(queryFeedback, userInformationLazy.value.userId, ServiceUtil.getToken(userInformationLazy.value)).collect { _submitFeedbackData.value = it }
        }
    }

    fun uploadReturnImage(imageName: String, imageFileInfo: ImageFileInfo?) {
        // Both reads of userInformationLazy.value return the same cached instance. Errors are
        // wrapped in an error DataCallback, so observers handle one type for success and failure.
        val disposable =  postOrderRepo.uploadReturnImage(imageName, imageFileInfo, userInformationLazy.value.userId, ServiceUtil.getToken(userInformationLazy.value))
                .subscribe({
                    _uploadReturnImageData.value = it
                }, {
                    _uploadReturnImageData.value = ApiErrorRepo.handleApiException(it, "RETURN_UPLOAD_IMAGE", true)
                })
        compositeDisposable.add(disposable)
    }

    fun deleteAllProducts(){
        viewModelScope.launch {
            // The flow is cold, so the empty collect is what makes the delete run; catch logs a
            // failure instead of letting it escape the coroutine.
            CartDaoHelper.deleteAllProducts().catch { Timber.e(it) }.collect {}
        }
    }

    /**
     * Only the token is sent; unlike the other requests, no user id is passed.
     */
    fun getCancelReasons() {
        viewModelScope.launch {
            postOrderRepo.getCancelReasons(ServiceUtil.getToken(userInformationLazy.value)).collect { _cancelReasonsData.value = it }
        }
    }

    /**
     * clear disposes every held subscription but leaves the container usable; viewModelScope is
     * cancelled by the framework, so only the Rx side is cleared here.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

}
