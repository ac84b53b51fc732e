/*
 * Holds the state of a search screen and turns caller requests into repository calls whose results
 * arrive through LiveData. Each request method builds a query, adds the current store id, and
 * passes it with a MutableLiveData to SearchRepo, which fills that LiveData. The UI observes the
 * read-only getters. The store id comes from initBundle or setStoreId and scopes later product and
 * suggestion searches, so it must be set before those calls.
 */
package com.vallelia.ajio.viewmodel

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle
import android.text.TextUtils

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.SearchRepo
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Search.SuggestionSearchModel
import com.vallelia.ajio.services.data.SuggestionList
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.query.ProductListQuery
import com.vallelia.ajio.services.query.QueryText
import com.vallelia.ajio.utility.ObjectCache
import com.vallelia.ajio.utility.Utility

class SearchViewModel(application: Application,repo: BaseRepo) : AndroidViewModel(application) {

    /**
     * The cast throws if the given repo is not a SearchRepo, so construction fails at once for the
     * wrong repository type.
     */
    private val mSearchRepo: SearchRepo = repo as SearchRepo
    private val spellingSuggestionsObservable = MutableLiveData<DataCallback<SuggestionList>>()
    private val searchProductsObservable = MutableLiveData<DataCallback<ProductsList>>()

    private val storeMetadataObservable = MutableLiveData<DataCallback<StoreMetaData>>()
    /**
     * Only setStoreMetadata sets this field; loading metadata posts to storeMetadataObservable and
     * leaves this field unchanged.
     */
    private var storeMetadata: StoreInfo? = null
    private var storeId: String? = null
    fun cancelRequests(){
        mSearchRepo.cancelRequests()
    }

    // Uses the cached store metadata when present, otherwise fetches it
    private fun getStoreMetadata(storeId: String) {
        val metaData = ObjectCache.getInstance().getStoreMetaData(storeId)
        if (metaData == null) {
            mSearchRepo.getStoreInfo(storeId, storeMetadataObservable)
        } else {
            // Assigning value delivers cached data synchronously, which LiveData allows only on
            // the main thread.
            storeMetadataObservable.value = DataCallback.onSuccess(metaData)
        }
    }

    fun isSISSearchItem(model: SuggestionSearchModel): Boolean {
        // True only when the query is exactly the SIS_SEARCH marker; a null or empty query gives
        // false.
        return !TextUtils.isEmpty(model.query) && model.query == "SIS_SEARCH"
    }


    fun getSearchProducts(queryString: String) {
        val pq = ProductListQuery()
        pq.queryText = queryString
        pq.storeId = storeId
        // The stored plp_variant preference goes to the repository along with the query.
        val sharedPreferenceString = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "plp_variant")
        mSearchRepo.getSearchProducts(pq,searchProductsObservable,sharedPreferenceString)

    }

    fun getSearchProductsObservable(): LiveData<DataCallback<ProductsList>> {
        return searchProductsObservable
    }

    fun getSpellingSuggestions(queryString: String) {
        val queryText = QueryText()
        // The suggestion text is URL-encoded here, whereas getSearchProducts passes its text as
        // given.
        queryText.queryText = Utility.urlEncode(queryString)
        if (storeId != null) {
            queryText.storeId = storeId
        }
        mSearchRepo.getSpellingSuggestions(queryText,spellingSuggestionsObservable)
    }

    fun getSpellingSuggestionsObservable(): LiveData<DataCallback<SuggestionList>> {
        return spellingSuggestionsObservable
    }

    fun getStoreId(): String? {
        return storeId
    }

    fun setStoreId(storeId: String?) {
        this.storeId = storeId
    }

    fun getStoreMetadata(): StoreInfo? {
        return storeMetadata
    }

    fun setStoreMetadata(storeMetadata: StoreInfo?) {
        this.storeMetadata = storeMetadata
    }

    fun getStoreMetadataObservable(): LiveData<DataCallback<StoreMetaData>>{
        return storeMetadataObservable
    }

    fun initBundle(bundle: Bundle?) {
        if (bundle != null && bundle.containsKey("STORE_ID")) {
            // If the key is present but its value is null, storeId stays null and no metadata load
            // starts.
            storeId = bundle.getString("STORE_ID", null)
            if (storeId != null){
                storeId?.let { getStoreMetadata(it) }
            }
        }
    }

}
