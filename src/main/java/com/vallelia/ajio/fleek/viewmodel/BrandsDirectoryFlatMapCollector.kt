package com.vallelia.ajio.fleek.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BrandsDirectoryFlatMapCollector(private val viewModel: FleekViewModel) {

    // Forwards the brands directory flow for the latest search text to the collector.
    suspend fun invoke(collector: FlowCollector<Any>, searchText: String) {
        // emitAll suspends until the repository flow completes. The page, the state holder and the
        // view model itself are read at call time and passed along with the search text.
        collector.emitAll(
            viewModel.repository.getBrandsDirectoryData(viewModel.allBrandsPage, searchText, viewModel, viewModel.brandsDirectoryState)
        )
    }
}
