/*
 * Connects order screens to an OrderRepo. Each public method turns its arguments into a query
 * object where needed and passes it to the repo along with one of the private MutableLiveData
 * holders. Screens read that holder through the matching read-only LiveData property. Results
 * therefore arrive through an observable rather than as return values, so a screen should be
 * observing the property when it calls the method. Two pairs of methods build identical queries
 * but differ in target: getOrders and getOrdersBackGround share one holder, while getOldOrders and
 * updateOldOrders write to separate ones. Outstanding repo requests are cancelled when the
 * ViewModel is cleared.
 */
package com.vallelia.ajio.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.OrderRepo
import com.vallelia.ajio.data.repo.UserRepo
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
import com.vallelia.ajio.utility.preferences.AppPreferences

/**
 * The repo passed in must be an OrderRepo: the cast during construction throws ClassCastException
 * for any other BaseRepo, so whatever creates this ViewModel has to supply that subtype.
 */
class OrderViewModel(repo: BaseRepo) : ViewModel() {
    /**
     * Created once per ViewModel and only read for adId, when a return or exchange request is
     * initiated.
     */
    private val appPreferences = AppPreferences(AJIOApplication.getContext())
    private val mOrdersRepo: OrderRepo = repo as OrderRepo
    private val mUserRepo = UserRepo()

    /**
     * Private writable holders handed to the repo with each request; most request types get their
     * own holder, so results of different calls do not overwrite each other.
     */
    private val _imageUploadObservable = MutableLiveData<DataCallback<ImageUploadResponse?>?>()
    private val _pETokenObservable = MutableLiveData<DataCallback<String?>?>()
    private val _loyaltyPointStatusObservable = MutableLiveData<DataCallback<LoyaltyPointStatus?>?>()
    private val _ordersObservable = MutableLiveData<DataCallback<OrderHistory?>>()
    private val _oldOrdersObservable = MutableLiveData<DataCallback<CartOrders?>?>()
    private val _updateOrdersObservable = MutableLiveData<DataCallback<CartOrders?>?>()
    private val _createSydavikOrderObservable = MutableLiveData<DataCallback<CartOrder?>?>()
    private val _submitFeedbackObservable = MutableLiveData<DataCallback<NoModel?>?>()
    private val _orderDetailsObservable = MutableLiveData<DataCallback<CartOrder?>?>()
    private val _returnOrderItemDetailsObservable = MutableLiveData<DataCallback<ReturnOrderItemDetails?>?>()
    private val _invoiceCheckObservable = MutableLiveData<DataCallback<InvoiceCheckData?>?>()
    private val _initiateReturnExchangeObservable = MutableLiveData<DataCallback<ReturnExchangeResponse?>?>()
    private val _cancelOrderObservable = MutableLiveData<DataCallback<Any>?>()
    private val _cancelReasonsObservable = MutableLiveData<DataCallback<CancelReasons?>?>()
    private val _downloadInvoiceObservable = MutableLiveData<DataCallback<ShipmentInvoice?>?>()
    private val _newOrderDetailsObservable = MutableLiveData<DataCallback<CartOrder?>?>()
    private val _rtbRequestObservable = MutableLiveData<DataCallback<NoModel?>?>()

