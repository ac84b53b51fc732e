/*
 * Treats a viewport hint as a jump when either presentedItemsBefore or presentedItemsAfter,
 * negated, is greater than the config's jumpThreshold.
 */
package unnamed

import androidx.paging.PageFetcherSnapshot
import androidx.paging.ViewportHint

internal class JumpThresholdCollector(private val snapshot: PageFetcherSnapshot<*, *>) :
    suspend (ViewportHint) -> Boolean {
    override suspend operator fun invoke(viewportHint: ViewportHint): Boolean {
        // For example, -50 becomes 50, and with a threshold of 30 the method returns true.
        val prependJumpDistance = -1 * viewportHint.presentedItemsBefore
        val appendJumpDistance = -1 * viewportHint.presentedItemsAfter
        return prependJumpDistance > snapshot.config.jumpThreshold ||
            appendJumpDistance > snapshot.config.jumpThreshold
    }

}
