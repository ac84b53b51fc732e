package com.vallelia.ajio.data.database.dbhelper

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.dao.RecentlyViewedDao
import com.vallelia.ajio.data.database.entity.ProductExperience
import com.vallelia.ajio.services.data.Product.ProductRvStoreType
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The products viewed on this device (ProductExperience rows of kind 1). The viewed products are
 * handed out as their ids, latest first and comma-separated, and, where asked, as (id, store) pairs.
 * Reached as RecentlyViewedDaoHelper.getInstance(); the companion's Flow forms are for coroutine callers.
 */
class RecentlyViewedDaoHelper private constructor() {

    /** Stores the viewed product, then posts the viewed products as getRecentlyViewed does. */
    fun fetchAndInsertRecentlyViewed(
        productExperience: ProductExperience,
        recentlyViewed: MutableLiveData<String>,
        storeData: MutableLiveData<ArrayList<ProductRvStoreType>>?
    ): Completable = Completable.fromAction {
        dao()?.insertRecentlyViewed(productExperience)
        postRecentlyViewed(recentlyViewed, storeData)
    }

    /** Posts the viewed products' ids (and their stores to storeData, when given), read in the background. */
    fun getRecentlyViewed(
        recentlyViewed: MutableLiveData<String>,
        storeData: MutableLiveData<ArrayList<ProductRvStoreType>>?
    ): Disposable = Completable.fromAction { postRecentlyViewed(recentlyViewed, storeData) }
        .subscribeOn(Schedulers.io())
        .subscribe({ }, { })

    /** Deletes every stored row, in the background. */
    fun deleteAllEntries(): Disposable = Completable.fromAction { dao()?.deleteAllEntries() }
        .subscribeOn(Schedulers.io())
        .subscribe({ }, { })

    private fun postRecentlyViewed(
        recentlyViewed: MutableLiveData<String>,
        storeData: MutableLiveData<ArrayList<ProductRvStoreType>>?
    ) {
        val viewed = dao()?.fetchRecentlyViewedInOrder().orEmpty()
        storeData?.postValue(viewed.mapTo(ArrayList()) { ProductRvStoreType(it.productId, it.storeType) })
        recentlyViewed.postValue(viewed.joinToString(",") { it.productId })
    }

    companion object {
        private val lazyInstance: RecentlyViewedDaoHelper by lazy { RecentlyViewedDaoHelper() }

        @JvmStatic
        fun getInstance(): RecentlyViewedDaoHelper = lazyInstance

        private fun dao(): RecentlyViewedDao? {
            val creator = DatabaseCreator.getInstance()
            creator.createDb(AJIOApplication.getContext())
            return creator.getDatabase()?.recentlyViewedDao()
        }

        /** Emits how many viewed products are stored. */
        fun getRecentlyViewedCount(): Flow<Int> = flow {
            emit(dao()?.getRecentlyViewedCount() ?: 0)
        }.flowOn(Dispatchers.IO)

        /** Deletes every stored row; emits the number deleted. */
        fun deleteAllEntries(): Flow<Int> = flow {
            emit(dao()?.deleteAllEntries() ?: 0)
        }.flowOn(Dispatchers.IO)
    }
}
