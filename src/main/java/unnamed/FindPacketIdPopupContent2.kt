/*
 * Shows FindPacketIdPopupContent inside a full-width BoxWithConstraints with 8 dp padding on every
 * side.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.myaccount.order.compose.composable.data.OrderCommunicationPacketConfig
import com.vallelia.ajio.myaccount.order.compose.composable.main.FindPacketIdPopupContent

@Composable
internal fun FindPacketIdPopupContent2(
    config: OrderCommunicationPacketConfig,
) {
    // Because propagateMinConstraints is false, the content may be narrower than the box; the
    // content lambda does not read the exposed constraints.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        propagateMinConstraints = false,
        content = {
            FindPacketIdPopupContent(config)
        }
    )
}
