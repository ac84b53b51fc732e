/*
 * Fetches search-screen data (spelling suggestions, search result products, recently viewed
 * products and store metadata) from a network service and delivers each outcome into LiveData
 * supplied by the caller, wrapped in DataCallback. Each fetch method gets the service from
 * RepoHelpers, passes an anonymous ResponseReceiver and tags the request with a string id. On
 * failure, the receiver sets DataCallback.onFailed with the error payload. On success, it hands
 * the response to RepoHelpers.handleResponse. cancelRequests cancels requests only by the ids
 * listed in requestIds.
 */
package com.vallelia.ajio.search.data

import androidx.lifecycle.MutableLiveData
import com.drarorel.ril.core.network.model.DataError
import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.SuggestionList
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.query.ProductListQuery
import com.vallelia.ajio.services.query.QueryText
import com.vallelia.ajio.services.query.SISQuery
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import com.vallelia.ajio.utility.preferences.AppPreferences
import unnamed.ConfigFlagHelper
import unnamed.RepoHelpers

class SearchNetworkRepository : BaseRepo {
    /**
     * These are the tags cancelRequests cancels. Only the suggestion tag is listed, so requests
     * tagged "PLPSearchProducts", "BackGround_SearchRecentlyViewedProductList" or
     * "BackGround_StoreMetaData" are not cancelled by it.
     */
    @JvmField
    val requestIds: Array<String> =
        arrayOf("BackGround_SearchSuggestions")

    /**
     * Created once per repository from the application context. It is read only by
     * getSearchProducts, for the core category name.
     */
    @JvmField
    val appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())

    fun getSpellingSuggestions(
        queryText: QueryText,
        suggestionsListLiveData: MutableLiveData<DataCallback<SuggestionList>>, initialQuery: String? = ""
    ) {
        // The suggestion request carries the tag "BackGround_SearchSuggestions", which is the tag
        // cancelRequests matches. initialQuery defaults to an empty string and is forwarded
        // unchanged.
        RepoHelpers.getService(AJIOApplication.Companion, true).getSpellingSuggestions(object :
            ResponseReceiver<SuggestionList> {
            override fun onError(response: Response<DataError>) {
                // Assigning value calls LiveData setValue, which must run on the main thread.
                suggestionsListLiveData.value=DataCallback.onFailed<SuggestionList>(response.data);
            }

            override fun onResponse(response: Response<SuggestionList>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback.Companion, suggestionsListLiveData);
            }

        },queryText,"BackGround_SearchSuggestions",null,initialQuery);
    }

    fun getSearchProducts(
        productListQuery: ProductListQuery,
        productsListLiveData: MutableLiveData<DataCallback<ProductsList>>,
        recentSearchKeyword:String?="",
        currentHintText:String?="",
        isEnableGenderFilter: Boolean
    ) {
        // With the gender filter flag on and isEnableGenderFilter false, the filter is the stored
        // core category name, or "" when that name is null. If the flag is off or
        // isEnableGenderFilter is true, the filter is "".
        val filterQuery: String = if (ConfigFlagHelper.isFlagEnabled(AJIOApplication.Companion, ConfigManager.Companion, "android_slp_visual_gender_filter") && !isEnableGenderFilter) {
            appPreferences.getCoreCategoryName() ?: ""
        } else ""
        // Both flags are read on every call, so a config change takes effect on the next search.
        val uuidSearchEnabled: Boolean = ConfigFlagHelper.isFlagEnabled(AJIOApplication.Companion, ConfigManager.Companion, "enable_UUID_search")
        RepoHelpers.getService(AJIOApplication.Companion, true).getSearchProducts(object :
            ResponseReceiver<ProductsList> {
            override fun onError(response: Response<DataError>) {
                productsListLiveData.setValue(DataCallback.onFailed<ProductsList>(response.data));
            }

            override fun onResponse(response: Response<ProductsList>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback.Companion, productsListLiveData);
            }

        },productListQuery,recentSearchKeyword,"PLPSearchProducts",true,null, filterQuery, currentHintText, uuidSearchEnabled)
    }


    /**
     * query is forwarded as is. Failure and success follow the same pattern as the other fetches.
     */
    fun getRecentlyViewedProducts(query: String, recentlyViewedProductsObservable: MutableLiveData<DataCallback<RecentlyViewedProducts>>){

        RepoHelpers.getService(AJIOApplication.Companion, true).getRecentlyViewedProducts(object :
            ResponseReceiver<RecentlyViewedProducts> {
            override fun onError(response: Response<DataError>) {
                recentlyViewedProductsObservable.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<RecentlyViewedProducts>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback.Companion, recentlyViewedProductsObservable)
            }

        },query,"BackGround_SearchRecentlyViewedProductList",true, null)

    }

    fun getStoreInfo(storeId: String, storeMetadataObservable: MutableLiveData<DataCallback<StoreMetaData>>){
        // The query carries only the store id given by the caller.
        val sisQuery = SISQuery();
        sisQuery.setStoreId(storeId);

        RepoHelpers.getService(AJIOApplication.Companion, true).getStoreInfo(object :
            ResponseReceiver<StoreMetaData> {
            override fun onError(response: Response<DataError>) {
                storeMetadataObservable.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<StoreMetaData>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback.Companion, storeMetadataObservable)
            }

        },"BackGround_StoreMetaData",sisQuery,true, null)

    }

    fun cancelRequests() {
        for (requestId in requestIds) {
            // Each iteration builds a service helper with the same true argument and cancels one
            // tag. An empty requestIds array would cancel nothing.
            ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).cancel(requestId)
        }
    }
}
