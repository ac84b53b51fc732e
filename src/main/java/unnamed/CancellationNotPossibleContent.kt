/*
 * Draws the body shown when an order cannot be cancelled: a bold title, then an explanation and an
 * OK button that calls onOkClick. The title, the explanation and the button's top padding all
 * depend on isWindowClosed, which separates a closed cancellation window from an order that has
 * already been processed.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.myaccount.order.compose.composable.utils.ButtonView
import com.vallelia.ajio.myaccount.order.compose.muliFonts

class CancellationNotPossibleContent(
    val isWindowClosed: Boolean,
    changed: Int,
    val onOkClick: () -> Unit
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        Column {
            // The title is always drawn, even when there is no Activity, so it is the only content
            // in that case.
            Text(
                text = stringResource(
                    if (isWindowClosed) R.string.cancellation_window_closed else R.string.cancellation_not_possible
                ),
                color = color_nero,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = muliFonts
            )
            // The explanation and the button are only shown when hosted in an Activity
            val activity = LocalContext.current as? Activity
            if (activity != null) {
                // The paragraph style gives every appended line the same 15.sp line height, and
                // the blank lines between parts come from the two newlines at the end of each
                // part.
                val message = buildAnnotatedString {
                    withStyle(ParagraphStyle(lineHeight = 15.sp)) {
                        if (isWindowClosed) {
                            append("For certain products, our cancellation window is open for only a short time. Once this window closes, cancellations cannot be processed.\n\n")
                        } else {
                            append("We have already processed this order\n\n")
                        }
                        append("Do not worry though!")
                        // Only this sentence is bold; the text before and after it keeps the
                        // normal weight set on the Text below.
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(" You may refuse this product at the time of delivery\n\n")
                        }
                        append("If this order is pre-paid, your refund will be initiated after the product is returned to our warehouse")
                    }
                }
                Text(
                    text = message,
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = color_nero,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = muliFonts
                )
                // The top padding is 18.dp when the window has closed and 24.dp when the order has
                // been processed; the bottom padding is 8.dp in both cases.
                ButtonView(
                    false,
                    stringResource(R.string.od_okay),
                    Modifier
                        .padding(top = (if (isWindowClosed) 18 else 24).dp, bottom = 8.dp)
                        .fillMaxWidth(),
                    null,
                    remember(onOkClick) { { onOkClick() } }
                )
            }
        }
    }
}
