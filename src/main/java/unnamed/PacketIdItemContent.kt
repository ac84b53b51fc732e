/*
 * Renders one lazy-list item for an order's forward packet: a packet ID view with a click handler,
 * then a 4.dp spacer. When the item first enters composition, it also starts an analytics effect
 * once. The item must have a non-null forwardPacketNumber, or the !! throws NullPointerException
 * during composition.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.myaccount.order.compose.composable.data.OrderCommunicationPacketConfig
import com.vallelia.ajio.myaccount.order.compose.composable.main.PacketIdComposeView
import com.vallelia.ajio.myaccount.order.compose.composable.utils.SpacerView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

class PacketIdItemContent(
    val config: OrderCommunicationPacketConfig,
    val item: SelectedOrderItem,
    val viewModel: NewOrderDetailsViewModel
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        PacketIdComposeView(
            config,
            item.forwardPacketNumber!!,
            NewOrderDetailsClickHandler(
                viewModel,
                10
            )::invoke, Color.White
        )
        SpacerView(4.dp)
        // Because the key is Unit, the block runs when this item enters composition and is not
        // restarted on recomposition. If the item leaves and comes back, it runs again.
        LaunchedEffect(key1 = Unit, block = {
            PackageIdAnalyticsLogger(viewModel, item)
        })
    }
}
