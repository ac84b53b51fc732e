/*
 * Loads the navigation tree and the store metadata for view models, each served from a JSON copy
 * kept in AppPreferences and refreshed from the API. Each data type has a public entry point, a
 * fetch-set-call method and an API caller. The fetch-set-call method runs first with no result and
 * again from the API callbacks with the result. Each pass reads the cached string on the io
 * scheduler, picks an ApiFetchAndCallConditions value, and acts on it on the main thread. Every
 * subscription goes into one CompositeDisposable, which onViewModelCleared disposes.
 */
package com.vallelia.ajio.data.repo

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.drarorel.ril.core.network.model.DataError
import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.ApiFetchAndCallConditions
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.QueryMenu
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppLogger

class NavigationRepo : BaseRepo {
    /**
     * Holds every subscription made here, including the nested cache writes and reads, so that one
     * dispose call stops them all.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Built from the application context, so the repo does not hold on to an activity; both data
     * types use it as their cache.
     */
    private val appPreferences = AppPreferences(AJIOApplication.getContext())

    /**
     * Calls the decision method without a result, so the outcome depends only on whether a
     * navigation cache exists.
     */
    fun getCategories(navigationParentLiveData: MutableLiveData<DataCallback<NavigationParent>>) {
        fetchSetCallCategoriesApi(navigationParentLiveData)
    }

    /**
     * The two ids set on QueryMenu and the tag string are passed to getCategories as they stand.
     * The reply is not posted here but sent back through fetchSetCallCategoriesApi.
     */
    private fun callCategoriesApi(navigationParentLiveData: MutableLiveData<DataCallback<NavigationParent>>) {
        val queryMenu =
            QueryMenu()
        queryMenu.componentId = "rilfnlappnavbar"
        queryMenu.pageId = "rilfnlappnavnode"

        AJIOApplication.getApiService(true)
            .getCategories(object : ResponseReceiver<NavigationParent> {

                // Wraps the reply in a success callback and passes it back to the decision method.
                // The cache state then chooses between posting it and only storing it.
                override fun onResponse(response: Response<NavigationParent>) {
                    fetchSetCallCategoriesApi(
                        navigationParentLiveData, DataCallback.Companion.onSuccess(
                            response.data
                        )
                    )
                }

                // Failures go down the same path as a failed callback. The status check below
                // keeps them out of the cache.
                override fun onError(response: Response<DataError>) {
                    fetchSetCallCategoriesApi(
                        navigationParentLiveData,
                        DataCallback.Companion.onFailed(response.data)
                    )
                }
            }, queryMenu, "BackGround_AllCategories", true, null)
    }

