/*
 * Cold Flow wrapper: each collect subscribes to the wrapped flow through a ClosetListCollector, so
 * every list it emits arrives decrypted and marked for expiry, with expired or empty records
 * removed.
 */
package com.vallelia.ajio.myaccount.sharedwithme.viewmodel

import com.vallelia.ajio.data.database.entity.SharedWithMe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClosetListFlow(private val coldFlow: Flow<List<SharedWithMe>>, private val viewModel: SharedWithMeViewModel) : Flow<List<SharedWithMe>> {
    override suspend fun collect(collector: FlowCollector<List<SharedWithMe>>) {
        coldFlow.collect(ClosetListCollector(collector, viewModel))
    }
}
