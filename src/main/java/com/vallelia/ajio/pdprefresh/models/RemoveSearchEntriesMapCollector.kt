/*
 * For each database emitted upstream, removes the search entries with the given ids for the
 * current store ID, then emits the DAO's Int result downstream.
 */
package com.vallelia.ajio.pdprefresh.models

import com.vallelia.ajio.data.database.AppDataBase
import com.vallelia.ajio.utility.Utility
import kotlinx.coroutines.flow.FlowCollector

class RemoveSearchEntriesMapCollector(private val collector: FlowCollector<Int>, private val removeIds: List<String>) : FlowCollector<AppDataBase> {
    override suspend fun emit(value: AppDataBase) {
        val integer = value.searchDao().removeSearchEntries(removeIds,Utility.getStoreID())
        collector.emit(integer)
    }
}
