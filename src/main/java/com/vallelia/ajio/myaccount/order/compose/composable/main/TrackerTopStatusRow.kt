/*
 * Shows the order item's current tracker status as an icon followed by the status text, or shows
 * nothing when no text is given. The icon is picked by asking the view model two yes/no questions
 * about the item in a fixed order, and the text is displayed exactly as passed in. The row keeps
 * no state of its own and wraps its width to its content.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

/**
 * Display Tracker Status Row
 *
 * Shows: Status icon (cancelled, exchange or delivered) + Status text (centered vertically).
 * Nothing is shown when the status text is null or empty.
 */
@Composable
fun DisplayTrackerStatusRow(
    viewModel: NewOrderDetailsViewModel,
    item: SelectedOrderItem?,
    trackerStatusText: String?
) {
    // isNullOrEmpty smart-casts trackerStatusText to a non-null String inside this block, which is
    // why the Text below accepts it directly.
    if (!trackerStatusText.isNullOrEmpty()) {
        Row(
            modifier = Modifier
                .padding(start = 5.dp)
                .wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clearAndSetSemantics with an empty block removes the icon from the accessibility
            // tree, so screen readers announce only the status text.
            Image(
                painter = when {
                    // Order matters here: an item for which isCancelled is true gets the cancelled
                    // icon even if viewExchangeOrder would also return true.
                    viewModel.isCancelled(item) -> painterResource(id = R.drawable.ic_status_cancelled_order_detail)
                    // Any item that matches neither check falls back to the delivered icon,
                    // whatever its actual status.
                    viewModel.viewExchangeOrder(item) -> painterResource(id = R.drawable.ic_status_exchange_order_detail)
                    else -> painterResource(id = R.drawable.ic_status_delivered_order_detail)
                },
                contentDescription = "",
                modifier = Modifier
                    .clearAndSetSemantics {  }
                    .height(24.dp)
                    .width(24.dp)
                    .background(Color.Transparent)
            )

            // Status text: accent_color_10, 16sp bold, 16dp vertical padding
            Text(
                text = trackerStatusText,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = 4.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
                color = colorResource(R.color.accent_color_10),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
