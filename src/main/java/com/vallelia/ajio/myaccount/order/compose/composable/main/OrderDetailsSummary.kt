/*
 * Jetpack Compose building blocks for the order details screen, with OrderDetailsSummary as the
 * root. That root reads the view model's order and selected-item state, fills a LazyColumn through
 * OrderDetailsLazyContent, and then adds bottom sheets and popups on top according to view-model
 * flags. Many composables here are one-shot handlers: each reads a click flag or a map keyed by
 * true, clears it, and hands off to the OrderSummaryFragment. That fragment is found by tag among
 * the child fragments of the home activity's parent fragment. Other parts draw the tracker steps,
 * rating sections, payment and convenience-fee rows, addresses and refund messages, and a few
 * plain functions build the rating model and send analytics events.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

import android.app.Activity
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_dark_grey
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.myaccount.order.compose.composable.utils.CustomExpandableView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.payment.utils.AddressUtil
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.utility.ConfigUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.navigation.NavHostController
import com.vallelia.ajio.utility.isNull
import java.util.Locale
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.myaccount.order.compose.composable.utils.SpacerView
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.ratings.RatingsModel
import com.vallelia.ajio.utility.UiUtils
import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import coil.annotation.ExperimentalCoilApi
import com.vallelia.ajio.bonanza.ui.theme.color_grey_2
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.RtoData
import com.vallelia.ajio.services.data.Order.RtoResponseData
import unnamed.AlreadyReceivedProductContent
import unnamed.NewOrderDetailsClickHandler
import unnamed.OrderDetailsLazyContent
import unnamed.OrderPaymentDetailsContent
import unnamed.ScreenLoadAnalyticsTask
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.ContentScale
import com.vallelia.ajio.services.data.Cart.CartEntry
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.shape.RoundedCornerShape
import com.vallelia.ajio.bonanza.ui.theme.color_268CB9
import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue
import com.vallelia.ajio.bonanza.ui.theme.color_sale_discount
import com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp
import com.vallelia.ajio.utility.AppUtils
import kotlinx.coroutines.launch
import android.view.ViewGroup.LayoutParams
import android.widget.RatingBar
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.text.font.FontStyle
import com.vallelia.ajio.bonanza.ui.theme.color_grey
import com.vallelia.ajio.bonanza.ui.theme.color_perilous
import com.vallelia.ajio.ratings.utils.RatingGAutils
import android.text.TextUtils
import androidx.compose.ui.semantics.invisibleToUser
import com.vallelia.ajio.bonanza.ui.theme.color_egg_shell
import com.vallelia.ajio.services.data.Order.ReturnRequest
import unnamed.RatingBarFactory
import unnamed.ReturnIdText
import unnamed.SlightDelayedDeliveryText
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.res.colorResource
import com.vallelia.ajio.myaccount.ajiocash.datasource.OrderCancellationRefundConfig
import com.vallelia.ajio.services.data.Order.UserSubRating
import com.vallelia.ajio.utility.getEntryStatusBasedOnFlag
import com.vallelia.ajio.bonanza.ui.theme.color_off_white
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.ratings.utils.RatingsReviewUtils
import com.vallelia.ajio.services.data.Order.ReturnOrderTracker
import com.vallelia.ajio.services.data.ratings.SourcePage
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.analytics.AnalyticsManager

/**
 * Shows the confirm-cancel bottom sheet for a single order entry, or the "cancellation not
 * possible" sheet when config marks the entry as not cancellable.
 */
@Composable
fun CancelConfirmedProduct(viewModel: NewOrderDetailsViewModel, item: SelectedOrderItem?) {
    // Null when the composition's context is not an Activity; it is passed unchanged to
    // onCancelConfirmed.
    val activity = (LocalContext.current as? Activity)
    val cartOrder = viewModel.cartOrderMutableState.value
    val cartEntry = item?.cartEntry
    // Writes the entry's quantity into orderTotalQuantity on the shared entry object, and does so
    // on every composition before either sheet is shown.
    cartEntry?.orderTotalQuantity = cartEntry?.quantity
    // Entries explicitly marked as not cancellable only get the "cancellation not possible" sheet
    if (ConfigUtils.isHnMPostOrderEnabled() && cartEntry?.cancellable != null && cartEntry?.cancellable == false)
        // A null cancellable value does not take this branch. Only an explicit false, with the
        // post-order flag on, ends here, and the sheet is told the item is already cancelled.
        return CancelConsignmentProduct(viewModel = viewModel, isAlreadyCancelled = true)
    // Falls back to a line quantity of 0 when the item has no order detail line item.
    val lineItemQty = if (item?.orderDetailLineItem != null) item.orderDetailLineItem!!.lineItemQty else 0
    // Gift entries are looked up by the product code. When the code is null or has no key in the
    // map, the sheet receives null.
    CancelConfirmProductBottomSheet(
        giftEntries = viewModel.giftEntriesState.value[cartEntry?.product?.code],
        onHideBottomSheet = viewModel::onHideBottomSheet,
        onHideConfirmCancelProductBottomSheet = viewModel::onHideConfirmCancelProductBottomSheet,
        onCancelConfirmed = {
            viewModel.onCancelConfirmed(activity, cartEntry, lineItemQty, cartOrder)
        },
    )
}

