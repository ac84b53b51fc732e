package com.vallelia.ajio.myaccount.order.compose.composable.main

import android.app.Activity
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_egg_shell
import com.vallelia.ajio.bonanza.ui.theme.color_grey
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.myaccount.ajiocash.datasource.OrderCancellationRefundConfig
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Order.UserSubRating
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.getEntryStatusBasedOnFlag
import com.vallelia.ajio.view.BaseActivity

@Composable
fun ShowBusinessCancellationText(config: OrderCancellationRefundConfig?) {
    // Nothing is drawn when the config, the reason, or its text is null or empty.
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
    // This flag is a one-shot click event. It is cleared before acting so that the recomposition
    // caused by the write does not open the tracker a second time.
    if (viewModel.trackButtonClickedState.value) {
        viewModel.trackButtonClickedState.value = false
        val context = LocalContext.current
        val activity: Activity? = context as? Activity
        val cartEntry = item?.cartEntry
        val product = cartEntry?.product
        if (cartEntry != null && product != null) {
            // The base product code is preferred, then the variant code. If both are null or
            // empty, an empty string is passed on.
            val productCode = if (!product.baseProduct.isNullOrEmpty()) {
                product.baseProduct
            } else if (!product.code.isNullOrEmpty()) {
                product.code
            } else {
                ""
            }
            val orderCode: String = if (!cartEntry.orderId.isNullOrEmpty()) {
                cartEntry.orderId
            } else {
                ""
            }

            val entryStatusBasedOnFlag = getEntryStatusBasedOnFlag(cartEntry)

            if (activity is BaseActivity) {
                // The activity is cast to AjioHomeActivity and the fragment tagged
                // "OrderSummaryFragment" is cast without a null check, so both must be present
                // whenever this branch runs.
                val fragment = (activity as AjioHomeActivity).parentFragment?.childFragmentManager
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
    val isTrackingDetailsEmpty: Boolean = TextUtils.isEmpty(viewModel.returnIdState.value)
    val isTrackingDetailsResponseFromRetEx: Boolean =
        viewModel.isRedirectionFromReturnRevamp()

    if (viewModel.isCourierInfoAvailable(item)) {
        courierInfo(
            viewModel.getDeliveryPartner(item),
            viewModel.getTrackingID(item)
        )
    }

    if (viewModel.isCourierInfoAvailable(item)) {
        // The track, cancel and return/exchange buttons appear only when there is no return id, or
        // when the screen was reached from the return revamp flow.
        if (isTrackingDetailsEmpty || isTrackingDetailsResponseFromRetEx) {
            TrackButton(viewModel, item)
        }
    }

    val isOrderCancellationAvailable = viewModel.cancelable(item)
    if (isOrderCancellationAvailable && (isTrackingDetailsEmpty || isTrackingDetailsResponseFromRetEx)) {
        CancelButton(viewModel, item)
    }

    val isExchangeReturn = viewModel.exchangeReturnable(item)
    if (isExchangeReturn && (isTrackingDetailsEmpty || isTrackingDetailsResponseFromRetEx)) {
        trackRetExButton(viewModel, item)
    }

    // The view-exchange button depends only on the return id being empty. The return-revamp
    // redirection does not enable it.
    if (viewModel.viewExchangeOrder(item) &&
        isTrackingDetailsEmpty
    ) {
        trackViewExchangeButton(viewModel, item)
    }

    if (viewModel.populateReturnInfo(item)) {
        ReturnWindowMsg(
            viewModel.returnInfoUrl,
            viewModel,
            viewModel.getReturnInfoMsg(item), item
        )
    }

    // These handlers run on every composition. Each one acts only while its own click state is
    // set, so calling them unconditionally is intended.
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
    // The click state is reset before the exchange order is fetched. The order code is switched to
    // the exchange order id so the fragment loads that order.
    if (viewModel.viewExchangeOrderButtonClickedState.value) {
        viewModel.setViewExchangeProductClicked(true)
        viewModel.resetViewExchangeOrderClicked()
        viewModel.orderCode.value = viewModel.viewExchangeOrderId
        viewModel.setClickedItemCode(viewModel.getProductCode(item))
        if (activity is BaseActivity) {
            val fragment = (activity as AjioHomeActivity).parentFragment?.childFragmentManager
                ?.findFragmentByTag("OrderSummaryFragment")
            (fragment as OrderSummaryFragment).callExchangeOrder()
        }
    }

}

@Composable
fun ViewReturnOrder(viewModel: NewOrderDetailsViewModel, item: SelectedOrderItem?) {
    val context = LocalContext.current
    val activity: Activity? = context as? Activity
    // Here the fragment lookup is null-safe. If nothing has the tag, a click only updates the view
    // model state.
    Button(
        onClick = {
            viewModel.setViewReturnProductClicked(true)
            viewModel.setClickedItemCode(viewModel.getProductCode(item))

            if (activity is BaseActivity) {
                ((activity as AjioHomeActivity).parentFragment?.childFragmentManager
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
    val isClicked = viewModel.viewReturnToShowPopupClickedMap.value
    // The map is keyed by the Boolean click state. The popup shows only while a true key exists,
    // and its value is the item the popup acts on.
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
        // The row is split 60:40 by weight, title against answer. A missing answer is shown as
        // "-".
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
