/*
 * Grid item content that draws the bottom sheet's shimmer placeholder for every item, whatever the
 * type or index.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.vallelia.ajio.pdprefresh.fragments.CustomerPhotosBottomSheet

class ShimmerItemContent(
    private val sheet: CustomerPhotosBottomSheet,
    private val type: Int
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        when (type) {
            0 -> sheet.shimerUi()
            else -> sheet.shimerUi()
        }
    }
}
