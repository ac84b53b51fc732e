package com.vallelia.ajio.data.database.dbhelper

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.database.AppDataBase
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.entity.SearchRv
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The search database's writes: the products viewed after a search (SearchRv rows) and the recent
 * searches themselves. Reached as SearchRvDaoHelper.instance / getInstance(). The Completable forms
 * run when subscribed; removeSearchEntries / removeLastSearchEntry block (callers run them inside
 * DatabaseCreator.performDbOperation); the companion's Flow forms are for coroutine callers.
 */
class SearchRvDaoHelper private constructor() {

    fun insertSearchRvEntry(searchRv: SearchRv): Completable =
        Completable.fromAction { database()?.searchRvDao()?.insertSearchRvEntry(searchRv) }

    fun deleteSearchRvEntry(productCode: String): Completable =
        Completable.fromAction { database()?.searchRvDao()?.deleteSearchRvEntry(productCode) }

    fun updatePrice(priceValue: String?, productCode: String): Completable =
        Completable.fromAction { database()?.searchRvDao()?.updatePrice(priceValue, productCode) }

    /** Removes the recent searches with these texts; the number removed. */
    fun removeSearchEntries(searchTexts: List<String>): Int =
        database()?.searchDao()?.removeSearchEntries(searchTexts) ?: 0

    /** Removes the newest recent search; the number removed. */
    fun removeLastSearchEntry(): Int = database()?.searchDao()?.removeLastSearchEntry() ?: 0

    companion object {
        @get:JvmName("instance")
        val instance: SearchRvDaoHelper by lazy { SearchRvDaoHelper() }

        @JvmStatic
        fun getInstance(): SearchRvDaoHelper = instance

        private fun database(): AppDataBase? {
            val creator = DatabaseCreator.getInstance()
            creator.createDb(AJIOApplication.getContext())
            return creator.getDatabase()
        }

        /** Deletes the product's row; emits the number of rows deleted. */
        fun deleteSearchRvEntry(productCode: String): Flow<Int> = flow {
            emit(database()?.searchRvDao()?.deleteSearchRvEntry(productCode) ?: 0)
        }.flowOn(Dispatchers.IO)

        /** Sets the stored price of the product; emits the number of rows changed. */
        fun updatePrice(productCode: String, price: String?): Flow<Int> = flow {
            emit(database()?.searchRvDao()?.updatePrice(price, productCode) ?: 0)
        }.flowOn(Dispatchers.IO)
    }
}
