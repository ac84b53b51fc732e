package com.vallelia.ajio.search.data

import android.app.Application
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.entity.SearchEntry
import com.vallelia.ajio.data.database.entity.SearchRv
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.ResponseStatusType
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.kmm.shared.model.request.HomeReq
import com.vallelia.ajio.kmm.shared.repo.HomeRepo
import com.vallelia.ajio.search.SearchCategoriesData
import com.vallelia.ajio.search.domain.SearchUseCases
import com.vallelia.ajio.search.repo.SearchDBRepository
import com.vallelia.ajio.search.repo.SearchRepo
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.SuggestionList
import com.vallelia.ajio.services.data.search.SuggestionSearchModel
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.query.ProductListQuery
import com.vallelia.ajio.services.query.QueryText
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SearchEntryInserter

/**
 * The search screen's state: the saved searches and recently viewed products of the current
 * store (from the database), and the results of the search calls (products, spelling
 * suggestions, store metadata, recently viewed products) as LiveData the screens observe.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    val searchRepository: SearchUseCases,
    val repository: SearchDBRepository,
    application: Application
) : AndroidViewModel(application) {

    /** The database side under the name the entry collectors use. */
    val searchRepo: SearchDBRepository
        get() = repository

    /** The store searched in (a shop-in-shop id), or null for all of AJIO. */
    var storeId: String? = null
        set(value) {
            field = value
            searchRepository.storeId = value
        }
    var storeMetadata: StoreInfo? = null
    var brandId: String? = null
    var showAdsOnNextPage: Boolean = false
    var searchRvEntries: List<SearchRv> = ArrayList()

    private var screenName: String = "search screen"
    private val searchCategories = ArrayList<SearchCategoriesData>()
    private val requests = ArrayList<Job>()

    val savedSearchList = MutableLiveData<List<SearchEntry>>()
    val searchRvEntriesState = MutableLiveData<List<SearchRv>>()
    val recentlyViewedProductListData = MutableLiveData<DataCallback<RecentlyViewedProducts>>()
    val searchSuggestionsData = MutableLiveData<DataCallback<SuggestionList>>()
    val storeMetaData = MutableLiveData<DataCallback<StoreMetaData>>()
    val searchProductsData = MutableLiveData<DataCallback<ProductsList>>()
    val suggestedSearchProductsData = MutableLiveData<DataCallback<ProductsList>>()
    val searchProductsVisitStoreLD = MutableLiveData<DataCallback<ProductsList>>()
    val deleteSearchHistoryData = MutableLiveData<Int>()

    /** The search screen's CMS page (its widgets, such as the trending categories), as the shared CMS client reads it. */
    val cmsDataSF = MutableStateFlow<BaseResponse<*>>(BaseResponse<Any>(ResponseStatusType.API_LOADING))

    /** What the collectors of the instant search and the history count write. */
    val liveData = MutableLiveData<DataCallback<*>>()
    val countState = MutableLiveData<Int>()
    val dataCallbackState = MutableLiveData<DataCallback<*>>()
    val secondaryDataCallbackState = MutableLiveData<DataCallback<*>>()

    fun getSearchLD(): LiveData<List<SearchEntry>> = savedSearchList
    fun getSearchRvObservable(): LiveData<List<SearchRv>> = searchRvEntriesState
    fun getRecentlyViewedProductsObservable(): LiveData<DataCallback<RecentlyViewedProducts>> = recentlyViewedProductListData
    fun getSpellingSuggestionsObservable(): LiveData<DataCallback<SuggestionList>> = searchSuggestionsData
    fun getStoreMetadataObservable(): LiveData<DataCallback<StoreMetaData>> = storeMetaData
    fun getSearchProductsObservable(): LiveData<DataCallback<ProductsList>> = searchProductsData
    fun getSearchSuggestedProductsObservable(): LiveData<DataCallback<ProductsList>> = suggestedSearchProductsData
    fun getSearchProductsVisitStoreLD(): LiveData<DataCallback<ProductsList>> = searchProductsVisitStoreLD
    fun getDeleteSearchHistoryObservable(): LiveData<Int> = deleteSearchHistoryData

    /** Reads the store and screen the search was opened for. */
    fun initBundle(bundle: Bundle?) {
        if (bundle == null) return
        storeId = bundle.getString("STORE_ID") ?: storeId
        brandId = bundle.getString("BRAND_ID") ?: brandId
        bundle.getString("SCREEN_NAME")?.let { screenName = it }
    }

    /** Saved searches of the current store, newest first, that start with the query. */
    fun filteredAndSortedPreviousSearches(query: String?): List<SuggestionSearchModel> =
        SearchRepo.filteredAndSortedPreviousSearches(query, savedSearchList.value ?: emptyList())

    fun getPreviousSearchHistory(): List<SuggestionSearchModel> =
        SearchRepo.getPreviousSearchHistory(savedSearchList.value ?: emptyList())

    fun loadAllSearchEntries() {
        launchRequest {
            repository.loadAllSearchEntries().catch { }.collect { savedSearchList.postValue(it) }
        }
    }

    fun insertSearch(searchEntry: SearchEntry) {
        launchRequest { SearchEntryInserter(this, searchEntry).insert() }
    }

    /** Removes a saved search of the current store; the number removed is posted. */
    fun deleteSearchHistory(text: String) {
        launchRequest {
            val removed = withContext(Dispatchers.IO) {
                DatabaseCreator.getInstance().getDatabase()?.searchDao()?.removeSearchEntries(listOf(text), Utility.getStoreID()) ?: 0
            }
            deleteSearchHistoryData.postValue(removed)
        }
    }

    /** The recently viewed products kept on the device. */
    fun loadSearchRvEntries() {
        launchRequest {
            val entries = withContext(Dispatchers.IO) {
                DatabaseCreator.getInstance().getDatabase()?.searchRvDao()?.loadAllSearchRvEntries() ?: emptyList()
            }
            searchRvEntries = entries
            searchRvEntriesState.postValue(entries)
        }
    }

    fun deleteRvEntry(productCode: String?) {
        searchRvEntries = searchRvEntries.filter { it.productCode != productCode }
        searchRvEntriesState.value = searchRvEntries
    }

    fun updateRvEntryPrice(price: String?, productCode: String?) {
        searchRvEntries.filter { it.productCode == productCode }.forEach { it.priceValue = price }
        searchRvEntriesState.value = searchRvEntries
    }

    /** Fresh details (price, stock) of the recently viewed products, by their codes. */
    fun fetchRecentlyViewedProductInfo(codes: String) {
        launchRequest {
            searchRepository.getRecentlyViewedProducts(codes, screenName)
                .catch { recentlyViewedProductListData.value = DataCallback.onFailed(null) }
                .collect { recentlyViewedProductListData.value = it }
        }
    }

    fun getSearchProducts(query: String?) {
        searchProducts(query, false, searchProductsData)
    }

    fun getSuggestedSearchProducts(query: String?, autoSuggested: Boolean) {
        searchProducts(query, autoSuggested, suggestedSearchProductsData)
    }

    /** The products of the query in the store of the zero-result suggestion. */
    @JvmOverloads
    fun visitStoreSearchProduct(searchTerm: String?, storeInfo: String? = null) {
        val previousStore = storeId
        if (storeInfo != null) searchRepository.storeId = storeInfo
        searchProducts(searchTerm, false, searchProductsVisitStoreLD)
        searchRepository.storeId = previousStore
    }

    private fun searchProducts(query: String?, autoSuggested: Boolean, target: MutableLiveData<DataCallback<ProductsList>>) {
        if (query.isNullOrEmpty()) return
        val productListQuery = ProductListQuery()
        productListQuery.setQueryText(query)
        productListQuery.setCurrentQueryString(query)
        productListQuery.setIsSearch(true)
        launchRequest {
            searchRepository.getSearchProducts(productListQuery, "", "", autoSuggested, screenName)
                .catch { target.value = DataCallback.onFailed(null) }
                .collect { target.value = it }
        }
    }

    @JvmOverloads
    fun getSpellingSuggestions(query: String?, suggestionExp: String? = "", isAutoSuggested: Boolean = false) {
        if (query.isNullOrEmpty()) return
        val queryText = QueryText()
        queryText.setQueryText(query)
        launchRequest {
            searchRepository.getSpellingSuggestions(queryText, suggestionExp, screenName)
                .catch { searchSuggestionsData.value = DataCallback.onFailed(null) }
                .collect { searchSuggestionsData.value = it }
        }
    }

    /** The metadata (title, logo) of a shop-in-shop store. */
    fun getStoreInfo(storeName: String) {
        launchRequest {
            searchRepository.getStoreInfo(storeName, screenName)
                .catch { storeMetaData.value = DataCallback.onFailed(null) }
                .collect { storeMetaData.value = it }
        }
    }

    /** A saved search or suggestion that belongs to a shop-in-shop store. */
    fun isSISSearchItem(model: SuggestionSearchModel?): Boolean {
        val storeType = model?.storeType
        return !storeType.isNullOrEmpty() && storeType != StoreUtils.getStoreIdWithSis(storeId)
    }

    /** Whether the zero-result suggestion's store is another store than the one searched in. */
    fun checkIfStoreInfoIsNotCurrentSelectedStore(storeInfo: String, sisType: String?): Boolean {
        val current = StoreUtils.getStoreIdWithSis(storeId)
        return !storeInfo.equals(current, ignoreCase = true) && !storeInfo.equals(sisType, ignoreCase = true)
    }

    /** The logo of the suggested store, when its metadata is the one loaded. */
    fun setStoreLogo(storeInfo: String, storeLogo: ImageView) {
        val metadata = storeMetadata
        if (metadata != null && storeInfo.equals(metadata.storeId, ignoreCase = true)) {
            AjioImageLoader.getInstance().loadSrcImage(metadata.smallerLogo, storeLogo)
        }
    }

    /** Fetches the search screen's CMS page (the remote config's page url) for the store. */
    fun fetchSearchPage(pageUrl: String) {
        val homeReq = HomeReq(pageUrl)
        homeReq.setStore(if (LuxeUtil.isLuxeEnabled()) "LUXE" else "AJIO")
        val url = UrlHelper.getInstance().getApiUrl("homepage", "home_cms")
        launchRequest { cmsDataSF.value = HomeRepo.getHomeData(ScreenInfo(UiUtils.getScreenWidth(), UiUtils.getScreenHeight()), url, homeReq) }
    }

    fun populateSearchCategories() {
        searchCategories.clear()
    }

    fun getSearchCategoriesDataArrayList(): ArrayList<SearchCategoriesData> = searchCategories

    fun trackZSRToStoreRedirection(screenName: String, eventType: String, destinationStore: String, searchSource: String) {
        searchRepository.trackZSRToStoreRedirection(screenName, eventType, destinationStore, searchSource)
    }

    /** Stops the search calls still running (the screen is left). */
    fun cancelRequests() {
        requests.forEach { it.cancel() }
        requests.clear()
    }

    private fun launchRequest(block: suspend () -> Unit) {
        requests.removeAll { !it.isActive }
        requests.add(viewModelScope.launch { block() })
    }
}
