/*
 * Draws a packet-code card and supplies a helper that bolds tagged text. PacketIdComposeView wraps
 * the card in a full-width white box with a thin rounded border in the passed colour. It then
 * builds a PacketIdCardContent from its arguments and invokes it inside that box. parseBold is
 * separate from the card: it turns a string with <b>…</b> markup into an AnnotatedString.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.bonanza.ui.theme.color_light_grey
import com.vallelia.ajio.myaccount.order.compose.composable.data.OrderCommunicationPacketConfig
import unnamed.PacketIdCardContent

@Composable
fun PacketIdComposeView(
    config: OrderCommunicationPacketConfig,
    packetCode: String,
    onHowToFindCodeClicked: () -> Unit,
    color: Color = color_light_grey
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                color = color,
                width = 0.5.dp,
                shape = RoundedCornerShape(4.dp),

                )
            .background(Color.White)
    ) {
        // A new PacketIdCardContent is built from config, the callback, the constant 0 and
        // packetCode on every recomposition, and its invoke() runs inside the box.
        with(PacketIdCardContent(config, onHowToFindCodeClicked, 0, packetCode)) { invoke() }
    }
}


// Parts between <b> and </b> tags are appended in bold.
fun String.parseBold(): AnnotatedString {
    val startTag = "<b>"
    val endTag = "</b>"

    var boldStyle = false

    // Style is chosen by position alone, whichever tag split the text: even-indexed parts are
    // plain and odd-indexed ones are bold. For "a<b>b</b>c" the parts are "a", "b" and "c", so
    // only "b" is bold. A leading "<b>" yields an empty first part, which keeps the alternation
    // aligned.
    val parts = split(startTag, endTag)
    val builder = AnnotatedString.Builder()

    for (part in parts) {
        if (boldStyle) {
            builder.withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(part)
            }
        } else {
            builder.append(part)

        }

        boldStyle = !boldStyle
    }
    return builder.toAnnotatedString()

}