@Composable
fun CancelConsignmentProduct(viewModel: NewOrderDetailsViewModel, isAlreadyCancelled: Boolean = false) {
    CancellationNotPossibleBottomSheet(
        onHideBottomSheet = viewModel::onHideBottomSheet,
        onHideCancellationNotPossibleBottomSheet = viewModel::onHideCancellationNotPossibleBottomSheet,
        isAlreadyCancelled = isAlreadyCancelled
    )
}
@Composable
fun CancelProduct(viewModel: NewOrderDetailsViewModel) {
    // Only a value stored under the key true starts a cancel flow. An empty map, or one holding
    // only false, draws nothing.
    val map = viewModel.cancelProductInitiationMap.value
    if (map.containsKey(true)) {
        val item = map[true]
        // Items that already have a consignment cannot be cancelled here and get the not-possible
        // sheet. Items without one go through the confirm flow.
        if (item?.consignment != null)
            CancelConsignmentProduct(viewModel)
        else
            CancelConfirmedProduct(viewModel, item)
    }
}
@ExperimentalAnimationApi
@Composable
fun DeliveryDetails(name: String?, address: String, phone: String, viewModel: NewOrderDetailsViewModel, item: SelectedOrderItem?) {
    // Non-exchange items show a single delivery address. Exchange items first show the pickup
    // address, then the original delivery address inside a collapsible view.
    if (!viewModel.viewExchangeOrder(item))
        DeliveryDetailsView(addressTitle = stringResource(id = R.string.delivery_address_new),name, address, phone)
    else {
        val cartDeliveryAddress = item?.cartDeliveryAddress
        val pickupAddress = AddressUtil().getDeliveryFullAddress(cartDeliveryAddress)
        // Each pickup field falls back on its own. Name and phone revert to the parameters when
        // the item's address or that field is null, while the address text is always built from
        // the item's address, even when it is null.
        val pickupName = cartDeliveryAddress?.firstName ?: name
        val pickupPhone = cartDeliveryAddress?.phone ?: phone
        DeliveryDetailsView(
            addressTitle = stringResource(id = R.string.pickupaddress),
            pickupName,
            pickupAddress,
            pickupPhone
        )
        DeliveryDetailsExpandedView(name, address, phone)
    }
}
@Composable
fun DeliveryDetailsBaseAddressView(name: String?, address: String, phone:String){
    Column {
        name?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                text = it,
                color = color_nero,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            text = address,
            color = color_dark_grey,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal
        )
        Row(modifier = Modifier.padding(top = 8.dp)) {
            Text(
                text = stringResource(id = R.string.phone_str) + " ",
                color = color_dark_grey,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal
            )
            Text(
                modifier = Modifier.semantics { contentDescription = phone },
                text = phone,
                color = color_dark_grey,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
@ExperimentalAnimationApi
@Composable
fun DeliveryDetailsExpandedView(name: String?, address: String, phone: String) {
    // Passes a header lambda with the delivery address title and a body lambda with the address
    // block. Expanding and collapsing are handled by CustomExpandableView.
    CustomExpandableView(
        { Text(text = stringResource(id = R.string.delivery_address_new)) },
        { DeliveryDetailsBaseAddressView(name, address, phone) }
    )
}

@Composable
fun DeliveryDetailsMultiQuantity(
    name: String?,
    address: String,
    phone: String
) {
    // Same output as the non-exchange branch of DeliveryDetails, for screens showing several
    // quantities.
    DeliveryDetailsView(
        addressTitle = stringResource(id = R.string.delivery_address_new),
        name = name,
        address = address,
        phone = phone
    )
}

@Composable
fun DeliveryDetailsView(
    addressTitle: String,
    name: String?,
    address: String,
    phone: String
) {
    // Common 16dp padded container that draws DeliveryAddressContent under the given title.
    BoxWithConstraints(modifier = Modifier.padding(16.dp)) {
        DeliveryAddressContent(
            addressTitle,
            name,
            address,
            phone
        )
    }
}

@Composable
fun DrawTracker(
    viewModel: NewOrderDetailsViewModel,
    navController: NavHostController,
    item: SelectedOrderItem?,
    trackManageReturn: Boolean
) {
    // When the list is null it counts as size 0, so nothing is drawn.
    val orderTrackerList = viewModel.getOrderTrackerList(item)
    if (orderTrackerList?.size ?: 0 > 0) {
        // The list is read a second time for use below. If this read is null, the whole composable
        // returns before drawing anything.
        val trackerList = viewModel.getOrderTrackerList(item) ?: return
        val refundConfig = ConfigUtils.getOrderConfigRefundConfig()
        // The business-cancellation banner needs three things: the item's cancellation type is
        // BUSINESS_CANCELLATION, the refund config is enabled, and the caller is not on the track
        // or manage return path.
        if (item?.cancelledRefundDetails?.cancellationType == "BUSINESS_CANCELLATION" && refundConfig?.enable == true && !trackManageReturn) {
            ShowBusinessCancellationText(config = refundConfig)
        }
        // Only the first return request of the consignment is checked for an RTO exchange
        // cancellation message.
        item?.consignment?.returnRequests?.firstOrNull()?.let { ShowRTOExchangeCanMessage(returnRequest = it) }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            // The top message is only drawn when the view model gives a non-empty text.
            if (viewModel.getTrackerTopMsgInfo(item).isNullOrEmpty().not()) {
                displayMsg(viewModel.getTrackerTopMsgInfo(item))
            }
            // An exchanged item that has a new return request shows the return topic name as its
            // status, plus a button to view the return details. The tracker steps are not drawn in
            // that case.
            if (viewModel.isExchangedAgainReturnRequested(item)) {
                val topicName = item?.consignment?.returnRequests?.get(0)?.returnRevampTopicName
                DisplayTrackerStatusRow(viewModel, item, topicName)
                // Requires the consignment to have at least one return request. get(0) and the
                // non-null assertion throw otherwise.
                trackViewReturnDetailsButton(viewModel, item?.consignment?.returnRequests?.get(0)!!)
            } else {
                // Show Top Tracker Status
                DisplayTrackerStatusRow(
                    viewModel,
                    item,
                    getTrackerMessage(trackerList)
                )

                // Return & Exchanged info data
                DisplayReturnCancelledTopMsg(viewModel, item)
                DisplayReturnExchangeInfo(viewModel, item)

                // Display Tracker Steps Count
                val size = trackerList.size
                // Two stacked passes: the first draws the steps without status details, the second draws them in full
                Box {
                    // Both columns use identical padding, so they overlap exactly. The first
                    // column passes null color, name, timestamp, next tracker and delay flag, and
                    // true as the final argument.
                    Column(
                        modifier = Modifier
                            .padding(start = 10.dp, top = 20.dp, bottom = 16.dp)
                            .wrapContentWidth()
                    ) {
                        for (i in 0 until size) {
                            val tracker = trackerList[i]
                            // The last-step flag is true only for the final index, e.g. with 3
                            // trackers only i = 2 passes true.
                            DrawTrackCircle(
                                viewModel,
                                null,
                                null,
                                null,
                                viewModel.getTrackerSubStatus(tracker),
                                tracker.attemptList,
                                i == size - 1,
                                null,
                                null,
                                true
                            )
                        }
                    }
                    Column(
                        modifier = Modifier
                            .padding(start = 10.dp, top = 20.dp, bottom = 16.dp)
                            .wrapContentWidth()
                    ) {
                        for (i in 0 until size) {
                            val tracker = trackerList[i]
                            val circleColor = viewModel.getCircleColor(tracker)
                            // Each step is also given the step after it, and the last step gets
                            // null. With 3 trackers, i = 0 gets trackerList[1], i = 1 gets
                            // trackerList[2] and i = 2 gets null.
                            val nextTracker = if (i < size - 1) trackerList[i + 1] else null
                            val trackerSubStatus = viewModel.getTrackerSubStatus(tracker)
                            DrawTrackCircle(
                                viewModel,
                                circleColor,
                                tracker.mainStatusName,
                                tracker.timeStamp,
                                trackerSubStatus,
                                tracker.attemptList,
                                i == size - 1,
                                nextTracker,
                                tracker.isDeliveryDelayed,
                                false
                            )
                        }
                    }
                }

                // Extra Info
                TrackerExtraInfo(viewModel, navController, item)
            }
        }

        // When item is null both comparisons see null and the function returns, so item is
        // non-null from here on. Only user and business cancellations go further.
        if (item?.cancelledRefundDetails?.cancellationType != "USER_CANCELLATION" && item?.cancelledRefundDetails?.cancellationType != "BUSINESS_CANCELLATION") return
        // The "update soon" text also needs the refund config enabled, no refund details object
        // yet, and a caller not on the track or manage return path.
        if (refundConfig?.enable != true || !item.cancelledRefundDetails?.refundDetailsObj.isNull() || trackManageReturn) return
        // Compares the status to CANCELLED in lower case with the root locale, so any casing
        // matches.
        if (item.orderStatus?.lowercase(Locale.ROOT) == "CANCELLED".lowercase(Locale.ROOT)) {
            showUpdateSoonText(config = refundConfig)
        }
    }
}

// Opens the ratings bottom sheet on the order summary fragment when an edit of the rating is requested.
@Composable
fun EditRatingFeedbackClicked(viewModel: NewOrderDetailsViewModel, product: Product?, item: SelectedOrderItem?) {
    // Null when the context is not an Activity. In that case the edit flag is still cleared, but
    // no sheet opens.
    val activity = LocalContext.current as? Activity
    if (viewModel.viewRatingBottomSheet.value) {
        // Clears the flag before the sheet opens, so later recompositions do not open it again.
        viewModel.showEditRatingView(false)
        if (activity is AjioHomeActivity) {
            val parentFragment: Fragment? = activity.parentFragment
            val childFragmentManager: FragmentManager? = parentFragment?.childFragmentManager
            val fragment: Fragment? = childFragmentManager?.findFragmentByTag("OrderSummaryFragment")
            // The model carries the rating the view model currently holds for this item. The cast
            // below needs the tagged fragment to exist and to be an OrderSummaryFragment.
            val model: RatingsModel = createRatingModel(viewModel, product, viewModel.getProductRating(item), item)
            (fragment as OrderSummaryFragment).openRatingsBottomSheet(model)
        }
    }
}

@Composable
fun FindInvoice(viewModel: NewOrderDetailsViewModel) {
    // While the invoice click flag is set, the sample invoice image is shown. Its callback sends
    // InvoiceClicked with null to the view model.
    if (viewModel.findInvoiceClickState.value) {
        invoiceDemoImage() {
            viewModel.onActionHandler(InvoiceClicked(null))
        }
    }
}

@ExperimentalComposeUiApi
@Composable
fun MarkAsDeliveredPopup(viewModel: NewOrderDetailsViewModel){
    // The popup is driven by a map keyed by Boolean, and only an entry under true shows it.
    val markAsDeliverPopVal = viewModel.alreadyReceivedLinkClickedMap.value
    val markAsDeliveredKey = markAsDeliverPopVal.containsKey(true)
    if (markAsDeliveredKey){
        // markAsDeliveredKey is true inside this branch, so this reads the value stored under
        // true.
        val signal = markAsDeliverPopVal[markAsDeliveredKey]
        // The UiUtils flag chooses between the full update-status dialog, which sends the signal,
        // and a simple popup whose action starts a return with the view model's return info URL.
        if (UiUtils.getMarkAsDeliveredPopFlag()) {
            UpdateOrderStatus(
                onDismiss = {
                    viewModel.onActionHandler(DismissMarkAsDeliverAlertDialog())
                },
                onActionHandler = {
                    viewModel.onActionHandler(UpdateOrderStatusRequestClicked(signal))
                },
                viewModel = viewModel
            )
        } else {
            UpdateOrderStatusSimplePopup (
                onDismiss = {
                    viewModel.onActionHandler(DismissMarkAsDeliverAlertDialog())
                },
                onActionHandler = {
                    viewModel.onActionHandler(InitiateReturnClicked(viewModel.returnInfoUrl))
                    },
                returnInfoUrl = viewModel.returnInfoUrl
            )
        }
    }
}

@Composable
fun MultiQuantityView(itemProductName: String?, quantity: Int, isReturnEnabled: Boolean, returnIds: String?, expanded: Boolean = false) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .background(color = Color.White)
        .padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = itemProductName ?: "", modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp), color = color_nero, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = muliFonts)
        Row(modifier= Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // Both halves use weight(1f, false), so each can take at most half the row without
            // being forced to fill it.
            Text(text = "Quantity: $quantity", modifier = Modifier
                .weight(1f,false)
                .fillMaxWidth()
                .padding(bottom = 8.dp), color = color_nero, fontSize = 12.sp, fontFamily = muliFonts, textAlign = TextAlign.Start)
            Row(modifier = Modifier
               .weight(1f,false)
               .fillMaxWidth()
               .padding(bottom = 8.dp),
               horizontalArrangement = Arrangement.End,
               verticalAlignment = Alignment.CenterVertically) {
               Text(text = if(expanded) "Hide order status" else "See tracking details", modifier = Modifier
                   .padding(end = 4.dp),color = color_perilous, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = muliFonts, textAlign = TextAlign.End)
                androidx.compose.foundation.Image(painter = painterResource(id = if(expanded) R.drawable.arrow_up else R.drawable.arrow_down), contentDescription = UiUtils.getString(if(expanded) R.string.acc_up_arrow_icon else R.string.acc_down_arrow_icon), modifier = Modifier.size(12.dp))
            }
        }
        // The Return ID line needs returns enabled and a non-null ID string.
        if (isReturnEnabled && returnIds != null) {
            Text(text = "Return ID: " + returnIds, color = color_nero, fontSize = 12.sp, fontWeight = FontWeight.Normal)

        }
        SpacerView(height = 2.dp)
    }
}

