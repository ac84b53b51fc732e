/*
 * Maps each upstream AppDataBase to the Int from removing the given search entries; nothing runs
 * until collected, and each collection collects the source again.
 */
package com.vallelia.ajio.pdprefresh.models

import com.vallelia.ajio.data.database.AppDataBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveSearchEntriesMapFlow(private val sourceFlow: Flow<AppDataBase>, private val removeIds: List<String>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        sourceFlow.collect(RemoveSearchEntriesMapCollector(collector, removeIds))

    }

}
