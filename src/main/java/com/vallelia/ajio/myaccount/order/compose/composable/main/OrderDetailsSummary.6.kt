package com.vallelia.ajio.myaccount.order.compose.composable.main

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.annotation.ExperimentalCoilApi

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_268CB9
import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_sale_discount
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.payment.utils.AddressUtil
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils

import kotlinx.coroutines.launch

@Composable
fun PaymentRowsConvenienceFee(conTotalAmount: String, convenienceFee: ConvenienceFeePriceSplitUp, viewModel: NewOrderDetailsViewModel, showAlert: Boolean, orderIndex: Int, itemIndex: Int) {
    // This is null when the context is not an Activity, and it is passed on as is.
    val activity = LocalContext.current as? Activity
    val coroutineScope = rememberCoroutineScope()
    // A fee of zero is shown as "Free" in the sale discount colour
    val netAmount = convenienceFee.total?.netAmount ?: 0.0F
    var amountColor = color_sale_discount
    val amountText: String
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
                // The "what's this" link appears only for a positive fee with the master flag on.
                // Its launch runs in this composable's scope and is cancelled when the card leaves
                // composition.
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
        // The refund note needs the master flag on, non-empty text from
        // isConvenienceFeeRefundable(), and a fee that is not shown as "Free". The check compares
        // against the literal label set above, so both must change together.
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
    // Each field from the item's delivery address wins, and the parameter is used only when that
    // field is null.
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
            // Float to Int truncates toward zero, so a quantity of 2.9 shows as 2.
            qualifyingItemCount = quantity.toInt()
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)) {
                // Null values are dropped, and the rest keep this order: type, subtype, status,
                // slot date.
                listOfNotNull(type, subType, deliveryStatus, deliverySlotDate).forEach { line ->
                    Text(line, color = color_nero, fontSize = 12.sp, fontWeight = FontWeight.Normal)
                }
                Text("$qualifyingItemCount", color = color_nero, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                // An empty or null fee string adds no row.
                if (!orderConvenienceFee.isNullOrEmpty()) {
                    Text(orderConvenienceFee, color = color_nero, fontSize = 12.sp, fontWeight = FontWeight.Normal)
                }
            }
        }
    }
}
