/*
 * Renders the return-tracking call to action for one return request: a full-width outlined button
 * whose only behaviour is to hand the given ReturnRequest to the view model when tapped. It holds
 * no state of its own, so what happens after the tap is decided by NewOrderDetailsViewModel.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.bonanza.ui.theme.color_000000
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.ReturnRequest

/**
 * Track/View Return Details Button
 *
 * - Full-width outlined button, 48dp high
 * - Border: color_000000 0.5dp
 * - Margins: 16dp horizontal, 16dp bottom
 * - Corner radius: 10dp
 */
@Composable
fun trackViewReturnDetailsButton(
    viewModel: NewOrderDetailsViewModel,
    returnRequest: ReturnRequest
) {
    // Padding comes first in the modifier chain, so the 16dp margins sit outside the border and
    // the 48dp height applies to the bordered area itself; the click passes the same returnRequest
    // this composable was called with.
    OutlinedButton(
        onClick = {
            viewModel.onTrackReturnDetailsCta(returnRequest)
        },
        modifier = Modifier
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth()
            .height(48.dp),
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(0.5.dp, color_000000)
    ) {
        // The label is a fixed string, not a string resource, and uses the border's color so the
        // text and outline match.
        Text(
            text = "TRACK / VIEW RETURN DETAILS",
            fontSize = 12.sp,
            fontFamily = muliFonts,
            fontWeight = FontWeight.Bold,
            color = color_000000
        )
    }
}
