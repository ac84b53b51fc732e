/*
 * Keeps the per-store search history: it inserts new searches, streams the stored list into
 * searchLD, deletes single entries and prunes entries older than a configured number of days. Each
 * method builds an Rx chain off the database instance, does the DAO work off the main thread and
 * delivers results on the main thread, where LiveData values are set directly. Subscriptions
 * accumulate in compositeDisposable, and onClear must be called when the owner goes away to stop
 * them, including the subscription started by loadAllSearchEntries.
 */
package com.vallelia.ajio.search.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.dbhelper.SearchDaoHelper
import com.vallelia.ajio.data.database.entity.SearchEntry
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.search.SearchDBData
import com.vallelia.ajio.utility.Utility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import unnamed.ConfigHelper
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SearchDBRepository {
    /**
     * Mirrors the last list delivered to searchLD, and stays empty until the first emission.
     */
    var searchEntries: List<SearchEntry> = ArrayList()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Carries the row count of the last deleteSearchHistory call that removed at least one row.
     */
    private val deleteSearchHistoryMLD = MutableLiveData<Int>()
    private val searchEntryMLD = MutableLiveData<List<SearchEntry>>()

    val searchLD: LiveData<List<SearchEntry>> = searchEntryMLD

    val deleteSearchHistoryLD: LiveData<Int> = deleteSearchHistoryMLD

    fun deleteOldSearchHistory() {

        val d = DatabaseCreator.getInstance()
                .map { appDatabase ->
                    val data = SearchDBData()
                    data.appDataBase = appDatabase
                    data.searchEntryList = appDatabase.searchDao().loadSearches()
                    data
                }
                .map { searchDBData ->
                    if (searchDBData.searchEntryList != null && searchDBData.searchEntryList?.isNotEmpty() == true) {
                        val searchEntries = searchDBData.appDataBase?.searchDao()?.loadRowsExceptFirst(
                                searchDBData.searchEntryList!!.size - 1
                        )
                        val entries = ArrayList<String?>()
                        // Age limit in days, read from remote config under
                        // search_history_duration.
                        val NO_OF_DAYS_TO_CLEAR_HISTORY =
                                ConfigHelper.getInt(
                                        AJIOApplication.Companion, ConfigManager.Companion,
                                        "search_history_duration"
                                )
                        val currentTime = Calendar.getInstance().timeInMillis
                        searchEntries?.let {
                            for (entry in it) {
                                val diff = currentTime - entry.time
                                // toDays truncates, so with a limit of 7 an entry 8.5 days old
                                // counts as 8 and is removed, while one 7.9 days old counts as 7
                                // and is kept.
                                if (TimeUnit.MILLISECONDS.toDays(diff) > NO_OF_DAYS_TO_CLEAR_HISTORY) {
                                    // Rows are marked for removal by their search text.
                                    entries.add(entry.searchText)
                                }
                            }
                        }
                        searchDBData.entryList = entries
                    }
                    searchDBData
                }.map { searchDBData ->
                    if (searchDBData.entryList != null) {
                        searchDBData.appDataBase?.searchDao()?.removeSearchEntries(searchDBData.entryList)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.tag("SearchDBRepository").d("Delete Search is success")
                }) { throwable -> Timber.tag("SearchDBRepository").w(throwable) }
        compositeDisposable.add(d)
    }

    fun insertSearch(searchEntry: SearchEntry) {
        val d = DatabaseCreator.getInstance()
                .map { appDatabase ->
                    appDatabase.searchDao().insertSearch(searchEntry)
                    // Runs right after the insert, in the same background step, and is scoped to
                    // the current store ID.
                    appDatabase.searchDao().removeOldEntries(Utility.getStoreID())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.tag("SearchDBRepository").d("insert success")
                }) { throwable -> Timber.tag("SearchDBRepository").e(throwable) }
        compositeDisposable.add(d)
    }

    fun loadAllSearchEntries() {
        val d = DatabaseCreator.getInstance()
                .toFlowable()
                .flatMap { appDatabase -> appDatabase.searchDao().loadAllSearchEntries(Utility.getStoreID()) }
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ searchEntries1: List<SearchEntry> ->
                    searchEntries = searchEntries1
                    searchEntryMLD.value = searchEntries
                    Timber.tag("SearchDBRepository").d("load stored search success")
                }) { throwable -> Timber.tag("SearchDBRepository").d(throwable) }
        compositeDisposable.add(d)
    }

    fun deleteSearchHistory(searchHistory: String) {
        val d = SearchDaoHelper.getInstance().deleteSearchHistory(searchHistory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ integer: Int -> if (integer > 0) deleteSearchHistoryMLD.value = integer
                    Timber.tag("SearchDBRepository").d("deleteSearchHistory : delete success")
                }) { throwable -> Timber.w(throwable) }
        compositeDisposable.add(d)
    }

    fun onClear() {
        // Disposes all tracked chains, including the load subscription. Later calls can still add
        // new ones.
        compositeDisposable.clear()
    }
}
