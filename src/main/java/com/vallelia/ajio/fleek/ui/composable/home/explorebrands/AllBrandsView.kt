package com.vallelia.ajio.fleek.ui.composable.home.explorebrands

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.paging.state.ListState
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

/**
 * The brand directory of Fleek: the brands for the search text by name (a tap opens the brand's
 * page), a page at a time (the next page
 * loads as the list nears its end), a shimmer while the first page loads. Opening the screen again
 * (entry [id]) or a new search text starts from the first page; a failed load is tried again when
 * the screen resumes.
 */
@Composable
fun AllBrandsMainView(
    navController: NavHostController?,
    fleekViewModel: FleekViewModel?,
    id: String,
    lifecycle: Lifecycle
) {
    val viewModel = fleekViewModel ?: return
    val searchText by viewModel.search

    LaunchedEffect(id, searchText) {
        viewModel.allBrandsPage = 0
        viewModel.allBrandPageListState = ListState.IDLE
        viewModel.getAllBrands(searchText)
    }

    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && viewModel.brandsDirectoryState.value is BrandsDirectoryViewState.FAILURE) {
                viewModel.allBrandsPage = 0
                viewModel.allBrandPageListState = ListState.IDLE
                viewModel.getAllBrands(viewModel.search.value)
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }

    when (val state = viewModel.brandsDirectoryState.value) {
        BrandsDirectoryViewState.START, BrandsDirectoryViewState.LOADING -> ExploreBrandsShimmer()
        is BrandsDirectoryViewState.FAILURE -> Text(text = state.message, modifier = Modifier.padding(16.dp))
        is BrandsDirectoryViewState.SUCCESS -> {
            val brands = state.brands ?: return
            if (navController == null) return
            val listState = rememberLazyListState()
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                items(brands.size) { index ->
                    val brand = brands[index]
                    Text(
                        text = brand.name.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { viewModel.navigateToBrandPage(brand.id, brand.code, navController) }
                            .padding(horizontal = 16.dp, vertical = 14.dp)
                    )
                    if (index < brands.size - 1) Divider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 0.5.dp)
                }
                if (viewModel.allBrandPageListState == ListState.PAGINATING) {
                    item { AllBrandsPagingFooter() }
                }
            }
            val nearEnd by remember(brands) {
                derivedStateOf { (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= brands.size - NEXT_PAGE_AHEAD }
            }
            LaunchedEffect(nearEnd) {
                if (nearEnd && viewModel.allBrandPageListState == ListState.IDLE) viewModel.getAllBrands(searchText)
            }
        }
    }
}

/** How many rows before the end the next page starts loading. */
private const val NEXT_PAGE_AHEAD = 5

/** The row under the brand list while the next page of brands loads. */
@Composable
fun AllBrandsPagingFooter() {
    CircularProgressIndicator(modifier = Modifier.fillMaxWidth().wrapContentWidth().padding(8.dp))
}
