/*
 * Reads and edits the recent-search rows held as SearchRv records, running each database call on
 * the io scheduler and handing results back on the Android main thread. Loaded rows go to
 * searchRvEntries and are published through searchRvLD, while price updates and deletions only log
 * their outcome. Every subscription is kept in compositeDisposable so that onClear can cancel
 * pending work.
 */
package com.vallelia.ajio.search.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.dbhelper.SearchRvDaoHelper
import com.vallelia.ajio.data.database.entity.SearchRv
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RecentlySearchedRepository {
    /**
     * Replaced on each load, and holds an empty list until a load's callback runs on the main
     * thread.
     */
    var searchRvEntries: List<SearchRv> = ArrayList()

    val searchRvLD: LiveData<List<SearchRv>>
        get() = searchRvDataObservable

    private val searchRvDataObservable: MutableLiveData<List<SearchRv>>

    val compositeDisposable = CompositeDisposable()

    init {
        this.searchRvDataObservable = MutableLiveData()
    }

    fun loadSearchRvEntries():List<SearchRv> {
        searchRvEntries = emptyList()

        compositeDisposable.add(DatabaseCreator.getInstance()
                .map { appDatabase -> appDatabase.searchRvDao().loadAllSearchRvEntries() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This callback runs on the main thread, so setting value directly rather than
                    // posting it is allowed here.
                    searchRvEntries = it
                    searchRvDataObservable.value = searchRvEntries
                    Timber.d("load success")
                }) { throwable ->
                    Timber.w(throwable)
                })
        return searchRvEntries
    }




    /**
     * Only logs the result; this method does not touch searchRvEntries or searchRvLD.
     */
    fun updateRvEntryPrice(priceValue: String?, productCode: String) {
        compositeDisposable.add(
                SearchRvDaoHelper.instance.updatePrice(priceValue, productCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { Timber.d("updateRvEntryPrice successful") }
                        ) { throwable ->
                            Timber.w(
                                    throwable
                            )
                        }
        )

    }


    fun onClear() {
        // Disposes every pending load, update and delete. Unlike dispose, clear leaves the
        // container able to take later subscriptions.
        compositeDisposable.clear()
    }

    fun deleteRvEntry(prodCode: String) {
        val d = SearchRvDaoHelper.instance.deleteSearchRvEntry(prodCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Timber.d("deleteRvEntry successful") }
            ) { Timber.w(it) }
        compositeDisposable.add(d)
    }
}
