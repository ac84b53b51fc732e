package com.vallelia.ajio.data.repo

import android.app.Application
import com.calvitro.mobile.lib.http.response.Response
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.services.data.Home.BrandCategoryData
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.QueryMenu
import com.vallelia.ajio.services.query.SISQuery
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import com.vallelia.ajio.utility.StoreType
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The category navigation of the stores in its Rx form: the menu trees (AJIO, Luxe and the CMS
 * ones), the Luxe brands and the store's metadata. Each Single emits the tree; a failed call ends
 * it with an error whose message is the server's.
 */
class CategoryNavigationRepo(private val application: Application) : BaseRepo {

    /** The catalogue and CMS navigation services. */
    internal interface CategoryNavigationApi {
        @GET
        fun getBrandCategory(
            @Url url: String,
            @Query("catalogType") catalogType: String,
            @Query("brand") brand: String,
            @Header("RequestId") requestId: String
        ): Single<retrofit2.Response<BrandCategoryData>>

        @GET
        fun getCMSNavigation(
            @Url url: String,
            @Query("store") store: String?,
            @Query("version") version: String?,
            @Header("RequestId") requestId: String
        ): Single<retrofit2.Response<NavigationParent>>
    }

    private val api: CategoryNavigationApi by lazy { ApiServices.create(CategoryNavigationApi::class.java) }

    private fun service() = ContentServiceHelperBuilder.getInstance(application).build(true)

    /** tryOnError: a failure that comes after the subscriber has gone is dropped (onError would end the process). */
    private fun <T : Any> fromReceiver(requestId: String, start: (ResponseReceiver<T>) -> Unit): Single<T> =
        Single.create { emitter ->
            start(object : ResponseReceiver<T> {
                override fun onResponse(response: Response<T>?) {
                    val data = response?.data
                    if (data != null) emitter.onSuccess(data)
                    else emitter.tryOnError(IllegalStateException("$requestId: empty response"))
                }

                override fun onError(response: Response<DataError>?) {
                    emitter.tryOnError(IllegalStateException(
                        response?.data?.errorMessage?.message ?: "$requestId failed"))
                }
            })
        }

    private fun <T : Any> bodyOf(response: retrofit2.Response<T>, requestId: String): T {
        val body = response.body()
        if (response.isSuccessful && body != null) return body
        throw IllegalStateException(
            ApiErrorRepo.getApiError(response, requestId, true).errorMessage?.message ?: "$requestId failed")
    }

    private fun menu(componentId: String, pageId: String) = QueryMenu().apply {
        this.componentId = componentId
        this.pageId = pageId
    }

    /** The AJIO category tree (the app's navigation bar menu). */
    fun getCategoryNavigation(): Single<NavigationParent> = fromReceiver("AllCategories") {
        service().getCategories(it, menu("rilfnlappnavbar", "rilfnlappnavnode"), "AllCategories", true, null)
    }

    /** The Luxe category tree. */
    fun getLuxNavigationRepo(): Single<NavigationParent> = fromReceiver("LuxeAllCategories") {
        service().getCategories(it, menu("rilfnlluxeappnavbar", "rilfnlluxeappnavnode"), "LuxeAllCategories", true, null)
    }

    /** The brands of a catalogue, e.g. ("rilfnlProductCatalog", "luxebrands"). */
    fun getLuxBrandCategory(catalogType: String, brand: String): Single<BrandCategoryData> =
        api.getBrandCategory(UrlHelper.getInstance().getApiUrl("catalog", "brand_category"), catalogType, brand,
            "LuxBrandCategory").map { bodyOf(it, "LuxBrandCategory") }

    /** The metadata of the AJIO store, or of the Ajiogram (Fleek) store; the new navigation asks afresh. */
    fun getStoreInfo(isNewNavigation: Boolean, isFleek: Boolean): Single<StoreMetaData> = fromReceiver("StoreMetaData") {
        val query = SISQuery()
        query.storeId = if (isFleek) StoreType.STORE_AJIOGRAM.storeId else StoreType.STORE_AJIO.storeId
        service().getStoreInfo(it, "StoreMetaData", query, isNewNavigation, null)
    }

    /**
     * The CMS category tree of a store. The tree is posted by the caller; cached answers are taken
     * unless a fresh one is asked for.
     */
    fun getCMSCategoryNavigation(
        liveData: Any?,
        isCache: Boolean,
        store: String,
        isNewNavigation: Boolean
    ): Single<NavigationParent> = getCMSCategories(if (isCache) "cache" else "", store)

    /** The CMS category tree of a store at a version ("" for the latest). */
    fun getCMSCategories(version: String, store: String): Single<NavigationParent> =
        api.getCMSNavigation(UrlHelper.getInstance().getApiUrl("homepage", "cms_category_navigation"), store,
            version.ifEmpty { null }, "CMSCategoryNavigation").map { bodyOf(it, "CMSCategoryNavigation") }

    /** The Luxe CMS category tree as a DataCallback: a failure is emitted, not thrown. */
    fun getCMSCategoryNavigationObservable(isCache: Boolean): Single<DataCallback<NavigationParent>> =
        getCMSCategories(if (isCache) "cache" else "", StoreType.STORE_LUXE.storeId)
            .map { DataCallback.onSuccess(it) }
            .onErrorReturn { ApiErrorRepo.handleApiException(it, "LuxeCMSCategoryNavigation") }
}
