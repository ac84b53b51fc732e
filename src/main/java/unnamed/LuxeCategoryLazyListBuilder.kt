/*
 * Fills a lazy list with ten ShimmerItemLuxe entries, each added as a separate item.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import com.vallelia.ajio.home.category.revamp.compose.composable.ShimmerItemLuxe

object LuxeCategoryLazyListBuilder : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        repeat(10) {
            lazyListScope.item(content = { ShimmerItemLuxe() })
        }
    }
}
