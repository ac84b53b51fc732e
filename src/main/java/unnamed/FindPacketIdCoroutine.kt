package unnamed

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ConsigmentProductViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched on the order row's IO scope when its "find packet id" link is tapped: records the tap as
 * an order-detail interaction, as the row records its other links.
 */
class FindPacketIdCoroutine(
    private val holder: ConsigmentProductViewHolder,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val analytics = AnalyticsManager.getInstance()
        val newCustomEvents = analytics.newCustomEventsRevamp
        newCustomEvents.newPushCustomEvent(
            newCustomEvents.EC_ORDER_DETAIL_INTERACTION,
            "find packet id",
            "",
            "orders_detail_interaction",
            "consolidated order details screen",
            "order management screen",
            analytics.gtmEvents.screenName,
            Bundle(),
            analytics.gtmEvents.screenType
        )
    }
}
