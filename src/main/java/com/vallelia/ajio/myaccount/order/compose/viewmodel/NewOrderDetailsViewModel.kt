/*
 * Holds the state and click handling of an order-details screen built in Compose, for one product
 * of one order. `addCartOrderAndUpdateSelectedItem` puts an order in view and fills the
 * selected-item list from the order's shipment lines, confirmed lines and cancelled lines. The
 * item predicates, tracker, rating and payment helpers then read that order and list to decide
 * what the composables show. Network calls run in `viewModelScope` and report either through
 * shared flows, which collectors must already be subscribed to, or through `MutableState` result
 * holders. Clicks flip state flags or popup maps and push analytics events through one shared
 * helper.
 */
package com.vallelia.ajio.myaccount.order.compose.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.cart.cartlist.fragment.ConvenienceFeeInfoBottomSheet
import com.vallelia.ajio.data.repo.CcApiRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.myaccount.order.compose.composable.data.OrderCommunicationPacketConfig
import com.vallelia.ajio.myaccount.order.compose.composable.main.ActionType
import com.vallelia.ajio.myaccount.order.compose.composable.main.CallForActionsEvent
import com.vallelia.ajio.myaccount.order.compose.composable.main.DismissMarkAsDeliverAlertDialog
import com.vallelia.ajio.myaccount.order.compose.composable.main.InitiateReturnClicked
import com.vallelia.ajio.myaccount.order.compose.composable.main.InvoiceClicked
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsAction
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsUiAction
import com.vallelia.ajio.myaccount.order.compose.composable.main.UpdateOrderStatusRequestClicked
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.Entries
import com.vallelia.ajio.services.data.returnexchange.InvoiceCheckData
import com.vallelia.ajio.services.data.Order.Rating
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.data.Order.ReturnOrderTracker
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Order.ShipmentInvoice
import com.vallelia.ajio.services.data.Order.UserSubRating
import com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.ratings.UserReviewModel
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.ServiceUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.BaseActivity
import com.willy.ratingbar.BaseRatingBar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The state and actions of the compose order-details screen: the order loaded for [orderCode], the
 * items selected in it, the sheets and popups open on it, and the amounts, tracker and rating texts
 * its composables show.
 */
