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

@Composable
fun CancelConfirmedProduct(viewModel: NewOrderDetailsViewModel, item: SelectedOrderItem?) {
    // Null when the context is not an Activity; that null is passed on to onCancelConfirmed.
    val activity = (LocalContext.current as? Activity)
    // Read at composition time; the cancel lambda keeps the order from the latest composition, not
    // one fetched at click time.
    val cartOrder = viewModel.cartOrderMutableState.value
    val cartEntry = item?.cartEntry
    // Runs on every composition and overwrites orderTotalQuantity with the entry's quantity, so
    // the entry later passed to onCancelConfirmed carries its quantity in both fields.
    cartEntry?.orderTotalQuantity = cartEntry?.quantity
    // Entries explicitly marked as not cancellable only get the "cancellation not possible" sheet
    if (ConfigUtils.isHnMPostOrderEnabled() && cartEntry?.cancellable != null && cartEntry?.cancellable == false)
        return CancelConsignmentProduct(viewModel = viewModel, isAlreadyCancelled = true)
    // Falls back to 0 when the item or its orderDetailLineItem is null.
    val lineItemQty = if (item?.orderDetailLineItem != null) item.orderDetailLineItem!!.lineItemQty else 0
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
    val map = viewModel.cancelProductInitiationMap.value
    // Only an entry stored under the key true opens a sheet; an empty map or a false key shows
    // nothing.
    if (map.containsKey(true)) {
        val item = map[true]
        // Items with a consignment get the "not possible" sheet with isAlreadyCancelled left
        // false.
        if (item?.consignment != null)
            CancelConsignmentProduct(viewModel)
        else
            CancelConfirmedProduct(viewModel, item)
    }
}
@ExperimentalAnimationApi
@Composable
fun DeliveryDetails(name: String?, address: String, phone: String, viewModel: NewOrderDetailsViewModel, item: SelectedOrderItem?) {
    // Exchange orders show the item's pickup address first and keep the order's delivery address
    // in a collapsible section.
    if (!viewModel.viewExchangeOrder(item))
        DeliveryDetailsView(addressTitle = stringResource(id = R.string.delivery_address_new),name, address, phone)
    else {
        val cartDeliveryAddress = item?.cartDeliveryAddress
        val pickupAddress = AddressUtil().getDeliveryFullAddress(cartDeliveryAddress)
        // Name and phone fall back to the order's values one by one; the address has no fallback.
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
        // A null name drops the bold name line, and the address moves up.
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
            // The trailing space separates the label from the number.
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
    CustomExpandableView(
        { Text(text = stringResource(id = R.string.delivery_address_new)) },
        { DeliveryDetailsBaseAddressView(name, address, phone) }
    )
}
