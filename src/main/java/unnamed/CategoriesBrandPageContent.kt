/*
 * Draws one page, chosen by index, of brand items. The subcomponent at that index is split into
 * groups by getTabsBrandsLayoutMapping(3). Each group becomes a fixed-width column, and the
 * columns sit side by side in a row that scrolls horizontally. Every item receives the shared
 * component, the subcomponent's heading and the click callback passed in at construction.
 */
package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.vallelia.ajio.fleek.ui.composable.home.feed.categories.BrandsItem
import com.vallelia.ajio.fleek.ui.theme.dp10
import com.vallelia.ajio.fleek.ui.theme.dp22
import com.vallelia.ajio.fleek.ui.theme.dp32
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.ResourceOwner
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

/**
 * subcomponents is a SnapshotStateList, so reading it inside invoke makes the page recompose when
 * the list changes.
 */
internal class CategoriesBrandPageContent(
    private val subcomponents: SnapshotStateList<Subcomponent>?,
    private val itemWidth: Dp,
    private val component: Component,
    private val onItemClick: (item: ResourceOwner?) -> Unit
) {
    @Composable
    operator fun invoke(index: Int) {
        // getOrNull keeps an out-of-range index or a null list from throwing. In that case the row
        // is drawn empty.
        val subcomp = subcomponents?.getOrNull(index)
        val tabsBrandsData = subcomp?.getTabsBrandsLayoutMapping(3)
        val heading = subcomp?.heading
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start
        ) {
            // Columns follow the map's iteration order. Each entry's key is ignored, and its value
            // supplies one column's brands.
            tabsBrandsData?.forEach { (_, brands) ->
                Column(
                    modifier = Modifier.width(itemWidth).padding(
                        start = dp10,
                        end = dp22,
                        bottom = dp32
                    ),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Brands stack top to bottom in list order.
                    brands.forEach { brand ->
                        BrandsItem(
                            component,
                            brand,
                            heading,
                            onItemClick
                        )
                    }
                }
            }
        }
    }
}
