/*
 * Lays out a popup body as a column: a bold heading, then a message ending in a " Return Policy"
 * link and an OK button. The message is one annotated string; taps on it go to a
 * ReturnPolicyClickListener built from that string and onPolicyClick, while the button just calls
 * onOkClick. The message and button are shown only when the current context is an Activity.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.app.Activity
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.Color_nero
import com.vallelia.ajio.bonanza.ui.theme.Color_perilous
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.myaccount.order.compose.composable.utils.ButtonView

@Composable
fun BoxWithConstraintsScope.OrderStatusPopupContent(
    onPolicyClick: () -> Unit,
    onOkClick: () -> Unit,
    policyUrl: String?
) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
        // No color is passed, so the heading takes Material's default from LocalContentColor.
        Text(
            text = stringResource(R.string.received_your_order_already),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = muliFonts
        )

        // The activity is used only as this gate; in any non-Activity context just the heading is
        // drawn.
        val activity = LocalContext.current as? Activity
        if (activity != null) {
            val documentText = stringResource(id = R.string.refresh_popup_msg_for_already_rcv_product)
            val annotatedString = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Color_nero,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = muliFonts
                    )
                ) {
                    append(documentText)
                }
                val tag = "URL"
                // The annotation is pushed but never popped, so it runs to the end of the built
                // string and covers exactly the " Return Policy" span; with a null policyUrl the
                // string has no annotation.
                if (policyUrl != null) {
                    pushStringAnnotation(tag = tag, annotation = policyUrl)
                }

                withStyle(
                    style = SpanStyle(
                    color = Color_perilous,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = muliFonts)
                ) {
                    append(" Return Policy")
                }

            }
            ClickableText(
                text = annotatedString,
                onClick = remember(annotatedString, onPolicyClick) {
                    // Keyed on the string and the callback, so a new listener is made only when
                    // either changes.
                    ReturnPolicyClickListener(annotatedString, onPolicyClick)
                },
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
            )

            ButtonView(
                onClick = { onOkClick() },
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.od_okay)
            )
        }
    }
}
