package com.vallelia.ajio.myaccount.order.compose.composable.main

import android.annotation.SuppressLint
import android.app.Activity
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.annotation.ExperimentalCoilApi
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_grey_2
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.RtoData
import com.vallelia.ajio.services.data.Order.RtoResponseData
import com.vallelia.ajio.services.data.Product.Product
import unnamed.NewOrderDetailsClickHandler
import unnamed.OrderDetailsLazyContent
import unnamed.OrderPaymentDetailsContent
import unnamed.ScreenLoadAnalyticsTask

@Composable
fun OrderBottomDetails(id: String?, date: String?, isExchangeOrder: Boolean) {

    // Ids starting with "EX" belong to exchange orders
    val isExchange: Boolean = !id.isNullOrEmpty() && id.startsWith("EX", true)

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
                    // The prefix test ignores case, so "ex123" also gets the exchange label. A
                    // null or empty id falls back to the order label.
                    stringResource(id = R.string.exchange_id_txt)
                } else {
                    stringResource(id = R.string.order_id_txt)
                }) + " ",
                color = color_grey_2,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
            // A null id or date shows as empty text, so the label still renders on its own.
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
    val listState = rememberLazyListState()
    // Reading .value here subscribes this composable, so any change to these states recomposes the
    // whole summary.
    val cartOrder = viewModel.cartOrderMutableState.value
    val selectedOrderList = viewModel.selectedOrderItemListState.value
    val showViewBreakup = viewModel.viewBreakupState.value
    val mainUIDetails = viewModel.otherProductsEntriesState.value
    val deliveryAddress = viewModel.deliveryAddress
    val showDownloadInvoice = viewModel.downloadInvoiceState.value
    val showFindPacketIdPopup =
        viewModel.shouldShowHowToFindPacketNoMutableState.value
    // The single-item views (analytics, price breakup, RTO sheet) all use this to require exactly
    // one selected item.
    val isMultipleEntry =
        selectedOrderList.isNotEmpty() && selectedOrderList.size > 1
    // Null when nothing is selected, which also turns off the analytics event and the RTO check.
    val selectedItemList = selectedOrderList.firstOrNull()
    val selectedEntryList = viewModel.getEntry(selectedItemList)
    val selectedProduct = selectedEntryList?.product
    if (!isMultipleEntry && selectedItemList != null) {
        // The Unit key runs this once per entry into composition, not again when cartOrder or the
        // list changes later. It is only reached for exactly one selected item.
        LaunchedEffect(Unit) {
            ScreenLoadAnalyticsTask(
                viewModel,
                cartOrder,
                selectedOrderList
            )
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White), state = listState
    ) {
        OrderDetailsLazyContent(
            selectedOrderList,
            selectedItemList,
            selectedEntryList,
            viewModel,
            selectedProduct,
            isMultipleEntry,
            cartOrder,
            mainUIDetails,
            navController,
            deliveryAddress,
            listState
        )
    }

    // The breakup sheet needs a single item plus a non-null order, entry and product. If any is
    // missing, nothing is shown even when the breakup flag is set.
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
        DownloadInvoiceBottomSheetView(
            order = cartOrder,
            breackUpClickListener = NewOrderDetailsClickHandler(viewModel, 13)
        )
    }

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
                NewOrderDetailsClickHandler(viewModel, 14),
                NewOrderDetailsClickHandler(viewModel, 15),
                NewOrderDetailsClickHandler(viewModel, 16),
            )
            viewModel.fireOpenScreenEventFindPacketIdPopup()
        }
    }

    //Show RTO bottom sheet
    val context = LocalContext.current
    // The "== true" and "== false" checks treat a null result as "don't show", so the RTO sheet
    // appears only for a single exchange item known not to be cancelled.
    if (!isMultipleEntry && selectedItemList?.isExchangeOrder() == true &&
        viewModel.isExchangeCancelled(selectedItemList) == false
    ) {
        val exchangeReturnRequest =
            selectedItemList?.consignment?.returnRequests?.firstOrNull()
        val productList = if (exchangeReturnRequest != null)
            viewModel.getProductList(
                exchangeReturnRequest,
                viewModel.getProductCode(selectedItemList)
            ) else null

        // All four checks must pass: a return request, a non-empty product list for this item, and
        // the request's own show-reason flag.
        if (exchangeReturnRequest != null
            && productList != null
            && productList.isNotEmpty()
            && exchangeReturnRequest.isShowReasonPopup
        ) {

            val fulFillmentData = RtoData(
                exchangeReturnRequest.returnId,
                exchangeReturnRequest.created,
                productList
            )
            val rtoResponseData = RtoResponseData(fulFillmentData)
            val activity = context as? Activity
            // Requires the context to be an AjioHomeActivity and a fragment tagged
            // "OrderSummaryFragment" to exist under its parentFragment; otherwise either cast
            // throws.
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
    BoxWithConstraints(
        modifier = Modifier.padding(16.dp)
    ) {
        OrderPaymentDetailsContent(viewModel, order, product)
    }
}
