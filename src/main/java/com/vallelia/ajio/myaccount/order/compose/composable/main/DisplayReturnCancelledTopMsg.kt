/*
 * Shows a styled, tappable notice for an item when the view model's state map allows it.
 * getReturnExchangeCancelledState returns a map whose "state" entry controls display and whose
 * "text" entry is the message. A bold suffix follows the message, and a tap passes the item to the
 * view model with the return/exchange action.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_perilous
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

@Composable
fun DisplayReturnCancelledTopMsg(viewModel: NewOrderDetailsViewModel, item: SelectedOrderItem?) {
    val state = viewModel.getReturnExchangeCancelledState(item)
    // A missing "state" key counts as false and a missing "text" key as empty; either one hides
    // the notice, so nothing is composed.
    val display = if (state.containsKey("state")) state["state"] as Boolean else false
    val text = if (state.containsKey("text")) state["text"] as String else ""
    if (display && text.isNotEmpty())
        ClickableText(text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color_nero,
                    fontWeight = FontWeight.Normal,
                    fontFamily = muliFonts
                )
            ) {
                append(text)
            }
            withStyle(
                style = SpanStyle(
                    color_perilous,
                    fontWeight = FontWeight.Bold,
                    fontFamily = muliFonts
                )
            ) {
                // The suffix starts with two spaces, so text "X" renders as "X  View
                // Return/Exchange Order" in one paragraph.
                append("  View Return/Exchange Order")
            }
        },
            modifier = Modifier
                .padding(top = 14.dp, start = 16.dp, end = 16.dp)
                .fillMaxWidth(), onClick = {
                if (MyAccountUtil.isBuildFlavourAjio()) {
                    // The click offset is ignored, so a tap anywhere in the text, not only on the
                    // bold suffix, lands here. Both branches pass the same tracking constants and
                    // action. They differ only in which view model method isBuildFlavourAjio
                    // selects.
                    viewModel.onBuildAjio(
                        item,
                        OrderDetailsTrackingHelper.EVENT_ACTION_EXCHANGE_ORDER,
                        OrderDetailsTrackingHelper.EVENT_LABEL_EXCHANGE_ORDER,
                        NewOrderDetailsViewModel.ActionEnum.RETURNEXCHANGE
                    )
                } else {
                    viewModel.onBuildCnk(
                        item,
                        OrderDetailsTrackingHelper.EVENT_ACTION_EXCHANGE_ORDER,
                        OrderDetailsTrackingHelper.EVENT_LABEL_EXCHANGE_ORDER,
                        NewOrderDetailsViewModel.ActionEnum.RETURNEXCHANGE
                    )
                }
            }
        )
}
