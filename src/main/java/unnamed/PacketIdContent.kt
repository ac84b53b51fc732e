/*
 * Draws one vertically centred row: a packet label, a thin vertical divider, then the packet id.
 * Both texts are 12sp in the same font family. Sizes and colours come from theme constants and the
 * packet config.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_tale
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.myaccount.order.compose.composable.data.OrderCommunicationPacketConfig

@Composable
internal fun BoxWithConstraintsScope.PacketIdContent(
    properties: OrderCommunicationPacketConfig, packetIdText: String
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null packageCodeTitle renders as an empty string. The 8dp end padding separates the
        // label from the divider.
        Text(
            text = properties.packageCodeTitle ?: "",
            modifier = Modifier.padding(start = 0.dp, end = 8.dp),
            color = color_nero,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = muliFonts
        )
        // At 0.5dp wide and 18dp tall, the spacer is visible only because of its background
        // colour.
        Spacer(
            modifier = Modifier
                .background(color_tale)
                .width(0.5.dp)
                .height(18.dp)
        )
        // This text is bold and sets no colour, so it uses Text's default colour instead of
        // color_nero.
        Text(
            text = packetIdText,
            modifier = Modifier.padding(start = 8.dp, end = 0.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = muliFonts
        )
    }

}