@Composable
fun OrderBottomDetails(id: String?, date: String?, isExchangeOrder: Boolean) {

    // Ids starting with "EX" belong to exchange orders
    val isExchange: Boolean = !id.isNullOrEmpty() && id.startsWith("EX", true)

    // A null id shows an empty value. The label depends on the case-insensitive prefix check
    // above, e.g. "ex1042" gets the exchange ID label and "FN1042" gets the order ID label.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = (if (isExchange) {
                    stringResource(id = R.string.exchange_id_txt)
                } else {
                    stringResource(id = R.string.order_id_txt)
                }) + " ",
                color = color_grey_2,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
            Text(
                text = id ?: "",
                color = color_grey_2,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = stringResource(id = R.string.placed_on_txt) + " ",
                color = color_grey_2,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
            Text(
                text = date ?: "",
                color = color_grey_2,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@SuppressLint("WrongConstant")
@ExperimentalAnimationApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalCoilApi
fun OrderDetailsSummary(
    viewModel: NewOrderDetailsViewModel,
    navController: NavHostController,
) {
    // The same list state is given to the lazy content, so inner sections can read or drive the
    // outer scroll.
    val listState = rememberLazyListState()
    val cartOrder = viewModel.cartOrderMutableState.value
    val selectedOrderList = viewModel.selectedOrderItemListState.value
    val showViewBreakup = viewModel.viewBreakupState.value
    val mainUIDetails = viewModel.otherProductsEntriesState.value
    val deliveryAddress = viewModel.deliveryAddress
    val showDownloadInvoice = viewModel.downloadInvoiceState.value
    val showFindPacketIdPopup =
        viewModel.shouldShowHowToFindPacketNoMutableState.value
    // Single-entry mode means exactly one selected item. Analytics, the breakup sheet and the RTO
    // sheet only run in that mode.
    val isMultipleEntry =
        selectedOrderList.isNotEmpty() && selectedOrderList.size > 1
    val selectedItemList = selectedOrderList.firstOrNull()
    // Entry and product are taken from the first selected item only, even when there are several.
    val selectedEntryList = viewModel.getEntry(selectedItemList)
    val selectedProduct = selectedEntryList?.product
    if (!isMultipleEntry && selectedItemList != null) {
        // Keyed on Unit, the screen-load analytics run once when this enters the composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            ScreenLoadAnalyticsTask(
                viewModel,
                cartOrder,
                selectedOrderList
            ).invoke(this)
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White), state = listState
    ) {
        // The selected item, entry and product are each wrapped in a holder whose element field
        // carries the current value for the lazy content builder.
        OrderDetailsLazyContent(
            selectedOrderList,
            Ref.ObjectRef<SelectedOrderItem?>().apply { element = selectedItemList },
            Ref.ObjectRef<CartEntry?>().apply { element = selectedEntryList },
            viewModel,
            Ref.ObjectRef<Product?>().apply { element = selectedProduct },
            isMultipleEntry,
            cartOrder,
            mainUIDetails,
            navController,
            deliveryAddress,
            listState
        ).invoke(this)
    }

    // The price breakup sheet needs single-entry mode, the view model's breakup flag, and a
    // non-null order, entry and product.
    if (!isMultipleEntry && showViewBreakup && cartOrder != null) {
        if (selectedEntryList != null && selectedProduct != null) {
            ProductBreakupBottomSheet(order = cartOrder,
                orderDetailsViewModel = viewModel,
                selectedOrderEntry = selectedEntryList,
                product = selectedProduct,
                selectedOrderItem = selectedItemList,
                breackUpClickListener = NewOrderDetailsClickHandler(
                    viewModel, 11
                ),
                helpClickListener = NewOrderDetailsClickHandler(
                    viewModel, 12
                ),
                shouldShowPaymentTerms = true)
        }
    }

    //Download invoice
    if (showDownloadInvoice && cartOrder != null) {
        // Shown while the download-invoice flag is set. Its click handler is bound to the view
        // model like the other handlers here.
        DownloadInvoiceBottomSheetView(
            order = cartOrder,
            breackUpClickListener = NewOrderDetailsClickHandler(viewModel, 13)
        )
    }

    // Each of these checks its own view-model state and draws nothing unless that state asks for
    // it.
    CancelProduct(viewModel)
    MarkAsDeliveredPopup(viewModel)
    ViewReturnPopup(viewModel)
    FindInvoice(viewModel)

    //Find your packet id Popup
    if (showFindPacketIdPopup) {
        val data = viewModel.orderCommunicationPackerNoConfig
        if (data != null) {
            FindPacketIdPopup(
                data,
                { NewOrderDetailsClickHandler(viewModel, 14).invoke() },
                { NewOrderDetailsClickHandler(viewModel, 15).invoke() },
                { NewOrderDetailsClickHandler(viewModel, 16).invoke() },
            )
            // This runs on every composition in which the popup is shown, not only the first.
            viewModel.fireOpenScreenEventFindPacketIdPopup()
        }
    }

    //Show RTO bottom sheet
    val context = LocalContext.current
    // The RTO sheet is only considered for a single exchange item whose exchange is known not to
    // be cancelled. A null result from isExchangeCancelled does not qualify.
    if (!isMultipleEntry && selectedItemList?.isExchangeOrder == true &&
        viewModel.isExchangeCancelled(selectedItemList) == false
    ) {
        val exchangeReturnRequest =
            selectedItemList?.consignment?.returnRequests?.firstOrNull()
        val productList = if (exchangeReturnRequest != null)
            viewModel.getProductList(
                exchangeReturnRequest,
                viewModel.getProductCode(selectedItemList)
            ) else null

        // It also needs a first return request, a non-empty product list for that request and the
        // product's code, and the request's reason-popup flag.
        if (exchangeReturnRequest != null
            && productList != null
            && productList.isNotEmpty()
            && exchangeReturnRequest.isShowReasonPopup
        ) {

            // Builds the data for the fragment's RTO sheet from the return ID, the request's
            // created value and the product list.
            val fulFillmentData = RtoData(
                exchangeReturnRequest.returnId,
                exchangeReturnRequest.created,
                productList
            )
            val rtoResponseData = RtoResponseData(fulFillmentData)
            val activity = context as? Activity
            // Both casts are unchecked: the context must be the home activity and the tagged
            // fragment must exist, or this throws.
            val orderSummaryFragment =
                (activity as AjioHomeActivity).parentFragment?.childFragmentManager?.findFragmentByTag("OrderSummaryFragment") as OrderSummaryFragment
            orderSummaryFragment.showRtoBottomSheet(rtoResponseData)
        }
    }
}

