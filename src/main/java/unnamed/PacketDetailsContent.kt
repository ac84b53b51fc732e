package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.myaccount.order.compose.composable.data.OrderCommunicationPacketConfig
import com.vallelia.ajio.myaccount.order.compose.composable.main.parseBold
import com.vallelia.ajio.myaccount.order.compose.muliFonts

/**
 * The packet id card's body, as the order list's packet row shows it: the alert title, its
 * description (parts in <b> bold), the package code title with the packet id, and the CTA link
 * that opens the how-to-find popup. [trackOnProductOrderIdLink] is the card's change flags, passed
 * through from PacketIdCardContent.
 */
@Composable
internal fun PacketDetailsContent(
    orderCommunicationPacketConfig: OrderCommunicationPacketConfig,
    onHowToFindCodeClicked: () -> Unit,
    trackOnProductOrderIdLink: Int,
    packetId: String
) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(
            text = orderCommunicationPacketConfig.alertTitle ?: "",
            color = color_nero,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = muliFonts
        )
        Text(
            text = (orderCommunicationPacketConfig.alertDescription ?: "").parseBold(),
            modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
            color = color_nero,
            fontSize = 12.sp,
            fontFamily = muliFonts
        )
        BoxWithConstraints {
            PacketIdContent(orderCommunicationPacketConfig, packetId)
        }
        Text(
            text = orderCommunicationPacketConfig.alertCtaText ?: "",
            modifier = Modifier
                .padding(top = 8.dp)
                .clickable { onHowToFindCodeClicked() },
            color = color_nero,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
            fontFamily = muliFonts
        )
    }
}