    /**
     * Read-only views of the holders above, so screens can observe results but cannot set them;
     * only the repo calls made from this class receive the writable holders.
     */
    val imageUploadObservable: LiveData<DataCallback<ImageUploadResponse?>?> = _imageUploadObservable
    val pETokenObservable: LiveData<DataCallback<String?>?> = _pETokenObservable
    val loyaltyPointStatusObservable: LiveData<DataCallback<LoyaltyPointStatus?>?> =
            _loyaltyPointStatusObservable
    val ordersObservable: LiveData<DataCallback<OrderHistory?>> = _ordersObservable
    val oldOrdersObservable: LiveData<DataCallback<CartOrders?>?> = _oldOrdersObservable
    val updateOrdersObservable: LiveData<DataCallback<CartOrders?>?> = _updateOrdersObservable
    val createSydavikOrderObservable: LiveData<DataCallback<CartOrder?>?> =
            _createSydavikOrderObservable
    val submitFeedbackObservable: LiveData<DataCallback<NoModel?>?> = _submitFeedbackObservable
    val orderDetailsObservable: LiveData<DataCallback<CartOrder?>?> = _orderDetailsObservable
    val returnOrderItemDetailsObservable: LiveData<DataCallback<ReturnOrderItemDetails?>?> =
            _returnOrderItemDetailsObservable
    val invoiceCheckObservable: LiveData<DataCallback<InvoiceCheckData?>?> = _invoiceCheckObservable
    val initiateReturnExchangeObservable: LiveData<DataCallback<ReturnExchangeResponse?>?> =
            _initiateReturnExchangeObservable
    val cancelOrderObservable: LiveData<DataCallback<Any>?> = _cancelOrderObservable
    val cancelReasonsObservable: LiveData<DataCallback<CancelReasons?>?> = _cancelReasonsObservable
    val downloadInvoiceObservable: LiveData<DataCallback<ShipmentInvoice?>?> =
            _downloadInvoiceObservable
    val newOrderDetailsObservable: LiveData<DataCallback<CartOrder?>?> = _newOrderDetailsObservable


    /**
     * Builds a paged order query and sends the result to oldOrdersObservable; status, page and
     * page size are passed through unchanged, so page numbering and limits are whatever the repo
     * expects, and isActive is left at its default here.
     */
    fun getOldOrders(status: String, currentPage: Int, pageSize: Int) {
        val query = QueryOrder()
        query.statuses = status
        query.currentPage = currentPage
        query.pageSize = pageSize
        mOrdersRepo.getOldOrders(query, _oldOrdersObservable)
    }

    /**
     * Wraps the order code in a QuerySingleData; its result goes to a holder separate from
     * getOrderDetails, so both detail results can be held at once.
     */
    fun getNewOrderDetails(orderCode: String) {
        mOrdersRepo.getNewOrderDetails(QuerySingleData().also { it.data = orderCode }, _newOrderDetailsObservable)
    }

    /**
     * Same paging fields as getOldOrders plus isActive, which only this method and
     * getOrdersBackGround set.
     */
    fun getOrders(
            isActive: Boolean,
            status: String,
            currentPage: Int,
            pageSize: Int
    ) {
        val query = QueryOrder()
        query.statuses = status
        query.currentPage = currentPage
        query.pageSize = pageSize
        query.isActive = isActive
        mOrdersRepo.getOrders(query, _ordersObservable)
    }

    /**
     * Builds exactly the same query as getOrders and writes to the same _ordersObservable, so
     * observers of ordersObservable get results from either call without being able to tell which
     * one produced them; only the repo method differs.
     */
    fun getOrdersBackGround(
            isActive: Boolean,
            status: String,
            currentPage: Int,
            pageSize: Int
    ) {
        val query = QueryOrder()
        query.statuses = status
        query.currentPage = currentPage
        query.pageSize = pageSize
        query.isActive = isActive
        mOrdersRepo.getOrdersBackGround(query, _ordersObservable)
    }

    /**
     * Identical query and repo method to getOldOrders, but the result lands on
     * updateOrdersObservable, so a screen can handle a refresh or a further page separately from
     * the first load.
     */
    fun updateOldOrders(status: String, currentPage: Int, pageSize: Int) {
        val query = QueryOrder()
        query.statuses = status
        query.currentPage = currentPage
        query.pageSize = pageSize
        mOrdersRepo.getOldOrders(query, _updateOrdersObservable)
    }

    /**
     * The rating is sent as text via Float.toString, so 4f becomes "4.0" and 3.5f becomes "3.5".
     */
    fun submitFeedback(comments: String, rating: Float, orderId: String) {
        mOrdersRepo.submitFeedback(QueryFeedback().also {
            it.comments = comments
            it.rating = rating.toString()
            it.orderID = orderId
        }, _submitFeedbackObservable)
    }

    fun getOrderDetails(orderCode: String) {
        mOrdersRepo.getOrderDetails(QuerySingleData().also { it.data = orderCode }, _orderDetailsObservable)
    }