@Composable
fun OrderPaymentDetails(
    order: CartOrder?,
    viewModel: NewOrderDetailsViewModel,
    product: Product?,
) {
    // Padded container that hands the order, view model and product to the payment details
    // content.
    BoxWithConstraints(
        modifier = Modifier.padding(16.dp)
    ) {
        OrderPaymentDetailsContent(viewModel, order, product)
    }
}

@Composable
fun OrderStatusView(
    viewModel: NewOrderDetailsViewModel,
    statusText: String?,
    isOrderFulFilled: Boolean
) {
    // The view model must return non-null text for this status. The same text is used as the
    // content description.
    val textString = viewModel.getOrderStatusViewText(statusText, isOrderFulFilled)!!
    Text(
        text = textString,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = muliFonts,
        modifier = Modifier
            .semantics { contentDescription = textString }
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
    )
}

@ExperimentalCoilApi
@Composable
fun OtherProductsView(
    order: CartOrder?,
    orderEntries: SnapshotStateList<CartEntry>,
    viewModel: NewOrderDetailsViewModel,
    parentLazyListState: LazyListState
) {
    // The row's scroll state and coroutine scope are remembered per instance and passed down
    // together with the parent list's state.
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    BoxWithConstraints(
        modifier = Modifier
            .padding(vertical = 8.dp),
        content = {
            OtherProductsRowContent(
                listState = listState,
                orderEntries = orderEntries,
                coroutineScope = coroutineScope,
                viewModel = viewModel,
                order = order,
                parentLazyListState = parentLazyListState
            )
        }
    )
}

// Horizontal list of the order's other products
@Composable
fun OtherProductsRowContent(
    listState: LazyListState,
    orderEntries: SnapshotStateList<CartEntry>,
    coroutineScope: CoroutineScope,
    viewModel: NewOrderDetailsViewModel,
    order: CartOrder?,
    parentLazyListState: LazyListState
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        state = listState
    ) {
        // One cell per entry. The click passes the entry's index to onOtherProductClick, and every
        // cell draws the same default image.
        items(orderEntries.size) { pos ->
            Column(
                modifier = Modifier
                    .clickable {
                        viewModel.onOtherProductClick(
                            order,
                            pos
                        )
                    }
                    .width(90.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    modifier = Modifier.size(
                        90.dp,
                        110.dp
                    ),
                    painter = painterResource(id = R.drawable.img_default_lazylist),
                    contentScale = ContentScale.FillWidth,
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
fun PaymentRows(
    title: String,
    payment: String,
    valueColor: Color = color_nero,
    titleBold: Boolean = false,
    valueBold: Boolean = false,
    titleColor: Color = color_nero,
    iconRes: Int? = null,
    iconDescription: String? = "",
    highlighted: Boolean? = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Bold flags pick the font weight for each side on their own, e.g. titleBold true with
        // valueBold false gives a bold title and a normal value.
        val titleWeight: FontWeight = if (titleBold) FontWeight.Bold else FontWeight.Normal

        val paymentWeight: FontWeight = if (valueBold) FontWeight.Bold else FontWeight.Normal

        Row {
            // The icon is drawn at 16dp before the title only when a resource ID is given.
            iconRes?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = iconDescription,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(
                            width = 16.dp,
                            height = 16.dp
                        )
                )
            }
            Text(
                text = title,
                color = titleColor,
                fontFamily = muliFonts,
                fontSize = 12.sp,
                fontWeight = titleWeight
            )
        }
        // A null highlighted value counts as false. The only difference when true is a content
        // description equal to the value.
        if (highlighted == true) {
            Text(
                text = payment,
                color = valueColor,
                fontFamily = muliFonts,
                fontSize = 12.sp,
                fontWeight = paymentWeight,
                modifier = Modifier.semantics { contentDescription = payment }
            )
        } else {
            Text(
                text = payment,
                color = valueColor,
                fontSize = 12.sp,
                fontFamily = muliFonts,
                fontWeight = paymentWeight
            )
        }
    }
}

@Composable
fun PaymentRowsConvenienceFee(conTotalAmount: String, convenienceFee: ConvenienceFeePriceSplitUp, viewModel: NewOrderDetailsViewModel, showAlert: Boolean, orderIndex: Int, itemIndex: Int) {
    val activity = LocalContext.current as? Activity
    val coroutineScope = rememberCoroutineScope()
    // A fee of zero is shown as "Free" in the sale discount colour
    val netAmount = convenienceFee.total?.netAmount ?: 0.0F
    var amountColor = color_sale_discount
    val amountText: String
    // A null total or net amount counts as 0. For example, a net amount of 49.0 shows
    // conTotalAmount in the normal colour, while 0.0 shows "Free" in the discount colour.
    if (netAmount > 0.0F) {
        amountColor = color_nero
        amountText = conTotalAmount
    } else {
        amountText = "Free"
    }
    Column(modifier = Modifier
        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 4.dp)
        .wrapContentWidth()) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Row {
                Text(stringResource(R.string.convenience_fee_title), color = color_nero, fontSize = 12.sp, fontWeight = FontWeight.Normal)
                // The link needs a positive fee and the convenience-fee master switch. Its click
                // launches showConvenienceFeeBreakup in a coroutine with the activity, fee, alert
                // flag and indexes.
                if (netAmount > 0.0F && AppUtils.isOrderConvenienceFeeMasterEnabled()) {
                    Text(stringResource(R.string.whats_this_text), modifier = Modifier
                        .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        .clickable { coroutineScope.launch { viewModel.showConvenienceFeeBreakup(activity, convenienceFee, showAlert, orderIndex, itemIndex) } },
                        color = color_268CB9, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
            }
            Text(amountText,
                color = amountColor,
                fontSize = 12.sp, fontWeight = FontWeight.Normal)
        }
        // The refundability note needs the master switch, non-empty note text, and an amount that
        // is not "Free", compared without case.
        if (AppUtils.isOrderConvenienceFeeMasterEnabled() && AppUtils.isConvenienceFeeRefundable() != "" &&
            amountText.lowercase() != "free") {
            Text(AppUtils.isConvenienceFeeRefundable(), color = color_nero, fontSize = 12.sp, fontWeight = FontWeight.Normal)
        }
    }
}

