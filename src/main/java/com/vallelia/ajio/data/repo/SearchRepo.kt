/*
 * Wraps three content-service requests (product search, spelling suggestions and store metadata)
 * so that results reach callers through LiveData. Each request gets an anonymous ResponseReceiver
 * that wraps an error in DataCallback.onFailed and a result in DataCallback.onSuccess, then sets
 * it on the MutableLiveData the caller passed in. The only state shared between calls is the fixed
 * tag array, which cancelRequests walks to cancel pending work by tag.
 */
package com.vallelia.ajio.data.repo

import android.arch.lifecycle.MutableLiveData

import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.AJIOApplication
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.SuggestionList
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.query.ProductListQuery
import com.vallelia.ajio.services.query.QueryText
import com.vallelia.ajio.services.query.SISQuery
import com.vallelia.ajio.services.response.ResponseReceiver

class SearchRepo : BaseRepo {

    /**
     * Only the suggestions tag is listed, matching the tag getSpellingSuggestions sends, so the
     * search and store-info requests are not cancelled here.
     */
    private val requestIds = arrayOf("BackGround_SearchSuggestions")
    fun cancelRequests() {
        for (tag in requestIds) {
            AJIOApplication.getContentServiceHelper().cancel(tag)
        }
    }

    fun getSearchProducts(
        productListQuery: ProductListQuery,
        productsListLiveData: MutableLiveData<DataCallback<ProductsList>>,
        searchText: String? = ""
    ) {

        // Besides the receiver, query and text, this passes the tag PLPSearchProducts, which
        // cancelRequests does not include.
        AJIOApplication.getContentServiceHelper().getSearchProducts(object :
            ResponseReceiver<ProductsList> {
            override fun onError(response: Response<DataError>) {
                // The observer receives the DataError body wrapped in a DataCallback, not a thrown
                // exception.
                productsListLiveData.setValue(DataCallback.onFailed<ProductsList>(response.data))
            }

            override fun onResponse(response: Response<ProductsList>) {
                // setValue, unlike postValue, is only allowed on the main thread.
                productsListLiveData.setValue(DataCallback.onSuccess(response.data))
            }
        }, productListQuery, searchText, "PLPSearchProducts", true, null, null, null, false)

    }

    fun getSpellingSuggestions(
        queryText: QueryText,
        suggestionsListLiveData: MutableLiveData<DataCallback<SuggestionList>>
    ) {
        AJIOApplication.getContentServiceHelper().getSpellingSuggestions(object :
            ResponseReceiver<SuggestionList> {
            override fun onError(response: Response<DataError>) {
                suggestionsListLiveData.setValue(DataCallback.onFailed<SuggestionList>(response.data))
            }

            override fun onResponse(response: Response<SuggestionList>) {
                suggestionsListLiveData.setValue(DataCallback.onSuccess(response.data))
            }
        }, queryText, "BackGround_SearchSuggestions", null, null)
    }

    fun getStoreInfo(
        storeId: String,
        storeMetadataObservable: MutableLiveData<DataCallback<StoreMetaData>>) {
        // Each call builds a fresh SISQuery holding just the store id.
        val sisQuery = SISQuery()
        sisQuery.storeId = storeId
        AJIOApplication.getContentServiceHelper().getStoreInfo(object :
            ResponseReceiver<StoreMetaData> {
            override fun onError(response: Response<DataError>) {
                storeMetadataObservable.setValue(DataCallback.onFailed<StoreMetaData>(response.data))
            }

            override fun onResponse(response: Response<StoreMetaData>) {
                storeMetadataObservable.setValue(DataCallback.onSuccess(response.data))
            }
        }, "BackGround_StoreMetaData", sisQuery, true, null)


    }

}
