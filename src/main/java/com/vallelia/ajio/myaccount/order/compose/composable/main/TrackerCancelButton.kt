/*
 * Draws the cancel action for an order item and decides, from the item and a config flag, whether
 * cancelling is allowed. One boolean, computed on each composition, drives every visual
 * difference: the border, the enabled state, the label, and whether a note with a more-details
 * link appears below. Taps on the enabled button go to onCancelItemCta with the item, and taps on
 * the link go to onMoreDetailsText. The composable keeps no state between recompositions.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_FF268CB9
import com.vallelia.ajio.bonanza.ui.theme.color_smoke_white
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.utility.ConfigUtils

/**
 * Cancel Button
 *
 * - Disabled when the item has a consignment and H&M post-order is enabled
 * - In that case a "cancellation not available" note with a "more details" link is shown below it
 */

@Composable
fun CancelButton(
    viewModel: NewOrderDetailsViewModel,
    item: SelectedOrderItem?
) {
    // The Column stacks the button above the optional note, so the note adds height only when it
    // is shown.
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // Both conditions must hold: an item with a consignment blocks cancellation only while the
        // H&M post-order flag is on. Because && short-circuits, ConfigUtils is not consulted when
        // there is no consignment, and a null item gives false, which leaves the button enabled.
        val isCancellationNotAvailable = item?.consignment != null && ConfigUtils.isHnMPostOrderEnabled()

        // When disabled, a white border on the smoke-white disabled background makes the outline
        // effectively invisible.
        val borderColor = if (isCancellationNotAvailable)
            Color.White
        else
            colorResource(R.color.accent_color_17)

        // Zero width pairs with the white color above, while the enabled state gets the 0.5dp
        // accent outline.
        val borderWidth = if (isCancellationNotAvailable)
            0.dp
        else
            0.5.dp

        // Enabled is the inverse of the flag, so onClick can fire only when cancellation is
        // allowed; item may still be null here and is passed through unchanged.
        OutlinedButton(
            onClick = { viewModel.onCancelItemCta(item) },
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(48.dp),
            enabled = !isCancellationNotAvailable,
            shape = RoundedCornerShape(10.dp),
            border = BorderStroke(borderWidth, borderColor),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
                disabledBackgroundColor = color_smoke_white
            )
        ) {
            // The disabled state shows the longer label; both labels share the same size, font,
            // weight and color.
            if (isCancellationNotAvailable) {
                Text(
                    text = "CANCEL ITEM",
                    fontSize = 12.sp,
                    fontFamily = muliFonts,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black
                )
            } else {
                Text(
                    text = "CANCEL",
                    fontSize = 12.sp,
                    fontFamily = muliFonts,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black
                )
            }
        }

        // ✅ Show warning message if cancellation is not available
        if (isCancellationNotAvailable) {
            // SpaceBetween pushes the note to the start of the full-width row and the link to its
            // end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The note text comes from a string resource, so it follows the app's
                // localisation.
                Text(
                    text = stringResource(id = R.string.cancellation_is_not_available),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                    style = TextStyle(
                        color = color_nero,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = muliFonts
                    )
                )
                // Padding is applied before clickable, so the tap target covers only the text and
                // not its 16dp side margins or 24dp bottom margin.
                Text(
                    text = stringResource(id = R.string.more_details_text),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp)
                        .clickable(
                            onClick = {
                                viewModel.onMoreDetailsText()
                            }
                        ),
                    style = TextStyle(fontSize = 12.sp, fontFamily = muliFonts),
                    color = color_FF268CB9,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
