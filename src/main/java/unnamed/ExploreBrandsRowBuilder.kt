/*
 * Builds the explore-brands row inside a lazy list. When invoked with a LazyListScope, it adds one
 * item per subcomponent and passes the drawing of each item to ExploreBrandsItemContent, along
 * with the card size, list state and both content callbacks.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState

class ExploreBrandsRowBuilder(
    val component: com.vallelia.ajio.services.data.fleek.explore_brands.Component,
    val cardSize: Double,
    val listState: LazyListState,
    val itemContent: (card: com.vallelia.ajio.services.data.fleek.explore_brands.Component?, rowNo: Int) -> Unit,
    val titleContent: (card: com.vallelia.ajio.services.data.fleek.explore_brands.Component?, rowNo: Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null subcomponents list gives a count of 0, so no items are added.
        scope.items(
            count = component.subcomponents?.size ?: 0,
            itemContent =
                ExploreBrandsItemContent(
                    component,
                    cardSize,
                    listState,
                    itemContent,
                    titleContent
                )
        )
    }
}