@Composable
fun PickUpAddressMultiQuantity(userName: String?, address: String, phone: String, item: SelectedOrderItem?) {
    val cartDeliveryAddress = item?.cartDeliveryAddress
    val fullAddress = AddressUtil().getDeliveryFullAddress(cartDeliveryAddress)
    val userNameNew = cartDeliveryAddress?.firstName ?: userName
    val userMobileNew = cartDeliveryAddress?.phone ?: phone
    DeliveryDetailsView(stringResource(R.string.pickupaddress), userNameNew, fullAddress, userMobileNew)
}

@ExperimentalCoilApi
@Composable
fun ProductCard(type: String?, subType: String?, deliveryStatus: String?, deliverySlotDate: String?,
                price: String, quantity: Float, showSizeSelector: Boolean = false, showFittingFeedback: Boolean = false,
                viewModel: NewOrderDetailsViewModel, product: Product?, selectedCartEntry: CartEntry?,
                order: CartOrder?, item: SelectedOrderItem?, isOrderReturned: Boolean) {
    // Card that prints the product's type, sub type, delivery status and slot date, then the item
    // count, then the order's convenience fee text when present.
    var qualifyingItemCount = 0
    val activity = LocalContext.current as? Activity
    val coroutineScope = rememberCoroutineScope()
    val orderConvenienceFee = viewModel.getOrderConvenienceFee(order)
    Box(modifier = Modifier
        .background(color_alice_blue)
        .fillMaxWidth()) {
        BoxWithConstraints(modifier = Modifier
            .padding(16.dp)
            .background(Color.White, shape = RoundedCornerShape(10.dp))
            .fillMaxWidth()) {
            // toInt truncates toward zero, so a quantity of 2.9 shows as 2.
            qualifyingItemCount = quantity.toInt()
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)) {
                // listOfNotNull drops null lines, but empty strings still get a Text line.
                listOfNotNull(type, subType, deliveryStatus, deliverySlotDate).forEach { line ->
                    Text(line, color = color_nero, fontSize = 12.sp, fontWeight = FontWeight.Normal)
                }
                Text("$qualifyingItemCount", color = color_nero, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                // The fee text comes from the view model for the whole order and is skipped when
                // null or empty.
                if (!orderConvenienceFee.isNullOrEmpty()) {
                    Text(orderConvenienceFee, color = color_nero, fontSize = 12.sp, fontWeight = FontWeight.Normal)
                }
            }
        }
    }
}

// Collapsed content shown for a product rating:
// a row with the rated text and a rating view, followed by a down arrow.
@Composable
fun ProductRatingCollapsedContent(
    viewModel: NewOrderDetailsViewModel,
    item: SelectedOrderItem?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.rated_text),
                color = color_nero,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The factory returns the RatingBar at once. Its five-star, whole-step, read-only
            // setup is applied later by a coroutine on the main dispatcher in the view model's
            // scope.
            AndroidView(modifier = Modifier.padding(8.dp), factory = { context ->
                // Creates view
                RatingBar(context).apply {
                    viewModel.viewModelScope.launch {
                        withContext(Dispatchers.Main) {
                            max = 5
                            stepSize = 1.0f
                            // A missing product rating shows as 0 stars.
                            rating = item?.productRating?.toFloat() ?: 0f
                            isEnabled = false
                            layoutParams = LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            )
                        }
                    }
                }
            }, update = { ratingBar ->
                viewModel.viewModelScope.launch {
                    withContext(Dispatchers.Main) {
                        ratingBar.rating = item?.productRating?.toFloat() ?: 0f
                    }
                }
            })
        }
        Image(
            painter = painterResource(id = R.drawable.down_arrow),
            contentDescription = stringResource(id = R.string.acc_icon_down_arrow_icon)
        )
    }
}

@Composable
fun ProductRatingExpandedContent(viewModel: NewOrderDetailsViewModel, product: Product?, item: SelectedOrderItem?) {

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Top Header Row: Rating Title + Up Arrow
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.rating_title),
                color = color_nero,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Image(
                painter = painterResource(R.drawable.arrow_up),
                contentDescription = UiUtils.getString(R.string.acc_up_arrow_icon)
            )
        }

        // Rating Stars Section
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left: Rated text
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.rated_text),
                    color = color_grey,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )

                // The factory builds the view for this item, and every update sets its preselected
                // rating from the view model.
                AndroidView(
                    factory = { context -> RatingViewFactory(viewModel = viewModel, selectedOrderItem = item).createView(context) },
                    modifier = Modifier.padding(start = 8.dp),
                    update = { view ->
                        view.setPreSelectedRating(viewModel.getProductRating(item))
                    }
                )
            }

            // Right: Edit Feedback
            Text(
                modifier = Modifier
                    .clickable {
                        // The edit link only sends an action. EditRatingFeedbackClicked, composed
                        // next, opens the sheet once the view model's bottom-sheet flag is set.
                        viewModel.onAction(OrderDetailsAction.ShowProductRatingExpanded)
                    },
                text = stringResource(id = R.string.rating_edit_feedback),
                color = color_perilous,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal
            )
            EditRatingFeedbackClicked(viewModel, product, item)
        }

        // User Sub-Ratings (Customer's Impression)
        if (!viewModel.getProductUserSubRatingList(item).isNullOrEmpty()) {
            val userSubRatingList = viewModel.getProductUserSubRatingList(item)
            userSubRatingList?.let {
                // This call runs during composition, so the analytics events are sent again on
                // each recomposition of this block.
                logUserViewSubRatingEvent(it, viewModel.getProductRating(item), viewModel, item)

                Text(
                    text = stringResource(id = R.string.rating_customer_impression),
                    color = color_nero,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                Column(modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()) {
                    // One row per sub-rating, in list order.
                    it.forEach { userSubRating ->
                        UserSubRatingItem(userSubRating)
                    }
                }
            }
        }

        // The review block needs the reviews config and a non-null review. Whenever it is drawn, a
        // "user sees review" event is sent with the order, SKU, brand and brick from the rating
        // model.
        if (ConfigUtils.isReviewsEnabled()) {
            viewModel.getProductReview(item)?.let { review ->
                Box(modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)) {
                    ProductReviewWidget(review)
                }

                val ratingModel = createRatingModel(
                    viewModel,
                    product,
                    viewModel.getProductRating(item),
                    item
                )
                RatingGAutils.pushUserSeesReviewOnOrderDetailsScreen(
                    ratingModel.orderId,
                    ratingModel.skuId,
                    ratingModel.brandName,
                    ratingModel.productBrick
                )
            }
        }
    }
}

