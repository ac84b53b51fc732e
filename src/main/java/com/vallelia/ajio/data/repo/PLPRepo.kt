/*
 * Wraps the shared network service for product-listing screens: each public method reads any UUID
 * feature flags from remote config, issues one request through RepoHelpers.getService, and turns
 * the reply into a DataCallback success or failure. That result is assigned to the caller's
 * MutableLiveData, which the caller owns and observes; the repo keeps no per-request state. The
 * two filter requests also have a failure path: after publishing the failure, they build a
 * one-line description from the QueryFilter and that failure and send it to the tag manager.
 * Results are assigned through setValue, so the service's callbacks must arrive on the main
 * thread.
 */
package com.vallelia.ajio.data.repo

import android.text.TextUtils
import java.net.URLDecoder
import java.net.URLEncoder
import com.drarorel.ril.core.network.model.DataError
import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.query.ProductListQuery
import com.vallelia.ajio.services.query.QueryFilter
import com.vallelia.ajio.services.query.SISQuery
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.utility.preferences.AppPreferences
import androidx.lifecycle.MutableLiveData
import unnamed.StringHelper
import unnamed.RepoHelpers
import unnamed.AppUtils

class PLPRepo : BaseRepo {

    /**
     * Built from the application context when the repo is constructed; only sendRTBRequest reads
     * it, for the advertising id.
     */
    private val appPreferences: AppPreferences = AppPreferences(AJIOApplication.context)

    // The filter's text values: set (not empty), and URL-decoded or encoded (UTF-8) for the log.
    private fun String?.isExist(): Boolean = !this.isNullOrEmpty()

    private fun String?.decoded(): String = URLDecoder.decode(this ?: "", "UTF-8")

    private fun String?.encoded(): String = URLEncoder.encode(this ?: "", "UTF-8")

    /**
     * Rebuilds a readable query string from the filter's decoded parts, for logging only; nothing
     * here is sent as a request. For example, searchCategoryTag "men" with facetSelectionQuery
     * "size:M" gives "men:size:M". If only one part is set, that part is used alone. If neither is
     * set, the result stays empty.
     */
    private fun getFilterQueryForLogging(query: QueryFilter, isCategoryFilter: Boolean = false): String {
        var requestQuery = ""
        val searchCategoryTag = query.searchCategoryTag

        val facetSelectionQuery = query.facetSelectionQuery

        if (searchCategoryTag.isExist() && facetSelectionQuery.isExist()) {
            requestQuery = query.searchCategoryTag.decoded() + ":" + query.facetSelectionQuery.decoded()
        } else if (!searchCategoryTag.isExist() && facetSelectionQuery.isExist()) {
            requestQuery = query.facetSelectionQuery.decoded()
        } else if (searchCategoryTag.isExist() && !facetSelectionQuery.isExist()) {
            requestQuery = query.searchCategoryTag.decoded()
        }

        // Category filters put the decoded text query in front, so "shirts" plus the example above
        // gives "shirts,men:size:M". With no tag or facet set, the result is "shirts,".
        if (isCategoryFilter && query.query.isExist()) {
            requestQuery = query.query.decoded() + "," + requestQuery
        }

        // Escape literal '%' characters as %25
        if (requestQuery.contains("%")) {
            // Decoding above can turn an escaped "%25" back into a bare '%'. Re-escaping it keeps
            // the logged query unambiguous: facet "nike%25" decodes to "nike%" and is logged as
            // "nike%25".
            requestQuery = requestQuery.replace("%".toRegex(), "%25")
        }

        return requestQuery + ""
    }

