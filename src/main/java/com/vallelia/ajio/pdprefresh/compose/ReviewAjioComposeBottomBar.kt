package com.vallelia.ajio.pdprefresh.compose

import androidx.compose.runtime.Composable
import com.vallelia.ajio.pdprefresh.compose.sortfilter.SortFilterBottomBar
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel

/**
 * The all-reviews screen's bottom bar: sort and filter, the filter marked while one is applied.
 */
@Composable
fun ReviewAjioComposeBottomBar(onSortClicked: () -> Unit, onFilterClicked: () -> Unit, viewModel: CustomerReviewViewModel) {
    SortFilterBottomBar(onSortClicked, onFilterClicked, viewModel.filterApplied)
}
