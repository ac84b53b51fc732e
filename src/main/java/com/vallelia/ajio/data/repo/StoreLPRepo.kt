package com.vallelia.ajio.data.repo

import com.calvitro.mobile.lib.http.response.Response
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.QueryMenu
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.query.SISQuery
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A store's landing page (shop-in-shop) in its Rx form: the store's category tree, the page's
 * content and the store's metadata. Each Single emits the answer on the main thread; a failed call
 * ends it with an error whose message is the server's.
 */
class StoreLPRepo : BaseRepo {

    private fun service() = ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)

    private fun <T : Any> fromReceiver(requestId: String, start: (ResponseReceiver<T>) -> Unit): Single<T> =
        Single.create<T> { emitter ->
            start(object : ResponseReceiver<T> {
                override fun onResponse(response: Response<T>?) {
                    val data = response?.data
                    if (data != null) emitter.onSuccess(data)
                    else emitter.onError(IllegalStateException("$requestId: empty response"))
                }

                override fun onError(response: Response<DataError>?) {
                    emitter.onError(IllegalStateException(
                        response?.data?.errorMessage?.message ?: "$requestId failed"))
                }
            })
        }.observeOn(AndroidSchedulers.mainThread())

    /** The category tree of the store. */
    fun getStoreCategories(storeId: String): Single<NavigationParent> = fromReceiver("StoreCategories") {
        val query = QueryMenu()
        query.storeId = storeId
        service().getStoreCategories(it, query, "StoreCategories", true, null)
    }

    /** The content of the store's landing page. */
    fun getStoreHomeContent(storePageId: String): Single<HomeContentData> = fromReceiver("StoreHomeContent") {
        service().getStoreHomeContent(it, storePageId, "StoreHomeContent", true, null)
    }

    /** The metadata (name, logo, colours...) of the store. */
    fun getStoreInfo(storeId: String): Single<StoreMetaData> = fromReceiver("StoreMetaData") {
        val query = SISQuery()
        query.storeId = storeId
        service().getStoreInfo(it, "StoreMetaData", query, true, null)
    }
}