    /**
     * Must run after the caller has stored the failure in the observable, because the error text
     * is read back from its current value, not from the response. Both filter callers set the
     * value first and then call this.
     */
    private fun logPlpFilterErrorMessage(
        isCategoryFilter: Boolean = false, requestUrl: String, response: Response<DataError>,
        productsWithFilterObservable: MutableLiveData<DataCallback<ProductsList>>,
        filter: QueryFilter, requestId: String, plpVariant: String = ""
    ) {
        val requestQuery = getFilterQueryForLogging(filter, isCategoryFilter)
        val currentPage = filter.currentPage
        val pageSize = filter.pageSize
        val hasNextPage = filter.currentPage

        // A null or empty store id becomes "" so the message never contains the text "null".
        val storeId = if (!TextUtils.isEmpty(filter.storeId)) filter.storeId else ""
        var sortCode = ""
        // Only a non-empty sort code is added, and it is URL-encoded (UTF-8). Otherwise the sort
        // code is logged as an empty field.
        if (filter.sortCode.isExist()) {
            sortCode = filter.sortCode.encoded()
        }

        val errorResponse = response.errorResponse
        // Nothing is logged when the response has no errorResponse, because its status code is
        // needed for the event.
        if (errorResponse != null) {
            var logMessage = "Filter Error log - Request URL: $requestUrl, "
            // A top-level error message takes priority. Only when it is empty are the individual
            // errors listed. Each inner error adds its message, reason and type only when
            // non-empty, and consecutive entries are appended with no separator between them.
            if (!TextUtils.isEmpty(productsWithFilterObservable.value?.error?.errorMessage?.message)) {
                logMessage += "Error Message: " + productsWithFilterObservable.value?.error?.errorMessage?.message
            } else if (productsWithFilterObservable.value?.error?.errors != null) {
                for (innerError in productsWithFilterObservable.value?.error?.errors!!) {
                    if (!TextUtils.isEmpty(innerError.message)) {
                        logMessage += "Error Message: " + innerError.message
                    }
                    if (!TextUtils.isEmpty(innerError.reason)) {
                        logMessage += " Reason: " + innerError.reason
                    }
                    if (!TextUtils.isEmpty(innerError.type)) {
                        logMessage += " Type: " + innerError.type
                    }
                }
            }
            // The remaining request details follow in a fixed order. "Advance Filter" is always
            // logged as true and "isFacets" as false, whatever the filter holds.
            logMessage = StringHelper.newBuilder(
                logMessage,
                ", Request Query: ",
                requestQuery,
                ", Sort Code: ",
                sortCode
            )
                .append(", Current Page: ")
                    .append(currentPage)
                .append(", Page Size: ")
                    .append(pageSize)
                .append(", Store ID: ")
                    .append(storeId)
                .append(", Advance Filter: ")
                    .append(true)
                .append(",Request ID: ")
                    .append(requestId)
                .append(", PLP Variant: ")
                    .append(plpVariant)
                    .append(", isFacets: ")
                        .append(false)
                            .toString()

            // Sent as a "serviceErrorEvent" with label "filter_failure", together with the HTTP
            // status code and the assembled message.
            RepoHelpers.getService(AJIOApplication.Companion, true)
                .logInTagManager(
                    "serviceErrorEvent",
                    "filter_failure",
                    errorResponse.statusCode,
                    logMessage
                )
        }
    }

    /**
     * Free-text search. The "enable_UUID_search" flag is read from remote config on every call, so
     * a config change applies to the next request. inspireId is passed through to the service
     * unchanged.
     */
    fun getSearchProducts(productListQuery: ProductListQuery, searchProductsObservable: MutableLiveData<DataCallback<ProductsList>>, plpVariant: String = "", inspireId: String = "") {
        val isUidGenerationEnabled = AppUtils.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "enable_UUID_search")

