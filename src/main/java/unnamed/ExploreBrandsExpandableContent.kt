/*
 * Lays out brands grouped by category as a horizontally scrolling row. The row holds one
 * fixed-width column per category, and each column stacks a BrandsItem for every brand in that
 * category. Clicks reach the caller through onBrandClick. The AnimatedVisibilityScope parameter
 * lets the call sit inside an AnimatedVisibility content block.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.BrandsItem
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp32
import com.vallelia.ajio.fleek.ui.theme.fleekLightBlackColor
import com.vallelia.ajio.services.data.fleek.explore_brands.ResourceOwner
import java.util.SortedMap

class ExploreBrandsExpandableContent(
    private val brandsByCategory: SortedMap<*, ArrayList<ResourceOwner>>,
    private val onBrandClick: (ResourceOwner) -> Unit,
) {


    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Each column is 70% of the current screen width in dp. For example, a 360 dp screen gives
        // 252 dp columns. The value is read from LocalConfiguration during composition.
        val width = Dp((LocalConfiguration.current.screenWidthDp * 0.7).toFloat())


        // One column of brands per category, side by side in a horizontally scrolling row
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(fleekLightBlackColor)
                .horizontalScroll(
                    state = rememberScrollState(),
                ), horizontalArrangement = Arrangement.Start
        ) {
            // Categories follow the SortedMap's key order, and the keys themselves are not shown.
            // An empty map leaves an empty row.
            for ((_, brandsList) in brandsByCategory) {
                // The fixed width means two or more categories overflow the screen, and that
                // overflow is what the horizontal scroll handles. The 16 dp start padding
                // separates the columns.
                Column(
                    modifier = Modifier
                        .width(width)
                        .padding(start = dp16, bottom = dp32),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Brands appear in list order. An empty list still takes up a padded, blank
                    // column.
                    for (item in brandsList) {
                        BrandsItem(item, onBrandClick)
                    }
                }
            }
        }
    }


}
