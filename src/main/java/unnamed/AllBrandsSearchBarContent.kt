/*
 * Draws a thin full-width divider above a search bar whose text comes from queryState. Each edit
 * is passed to the view model's updateSearchQuery, and the final lambda asks the view model to
 * filter the given brands list.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.fleek.ui.common.SearchBarWidget
import com.vallelia.ajio.fleek.ui.theme.dp12
import com.vallelia.ajio.fleek.ui.theme.fleekAllBrandsItemDividerColor
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

@Composable
fun AllBrandsSearchBarContent(
    queryState: State<String>,
    viewModel: FleekViewModel,
    brands: SnapshotStateList<AllBrandItem>
) {
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = fleekAllBrandsItemDividerColor,
        thickness = 0.5.dp
    )
    // Reading queryState.value here makes this composable recompose when the query changes. The
    // arguments are positional, so their order must match SearchBarWidget's parameters.
    SearchBarWidget(
        queryState.value,
        viewModel::updateSearchQuery,
        Modifier
            .fillMaxWidth()
            .padding(top = dp12, bottom = dp12),
        { viewModel.fetchFilteredBrands(brands) }
    )
}
