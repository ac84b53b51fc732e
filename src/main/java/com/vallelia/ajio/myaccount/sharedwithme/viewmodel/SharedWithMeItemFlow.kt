/*
 * Cold Flow wrapper: on each collect it collects the wrapped flow through a
 * SharedWithMeItemCollector, so the view model processes each record before the caller receives
 * it.
 */
package com.vallelia.ajio.myaccount.sharedwithme.viewmodel

import com.vallelia.ajio.data.database.entity.SharedWithMe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SharedWithMeItemFlow(private val coldFlow: Flow<SharedWithMe>, private val viewModel: SharedWithMeViewModel) : Flow<SharedWithMe> {
    override suspend fun collect(collector: FlowCollector<SharedWithMe>) {
        coldFlow.collect(SharedWithMeItemCollector(collector, viewModel))
    }
}
