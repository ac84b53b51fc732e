package com.vallelia.ajio.myaccount.order.compose.composable.main

import android.app.Activity
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_egg_shell
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.myaccount.order.compose.composable.utils.SpacerView
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.view.BaseActivity
import unnamed.RatingBarFactory
import unnamed.ReturnIdText
import unnamed.SlightDelayedDeliveryText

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

        // Hosts the platform rating view built by the factory, which receives the view model.
        AndroidView(
                factory = RatingBarFactory(viewModel),
                modifier = Modifier
                    .padding(8.dp)
                    .semantics {
                        // The rating bar is hidden from accessibility services, so only the text
                        // label is announced.
                        invisibleToUser()
                    })
    }
}

@Composable
fun RatingChangedEvent(viewModel: NewOrderDetailsViewModel, product: Product?, selectedOrder: SelectedOrderItem?) {
    val context = LocalContext.current
    var saveTitleImageClicked = context as? Activity
    var otherData: Fragment? = null

    // A rating of 0 means no pending rating, so nothing happens on most recompositions.
    val productRating = viewModel.productRating.value
    if (productRating != 0F) {
        // Reset the rating so the event is handled only once
        viewModel.productRating(0F)

        // The summary fragment is only looked up when the context is a BaseActivity. It is found
        // by its tag among the child fragments of the home activity's parent fragment.
        if (saveTitleImageClicked is BaseActivity) {
            var baseActivity = saveTitleImageClicked as AjioHomeActivity
            var fragment = baseActivity.parentFragment
            if (fragment != null) {
                otherData = fragment.childFragmentManager.findFragmentByTag("OrderSummaryFragment")
            }
            // Built from the rating read before the reset, so the reset does not change the value
            // sent.
            val ratingsModel = createRatingModel(viewModel, product, productRating, selectedOrder)
            otherData as OrderSummaryFragment
            otherData.onRatingChangedEvent(ratingsModel)
        }
    }
}

@Composable
fun ReturnExchange(viewModel: NewOrderDetailsViewModel, selectedOrder: SelectedOrderItem?) {
    val exchangeProduct = viewModel.exchangeProductInitiation.value
    if (exchangeProduct == true) {
        // Clear the flag before requesting so later recompositions do not start a second return
        // request.
        viewModel.exReturnClicked(false)
        val consignment = selectedOrder?.consignment
        val orderCode = viewModel.cartOrderMutableState.value?.code
        val shipmentId = consignment?.code
        // The selected shipment is set even when the request below is skipped.
        viewModel.selectedShipment.value = shipmentId

        // TextUtils.isEmpty is true for null too, so both values are non-null and non-empty past
        // this check.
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
    // A null state counts as not clicked.
    if (returnPolicyClicked == true) {
        // Reset the click state so the link is opened only once
        viewModel.returnPolicyClickedState(false)

        if (saveTitleImageClicked is BaseActivity) {
            var baseActivity = context as AjioHomeActivity
            var fragment = baseActivity.parentFragment
            if (fragment != null) {
                otherData = fragment.childFragmentManager.findFragmentByTag("OrderSummaryFragment")
            }
            otherData as OrderSummaryFragment
            otherData.openReturnPolicyLink(viewModel.returnInfoUrl)
        }
    }
}

@Composable
fun ShowRTOExchangeCanMessage(returnRequest: ReturnRequest) {
    // Shown only for RTO exchange returns that carry a non-empty message; otherwise nothing is
    // emitted.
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
    // The id and its trailing spacer appear together, or neither appears.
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
        SlightDelayedDeliveryText(deliveryDelayedMessage)
    }
}