    /**
     * The caller builds the full query itself; it is forwarded unchanged.
     */
    fun getReturnOrderItemDetails(returnOrderItemDetail: QueryReturnOrderItemDetail) {
        mOrdersRepo.getReturnOrderItemDetails(
                returnOrderItemDetail,
                _returnOrderItemDetailsObservable
        )
    }

    /**
     * The holder comes first and the redeem text second here, the reverse of the argument order
     * used by the other repo calls.
     */
    fun createSydavikOrder(redeemText: String) {
        mOrdersRepo.createSydavikOrder(_createSydavikOrderObservable, redeemText)
    }

    fun checkLoyaltyPointStatus(queryLoyaltyPointStatus: QueryLoyaltyPointStatus) {
        mOrdersRepo.checkLoyaltyPointStatus(queryLoyaltyPointStatus, _loyaltyPointStatusObservable)
    }

    fun uploadReturnImage(query: QueryReturnUploadImage) {
        mOrdersRepo?.uploadReturnImage(query, _imageUploadObservable)
    }

    /**
     * Takes no input; the token arrives only through pETokenObservable.
     */
    fun getPEToken() {
        mOrdersRepo?.getPEToken(_pETokenObservable)
    }

    fun invoiceCheck(queryInvoiceCheck: QueryInvoiceCheck) {
        mOrdersRepo.invoiceCheck(queryInvoiceCheck, _invoiceCheckObservable)
    }

    /**
     * The advertising id is read from preferences at call time, so each request carries whatever
     * value is stored at that moment.
     */
    fun initiateRequestReturnUpdate(queryIntitateRequestReturn: QueryIntitateRequestReturn) {
        mOrdersRepo.initiateRequestReturnUpdate(
                queryIntitateRequestReturn,
                appPreferences.adId,
                _initiateReturnExchangeObservable
        )
    }

    /**
     * Also called from onCleared, so screens only need to call it directly to drop work early.
     */
    fun cancelRequests() {
        mOrdersRepo.cancelRequests()
    }

    /**
     * Cancels only the requests whose IDs are listed; which requests those IDs match is decided by
     * the repo.
     */
    fun cancelParticularRequests(requestIDs: Array<String?>) {
        mOrdersRepo.cancelParticularRequests(requestIDs)
    }

    /**
     * Removes the cart id and then the GUID, so both are cleared by this one call.
     */
    fun clearCartIdAndGuId() {
        mOrdersRepo.removeCartId()
        mOrdersRepo.removeGuID()
    }

    /**
     * The comments go into cancelDescription, and the quantity is sent as text, so 2 becomes "2".
     */
    fun cancelOrder(
            orderNo: String,
            productCode: String,
            cancelReason: String,
            comments: String,
            quantity: Int
    ) {
        mOrdersRepo.cancelOrder(QueryOrderCancel().also {
            it.orderNo = orderNo
            it.productCode = productCode
            it.cancelReason = cancelReason
            it.cancelDescription = comments
            it.productQuantity = quantity.toString()
        }, _cancelOrderObservable)
    }

    fun getCancelReasons(

    ) {
        mOrdersRepo.getCancelReasons(_cancelReasonsObservable)
    }

    /**
     * Both the order code and the shipment code go into one QueryShipmentInvoice; the result
     * appears on downloadInvoiceObservable.
     */
    fun downloadInvoice(orderCode: String, shipmentCode: String) {
        mOrdersRepo.downloadInvoice(
                QueryShipmentInvoice(orderCode, shipmentCode), _downloadInvoiceObservable)
    }

    /**
     * The URL is passed to the repo exactly as given.
     */
    fun sendRTBRequest(url: String) {
        mOrdersRepo.sendRTBRequest(url, _rtbRequestObservable)
    }

    /**
     * Asks the repo to cancel outstanding requests once this ViewModel's scope ends, so they are
     * not left running for screens that are gone.
     */
    override fun onCleared() {
        super.onCleared()
        cancelRequests()
    }
}