@Composable
fun ProductRatingView(viewModel: NewOrderDetailsViewModel, product: Product?, item: SelectedOrderItem?) {

    val expanded = viewModel.showProductRatingExpandedView.value

    Column(
        modifier = Modifier
            .clickable {
                // Sends the opposite of the state read at composition time, so each tap flips it.
                viewModel.onAction(OrderDetailsAction.UpdateProductRatingExpandedState(!expanded))
            }
    ) {
        if (!expanded) {
            ProductRatingCollapsedContent(viewModel, item)
        } else {
            ProductRatingExpandedContent(viewModel, product, item)
        }
    }
}

/**
 * Row with the "rate product" label and a rating bar built by RatingBarFactory.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RateThisProductView(viewModel: NewOrderDetailsViewModel) {
    Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
                text = stringResource(id = R.string.rate_product),
                modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 16.dp, end = 4.dp),
                color = color_nero,
                textAlign = TextAlign.Center,
                fontStyle = FontStyle.Normal,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
        )

        AndroidView(
                factory = RatingBarFactory(viewModel),
                modifier = Modifier
                    .padding(8.dp)
                    .semantics {
                        // Hides the rating bar from accessibility services; only the label text is
                        // announced.
                        invisibleToUser()
                    })
    }
}

@Composable
fun RatingChangedEvent(viewModel: NewOrderDetailsViewModel, product: Product?, selectedOrder: SelectedOrderItem?) {
    val context = LocalContext.current
    var saveTitleImageClicked = context as? Activity
    var otherData: Fragment? = null

    val productRating = viewModel.productRating.value
    // 0 means no pending rating. Any other value is handled once and then reset.
    if (productRating != 0F) {
        // Reset the rating so the event is handled only once
        viewModel.productRating(0F)

        // The summary fragment is only looked up when the context is an AjioHomeActivity. It is found
        // by its tag among the child fragments of the home activity's parent fragment.
        if (saveTitleImageClicked is AjioHomeActivity) {
            var baseActivity = saveTitleImageClicked
            var fragment = baseActivity.parentFragment
            if (fragment != null) {
                otherData = fragment.childFragmentManager.findFragmentByTag("OrderSummaryFragment")
            }
            // Uses the rating read before the reset, e.g. a pending 4.0 is passed even though the
            // view model now holds 0.
            val ratingsModel = createRatingModel(viewModel, product, productRating, selectedOrder)
            // This cast on its own line lets the next call use the fragment type. It throws when
            // the lookup found nothing or a different fragment.
            otherData as OrderSummaryFragment
            otherData.onRatingChangedEvent(ratingsModel)
        }
    }
}

@Composable
fun ReturnExchange(viewModel: NewOrderDetailsViewModel, selectedOrder: SelectedOrderItem?) {
    val exchangeProduct = viewModel.exchangeProductInitiation.value
    if (exchangeProduct == true) {
        // Clears the flag first, so the request is made only once per click.
        viewModel.exReturnClicked(false)
        val consignment = selectedOrder?.consignment
        val orderCode = viewModel.cartOrderMutableState.value?.code
        val shipmentId = consignment?.code
        // The selected shipment is set even when the consignment code is null.
        viewModel.selectedShipment.value = shipmentId

        // The fetch runs only when both the order code and shipment code are non-empty, which is
        // why the following non-null assertions hold.
        if (!TextUtils.isEmpty(orderCode) && !TextUtils.isEmpty(shipmentId)) {
            viewModel.getReturnOrderItemDetails(orderCode!!, shipmentId!!, selectedOrder)
        }
    }
}

@Composable
fun ReturnPolicyClicked(viewModel: NewOrderDetailsViewModel) {
    val context = LocalContext.current
    var saveTitleImageClicked = context as? Activity
    var otherData: Fragment? = null

    val returnPolicyClicked = viewModel.returnPolicyClickedState.value
    if (returnPolicyClicked == true) {
        // Reset the click state so the link is opened only once
        viewModel.returnPolicyClickedState(false)

        if (saveTitleImageClicked is AjioHomeActivity) {
            var baseActivity = context as AjioHomeActivity
            var fragment = baseActivity.parentFragment
            if (fragment != null) {
                otherData = fragment.childFragmentManager.findFragmentByTag("OrderSummaryFragment")
            }
            // Like RatingChangedEvent, this cast throws when the tagged fragment is missing or of
            // another type.
            otherData as OrderSummaryFragment
            // Opens the view model's return info URL.
            otherData.openReturnPolicyLink(viewModel.returnInfoUrl)
        }
    }
}

@Composable
fun ShowRTOExchangeCanMessage(returnRequest: ReturnRequest) {
    // Needs the RTO exchange flag to be exactly true and a non-empty message.
    if (returnRequest.exchangeReturnRTO == true && !returnRequest.rtoExchangeCanMsg.isNullOrEmpty()) {
        Text(
            text = returnRequest.rtoExchangeCanMsg?:"",
            modifier = Modifier
                .background(color_egg_shell)
                .padding(16.dp)
                .fillMaxWidth(),
            fontSize = 12.sp
        )
    }
}

@Composable
fun ShowReturnId(hasReturnRequests: Boolean, returnId: String?) {
    // Nothing is drawn unless the item has return requests and a non-null ID. The spacer only
    // follows when the ID is shown.
    if (hasReturnRequests && returnId != null) {
        BoxWithConstraints(
            modifier = Modifier

                .padding(16.dp)
        ) {
            ReturnIdText(returnId = returnId)
        }
        SpacerView(8.dp)
    }
}

@Composable
fun SlightDelayedDeliveryView(deliveryDelayedMessage: String) {
    BoxWithConstraints(
        modifier = Modifier
            .background(color_egg_shell)
            .padding(16.dp)
    ) {
        // The delayed-delivery text builder is invoked within this box's scope on a shaded
        // background.
        with(SlightDelayedDeliveryText(deliveryDelayedMessage, 0)) { invoke() }
    }
}

@Composable
fun ShowBusinessCancellationText(config: OrderCancellationRefundConfig?) {
    // A null config, a null reason or an empty reason draws nothing.
    config?.businessCancellationReason?.let {
        if (it.isNotEmpty()) {
            Text(
                text = it,
                modifier = Modifier
                    .background(color_egg_shell)
                    .padding(16.dp)
                    .fillMaxWidth()
            )
        }
    }
}

@Composable
fun TrackItem(viewModel: NewOrderDetailsViewModel, item: SelectedOrderItem?) {
    // The track flag is cleared before the rest runs, so the tracker site opens once per click.
    if (viewModel.trackButtonClickedState.value) {
        viewModel.trackButtonClickedState.value = false
        val context = LocalContext.current
        val activity: Activity? = context as? Activity
        val cartEntry = item?.cartEntry
        val product = cartEntry?.product
        if (cartEntry != null && product != null) {
            // The product code prefers baseProduct, then code, then an empty string, e.g.
            // baseProduct "" with code "P77" gives "P77".
            val productCode = if (!product.baseProduct.isNullOrEmpty()) {
                product.baseProduct
            } else if (!product.code.isNullOrEmpty()) {
                product.code
            } else {
                ""
            }
            // A null or empty order ID becomes an empty string.
            val orderCode: String = if (!cartEntry.orderId.isNullOrEmpty()) {
                cartEntry.orderId
            } else {
                ""
            }

            val entryStatusBasedOnFlag = cartEntry.getEntryStatusBasedOnFlag()

            if (activity is AjioHomeActivity) {
                // The fragment tagged "OrderSummaryFragment" is cast without a null check, so it must
                // be present whenever this branch runs.
                val fragment = activity.parentFragment?.childFragmentManager
                    ?.findFragmentByTag("OrderSummaryFragment")
                (fragment as OrderSummaryFragment).openTrackerSite(
                    orderCode,
                    productCode,
                    entryStatusBasedOnFlag,
                    viewModel.getCarrierUrl(item)
                )
            }
        }
    }
}

@Composable
fun TrackerExtraInfo(
    viewModel: NewOrderDetailsViewModel,
    navController: NavHostController,
    item: SelectedOrderItem?
) {
    // An empty return ID in state counts as "no tracking details". Most buttons below need this or
    // a redirection from the return revamp flow.
    val isTrackingDetailsEmpty: Boolean = TextUtils.isEmpty(viewModel.returnIdState.value)
    val isTrackingDetailsResponseFromRetEx: Boolean =
        viewModel.isRedirectionFromReturnRevamp()

    // Courier name and tracking ID appear whenever the view model reports courier info, whatever
    // the return ID state.
    if (viewModel.isCourierInfoAvailable(item)) {
        courierInfo(
            viewModel.getDeliveryPartner(item),
            viewModel.getTrackingID(item)
        )
    }

    if (viewModel.isCourierInfoAvailable(item)) {
        if (isTrackingDetailsEmpty || isTrackingDetailsResponseFromRetEx) {
            TrackButton(viewModel, item)
        }
    }

    val isOrderCancellationAvailable = viewModel.cancelable(item)
    // The cancel button needs the item to be cancellable and the same return ID or revamp
    // condition as the track button.
    if (isOrderCancellationAvailable && (isTrackingDetailsEmpty || isTrackingDetailsResponseFromRetEx)) {
        CancelButton(viewModel, item)
    }

    val isExchangeReturn = viewModel.exchangeReturnable(item)
    if (isExchangeReturn && (isTrackingDetailsEmpty || isTrackingDetailsResponseFromRetEx)) {
        trackRetExButton(viewModel, item)
    }

    // The view-exchange button ignores the revamp redirection and needs an empty return ID.
    if (viewModel.viewExchangeOrder(item) &&
        isTrackingDetailsEmpty
    ) {
        trackViewExchangeButton(viewModel, item)
    }

    // The return window message uses the view model's return info URL and a message for this item.
    if (viewModel.populateReturnInfo(item)) {
        ReturnWindowMsg(
            viewModel.returnInfoUrl,
            viewModel,
            viewModel.getReturnInfoMsg(item), item
        )
    }

    // These handlers draw nothing until their own view-model flag is set by the buttons above.
    ReturnExchange(viewModel, item)
    TrackItem(viewModel, item)
    ViewExchangeOrder(viewModel, navController, item)
    ReturnPolicyClicked(viewModel)
}


@Composable
fun ViewExchangeOrder(
    viewModel: NewOrderDetailsViewModel,
    navController: NavHostController,
    item: SelectedOrderItem?
) {
    val context = LocalContext.current
    val activity: Activity? = context as? Activity
    // Order matters: the clicked flag is set, the button flag is cleared, and the order code is
    // switched to the exchange order's ID before the fragment loads it.
    if (viewModel.viewExchangeOrderButtonClickedState.value) {
        viewModel.setViewExchangeProductClicked(true)
        viewModel.resetViewExchangeOrderClicked()
        viewModel.orderCode.value = viewModel.viewExchangeOrderId
        viewModel.setClickedItemCode(viewModel.getProductCode(item))
        // The fragment cast is unchecked and needs the tagged order summary fragment to exist.
        if (activity is AjioHomeActivity) {
            val fragment = activity.parentFragment?.childFragmentManager
                ?.findFragmentByTag("OrderSummaryFragment")
            (fragment as OrderSummaryFragment).callExchangeOrder()
        }
    }

}

@Composable
fun ViewReturnOrder(viewModel: NewOrderDetailsViewModel, item: SelectedOrderItem?) {
    val context = LocalContext.current
    val activity: Activity? = context as? Activity
    // The click records the view-return state and the product code, then asks the fragment to
    // handle the return. A missing fragment is skipped by the null-safe lookup.
    Button(
        onClick = {
            viewModel.setViewReturnProductClicked(true)
            viewModel.setClickedItemCode(viewModel.getProductCode(item))

            if (activity is AjioHomeActivity) {
                (activity.parentFragment?.childFragmentManager
                    ?.findFragmentByTag("OrderSummaryFragment"))?.let {
                    (it as OrderSummaryFragment).handleReturnOrder()
                }
            }
        },
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(48.dp),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.accent_color_10)
        ),
        content = {
            Text(
                text = "Return",
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                color = Color.Black
            )
        }
    )
}

@Composable
fun ViewReturnPopup(viewModel: NewOrderDetailsViewModel) {
    // Keyed by Boolean like the other popup maps. The item stored under true, possibly null, is
    // passed to the popup with the view model's view-return and need-help handlers.
    val isClicked = viewModel.viewReturnToShowPopupClickedMap.value
    if (isClicked.containsKey(true)) {
        val selectedItem = isClicked[true]
        ReturnCancelledPopup(
            viewModel::handleViewReturnOrderAction,
            viewModel::handleNeedHelpWithReturnOrderAction,
            viewModel,
            selectedItem
        )
    }
}

@Composable
fun UserSubRatingItem(userSubRating: UserSubRating) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // First Text element
        Text(
            text = AppUtils.getInstance().getShortHandQuestionText(userSubRating.title),
            modifier = Modifier
                .weight(0.6f)
                .align(Alignment.Top),
            color = color_grey,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )

        // Second Text element
        val subQuestionText =
            if (userSubRating.subQuestionText == null) "-" else userSubRating.subQuestionText
        Text(
            text = subQuestionText,
            modifier = Modifier
                .weight(0.4f)
                .align(Alignment.Top)
                .padding(start = 4.dp),
            color = color_nero,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

// Shows refund details only for cancelled, non-exchange items that carry refund details.
@Composable
fun RefundDetails(item: SelectedOrderItem?, model: NewOrderDetailsViewModel, order: CartOrder?) {
    // A null item also returns here, since its status reads as null. Only statuses matching
    // "cancelled" in any case go on.
    if (item?.orderStatus?.lowercase() != "CANCELLED".lowercase()) {
        return
    }
    // Cancelled exchange items get no refund section.
    if (item.isExchangeOrder == true && item.orderStatus?.lowercase() == "CANCELLED".lowercase()) {
        return
    }
    val paymentMode = model.getPaymentMode(order)
    val refundConfig = ConfigUtils.getOrderConfigRefundConfig()
    // Items without cancelled refund details return silently.
    val cancelledRefundDetails = item.cancelledRefundDetails ?: return

    // Payment modes other than the COD string, compared without case, show the refund breakdown.
    // COD orders get the config's no-refund title and description, which are empty when the config
    // is null.
    if (!paymentMode.equals(UiUtils.getString(R.string.cod), ignoreCase = true)) {
        BoxWithConstraints(modifier = Modifier.padding(16.dp)) {
            CancelledRefundDetailsView(cancelledRefundDetails, model)
        }
    } else {
        // Cash on delivery orders get no refund
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = refundConfig?.noRefundCODTitle ?: "",
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 12.dp),
                color = color_nero,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = refundConfig?.noRefundCODDescription ?: "",
                modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 12.dp),
                color = color_nero,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
    // The spacer follows both branches, but not the early returns.
    SpacerView(8.dp)
}

@Composable
fun ShowNoRefundExchangeUI(request: ReturnRequest?) {
    // Only RTO exchange requests with a refund info message show the refund details header and
    // message.
    if (request?.exchangeReturnRTO == true) {
        val refundInfoMesage = request.refundInfoMesage
        if (refundInfoMesage != null) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = UiUtils.getString(R.string.refund_details),
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 12.dp),
                    color = color_nero,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = refundInfoMesage,
                    modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 12.dp),
                    color = color_nero,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            SpacerView(8.dp)
        }
    }
}

private fun openRefundPolicy(activity: Activity?) {
    // Nothing opens when there is no activity. Otherwise the refund policy page opens in the
    // internal web view.
    if (activity != null) {
        ScreenOpener.openInternalCustomWebView(activity, "https://www.store.example/return-refund-policy", 9)
    }
}

@Composable
private fun ShowUpdateSoonText(config: OrderCancellationRefundConfig) {
    // Draws the config's waiting-for-refund text on an off-white background, and nothing when it
    // is null.
    if(config.waitingForRefundInfo != null){
        val modifier = Modifier
            .background(color_off_white)
            .padding(16.dp)
            .fillMaxWidth()

        Text(text = "${config.waitingForRefundInfo}", modifier = modifier)
    }

}




/**
 * Builds the ratings model for this screen. Brand, name, image, code and brick come from the
 * product, so a null product leaves them null. Sub-ratings, base product ID, questions and review
 * come from the item's rating data, and the order ID comes from the view model's current order
 * code.
 */
