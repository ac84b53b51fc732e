/*
 * Keeps the recent-search history in the database, with every operation returned as a flow. Each
 * method first gets the database instance from DatabaseCreator, then does its search DAO work
 * inside map or flatMapLatest, with that work moved to Dispatchers.Default. Pruning runs as three
 * chained map steps that pass along one SearchDBData holder carrying the database, the loaded
 * searches and the texts to delete.
 */
package com.vallelia.ajio.search.repo

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.entity.SearchEntry
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.search.SearchDBData
import com.vallelia.ajio.search.data.SearchABFlags
import com.vallelia.ajio.utility.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SearchDBRepository {
    var searchEntries: List<SearchEntry> = ArrayList()

    fun insertSearch(searchEntry: SearchEntry) = DatabaseCreator.getDBInstance()
        .map {
            it.searchDao().insertSearch(searchEntry)
            // Trimming runs straight after each insert, so this store's history is cut back to
            // SearchABFlags.recentSearchMaxLimit as the DAO applies that limit.
            it.searchDao().removeOldEntries(Utility.getStoreID(), SearchABFlags.recentSearchMaxLimit)
            true
        }
        .flowOn(Dispatchers.Default)


    fun updateSearchWithUrl(url: String, searchText: String) =
        DatabaseCreator.getDBInstance()
            .map {
                val result = it.searchDao().updateSearchWIthImgUrl(url, searchText, Utility.getStoreID())
                if (result == 0){
                    // Nothing matched the text: attach the url to the latest entry if it has none yet
                    val entry: SearchEntry? = it.searchDao().getLastEnteredRow()
                    // A null last row skips the fallback, and a row that already has an image URL
                    // is left unchanged.
                    entry?.let { row ->
                        if (row.imgUrl.isNullOrEmpty())
                            it.searchDao().updateSearchWIthImgUrl(url, entry.searchText, Utility.getStoreID())
                    }
                }
                true
            }.flowOn(Dispatchers.Default)




    @ExperimentalCoroutinesApi
    fun loadAllSearchEntries() = DatabaseCreator.getDBInstance().flatMapLatest {
        it.searchDao().loadAllSearchEntries(Utility.getStoreID())
    }.flowOn(Dispatchers.Default)


    // Removes entries, apart from the latest one, older than the configured number of days
    fun deleteOldSearchHistory() = DatabaseCreator.getDBInstance().map {
        val searchDBData = SearchDBData().apply {
            this.appDataBase = it
            this.searchEntryList = it.searchDao()
                .loadSearches()
        }

        searchDBData
    }.map {
        val resultList = ArrayList<String>()
        if (!it.searchEntryList.isNullOrEmpty()) {
            // With 5 loaded searches this asks for 4 rows.
            val entryList = it.appDataBase?.searchDao()
                ?.loadRowsExceptFirst(it.searchEntryList!!.size - 1)

            val flag = ConfigManager.getInstance(AJIOApplication.getInstance()).configProvider.getInt(
                "search_history_duration"
            )

            val currentTime = Calendar.getInstance().timeInMillis

            entryList?.forEach {
                val diff = currentTime - it.time
                // toDays truncates: an entry 2.9 days old counts as 2, so with
                // search_history_duration 2 it is kept, and at 3 full days it is collected.
                val days = TimeUnit.MILLISECONDS.toDays(diff)

                if (days > flag)
                    resultList.add(it.searchText)
            }

            it.entryList = resultList
        }

        it
    }.map {
        // entryList stays null when no searches were loaded, so removal is skipped, and true is
        // emitted either way.
        if (it.entryList != null)
            it.appDataBase?.searchDao()?.removeSearchEntries(it.entryList)
        true
    }.flowOn(Dispatchers.Default)


}
