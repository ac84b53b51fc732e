/*
 * Shows the view model's exchange-cancel message for an item as a small bordered note, or nothing
 * when there is no message. The outer Box gives 16dp side and 8dp vertical margins. The inner Box
 * spans the full width with a 1dp dark green rounded border around a light yellow fill, and the
 * 12sp Text sits 8dp inside it.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.BorderStroke

import com.vallelia.ajio.bonanza.ui.theme.color_dark_green
import com.vallelia.ajio.bonanza.ui.theme.color_light_yellow
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

@Composable
fun DisplayReturnExchangeInfo(viewModel: NewOrderDetailsViewModel, item: SelectedOrderItem?) {
    val exchangeCancelMessage =
        viewModel.getExchangeCancelMessage(orderItem = item)
    // Returning before any Box is composed means a null or empty message also leaves no margin
    // gap.
    if (exchangeCancelMessage.isNullOrEmpty()) return
    Box(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
    ) {
        // The border comes before the background in the modifier chain, so the border is drawn on
        // top of the filled area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    border = BorderStroke(1.dp, color_dark_green),
                    shape = RoundedCornerShape(4.dp)
                )
                .background(
                    color = color_light_yellow
                )
        ) {
            Text(
                modifier = Modifier.padding(8.dp),
                text = exchangeCancelMessage,
                color = color_nero,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
