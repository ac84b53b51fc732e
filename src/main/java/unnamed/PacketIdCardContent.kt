/*
 * Wraps the packet details content in a full-width Card, handing it the stored config, order-type
 * callback, link number and packet id unchanged.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelia.ajio.myaccount.order.compose.composable.data.OrderCommunicationPacketConfig

/**
 * Card of the packet id view, filling the available width.
 */
class PacketIdCardContent(
    val config: OrderCommunicationPacketConfig,
    val setOrderType: () -> Unit,
    val trackOnProductOrderIdLink: Int,
    val packetId: String
)  {


    /**
     * Declared as an extension on BoxWithConstraintsScope, so it can be invoked only inside a
     * BoxWithConstraints content block, though the body uses nothing from that scope.
     */
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        Card(modifier = Modifier.fillMaxWidth()) {
           PacketDetailsContent(
               orderCommunicationPacketConfig = config,
               setOrderType,
               trackOnProductOrderIdLink,
               packetId
           )
        }
    }

}