fun createRatingModel(viewModel:NewOrderDetailsViewModel, product: Product?, productRating: Float, selectedOrder: SelectedOrderItem?): RatingsModel {
    return RatingsModel(product?.brandName, product?.name,
        Utility.getProductImageUrl(product),
        productRating,
        product?.code,
        SourcePage.ORDER_DETAILS.name,
        viewModel.getProductUserSubRatingList(selectedOrder), viewModel.orderCode.value,
        product?.brickCategory,
        viewModel.getProductRatingItem(selectedOrder)?.baseProductId,
        viewModel.getProductRatingItem(selectedOrder)?.questionResponse?.questions,
        reviewModel = RatingsReviewUtils.getReviewModel(viewModel.getProductRatingItem(selectedOrder)?.review))
}

/**
 * Returns the first item whose status equals "Cancelled" ignoring case, or null for an empty list
 * or when no item matches. A null status never matches.
 */
fun getCancelledOrder(selectedOrdersList: MutableList<SelectedOrderItem>) : SelectedOrderItem?{
    selectedOrdersList.forEach {
        if(it.orderStatus.equals("Cancelled", ignoreCase = true)){
            return it
        }
    }
    return null
}

// Returns the description of the last tracker entry that has one
fun getTrackerMessage(trackers: ArrayList<ReturnOrderTracker>):String{
    // Later descriptions overwrite earlier ones, e.g. "Placed", null, "Shipped", "" gives
    // "Shipped". An empty list, or no descriptions at all, gives "".
    var message = ""
    trackers.forEach {
        if(!it.description.isNullOrEmpty()){
            message = it.description ?: ""
        }
    }
    return message
}

