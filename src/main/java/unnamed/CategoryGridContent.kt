/*
 * Fills a lazy grid with 18 items that all render the same shared composable lambda, so the item
 * count is fixed whatever data exists.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.vallelia.ajio.home.category.revamp.compose.composable.`ComposableSingletons$AjioCategoryUiKt`

object CategoryGridContent : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        for (i : Int in 0 until 18) {
            scope.item(content = `ComposableSingletons$AjioCategoryUiKt`.`lambda-1`)
        }
    }
}
