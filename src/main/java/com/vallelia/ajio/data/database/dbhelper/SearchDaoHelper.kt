package com.vallelia.ajio.data.database.dbhelper

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.database.AppDataBase
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.entity.SearchEntry
import io.reactivex.Single

/**
 * The recent searches as the search-history views read and edit them: all stored searches, newest
 * first, and the removal of one search text. Each Single runs its query when subscribed.
 */
class SearchDaoHelper private constructor() {

    fun loadSearches(): Single<List<SearchEntry>> =
        Single.fromCallable { database()?.searchDao()?.loadSearches() ?: emptyList() }

    /** Removes the stored searches with this text; emits the number removed. */
    fun deleteSearchHistory(searchText: String): Single<Int> =
        Single.fromCallable { database()?.searchDao()?.removeSearchEntries(listOf(searchText)) ?: 0 }

    companion object {
        private val helper: SearchDaoHelper by lazy { SearchDaoHelper() }

        @JvmStatic
        fun getInstance(): SearchDaoHelper = helper

        private fun database(): AppDataBase? {
            val creator = DatabaseCreator.getInstance()
            creator.createDb(AJIOApplication.getContext())
            return creator.getDatabase()
        }
    }
}
