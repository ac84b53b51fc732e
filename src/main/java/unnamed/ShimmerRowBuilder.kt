/*
 * Adds two shimmer placeholder rows to a lazy list, each drawn by the same composable lambda from
 * the shimmer reviews singletons.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

import com.vallelia.ajio.pdprefresh.compose.shimmer.`ComposableSingletons$ShimmerCardReviewsKt`

object ShimmerRowBuilder : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(
            count = 2,
            itemContent = `ComposableSingletons$ShimmerCardReviewsKt`.`lambda-1`,
        )
    }
}
