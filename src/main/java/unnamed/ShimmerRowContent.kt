package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import com.vallelia.ajio.fleek.ui.composable.home.feed.shimmer.`ComposableSingletons$FeedShimmerKt`

class ShimmerRowContent constructor() : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // This adds five items that share the same shimmer item content.
        lazyItems(listScope = p1, count = 5,  itemContent = `ComposableSingletons$FeedShimmerKt`.lambda_1)
    }

    companion object {
        /** The one instance the shimmer rows share. */
        @JvmField
        val instance = ShimmerRowContent()
    }
}
