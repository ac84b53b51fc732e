/*
 * Turns the callback-style API service calls behind the store landing page into RxJava Singles
 * through one private adapter, single. Each public method builds its query, then starts the
 * request inside single's lambda. It passes the adapter's ResponseReceiver as the first argument,
 * along with a request name of its own. No request is sent until the returned Single is
 * subscribed.
 */
package com.vallelia.ajio.data.repo

import com.calvitro.mobile.lib.http.response.Response
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.QueryMenu
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.exception.BaseException
import com.vallelia.ajio.services.query.SISQuery
import com.vallelia.ajio.services.response.ResponseReceiver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The store landing page's calls: the store's page content, its category menu and its metadata.
 * Each emits on the main thread; a failed reply ends the stream with a BaseException carrying the
 * service's error.
 */
class StoreLPRepo : BaseRepo {

    /**
     * start runs once per subscription, so subscribing twice sends the request twice. With no
     * subscribeOn it starts on the subscribing thread, and only the emission moves to the main
     * thread.
     */
    private fun <T> single(start: (ResponseReceiver<T>) -> Unit): Single<T> =
        Single.create<T> { emitter ->
            start(object : ResponseReceiver<T> {
                override fun onResponse(response: Response<T>?) {
                    val data = response?.data
                    // A reply that is null or holds no data also fails, with a BaseException that
                    // carries no service error.
                    if (data != null) emitter.onSuccess(data) else emitter.onError(BaseException(null))
                }

                override fun onError(response: Response<DataError>?) {
                    emitter.onError(BaseException(response?.data))
                }
            })
        }.observeOn(AndroidSchedulers.mainThread())

    fun getStoreHomeContent(storePageId: String): Single<HomeContentData> = single {
        AJIOApplication.getApiService(true).getStoreHomeContent(it, storePageId, "StoreHomeContent", false, null)
    }

    fun getStoreCategories(storeId: String): Single<NavigationParent> = single {
        val queryMenu = QueryMenu()
        queryMenu.componentId = "rilfnlappnavbar"
        queryMenu.pageId = "rilfnlappnavnode"
        queryMenu.storeId = storeId
        AJIOApplication.getApiService(true).getStoreCategories(it, queryMenu, "StoreCategories", false, null)
    }

    fun getStoreInfo(storeId: String): Single<StoreMetaData> = single {
        val sisQuery = SISQuery()
        sisQuery.storeId = storeId
        AJIOApplication.getApiService(true).getStoreInfo(it, "StoreInfo", sisQuery, false, null)
    }
}
