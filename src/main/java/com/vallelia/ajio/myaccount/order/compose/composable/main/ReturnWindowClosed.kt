/*
 * Shows a return-window message followed by a bold " Return Policy" label, and reports taps to
 * NewOrderDetailsViewModel as a RETURN_POLICY CallForActionsEvent. Nothing is composed when text
 * is null or empty. Taps reach the view model two ways: the enclosing Column is clickable, and the
 * ClickableText fires only when the tapped offset lies inside the URL annotation. That annotation
 * exists only when url is non-null. Both paths first set parcelNum on the item's sbiData to the
 * item's transactionId, then send that sbiData.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.bonanza.ui.theme.color_dark_grey
import com.vallelia.ajio.bonanza.ui.theme.color_perilous
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

@Composable
fun ReturnWindowMsg(
    url: String?,
    viewModel: NewOrderDetailsViewModel,
    text: String?,
    item: SelectedOrderItem?
) {
    text?.apply {

        if (text.isNotEmpty()) {

            val displayText = buildAnnotatedString {
                withStyle(style = SpanStyle(
                    color = color_dark_grey,
                    fontWeight = FontWeight.Normal,
                    fontFamily = muliFonts
                )
                ) {
                    append(text)
                }
                // The annotation opens after the message and before the label, so it spans only "
                // Return Policy". For a 15-character message it covers offsets 15 to 29.
                url?.apply {

                    pushStringAnnotation(
                        tag = "URL",
                        annotation = url

                    )
                }

                withStyle(style = SpanStyle(
                    color = color_perilous,
                    fontWeight = FontWeight.Bold,
                    fontFamily = muliFonts
                )) {
                    append(
                        " Return Policy"
                    )
                }

                // Closes the annotation only when one was pushed, keeping push and pop paired.
                if (url != null) {
                    pop()
                }

            }
            val modifier = Modifier.clickable {
                viewModel.callForActionResponse(
                    CallForActionsEvent(
                        ActionType.RETURN_POLICY,
                        item?.sbiData?.apply { parcelNum = item.transactionId }
                    )
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = modifier
            ) {

                ClickableText(
                    text = displayText,
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                        .fillMaxWidth()
                        .clearAndSetSemantics { },

                    onClick = { offset ->
                        displayText.getStringAnnotations(
                            tag = "URL",
                            start = offset,
                            end = offset
                        )
                            .firstOrNull()?.let { annotation ->
                                viewModel.callForActionResponse(
                                    CallForActionsEvent(
                                        ActionType.RETURN_POLICY,
                                        item?.sbiData?.apply { parcelNum = item.transactionId }
                                    )
                                )
                            }
                    }
                )
            }
        }
    }

}