    /**
     * The callback is null on the first pass from getCategories and set on the pass after an API
     * reply. Together with an empty or filled cache this gives four cases.
     */
    private fun fetchSetCallCategoriesApi(
        wi1: MutableLiveData<DataCallback<NavigationParent>>,
        dataCallback: DataCallback<NavigationParent>? = null
    ) {
        compositeDisposable.add(
            Single.fromCallable {
                AppLogger.d("fetchSetCallCategoriesApi")
                // For example, on a first launch: null callback and empty cache give CallApiOnly.
                // The reply comes back with a callback while the cache is still empty, giving
                // SetLiveDataAndPreference. On a later launch: a filled cache gives
                // SetLiveDataAndCallApi, and its reply gives SetPreferenceOnly.
                when {
                    null == dataCallback && TextUtils.isEmpty(appPreferences.getAllNavigationNodes()) -> ApiFetchAndCallConditions.CallApiOnly
                    null != dataCallback && TextUtils.isEmpty(appPreferences.getAllNavigationNodes()) -> ApiFetchAndCallConditions.SetLiveDataAndPreference
                    null == dataCallback && !TextUtils.isEmpty(appPreferences.getAllNavigationNodes()) -> ApiFetchAndCallConditions.SetLiveDataAndCallApi
                    else -> ApiFetchAndCallConditions.SetPreferenceOnly
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ conditions ->
                    when (conditions) {
                        // Nothing is posted yet. The observer first hears of the data when the
                        // reply comes back through this method.
                        ApiFetchAndCallConditions.CallApiOnly -> callCategoriesApi(wi1)
                        ApiFetchAndCallConditions.SetLiveDataAndPreference -> {
                            // Only a callback whose status is 0 is written to the cache. A failed
                            // callback skips the write but is still posted below, so the observer
                            // sees the error.
                            if (null != dataCallback && 0 == dataCallback.status) {
                                compositeDisposable.add(
                                    Single.fromCallable {
                                        // When toJson returns null, the write is skipped and the
                                        // cache stays empty. The next pass then calls the API
                                        // again.
                                        JsonUtils.toJson(dataCallback.data)?.let {
                                            appPreferences.setAllNavigationNodes(
                                                it
                                            )
                                        }
                                    }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({

                                        }, {

                                        })
                                )
                            }
                            // Set on the main thread because of observeOn above, which LiveData's
                            // value setter requires.
                            wi1.value = dataCallback
                        }
                        // Posts the cached tree first so the screen can show it right away, then
                        // asks the API for a fresh copy.
                        ApiFetchAndCallConditions.SetLiveDataAndCallApi -> {
                            compositeDisposable.add(
                                Single.fromCallable {
                                    val navigationParent = JsonUtils.fromJson(
                                        appPreferences.getAllNavigationNodes(),
                                        NavigationParent::class.java
                                    )
                                        ?: run {
                                            // Clearing the cache means the error handler's API
                                            // call finds it empty. The reply then takes
                                            // SetLiveDataAndPreference, so it is both posted and
                                            // stored.
                                            appPreferences.setAllNavigationNodes("")
                                            throw Exception("NavigationParent cannot be null")
                                        }
                                    return@fromCallable navigationParent
                                }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ navigationParent ->
                                        wi1.value =
                                            DataCallback.onSuccess(navigationParent!!)
                                        // The reply to this call lands in SetPreferenceOnly
                                        // because the cache is filled. The fresh tree replaces the
                                        // cache, but the observer keeps the cached tree posted
                                        // above.
                                        callCategoriesApi(wi1)
                                    }, { throwable ->
                                        AppLogger.e(throwable)
                                        // An unreadable cache still leads to a network fetch, so
                                        // the observer is not left without data.
                                        callCategoriesApi(wi1)
                                    })
                            )
                        }
                        // Reached only with a callback and a filled cache. The live data is not
                        // touched. A failed reply writes nothing, and the log line below runs in
                        // both cases.
                        ApiFetchAndCallConditions.SetPreferenceOnly -> {
                            if (null != dataCallback && 0 == dataCallback.status) {
                                compositeDisposable.add(
                                    Single.fromCallable {
                                        JsonUtils.toJson(dataCallback.data)?.let {
                                            appPreferences.setAllNavigationNodes(
                                                it
                                            )
                                        }
                                    }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({

                                        }, {

                                        })
                                )
                            }
                            AppLogger.d("AllNavigationNodes preference value updated")
                        }
                    }
                }, { throwable -> AppLogger.d(throwable) })
        )
    }

    /**
     * Same flow as getCategories, with the store metadata cache and API in their place.
     */
    fun getStoreInfo(storeMetadataObservable: MutableLiveData<DataCallback<StoreMetaData>>) {
        fetchSetCallStoreInfoApi(storeMetadataObservable)
    }

    /**
     * Unlike the categories call, no query object is sent; only the tag and the same trailing
     * arguments are passed.
     */
    private fun callStoreInfoApi(storeMetadataObservable: MutableLiveData<DataCallback<StoreMetaData>>) {
        AJIOApplication.getApiService(true).getStoreInfo(object :
            ResponseReceiver<StoreMetaData> {

            override fun onResponse(response: Response<StoreMetaData>) {
                // Re-enters the decision method with the reply. Whether it is posted or only
                // stored depends on the store metadata cache.
                fetchSetCallStoreInfoApi(
                    storeMetadataObservable,
                    DataCallback.Companion.onSuccess(response.data)
                )
            }

            override fun onError(response: Response<DataError>) {
                fetchSetCallStoreInfoApi(
                    storeMetadataObservable,
                    DataCallback.Companion.onFailed(response.data)
                )
            }
        }, "BackGround_StoreMetaData", true, null)
    }

    /**
     * Same four-way table as fetchSetCallCategoriesApi, keyed on getStoreMetadata instead of the
     * navigation nodes.
     */
    private fun fetchSetCallStoreInfoApi(
        wi1: MutableLiveData<DataCallback<StoreMetaData>>,
        dataCallback: DataCallback<StoreMetaData>? = null
    ) {

        compositeDisposable.add(
            Single.fromCallable {
                when {
                    // A null callback with an empty cache gives CallApiOnly, and the API reply
                    // then re-enters with a callback.
                    null == dataCallback && TextUtils.isEmpty(appPreferences.getStoreMetadata()) -> ApiFetchAndCallConditions.CallApiOnly
                    null != dataCallback && TextUtils.isEmpty(appPreferences.getStoreMetadata()) -> ApiFetchAndCallConditions.SetLiveDataAndPreference
                    null == dataCallback && !TextUtils.isEmpty(appPreferences.getStoreMetadata()) -> ApiFetchAndCallConditions.SetLiveDataAndCallApi
                    else -> ApiFetchAndCallConditions.SetPreferenceOnly
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ conditions ->
                    when (conditions) {
                        ApiFetchAndCallConditions.CallApiOnly -> callStoreInfoApi(wi1)
                        ApiFetchAndCallConditions.SetLiveDataAndPreference -> {
                            if (null != dataCallback && 0 == dataCallback.status) {
                                compositeDisposable.add(
                                    Single.fromCallable {
                                        // The toJson result is passed straight to
                                        // setStoreMetadata, with no null check like the one the
                                        // categories branch uses.
                                        appPreferences.setStoreMetadata(
                                            JsonUtils.toJson(
                                                dataCallback.data
                                            )
                                        )
                                    }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({

                                        }, {

                                        })
                                )
                            }
                            // Posted whether the callback succeeded or failed; only a status of 0
                            // reached the cache write above.
                            wi1.value = dataCallback
                        }
                        ApiFetchAndCallConditions.SetLiveDataAndCallApi -> {
                            // If the stored JSON yields null, the cache is cleared and the error
                            // handler logs it and calls callStoreInfoApi, so the reply is posted
                            // and stored.
                            compositeDisposable.add(
                                Single.fromCallable { JsonUtils.fromJson(appPreferences.getStoreMetadata(),
                                    StoreMetaData::class.java
                                ) ?: run {
                                    appPreferences.setStoreMetadata("")
                                    throw Exception("StoreMetaData cannot be null")
                                } }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ storeMetaData ->
                                        wi1.value =
                                            DataCallback.Companion.onSuccess(storeMetaData!!)
                                        // As with categories, the reply to this refresh only
                                        // updates the cache and is not posted.
                                        callStoreInfoApi(wi1)
                                    }, { throwable ->
                                        AppLogger.e(throwable)
                                        callStoreInfoApi(wi1)
                                    })
                            )
                        }
                        // Reply with a filled cache: a status of 0 overwrites the stored JSON, and
                        // the observer is not updated.
                        ApiFetchAndCallConditions.SetPreferenceOnly -> {
                            if (null != dataCallback && 0 == dataCallback.status) {
                                compositeDisposable.add(
                                    Single.fromCallable {
                                        appPreferences.setStoreMetadata(
                                            JsonUtils.toJson(
                                                dataCallback.data
                                            )
                                        )
                                    }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({

                                        }, {

                                        })
                                )
                            }
                            // Logged whether or not the write above ran.
                            AppLogger.d("StoreMetaData preference value updated")
                        }
                    }
                }, { throwable -> AppLogger.d(throwable) })
        )
    }

    /**
     * After dispose, CompositeDisposable disposes anything later added to it. API replies that
     * arrive after this point therefore start no work, and this repo cannot be used again.
     */
    fun onViewModelCleared() {
        compositeDisposable.dispose()
    }
}
