package com.vallelia.ajio.myaccount.order.compose.composable.main

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_off_white
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.myaccount.ajiocash.datasource.OrderCancellationRefundConfig
import com.vallelia.ajio.myaccount.order.compose.composable.utils.SpacerView
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.ratings.utils.RatingsReviewUtils
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.ReturnOrderTracker
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.ratings.RatingsModel
import com.vallelia.ajio.services.data.ratings.SourcePage
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.view.BaseActivity

// Shows refund details only for cancelled, non-exchange items that carry refund details.
@Composable
private fun RefundDetails(item: SelectedOrderItem?, model: NewOrderDetailsViewModel, order: CartOrder?) {
    // A null item or status returns here, so later lines use item without safe calls.
    if (item?.orderStatus?.lowercase() != "CANCELLED".lowercase()) {
        return
    }
    if (item.isExchangeOrder == true && item.orderStatus?.lowercase() == "CANCELLED".lowercase()) {
        return
    }
    val paymentMode = model.getPaymentMode(order)
    val refundConfig = ConfigUtils.getOrderConfigRefundConfig()
    // With no refund details nothing is drawn, not even the trailing spacer.
    val cancelledRefundDetails = item.cancelledRefundDetails ?: return

    // The payment mode is compared to the localized COD string in any case. A null mode does not
    // match, so it shows the refund view.
    if (!paymentMode.equals(UiUtils.getString(R.string.cod), ignoreCase = true)) {
        BoxWithConstraints(modifier = Modifier.padding(16.dp)) {
            CancelledRefundDetailsView(cancelledRefundDetails, model)
        }
    } else {
        // Cash on delivery orders get no refund
        Column(modifier = Modifier.padding(16.dp)) {
            // Missing config text renders as an empty string, but its padding still takes space.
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
    // Both the refund view and the COD message end with this spacer.
    SpacerView(8.dp)
}

@Composable
private fun ShowNoRefundExchangeUI(request: ReturnRequest?) {
    // The flag must be exactly true. A null request or flag shows nothing.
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
            // The spacer is added only when a message is shown.
            SpacerView(8.dp)
        }
    }
}

private fun openRefundPolicy(activity: Activity?) {
    if (activity != null) {
        ScreenOpener.openInternalCustomWebView(activity, "https://www.store.example/return-refund-policy", 9)
    }
}

@Composable
private fun ShowUpdateSoonText(config: OrderCancellationRefundConfig) {
    if(config.waitingForRefundInfo != null){
        val modifier = Modifier
            .background(color_off_white)
            .padding(16.dp)
            .fillMaxWidth()

        Text(text = "${config.waitingForRefundInfo}", modifier = modifier)
    }

}




fun createRatingModel(viewModel:NewOrderDetailsViewModel, product: Product?, productRating: Float, selectedOrder: SelectedOrderItem?): RatingsModel {
    // A null product leaves its fields null, and null rating data leaves the matching fields null.
    return RatingsModel(product?.brandName, product?.name,
        Utility.getProductImageUrl(product),
        productRating,
        product?.code,
        SourcePage.ORDER_DETAILS.name,
        viewModel.getProductUserSubRatingList(selectedOrder), viewModel.orderCode.value as String?,
        product?.brickCategory,
        viewModel.getProductRatingItem(selectedOrder)?.baseProductId,
        viewModel.getProductRatingItem(selectedOrder)?.questionResponse?.questions,
        reviewModel = RatingsReviewUtils.getReviewModel(viewModel.getProductRatingItem(selectedOrder)?.review))
}

fun getCancelledOrder(selectedOrdersList: MutableList<SelectedOrderItem>) : SelectedOrderItem?{
    selectedOrdersList.forEach {
        // The first item whose status is "Cancelled" in any case wins. A null status never
        // matches, and an empty list returns null.
        if(it.orderStatus.equals("Cancelled", ignoreCase = true)){
            return it
        }
    }
    return null
}

// Returns the description of the last tracker entry that has one
fun getTrackerMessage(trackers: ArrayList<ReturnOrderTracker>):String{
    // An empty list, or entries with only null or empty descriptions, returns an empty string.
    var message = ""
    trackers.forEach {
        if(!it.description.isNullOrEmpty()){
            // Each later entry with a description overwrites the earlier one.
            message = it.description ?: ""
        }
    }
    return message
}

fun gotoAjioWallet(activity: Activity?) {
    // Any other activity, including null, does nothing.
    if(activity is BaseActivity){
        val orderSummaryFragment = (activity as AjioHomeActivity).parentFragment
            ?.childFragmentManager?.findFragmentByTag("OrderSummaryFragment") as OrderSummaryFragment
        orderSummaryFragment.gotoWallet()
    }
}
