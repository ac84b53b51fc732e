package unnamed

import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeDynamicWidgetVH
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block HomeDynamicWidgetVH.sendProductImpressionEvents launches off the main thread: keeps the
 * highest completely visible product position of the row.
 */
class ProductImpressionTask(private val holder: HomeDynamicWidgetVH, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lastVisiblePosition = holder.getLastVisiblePosition()
        if (lastVisiblePosition > holder.lastBoundPosition) {
            holder.lastBoundPosition = lastVisiblePosition
        }
    }
}