        RepoHelpers.getService(AJIOApplication.Companion, true).getSearchProducts(object : ResponseReceiver<ProductsList> {
            override fun onResponse(response: Response<ProductsList>) {
                searchProductsObservable.value = DataCallback.onSuccess(response.data)
            }

            override fun onError(response: Response<DataError>) {
                searchProductsObservable.value = DataCallback.onFailed(response.data)
            }
        }, productListQuery, plpVariant, "PLPSearchProducts", true, null, null, inspireId, isUidGenerationEnabled)
    }

    /**
     * Category listing. It reads the separate curated and category UUID flags, which the service
     * receives in category-then-curated order.
     */
    fun getCategoryProduct(productListQuery: ProductListQuery, categoryProductObservable: MutableLiveData<DataCallback<ProductsList>>,plpVariant: String = "") {

        val isCuratedUidEnabled = AppUtils.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "enable_UUID_Curated")

        val isCategoryUidEnabled = AppUtils.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "enable_UUID_Category")

        RepoHelpers.getService(AJIOApplication.Companion, true).getCategoryProduct(object : ResponseReceiver<ProductsList> {
            override fun onResponse(response: Response<ProductsList>) {
                categoryProductObservable.value = DataCallback.onSuccess(response.data)
            }

            override fun onError(response: Response<DataError>) {
                categoryProductObservable.value = DataCallback.onFailed(response.data)
            }
        }, productListQuery, plpVariant, "PLPCategoryProducts", true, null, isCategoryUidEnabled, isCuratedUidEnabled)
    }

    /**
     * Generic product listing. It uses the same "enable_UUID_search" flag as search.
     */
    fun getProducts(productListQuery: ProductListQuery, productsObservable: MutableLiveData<DataCallback<ProductsList>>, plpVariant: String = "") {
        val isUidGenerationEnabled = AppUtils.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "enable_UUID_search")
        RepoHelpers.getService(AJIOApplication.Companion, true).getProducts(object : ResponseReceiver<ProductsList> {
            override fun onResponse(response: Response<ProductsList>) {
                productsObservable.value = DataCallback.onSuccess(response.data)
            }

            override fun onError(response: Response<DataError>) {
                productsObservable.value = DataCallback.onFailed(response.data)
            }
        }, productListQuery, plpVariant, "PLPGetProducts", true, null, isUidGenerationEnabled)
    }

    /**
     * Filtered category listing. Unlike the unfiltered calls, a failure is both published and
     * logged with the filter details.
     */
    fun getCategoryProductsFilter(
            query: QueryFilter, productListQuery: ProductListQuery,
            categoryProductsFilterObservable: MutableLiveData<DataCallback<ProductsList>>
            ,plpVariantParam: String = "") {
        // The URL is captured by the error callback and used only in the log. It stays empty when
        // the query has no category id, so such failures log an empty Request URL.
        var requestUrl = ""
        if (!TextUtils.isEmpty(productListQuery.categoryId)) {
            requestUrl = UrlHelper.getInstance().getApiUrl("plp", "category_product_v3", productListQuery.categoryId)
        }

        val isCuratedUidEnabled = AppUtils.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "enable_UUID_Curated")

        val isCategoryUidEnabled = AppUtils.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "enable_UUID_Category")

        RepoHelpers.getService(AJIOApplication.Companion, true).getCategoryProductsFilter(object : ResponseReceiver<ProductsList> {
            override fun onResponse(response: Response<ProductsList>) {
                categoryProductsFilterObservable.value = DataCallback.onSuccess(response.data)
            }

            override fun onError(response: Response<DataError>) {
                categoryProductsFilterObservable.value = DataCallback.onFailed(response.data)
                // The screen tag "PLPProductsWithFilter" is passed as the request id, so the log's
                // Request ID names this request type rather than a unique id.
                logPlpFilterErrorMessage(true, requestUrl, response, categoryProductsFilterObservable, query, "PLPProductsWithFilter",plpVariantParam)
            }
        }, productListQuery, query, plpVariantParam, "PLPProductsWithFilter", true, null, isCategoryUidEnabled, isCuratedUidEnabled)
    }

    /**
     * Filtered search. productListQuery may be null, in which case only the QueryFilter describes
     * the request. The search URL has no category part, so it is always built.
     */
    fun getProductWithFilter(query: QueryFilter, productListQuery: ProductListQuery? = null, productsWithFilterObservable: MutableLiveData<DataCallback<ProductsList>>, plpVariant: String = "") {
        val requestUrl = UrlHelper.getInstance().getApiUrl("plp", "search_product_v3")

        val isUidGenerationEnabled = AppUtils.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "enable_UUID_search")

        RepoHelpers.getService(AJIOApplication.Companion, true).getProductWithFilter(object : ResponseReceiver<ProductsList> {
            override fun onResponse(response: Response<ProductsList>) {
                productsWithFilterObservable.value = DataCallback.onSuccess(response.data)
            }

            override fun onError(response: Response<DataError>) {
                productsWithFilterObservable.value = DataCallback.onFailed(response.data)
                // The false flag keeps the text query out of the logged request query; only the
                // category tag and facet parts appear.
                logPlpFilterErrorMessage(false, requestUrl, response, productsWithFilterObservable, query, "PLPSearchProductsWithFilter", plpVariant)
            }
        }, productListQuery, query, plpVariant, "PLPSearchProductsWithFilter", true, null, isUidGenerationEnabled)
    }

    /**
     * Fetches a store's metadata with a query that has only the store id set. The
     * "BackGround_StoreMetaData" tag is passed with it.
     */
    fun getStoreInfo(storeId: String, storeMetadataObservable: MutableLiveData<DataCallback<StoreMetaData>>) {
        val storeDetailQueryModel = SISQuery()
        storeDetailQueryModel.storeId = storeId
        RepoHelpers.getService(AJIOApplication.Companion, true).getStoreInfo(object : ResponseReceiver<StoreMetaData> {
            override fun onResponse(response: Response<StoreMetaData>) {
                storeMetadataObservable.value = DataCallback.onSuccess(response.data)
            }

            override fun onError(response: Response<DataError>) {
                storeMetadataObservable.value = DataCallback.onFailed(response.data)
            }
        }, "BackGround_StoreMetaData", storeDetailQueryModel, true,null)
    }

    /**
     * Sends a request to the given URL together with the advertising id from AppPreferences.
     * Success or failure is reported through a NoModel callback, so no response body is exposed to
     * the caller.
     */
    fun sendRTBRequest(Url: String
                       , rtbRequestObservable: MutableLiveData<DataCallback<NoModel>>) {
        RepoHelpers.getService(AJIOApplication.Companion, true).sendRTBRequest(object : ResponseReceiver<NoModel>{
            override fun onResponse(response: Response<NoModel>) {
                rtbRequestObservable.value = DataCallback.onSuccess<NoModel>(response.data)
            }

            override fun onError(response: Response<DataError>) {
                rtbRequestObservable.value = DataCallback.onFailed<NoModel>(response.data)
            }
        },"BackGround_RTB_Request",Url,appPreferences.getAdId())
    }

}