class NewOrderDetailsViewModel(
    val application: Application,
    val orderDetailRepo: PostOrderFunctionalRepoImpl,
    val ccApiRepo: CcApiRepo,
    val userRepo: UserRepo,
) : ViewModel() {

    /** The actions the RETURN/EXCHANGE links of an item lead to. */
    enum class ActionEnum { RETURNEXCHANGE, RETURN, EXCHANGE, CANCEL, TRACK }

    /**
     * Fetched once from the analytics singleton when the view model is built, and every
     * `pushEvent` call goes through this instance.
     */
    val newCustomEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp

    /**
     * The JVM getter is renamed so that it does not clash with the explicit `getUserInformation()`
     * below. The getter asks `userRepo` afresh on each read, so a user change shows up on the next
     * call without caching here.
     */
    @get:JvmName("userInformationValue")
    val userInformation: UserInformation get() = userRepo.getUserInformation()
    /**
     * Returns the same value as the property, read fresh from `userRepo`.
     */
    fun getUserInformation(): UserInformation = userInformation

    // The order and its items
    @get:JvmName("orderCodeState")
    val orderCode: MutableState<String?> = mutableStateOf(null)
    /**
     * Returns the state object itself rather than its value, so a write through it reaches every
     * composable reading `orderCode`.
     */
    fun getOrderCode(): MutableState<String?> = orderCode
    /**
     * The order in view, null until `addCartOrderAndUpdateSelectedItem` sets it. Most predicates
     * below read it and treat null as false or empty.
     */
    val cartOrderMutableState: MutableState<CartOrder?> = mutableStateOf(null)
    /**
     * All lines of the clicked product: one per matching shipment line, confirmed line or
     * cancelled line. It is replaced as a whole on each selection, never edited in place.
     */
    val selectedOrderItemListState: MutableState<List<SelectedOrderItem>> = mutableStateOf(emptyList())
    /**
     * A snapshot list inside a state holder. Selection swaps in a new list, so readers of the
     * outer state recompose even if they captured the old list.
     */
    val otherProductsEntriesState: MutableState<SnapshotStateList<CartEntry>> = mutableStateOf(mutableStateListOf())
    @get:JvmName("giftEntriesStateValue")
    val giftEntriesState: MutableState<Map<String?, ArrayList<Product>>> = mutableStateOf(emptyMap())
    fun getGiftEntriesState(): MutableState<Map<String?, ArrayList<Product>>> = giftEntriesState
    /**
     * Read through from the current order on every access, so it follows a newly selected order
     * without any copy.
     */
    val deliveryAddress: CartDeliveryAddress? get() = cartOrderMutableState.value?.deliveryAddress
    val returnInfoUrl: String? get() = cartOrderMutableState.value?.returnInfoUrl
    /**
     * The consignment code of the shipment being acted on, set by `getReturnOrderItemDetails` and
     * by return or exchange actions in `onItemAction`.
     */
    val selectedShipment: MutableState<String?> = mutableStateOf(null)
    /**
     * Mirrors `returnRequestOrder.returnId`; `setReturnRequestOrder` sets both together so they
     * stay in step.
     */
    val returnIdState: MutableState<String?> = mutableStateOf(null)
    var returnRequestOrder: ReturnRequest? = null
        private set
    /**
     * The product code of the current selection. It is set on each selection and when a "view
     * return" popup is confirmed.
     */
    @get:JvmName("clickedItemCodeValue")
    var clickedItemCode: String? = null
        private set
    fun getClickedItemCode(): String? = clickedItemCode
    var isFromCustomerCareRedirection: Boolean = false
    var redirectionFromReturnRevamp: Boolean = false
    /**
     * Starts from the string resource. `setChatDisabledMessage` falls back to the same resource
     * when given null, so this is never null.
     */
    var chatDisabledMessage: String = UiUtils.getString(R.string.chat_disabled_message)
        private set
    /** The exchange order the screen was opened for, if any. */
    var exchangeID: String? = null
    /**
     * Re-read from `ConfigUtils` on each access rather than held.
     */
    @get:JvmName("orderCommunicationPackerNoConfigValue")
    val orderCommunicationPackerNoConfig: OrderCommunicationPacketConfig?
        get() = ConfigUtils.getOrderCommunicationPacketNoConfig()
    fun getOrderCommunicationPackerNoConfig(): OrderCommunicationPacketConfig? = orderCommunicationPackerNoConfig

    // Loader and results
    val shouldShowLoaderState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Shared flows built with no replay: an `emit` while nothing collects is dropped, so the
     * screen must subscribe before triggering a load.
     */
    val loaderFlow = MutableSharedFlow<DataCallback<Any?>>()
    val dataCallbackFlow = MutableSharedFlow<DataCallback<Any?>>()
    val orderSummarySharedFlow = MutableSharedFlow<DataCallback<CartOrder>>()
    /**
     * An alias for `orderSummarySharedFlow`; emitting through either name reaches the same
     * collectors, which the error and success paths of `loadOrderDetails` rely on.
     */
    val orderDetailsFlow: MutableSharedFlow<DataCallback<CartOrder>> get() = orderSummarySharedFlow
    val returnOrderSummarySharedFlow = MutableSharedFlow<DataCallback<ReturnOrderItemDetails>>()
    /**
     * An alias for `returnOrderSummarySharedFlow`, used the same way by
     * `getReturnOrderItemDetails`.
     */
    val returnItemOrderDetailsFlow: MutableSharedFlow<DataCallback<ReturnOrderItemDetails>> get() = returnOrderSummarySharedFlow
    val returnRequestSharedFlow = MutableSharedFlow<DataCallback<ReturnOrderItemDetails>>()
    val invoiceCheckFlow = MutableSharedFlow<DataCallback<InvoiceCheckData>>()
    /**
     * Holds the last invoice result, null until the first call, and each later result overwrites
     * it.
     */
    val downloadInvoiceResult: MutableState<DataCallback<ShipmentInvoice>?> = mutableStateOf(null)
    val itemStatusQaResult: MutableState<DataCallback<CCItemDetailsQAModel>?> = mutableStateOf(null)
    /**
     * Holds the last chat-initiation result; `onActionButtonClicked` triggers it.
     */
    val initiateChatResult: MutableState<DataCallback<InitiateChat>?> = mutableStateOf(null)
    @JvmField val primaryCallbackState: MutableState<DataCallback<*>?> = mutableStateOf(null)
    @JvmField val secondaryCallbackState: MutableState<DataCallback<*>?> = mutableStateOf(null)
    @JvmField val tertiaryCallbackState: MutableState<DataCallback<*>?> = mutableStateOf(null)

    // Sheets, popups and clicks
    val cancelProductInitiationMap: MutableState<Map<Boolean, SelectedOrderItem?>> = mutableStateOf(emptyMap())
    val alreadyReceivedLinkClickedMap: MutableState<Map<Boolean, SelectedOrderItem?>> = mutableStateOf(emptyMap())
    val viewReturnToShowPopupClickedMap: MutableState<Map<Boolean, SelectedOrderItem?>> = mutableStateOf(emptyMap())
    val viewRatingBottomSheet: MutableState<Boolean> = mutableStateOf(false)
    val findInvoiceClickState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * A plain-property view of `findInvoiceClickState`, so writes through it still recompose
     * readers of the state.
     */
    var findInvoiceClick: Boolean
        get() = findInvoiceClickState.value
        set(value) { findInvoiceClickState.value = value }
    val viewBreakupState: MutableState<Boolean> = mutableStateOf(false)
    val downloadInvoiceState: MutableState<Boolean> = mutableStateOf(false)
    val shouldShowHowToFindPacketNoMutableState: MutableState<Boolean> = mutableStateOf(false)
    val showProductRatingExpandedView: MutableState<Boolean> = mutableStateOf(false)
    /**
     * The rating chosen in the rating UI, starting at 0. It changes only through
     * `productRating(Float)`.
     */
    val productRating: MutableState<Float> = mutableStateOf(0F)
    val exchangeProductInitiation: MutableState<Boolean?> = mutableStateOf(false)
    val returnPolicyClickedState: MutableState<Boolean> = mutableStateOf(false)
    val trackButtonClickedState: MutableState<Boolean> = mutableStateOf(false)
    @get:JvmName("viewExchangeOrderButtonClickedStateValue")
    val viewExchangeOrderButtonClickedState: MutableState<Boolean> = mutableStateOf(false)
    fun getViewExchangeOrderButtonClickedState(): MutableState<Boolean> = viewExchangeOrderButtonClickedState
    @get:JvmName("exchangeOrderIdState")
    val exchangeOrderId: MutableState<String?> = mutableStateOf(null)
    fun getExchangeOrderId(): MutableState<String?> = exchangeOrderId
    /**
     * Read from `exchangeOrderId` on each access.
     */
    val viewExchangeOrderId: String? get() = exchangeOrderId.value
    /**
     * Plain flags rather than Compose state, so setting them does not recompose anything; they are
     * read on demand.
     */
    var viewExchangeProductClicked: Boolean = false
        private set
    var viewReturnProductClicked: Boolean = false
        private set
    @get:JvmName("isChatEnabledStateValue")
    val isChatEnabledState: MutableState<Boolean> = mutableStateOf(ConfigUtils.isChatEnabledInPostOrder())
    /**
     * Renamed on the JVM, as is the property's getter, so the function and the getter of
     * `isChatEnabledState` do not collide. The initial value is read from config once at
     * construction.
     */
    @JvmName("chatEnabledState")
    fun isChatEnabledState(): MutableState<Boolean> = isChatEnabledState
    /**
     * Appended by `addUsedPaymentMode`, emptied by `clearUsedPaymentModes` and joined by
     * `getBalancedPaidModeVia`. Nothing deduplicates, so adding the same modes again without
     * clearing repeats them in the joined text.
     */
    private val usedPaymentModes = ArrayList<String>()

    // Loading

    /** Loads the order of [orderCode] into [orderSummarySharedFlow]. */
    fun loadOrderDetails(isRefundEnabled: Boolean, isNewOrderEnabled: Boolean, includeReview: Boolean) {
        // Without an order code nothing is requested and the loader is not shown.
        val code = orderCode.value ?: return
        // The loader goes on before the request and is switched off on both the error and the
        // success path.
        shouldShowLoaderState.value = true
        // Launched in `viewModelScope`, so the request is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            // A missing user id is sent as an empty string. Each callback the repo flow emits is
            // forwarded to collectors of `orderSummarySharedFlow`.
            orderDetailRepo.getNewOrderDetail(code, isRefundEnabled, isNewOrderEnabled, userInformation.userId ?: "",
                ServiceUtil.getToken(userInformation), includeReview)
                .catch { error ->
                    orderDetailsFlow.emit(com.vallelia.ajio.data.repo.ApiErrorRepo.handleApiException(error, "OrderDetails"))
                    // Upstream failures are turned into a callback by `ApiErrorRepo` and emitted
                    // on the same flow, so one collector handles both errors and results.
                    shouldShowLoaderState.value = false
                }
                .collect { callback ->
                    orderSummarySharedFlow.emit(callback)
                    // Switched off after every emission, so if the repo emits more than once the
                    // loader already hides after the first.
                    shouldShowLoaderState.value = false
                }
        }
    }

    /** Asks customer care whether chat is open for the order's item; the answer lands in [itemStatusQaResult]. */
    fun getIsChatEnabledBackgroundCall(orderId: String, entryNumber: String, entryStatus: String) {
        // Runs without the loader; composables watch `itemStatusQaResult`, which holds either the
        // answer or the converted error.
        viewModelScope.launch {
            ccApiRepo.getCCItemDetailsQA(orderId, entryNumber, entryStatus)
                .catch { error -> itemStatusQaResult.value = com.vallelia.ajio.data.repo.ApiErrorRepo.handleApiException(error, "cc_item_status_qa") }
                .collect { itemStatusQaResult.value = it }
        }
    }

    /**
     * Null restores the default resource text instead of clearing the message.
     */
    fun setChatDisabledMessage(message: String?) {
        chatDisabledMessage = message ?: UiUtils.getString(R.string.chat_disabled_message)
    }

    /**
     * Shows the loader and records `consignmentCode` as the selected shipment before the request,
     * so the shipment is set even if the call fails.
     */
    fun getReturnOrderItemDetails(orderId: String, consignmentCode: String, selectedOrderItem: SelectedOrderItem?) {
        shouldShowLoaderState.value = true
        selectedShipment.value = consignmentCode
        viewModelScope.launch {
            orderDetailRepo.getReturnOrderItemDetails(orderId, consignmentCode, userInformation.userId ?: "", ServiceUtil.getToken(userInformation))
                .catch { error ->
                    returnItemOrderDetailsFlow.emit(com.vallelia.ajio.data.repo.ApiErrorRepo.handleApiException(error, "ReturnItemOrderDetails"))
                    shouldShowLoaderState.value = false
                }
                .collect { callback ->
                    returnOrderSummarySharedFlow.emit(callback)
                    shouldShowLoaderState.value = false
                }
        }
    }

    /**
     * Returns without a request when no order is in view.
     */
    fun downloadInvoice() {
        val order = cartOrderMutableState.value ?: return
        // Uses only the first selected item. Items built from confirmed or cancelled lines carry
        // no consignment, so for them nothing is downloaded.
        val shipment = getEntryConsignmentCode(selectedOrderItemListState.value.firstOrNull()) ?: return
        viewModelScope.launch {
            // A null order code ends the coroutine without a request; otherwise the result or
            // converted error replaces `downloadInvoiceResult`.
            orderDetailRepo.downloadInvoice(order.code ?: return@launch, shipment, ServiceUtil.getToken(getUserInformation()))
                .catch { error -> downloadInvoiceResult.value = com.vallelia.ajio.data.repo.ApiErrorRepo.handleApiException(error, "DownloadInvoice") }
                .collect { downloadInvoiceResult.value = it }
        }
    }

    /**
     * Each call starts a new request, and the last outcome wins in `initiateChatResult`.
     */
    fun initiateChat() {
        viewModelScope.launch {
            ccApiRepo.initiateChat()
                .catch { error -> initiateChatResult.value = com.vallelia.ajio.data.repo.ApiErrorRepo.handleApiException(error, "initiate_chat") }
                .collect { initiateChatResult.value = it }
        }
    }

    /** Puts [order] in view and selects the entry of [productCode] (with [exchangeId] for an exchanged one). */
    fun addCartOrderAndUpdateSelectedItem(order: CartOrder?, productCode: String?, exchangeId: String?) {
        // A null order leaves the current order and selection untouched.
        if (order == null) return
        cartOrderMutableState.value = order
        orderCode.value = order.code
        // The clicked code is recorded before the item list is rebuilt, so both describe the same
        // product once this returns.
        setClickedItemCode(productCode)
        val items = ArrayList<SelectedOrderItem>()
        // Shipment lines are added first, then confirmed lines, then cancelled ones, which fixes
        // the list order. A shipment line matches on its product code or its base product, so
        // passing a base code selects every size variant in shipments. Such lines are marked as
        // exchange when the order is one or an `exchangeId` is given.
        order.consignmentsData?.forEach { consignment ->
            // a shipment's line holds its order entry (orderEntry), as the order's other screens read it
            consignment.entries?.filter { (it.orderEntry ?: it).product.let { p -> p?.code == productCode || p?.baseProduct == productCode } }?.forEach { entry ->
                items.add(SelectedOrderItem(cartEntry = entry.orderEntry ?: entry, consignment = consignment, orderStatus = consignment.status,
                    isExchangeOrder = order.isExchangeOrder || !exchangeId.isNullOrEmpty(), quantity = entry.quantity,
                    forwardPacketNumber = consignment.forwardPacketNumber))
            }
        }
        // Confirmed lines match only on the exact product code and take their exchange flag from
        // the order alone.
        order.confirmedEntries?.filter { it.entry?.product?.code == productCode }?.forEach { line ->
            items.add(SelectedOrderItem(cartEntry = line.entry, orderDetailLineItem = line, orderStatus = line.entry?.status,
                isExchangeOrder = order.isExchangeOrder, quantity = line.lineItemQty))
        }
        // Cancelled lines are marked "CANCELLED" whatever status their entry carries, which
        // `isCancelled` then picks up.
        order.cancelledEntries?.filter { it.entry?.product?.code == productCode }?.forEach { line ->
            items.add(SelectedOrderItem(cartEntry = line.entry, orderDetailLineItem = line, orderStatus = "CANCELLED",
                isExchangeOrder = order.isExchangeOrder, quantity = line.lineItemQty))
        }
        // The list is assigned once after it is fully built, so observers see a single change.
        selectedOrderItemListState.value = items
        // Other products are the entries whose product code differs from the clicked one; entries
        // without a product also land here, because null never equals a non-null code.
        val others = mutableStateListOf<CartEntry>()
        order.entries?.filter { it.product?.code != productCode }?.let { others.addAll(it) }
        otherProductsEntriesState.value = others
    }

    // Item state

    fun getEntry(item: SelectedOrderItem?): CartEntry? = item?.cartEntry ?: item?.orderDetailLineItem?.entry

    /**
     * Goes through `getEntry`, so it works for shipment items and for confirmed or cancelled lines
     * alike.
     */
    fun getProductCode(item: SelectedOrderItem?): String? = getEntry(item)?.product?.code

    /**
     * Null for items built from confirmed or cancelled lines, which have no consignment.
     */
    private fun getEntryConsignmentCode(item: SelectedOrderItem?): String? = item?.consignment?.code

    fun setClickedItemCode(code: String?) { clickedItemCode = code }

    /**
     * Sets the request and its id state together, so the id state always matches the stored
     * request.
     */
    fun setReturnRequestOrder(returnRequest: ReturnRequest) {
        returnRequestOrder = returnRequest
        returnIdState.value = returnRequest.returnId
    }

    fun isRedirectionFromReturnRevamp(): Boolean = redirectionFromReturnRevamp

    /**
     * True when either the item's own status or its entry's status is "CANCELLED", compared
     * ignoring case. A null item gives false, since Kotlin's nullable `equals` returns false for
     * null.
     */
    fun isCancelled(item: SelectedOrderItem?): Boolean =
        item?.orderStatus.equals("CANCELLED", true) || getEntry(item)?.status.equals("CANCELLED", true)

    fun viewExchangeOrder(item: SelectedOrderItem?): Boolean = item?.isExchangeOrder == true

    /**
     * Null for a null item, otherwise true only for a cancelled exchange item.
     */
    fun isExchangeCancelled(item: SelectedOrderItem?): Boolean? =
        item?.let { viewExchangeOrder(it) && it.orderStatus.equals("CANCELLED", true) }

    fun isExchangedAgainReturnRequested(item: SelectedOrderItem?): Boolean =
        viewExchangeOrder(item) && !item?.consignment?.returnRequests.isNullOrEmpty()

    /**
     * Only items without a consignment (confirmed lines not yet shipped) can be cancelled, and
     * only when they are not cancelled and the order itself allows it.
     */
    fun cancelable(item: SelectedOrderItem?): Boolean =
        !isCancelled(item) && item?.consignment == null && cartOrderMutableState.value?.isCancelable == true

    fun exchangeReturnable(item: SelectedOrderItem?): Boolean = item?.consignment?.isReturnableExchangeable == true

    /**
     * The return-info link shows for a shipped, non-cancelled item that cannot be returned or
     * exchanged, and only when the order has a return-info URL.
     */
    fun populateReturnInfo(item: SelectedOrderItem?): Boolean =
        !returnInfoUrl.isNullOrEmpty() && item?.consignment != null && !exchangeReturnable(item) && !isCancelled(item)

    fun getReturnInfoMsg(item: SelectedOrderItem?): String? = item?.consignment?.returnExchangeCountMsg

    /**
     * The "already received" link is offered for a shipped item that is neither delivered nor
     * cancelled.
     */
    fun populateAlreadyReceivedItemState(item: SelectedOrderItem?): Boolean =
        item?.consignment != null && !item.consignment?.status.equals("DELIVERED", true) && !isCancelled(item)

    /**
     * Ratings show for delivered shipments only, and never on exchange items.
     */
    fun isRatingsVisible(item: SelectedOrderItem?): Boolean =
        item?.consignment?.status.equals("DELIVERED", true) && !viewExchangeOrder(item)

    /**
     * The message comes from the shipment's first return request, and only when the item is a
     * cancelled exchange.
     */
    fun getExchangeCancelMessage(orderItem: SelectedOrderItem?): String? =
        if (isExchangeCancelled(orderItem) == true) orderItem?.consignment?.returnRequests?.firstOrNull()?.rtoExchangeCanMsg else null

    /** "state" tells whether the return/exchange-cancelled message shows, "text" what it says. */
    fun getReturnExchangeCancelledState(item: SelectedOrderItem?): Map<String, Any?> {
        // An item without a consignment yields an empty map, so a caller reading "state" gets null
        // rather than false.
        val consignment = item?.consignment ?: return emptyMap()
        val text = consignment.returnCancelReason ?: ""
        // "state" is true when the shipment lists any return-cancelled entries. "text" is the
        // cancel reason, or an empty string when there is none.
        return mapOf("state" to !consignment.returnCancelled.isNullOrEmpty(), "text" to text)
    }

    fun checkReturnCancelledEntries(item: SelectedOrderItem?): List<CartEntry> = item?.consignment?.returnCancelled ?: emptyList()

    /**
     * Takes the first return request that carries a non-empty exchange order id, skipping those
     * without one.
     */
    fun getExchangeOrderIdOnViewExchangeProductClick(item: SelectedOrderItem?): String? =
        item?.consignment?.returnRequests?.firstOrNull { !it.exchangeOrderID.isNullOrEmpty() }?.exchangeOrderID

    /**
     * A null `productCode` keeps every return entry. Each `Entries` carries only the first image
     * URL of the product, or null when it has no image.
     */
    fun getProductList(returnRequest: ReturnRequest, productCode: String?): ArrayList<Entries> {
        val list = ArrayList<Entries>()
        returnRequest.returnEntries?.filter { productCode == null || it.entry?.product?.code == productCode }?.forEach {
            list.add(Entries(url = it.entry?.product?.images?.firstOrNull()?.url))
        }
        return list
    }

    /**
     * Null quantities count as zero; for items with quantities 2, null and 1 the total is 3.
     */
    fun getTotalQuantityForMultiQuantityOrders(items: List<SelectedOrderItem>): Int = items.sumOf { it.quantity ?: 0 }

    /**
     * Missing name parts are dropped before joining, so an address with only a first name gives
     * just that name with no trailing space.
     */
    fun getFullName(address: CartDeliveryAddress): String =
        listOfNotNull(address.firstName, address.lastName).joinToString(" ").trim()

    fun getBrandName(product: Product?): String = product?.brandName ?: ""

    fun getProductName(product: Product?): String = product?.name ?: ""

    /**
     * The quantity comes from the item, then its entry, then 0. Size "M" with quantity 2 gives
     * "Size: M | Qty: 2", while an empty size gives just "Qty: 2".
     */
    fun getSizeQtyText(item: SelectedOrderItem?): String {
        val size = getEntry(item)?.product?.selectedSize
        val qty = item?.quantity ?: getEntry(item)?.quantity ?: 0
        return if (size.isNullOrEmpty()) "Qty: $qty" else "Size: $size | Qty: $qty"
    }

    /**
     * `amount` parses `price.value`; a null or unparseable value counts as 0, so a missing total
     * formats as zero rupees.
     */
    fun getProductTotalPrice(entry: CartEntry?): String = PriceFormattingUtils.getRsSymbolFormattedString(amount(entry?.totalPrice))

    /**
     * The MRP is the base price times the quantity, with the quantity taken as 1 when null, and
     * savings are clamped at zero. A base of 1000 × 2 with a total of 1500 saves 500; a total of
     * 2100 gives 0.
     */
    fun getProductSavings(entry: CartEntry?, product: Product?): Float {
        val mrp = amount(entry?.basePrice) * (entry?.quantity ?: 1)
        val saving = mrp - amount(entry?.totalPrice)
        return if (saving > 0) saving else 0F
    }

    fun viewExchangeLabel(item: SelectedOrderItem?): Boolean = viewExchangeOrder(item)

    /**
     * Fulfilled orders keep the status text as given. Others are lowercased and then capitalised,
     * so "OUT FOR DELIVERY" becomes "Out for delivery"; null gives "".
     */
    fun getOrderStatusViewText(statusText: String?, isOrderFulFilled: Boolean): String? =
        if (isOrderFulFilled) statusText ?: "" else statusText?.lowercase()?.replaceFirstChar { it.uppercase() } ?: ""

    // Tracker

    fun getOrderTrackerList(item: SelectedOrderItem?): ArrayList<ReturnOrderTracker>? {
        // Null when there is no consignment or no tracking list.
        val shipments = item?.consignment?.trackingShipment ?: return null
        return try {
            // The shipment tracking objects are turned into `ReturnOrderTracker` by a round trip
            // through Gson JSON, so fields carry over by their JSON names and unmatched ones are
            // dropped. Any conversion failure is swallowed and returns null, the same as a missing
            // list.
            val gson = Gson()
            gson.fromJson(gson.toJson(shipments), object : TypeToken<ArrayList<ReturnOrderTracker>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    fun getTrackerTopMsgInfo(item: SelectedOrderItem?): String? = item?.consignment?.shipmentMessage

    fun getTrackerSubStatus(tracker: ReturnOrderTracker?): String? = tracker?.subStatus

    /**
     * Only active steps get a colour, lowercased; inactive or null steps get null.
     */
    fun getCircleColor(tracker: ReturnOrderTracker?): String? =
        if (tracker?.isActive == true) tracker.activeBar?.lowercase() else null

    /**
     * Courier details show only when both the carrier and the tracking id are non-empty.
     */
    fun isCourierInfoAvailable(item: SelectedOrderItem?): Boolean =
        !item?.consignment?.carrier.isNullOrEmpty() && !item?.consignment?.trackingID.isNullOrEmpty()

    fun getDeliveryPartner(item: SelectedOrderItem?): String? = item?.consignment?.carrier

    fun getTrackingID(item: SelectedOrderItem?): String? = item?.consignment?.trackingID

    fun getCarrierUrl(item: SelectedOrderItem?): String? = item?.consignment?.carrierUrl

    // Ratings

    fun getProductRatingItem(item: SelectedOrderItem?): Rating? {
        // Matches the order's ratings on either the SKU id or the base product id against the
        // entry's product code. Without a product code there is no rating.
        val code = getProductCode(item) ?: return null
        return cartOrderMutableState.value?.ratings?.firstOrNull { it.skuId == code || it.baseProductId == code }
    }

    /**
     * Falls back to the item's own rating, then to 0, when the order holds no matching rating.
     */
    fun getProductRating(item: SelectedOrderItem?): Float =
        getProductRatingItem(item)?.rating ?: item?.productRating?.toFloat() ?: 0F

    fun getProductUserSubRatingList(item: SelectedOrderItem?): ArrayList<UserSubRating>? = getProductRatingItem(item)?.userSubRatings

    fun getProductReview(item: SelectedOrderItem?): UserReviewModel? = getProductRatingItem(item)?.review

    /**
     * Updates the state that the rating composables observe.
     */
    fun productRating(rating: Float) { productRating.value = rating }

    /**
     * Only changes made by the user are stored, so a bar updated from code does not write its
     * value back.
     */
    fun onRatingBarChanged(bar: BaseRatingBar?, rating: Float, fromUser: Boolean) {
        if (fromUser) productRating(rating)
    }

    fun showEditRatingView(show: Boolean) { viewRatingBottomSheet.value = show }

    fun showProductRatingExpandedView(show: Boolean) { showProductRatingExpandedView.value = show }

    /**
     * Both actions end up in the expanded-view flag: showing the view sets it true, and an update
     * sets it to the given value.
     */
    fun onAction(action: OrderDetailsAction) {
        when (action) {
            is OrderDetailsAction.ShowProductRatingExpanded -> showProductRatingExpandedView(true)
            is OrderDetailsAction.UpdateProductRatingExpandedState -> showProductRatingExpandedView(action.expanded)
        }
    }

    // Clicks and popups

    fun cancelProduct(show: Boolean, item: SelectedOrderItem? = null) {
        // Opening stores the item under key `true`, and closing empties the map, which drops the
        // item as well.
        cancelProductInitiationMap.value = if (show) mapOf(true to item) else emptyMap()
    }

    /**
     * These three hide handlers all close the same cancel flow by emptying
     * `cancelProductInitiationMap`.
     */
    fun onHideBottomSheet() = cancelProduct(false)

    fun onHideConfirmCancelProductBottomSheet() = cancelProduct(false)

    fun onHideCancellationNotPossibleBottomSheet() = cancelProduct(false)

    /**
     * Opens the cancel sheet and logs a click of type 5, which `clickAnalytics` labels "cancel".
     */
    fun onCancelItemCta(item: SelectedOrderItem?) {
        cancelProduct(true, item)
        clickAnalytics(cartOrderMutableState.value, 5, item)
    }

    /** Cancels [lineItemQty] of [cartEntry] in [cartOrder] through the order-summary screen. */
    fun onCancelConfirmed(activity: Activity?, cartEntry: CartEntry?, lineItemQty: Int, cartOrder: CartOrder?) {
        // The sheet closes first; when no order-summary fragment is found, the cancel reasons are
        // not opened and nothing else happens.
        cancelProduct(false)
        summaryFragment(activity)?.openCancelReasons(cartOrder, cartEntry, lineItemQty)
    }

    fun onMoreDetailsText() = returnPolicyClickedState(true)

    /**
     * Stores the request and its id before logging the event.
     */
    fun onTrackReturnDetailsCta(returnRequest: ReturnRequest) {
        setReturnRequestOrder(returnRequest)
        pushEvent("track return details", returnRequest.returnId)
    }

    fun setAlreadyReceivedLinkClick(show: Boolean, item: SelectedOrderItem? = null) {
        alreadyReceivedLinkClickedMap.value = if (show) mapOf(true to item) else emptyMap()
    }

    fun viewReturnLinkClicked(show: Boolean, item: SelectedOrderItem? = null) {
        viewReturnToShowPopupClickedMap.value = if (show) mapOf(true to item) else emptyMap()
    }

    /**
     * The item is read before the map is cleared; reversing these two steps would lose it, and the
     * clicked code would become null.
     */
    fun handleViewReturnOrderAction() {
        val item = viewReturnToShowPopupClickedMap.value[true]
        viewReturnLinkClicked(false)
        setViewReturnProductClicked(true)
        setClickedItemCode(getProductCode(item))
    }

    /**
     * Closes the popup and only logs the event.
     */
    fun handleNeedHelpWithReturnOrderAction() {
        viewReturnLinkClicked(false)
        pushEvent("need help", "return order")
    }

    fun setViewExchangeProductClicked(clicked: Boolean) { viewExchangeProductClicked = clicked }

    fun setViewReturnProductClicked(clicked: Boolean) { viewReturnProductClicked = clicked }

    fun resetViewExchangeOrderClicked() { viewExchangeOrderButtonClickedState.value = false }

    fun exReturnClicked(clicked: Boolean) { exchangeProductInitiation.value = clicked }

    fun trackButtonClicked(clicked: Boolean) { trackButtonClickedState.value = clicked }

    fun returnPolicyClickedState(clicked: Boolean) { returnPolicyClickedState.value = clicked }

    fun shouldShowViewBreakup(show: Boolean) { viewBreakupState.value = show }

    fun shouldShowDownloadInvoicePopup(show: Boolean) { downloadInvoiceState.value = show }

    fun setShouldShowHowToFindPacketNoMutableState(show: Boolean) { shouldShowHowToFindPacketNoMutableState.value = show }

    /**
     * Logs the event, then routes the action; `onBuildCnk` does the same.
     */
    fun onBuildAjio(item: SelectedOrderItem?, eventAction: String, eventLabel: String, action: ActionEnum) {
        pushEvent(eventAction, eventLabel)
        onItemAction(item, action)
    }

    fun onBuildCnk(item: SelectedOrderItem?, eventAction: String, eventLabel: String, action: ActionEnum) {
        pushEvent(eventAction, eventLabel)
        onItemAction(item, action)
    }

    /**
     * Return and exchange actions record the item's shipment code and then set the initiation
     * flag. Cancel opens the cancel sheet with the item, and track sets the track flag.
     */
    private fun onItemAction(item: SelectedOrderItem?, action: ActionEnum) {
        when (action) {
            ActionEnum.RETURNEXCHANGE, ActionEnum.RETURN, ActionEnum.EXCHANGE -> {
                selectedShipment.value = item?.consignment?.code
                exReturnClicked(true)
            }
            ActionEnum.CANCEL -> cancelProduct(true, item)
            ActionEnum.TRACK -> trackButtonClicked(true)
        }
    }

    /**
     * Only the return-policy action is handled; it raises the return-policy flag.
     */
    fun callForActionResponse(event: CallForActionsEvent) {
        when (event.actionType) {
            ActionType.RETURN_POLICY -> returnPolicyClickedState(true)
        }
    }

    /**
     * Each dialog action first closes the "already received" popup; marking as delivered also logs
     * the product code, and starting a return raises the return-policy flag.
     */
    fun onActionHandler(action: OrderDetailsUiAction) {
        when (action) {
            is InvoiceClicked -> findInvoiceClick = false
            is DismissMarkAsDeliverAlertDialog -> setAlreadyReceivedLinkClick(false)
            is UpdateOrderStatusRequestClicked -> {
                setAlreadyReceivedLinkClick(false)
                pushEvent("mark as delivered", getProductCode(action.item))
            }
            is InitiateReturnClicked -> {
                setAlreadyReceivedLinkClick(false)
                returnPolicyClickedState(true)
            }
        }
    }

    /**
     * A null order or an out-of-range position does nothing. Otherwise the tapped entry's product
     * becomes the selection, with no exchange id, so only the order's own flag marks exchange
     * items.
     */
    fun onOtherProductClick(order: CartOrder?, position: Int) {
        val entry = order?.entries?.getOrNull(position) ?: return
        addCartOrderAndUpdateSelectedItem(order, entry.product?.code, null)
        otherProductsImageClickAnalytics()
    }

    /** The toolbar's chat action. */
    fun onActionButtonClicked() {
        // Does nothing while chat is disabled; otherwise the chat result arrives in
        // `initiateChatResult`, and the click is logged with the order code.
        if (isChatEnabledState.value) {
            initiateChat()
            onChatClickedAnalytics(cartOrderMutableState.value)
        }
    }

    /** The toolbar's "need help": opens customer care for the order from the order-summary screen. */
    fun getParallelCheckoutViewModel(activity: Activity?) {
        // The event is logged even when the summary fragment cannot be found and customer care
        // does not open.
        pushEvent("need help", cartOrderMutableState.value?.code)
        summaryFragment(activity)?.launchCustomerCare(cartOrderMutableState.value)
    }

    /**
     * Returns null unless the activity is both a `BaseActivity` and an `AjioHomeActivity`; then
     * the fragment tagged "OrderSummaryFragment" is looked up in its fragment's child manager.
     */
    private fun summaryFragment(activity: Activity?): OrderSummaryFragment? {
        if (activity !is BaseActivity) return null
        return (activity as? AjioHomeActivity)?.parentFragment?.childFragmentManager
            ?.findFragmentByTag("OrderSummaryFragment") as? OrderSummaryFragment
    }

    fun launchHome(context: Context) {
        val intent = Intent(context, AjioHomeActivity::class.java)
        // With `CLEAR_TOP` and `SINGLE_TOP`, an existing home activity is brought forward and
        // reused, with the activities above it finished, instead of a new one being stacked.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        context.startActivity(intent)
    }

    fun showToast(message: String?) {
        // Null or empty messages show nothing; the application context is used, so no activity is
        // needed.
        if (!message.isNullOrEmpty()) Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
    }

    // Payment details

    private fun amount(price: Price?): Float = price?.value?.toFloatOrNull() ?: 0F

    fun getPaymentMode(order: CartOrder?): String? = order?.paymentCode

    /**
     * Compares the payment code with "COD", ignoring case.
     */
    fun isPostpaidOrder(order: CartOrder?): Boolean = order?.paymentCode.equals("COD", true)

    fun getBagTotal(order: CartOrder): String = PriceFormattingUtils.getRsSymbolFormattedString(order.totalBag)

    /**
     * Coupon savings show only when the voucher amount parses to a positive number.
     */
    fun shouldShowCouponsSavings(order: CartOrder): Boolean = amount(order.voucherAmount) > 0

    fun getTotalCouponsSavings(order: CartOrder): String = PriceFormattingUtils.getNegativeRsSymbolFormattedString(amount(order.voucherAmount))

    /**
     * Promo savings are the total saving minus the voucher part: a saving of 300 with a voucher of
     * 100 leaves 200, shown as a negative amount by `getTotalPromotionalSavings`.
     */
    fun shouldShowPromoSavings(order: CartOrder?): Boolean = amount(order?.totalSaving) - amount(order?.voucherAmount) > 0

    fun getTotalPromotionalSavings(order: CartOrder?): String? {
        val promo = amount(order?.totalSaving) - amount(order?.voucherAmount)
        return if (promo > 0) PriceFormattingUtils.getNegativeRsSymbolFormattedString(promo) else null
    }

    fun getProductCouponSavings(entry: CartEntry?): String? {
        // An absent or unparseable amount gives null, and so does a zero or negative one.
        val saving = entry?.voucherPromoAmt?.toFloatOrNull() ?: return null
        return if (saving > 0) PriceFormattingUtils.getNegativeRsSymbolFormattedString(saving) else null
    }

    fun getOrderConvenienceFee(order: CartOrder?): String? {
        // Sums the net convenience fee of each entry as a Double, with missing fees counted as 0,
        // so entries of 20 and null give 20.
        val fee = order?.entries?.sumOf { (it.convenienceFee?.total?.netAmount?.value?.toDoubleOrNull() ?: 0.0) } ?: 0.0
        return if (fee > 0) PriceFormattingUtils.getRsSymbolFormattedString(fee) else null
    }

    /**
     * A zero or unparseable delivery cost shows the "free" string instead of an amount.
     */
    fun getDeliveryCost(order: CartOrder): String {
        val cost = amount(order.deliveryCost)
        return if (cost > 0) PriceFormattingUtils.getRsSymbolFormattedString(cost) else UiUtils.getString(R.string.free)
    }

    fun getTotalAmount(order: CartOrder): String = PriceFormattingUtils.getRsSymbolFormattedString(amount(order.totalPrice))

    /**
     * A bank offer applies when the total price is above a positive price-with-tax. With 1000 and
     * 900, the offer is 100, and `getTotalAmountAfterBankDiscount` shows 900.
     */
    fun shouldShowBankOffer(order: CartOrder): Boolean = amount(order.totalPrice) > amount(order.totalPriceWithTax) && amount(order.totalPriceWithTax) > 0

    fun getBankOffer(order: CartOrder): String =
        PriceFormattingUtils.getNegativeRsSymbolFormattedString(amount(order.totalPrice) - amount(order.totalPriceWithTax))

    fun getTotalAmountAfterBankDiscount(order: CartOrder): String {
        val total = if (shouldShowBankOffer(order)) amount(order.totalPriceWithTax) else amount(order.totalPrice)
        return PriceFormattingUtils.getRsSymbolFormattedString(total)
    }

    /**
     * Should run before the modes are added again, since `addUsedPaymentMode` always appends.
     */
    fun clearUsedPaymentModes() = usedPaymentModes.clear()

    fun addUsedPaymentMode(mode: String) { usedPaymentModes.add(mode) }

    /**
     * The wallet row shows only when the credits used parse to a positive amount.
     */
    fun shouldShowAjioWallet(order: CartOrder): Boolean = amount(order.creditsUsedAmount) > 0

    fun getAjioWallet(order: CartOrder): String = PriceFormattingUtils.getRsSymbolFormattedString(amount(order.creditsUsedAmount))

    /** Whether R1/Taara points paid part of [order], the label, and the amount with the rupee symbol. */
    fun getTaaraOrR1PointsWithRs(order: CartOrder): Triple<Boolean?, String?, String?>? {
        // Taara points are checked first, so when both amounts are positive only Taara is shown.
        // With neither, the result is `(false, null, null)` rather than null.
        val taara = amount(order.taaraBurnedAmount)
        val r1 = amount(order.relianceOneAmount)
        return when {
            taara > 0 -> Triple(true, UiUtils.getString(R.string.taara_points), PriceFormattingUtils.getRsSymbolFormattedString(taara))
            r1 > 0 -> Triple(true, UiUtils.getString(R.string.r1_points), PriceFormattingUtils.getRsSymbolFormattedString(r1))
            else -> Triple(false, null, null)
        }
    }

    /**
     * With a positive balance the order's payment code is shown; otherwise the recorded modes are
     * joined, for example "A + B", or an empty string when none were added.
     */
    fun getBalancedPaidModeVia(order: CartOrder): String =
        if (amount(order.balanceAmount) > 0) order.paymentCode ?: "" else usedPaymentModes.joinToString(" + ")

    /**
     * Shows the balance when it is positive, otherwise the order's total price.
     */
    fun getTotalAmountPaid(order: CartOrder): String {
        val balance = amount(order.balanceAmount)
        return PriceFormattingUtils.getRsSymbolFormattedString(if (balance > 0) balance else amount(order.totalPrice))
    }

    /**
     * True as soon as any one shipment is delivered; false for a null order or one without
     * shipments.
     */
    fun isDownloadInvoiceAvailable(order: CartOrder?): Boolean =
        order?.consignmentsData?.any { it.status.equals("DELIVERED", true) } == true

    fun getDownloadInvoiceDisabledMessage(context: Context): String? = context.getString(R.string.download_invoice_disabled_message)

    /**
     * Logs the "what's this" event only when `showAlert` is set; with a null activity no sheet
     * opens.
     */
    suspend fun showConvenienceFeeBreakup(activity: Activity?, fee: ConvenienceFeePriceSplitUp, showAlert: Boolean, startFrame: Int, endFrame: Int) {
        if (showAlert) pushEvent("convenience fee", "what's this")
        activity?.let { launchBottomSheetFragment(it, fee, startFrame, endFrame) }
    }

    fun launchBottomSheetFragment(activity: Activity, split: ConvenienceFeePriceSplitUp, lottieStartFrame: Int, lottieEndFrame: Int) {
        // Activities that are not a `FragmentActivity` get no sheet, since one is needed for
        // `supportFragmentManager`.
        val fragmentActivity = activity as? FragmentActivity ?: return
        // Null amounts are formatted as zero rupees.
        fun rs(value: Float?): String = PriceFormattingUtils.getRsSymbolFormattedString(value ?: 0F)
        val sheet = ConvenienceFeeInfoBottomSheet()
        // Amount and net amount are passed in pairs for delivery, RVP, COD and total, followed by
        // whether each of the first three fees was charged.
        sheet.setFees(
            rs(split.delivery?.amount), rs(split.delivery?.netAmount),
            rs(split.RVP?.amount), rs(split.RVP?.netAmount),
            rs(split.COD?.amount), rs(split.COD?.netAmount),
            rs(split.total?.amount), rs(split.total?.netAmount),
            null, 0, true,
            split.delivery?.isFeeCharged, split.RVP?.isFeeCharged, split.COD?.isFeeCharged
        )
        sheet.show(fragmentActivity.supportFragmentManager, ConvenienceFeeInfoBottomSheet.TAG)
    }

    // Analytics

    private fun pushEvent(action: String?, label: String?, bundle: Bundle? = null) {
        // Every event from this screen shares the "user interaction" category, the same event name
        // and the companion's screen name and type; only the action, label and optional bundle
        // vary.
        newCustomEventsRevamp.newPushCustomEvent("user interaction", action, label, "order_details_interaction",
            SCREEN_NAME, SCREEN_TYPE, null, bundle)
    }

    /**
     * Attaches the order code and product code, either of which may be null, for events that need
     * item context.
     */
    private fun itemBundle(order: CartOrder?, item: SelectedOrderItem?): Bundle = Bundle().apply {
        putString("order_id", order?.code)
        putString("product_id", getProductCode(item))
    }

    /**
     * Maps click type codes to labels: for example 7 gives "return exchange", and any unknown code
     * gives "click".
     */
    fun clickAnalytics(order: CartOrder?, type: Int, item: SelectedOrderItem?) {
        val label = when (type) {
            5 -> "cancel"
            6 -> "track"
            7 -> "return exchange"
            8 -> "view exchange order"
            9 -> "return policy"
            else -> "click"
        }
        pushEvent("order details click", label, itemBundle(order, item))
    }

    fun viewBreakupAnalytics(item: SelectedOrderItem?) = pushEvent("view breakup", getProductCode(item))

    /**
     * The action says whether the section was expanded or collapsed, and the caller supplies the
     * label.
     */
    fun multiquantityClickAnalytics(expanded: Boolean, label: String) = pushEvent(if (expanded) "expand" else "collapse", label)

    fun otherProductsImageClickAnalytics() = pushEvent("other products", "image click")

    fun downloadInvoiceAnalytics() = pushEvent("download invoice", cartOrderMutableState.value?.code)

    fun logPackageIdAnalyticEvent(packetNumber: String?) = pushEvent("package id", packetNumber)

    fun logHowToFindPackageIdCodeAnalytics() = pushEvent("how to find package id", "open")

    fun logHowToFindPackageIdCodeCloseActionAnalytics(label: String) = pushEvent("how to find package id", label)

    fun fireOpenScreenEventFindPacketIdPopup() = pushEvent("screen open", "find packet id popup")

    fun onChatClickedAnalytics(order: CartOrder?) = pushEvent("chat", order?.code)

    /**
     * Logs the selected entry's status as the label along with the order and product ids.
     */
    fun screenLoadAnalytics(order: CartOrder?, item: SelectedOrderItem?) {
        pushEvent("screen load", getEntry(item)?.status, itemBundle(order, item))
    }

    /**
     * Screen name and type attached to every event that `pushEvent` sends.
     */
    companion object {
        const val SCREEN_NAME = "Order item Details Screen"
        const val SCREEN_TYPE = "order details"
    }
}