fun gotoAjioWallet(activity: Activity?) {
    // Other activity types do nothing. For the home activity, the unchecked cast needs the tagged
    // order summary fragment.
    if(activity is AjioHomeActivity){
        val orderSummaryFragment = activity.parentFragment
            ?.childFragmentManager?.findFragmentByTag("OrderSummaryFragment") as OrderSummaryFragment
        orderSummaryFragment.gotoWallet()
    }
}

/**
 * To fire the event with each sub rating data.
 *
 * @param ratingsList The sub ratings to report, one event each.
 */
fun logUserViewSubRatingEvent(ratingsList: ArrayList<UserSubRating>, rating: Float, viewModel: NewOrderDetailsViewModel, selectedOrderItem: SelectedOrderItem?) {
    // Sets the screen and previous-screen names on the shared analytics instance before sending,
    // so they also apply to later events. An empty list sets them and sends nothing.
    val analyticsManager = AnalyticsManager.getInstance()
    analyticsManager.gtmEvents.screenName = "order details screen"
    analyticsManager.newEEcommerceEventsRevamp.prevScreen = "order listing screen"
    val labels = ratingsList.map { it.title }

    // Each title is paired with the sub-question text at the same index, or "" when that is null,
    // along with the order code and the entry's product code, brand and brick.
    labels.forEachIndexed { index, label ->
        RatingGAutils.pushUserViewSubRatingEvent(label, ratingsList.getOrNull(index)?.subQuestionText ?: "",
            viewModel.cartOrderMutableState.value?.code, viewModel.getEntry(selectedOrderItem)?.product?.code,
            viewModel.getEntry(selectedOrderItem)?.product?.brandName,  viewModel.getEntry(selectedOrderItem)?.product?.brickCategory
        )
    }
}

// Sends the "whats this" click event, with return-flow category and screen when not on the order details page.
fun sendWhatsClickEvent(homePage: Boolean){
    // Both branches send the same action and label and differ only in category and screen name.
    val category: String
    val screenName: String
    if (!homePage) {
        category = "return order details interaction"
        screenName = "return order details screen"
    } else {
        category = "order details interaction"
        screenName = "order details screen"
    }

    AnalyticsManager.getInstance().gtmEvents.gtmEventsToGaWithCategory(
        category,
        "whats_this_click",
        "Whats this click",
        null,
        screenName
    )
}

/** The "already received this product?" row with its mark-as-delivered link. */
@Composable
fun AlreadyReceivedProductView(viewModel: NewOrderDetailsViewModel, item: SelectedOrderItem) {
    // Wraps the already-received row content in a white box.
    BoxWithConstraints(modifier = Modifier.background(Color.White)) {
        AlreadyReceivedProductContent(viewModel, item)
    }
}
