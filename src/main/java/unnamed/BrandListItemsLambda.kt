/*
 * Draws one row of a lazy brand list for index i: a full-width divider above the first row only,
 * the BrandListItem with its two callbacks, and an inset divider below every row except the last.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.BrandListItem
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.fleekAllBrandsItemDividerColor
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.explore_brands.BrandItemData

class BrandListItemsLambda(
    private val brands: SnapshotStateList<BrandItemData>,
    private val viewModel: FleekViewModel,
    private val navController: NavHostController,
    private val activity: Activity
) {

    @Composable
    fun invoke(lazyItemScope: LazyItemScope, i: Int) {
        // The index must lie within brands; reading it from the SnapshotStateList during
        // composition makes this row observe changes to that list.
        val data = brands[i]
        data?.let { brandItemData ->
            if (i == 0) {
                Divider(
                    Modifier.fillMaxWidth(),
                    fleekAllBrandsItemDividerColor,
                    0.5.dp
                )
            }
            // Both callbacks are built again on each composition with the same brands list and
            // view model, and SaveFollowLambda also receives the row index i.
            BrandListItem(
                brandItemData,
                SwitchLambda2(
                    9,
                    brandItemData,
                    viewModel,
                    brands,
                    navController
                ),
                SaveFollowLambda(
                    activity,
                    viewModel,
                    brandItemData,
                    brands,
                    i
                )
            )
            // With three brands, rows 0 and 1 get the inset divider and row 2 gets none.
            if (i < brands.size - 1) {
                Divider(
                    Modifier.padding(start = dp16, end = dp16),
                    fleekAllBrandsItemDividerColor,
                    0.5.dp
                )
            }
        }
    }
}
