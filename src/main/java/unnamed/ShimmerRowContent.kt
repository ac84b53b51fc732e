/*
 * Adds five FeedShimmerItem placeholder rows to whatever lazy list scope it is invoked with; the
 * count is fixed.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

class ShimmerRowContent constructor() : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        p1.items(count = 5, itemContent = { FeedShimmerItem() })
    }

    companion object {
        /** The one instance the shimmer rows share. */
        @JvmField
        val instance = ShimmerRowContent()
    }
}
