/*
 * Builds the coupon filter screen: a toolbar wrapping two side-by-side lists, with clear and apply
 * buttons pinned to the bottom. The left list shows every filter facet, and the right list shows
 * the sorted values of whichever facet the view model marks as currently selected. All state lives
 * in CouponBonanzaViewModel; these composables read it and pass user actions back to it. Back
 * press and clear both remove applied filters and reset the filtered coupon list, while apply
 * resets the list, marks new filters as applied and pops the back stack.
 */
package com.vallelia.ajio.bonanza.composable.filters

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.composable.common.ButtonView
import com.vallelia.ajio.bonanza.composable.common.ToolBarView
import com.vallelia.ajio.bonanza.model.IFilter
import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Entry point for the screen. On back press, the applied filters are removed, the filtered list is
 * reset and filters are hidden before the destination is popped, so the view model is already
 * reset when the previous screen resumes.
 */
@Composable
@ExperimentalAnimationApi
fun FiltersView(viewModel: CouponBonanzaViewModel, navController: NavHostController) {
    // hoisted state(s)
    val coroutineScope = rememberCoroutineScope()
    // content
    ToolBarView(showToolBarState = true,
        couponBonanzaViewModel = viewModel,
        title = stringResource(id = R.string.coupon_filters_title),
        onBackPressed = {
            viewModel.removeAppliedFilters()
            viewModel.resetCouponListWithFilters(true)
            viewModel.showFilters(coroutineScope, false)
            navController.popBackStack()
        },
        content = {
            Filters(viewModel, navController)
        })
}

@Composable
fun Filters(viewModel: CouponBonanzaViewModel, navController: NavHostController) {
    // hoisted state(s)
    val filters = viewModel.filtersListState.value
    // Both values are read during composition, so a change to either one recomposes both lists
    // with the same facet.
    val currentlySelectedFilter = viewModel.currentlySelectedFilterState.value
    val coroutineScope = rememberCoroutineScope()

    // content
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(bottom = 80.dp)) {
        // The weights 0.35 and 0.65 sum to 1, so facets take 35% of the row width and values take
        // 65%.
        Row {
            FiltersFacetsView(modifier = Modifier.weight(0.35F), filters = filters,
                currentlySelectedFilter = currentlySelectedFilter, viewModel = viewModel)
            FiltersCouponAttributesView(modifier = Modifier.weight(0.65F), filters = filters,
                currentlySelectedFilter = currentlySelectedFilter, viewModel = viewModel)
        }
    }
    // The buttons are drawn as a sibling of the Box rather than inside it. The Box's 80dp bottom
    // padding keeps the lists clear of the buttons.
    FiltersButtonView(navController, coroutineScope, viewModel)

    // The constant key makes the analytics call run once when Filters enters composition, not on
    // every recomposition.
    LaunchedEffect(true) {
        viewModel.openFiltersAnalyticsAction()
    }
}

@Composable
fun FiltersFacetsView(
    modifier: Modifier,
    filters: SnapshotStateList<IFilter>,
    currentlySelectedFilter: IFilter?,
    viewModel: CouponBonanzaViewModel
) {
    val listState: LazyListState = rememberLazyListState()
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(color_alice_blue)
            .padding(4.dp, 0.dp, 0.dp, 0.dp),
        state = listState
    ) {
        // A facet is highlighted only when it equals the current selection, so a null selection
        // highlights none.
        items(items = filters, itemContent = { filter ->
            Facet(filter, viewModel, (currentlySelectedFilter == filter))
        })
    }
}

@Composable
fun FiltersCouponAttributesView(
    modifier: Modifier,
    filters: SnapshotStateList<IFilter>,
    currentlySelectedFilter: IFilter?,
    viewModel: CouponBonanzaViewModel
) {
    val listState: LazyListState = rememberLazyListState()
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(4.dp, 0.dp, 0.dp, 0.dp),
        state = listState
    ) {
        // With no facet selected, an empty ArrayList leaves the right pane blank. Each value's
        // Attribute also receives its parent filter and the full filter list.
        items(items = currentlySelectedFilter?.getSortedValues() ?: ArrayList(), itemContent = { filter ->
            Attribute(currentlySelectedFilter, filter, viewModel, filters)
        })
    }
}

@Composable
fun FiltersButtonView(
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    viewModel: CouponBonanzaViewModel
) {
    // Filling the whole size with BottomCenter alignment pins the button row to the bottom of the
    // screen, over the padded list area.
    Box(modifier = Modifier.fillMaxSize().padding(bottom = 4.dp), contentAlignment = Alignment.BottomCenter) {
        Row(horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.CenterVertically) {
            // Clear reloads the initial filters, drops the applied ones and hides filters, but
            // unlike apply it does not pop the back stack.
            ButtonView(enabled = true,
                buttonText = stringResource(id = R.string.clear_filters),
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
                    .border(1.dp, Color.Black, RoundedCornerShape(8.dp))
                    .weight(0.45f),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                onButtonClicked = {
                    viewModel.laodInitialFilters()
                    viewModel.removeAppliedFilters()
                    viewModel.resetCouponListWithFilters(true)
                    viewModel.showFilters(coroutineScope, false)
                    viewModel.clearFiltersAnalyticsAction()
                },
                textColor = Color.Black)

            // The weights are 0.45 and 0.65, which sum to 1.1. This gives clear about 41% of the
            // row and apply about 59%. Analytics runs after popBackStack here, so it fires even
            // once navigation has been requested.
            ButtonView(enabled = true,
                buttonText = stringResource(id = R.string.apply_filters),
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
                    .weight(0.65f),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black),
                onButtonClicked = {
                    viewModel.resetCouponList()
                    viewModel.resetCouponListWithFilters(true)
                    viewModel.setNewFiltersApplied(coroutineScope, true)
                    navController.popBackStack()
                    viewModel.applyFiltersAnalyticsAction()
                },
                textColor = Color.White)
        }
    }
}
