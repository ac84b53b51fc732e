/*
 * Records product views in a repository and exposes recently viewed data to observers through
 * LiveData. addRecentlyViewed stores a view and then reuses getRecentlyViewedProducts, which posts
 * the stored id string to the LiveData returned by observeFetchRecentlyViewed.
 * fetchRecentlyViewedProductInfo separately loads product details for a query through Rx and
 * publishes successes to recentlyViewedProductsObservable. Coroutine work is tied to
 * viewModelScope and Rx subscriptions to a CompositeDisposable, and both are released when the
 * ViewModel is cleared.
 */
package com.vallelia.ajio.recentlyviewed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.data.database.entity.ProductExperience
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Product.ProductRvStoreType
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.utility.LoggingUtils
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

class RVModel(val repo: RVRepo) : ViewModel() {
    /**
     * Collects every subscription made by fetchRecentlyViewedProductInfo so that onCleared can
     * dispose of all of them in one call.
     */
    private val disposables = CompositeDisposable()

     var lastRvProductIds: String = ""

     val rvPositions: ArrayList<Int> = ArrayList()

     private val fetchRecentlyViewedLiveData = MutableLiveData<String>()

     val mutableRVStoreData =
            MutableLiveData<ArrayList<ProductRvStoreType>>()

     private val recentlyViewedData =
            MutableLiveData<DataCallback<RecentlyViewedProducts>>()

     /**
      * This is a read-only view of recentlyViewedData, which changes only on a successful fetch,
      * so a failed fetch leaves the previous value in place.
      */
     val recentlyViewedProductsObservable: LiveData<DataCallback<RecentlyViewedProducts>> =
            recentlyViewedData


    fun addRecentlyViewed(code: String, sellingPrice: Float?, isLuxe: Boolean) {
        LoggingUtils.d("PDP Presenter", "Code: $code")
        val productExperience = ProductExperience()
        productExperience.productId = code
        // sellingPrice must not be null here, because the assertion throws before anything is
        // stored or launched.
        productExperience.sellingPrice = sellingPrice!!
        productExperience.viewedMillis = System.currentTimeMillis()
        // 1 marks a Luxe product, 0 a regular one
        productExperience.storeType =
                if (isLuxe) 1 else 0
        productExperience.expType = 1
        // Runs in viewModelScope, so the insert is cancelled if the ViewModel is cleared first. The viewed products are
        // posted once it is stored, as getRecentlyViewedProducts does.
        viewModelScope.launch {
            repo.addRecentlyViewed(productExperience)
            getRecentlyViewedProducts()
        }
    }

    fun fetchRecentlyViewedProductInfo(query: String?) {
        val observable = repo.getRvProducts(query, "BackGround_RecentlyViewedProductList")


        // Errors are only logged, so observers get no signal that a fetch failed.
        val subscribe = observable.subscribe(
                { success -> recentlyViewedData.value = success },
                { error -> LoggingUtils.d("PDP Presenter", "Error: ${error.message}") }
        )
        disposables.add(subscribe)
    }


    fun getRecentlyViewedProducts() {
        viewModelScope.launch {
            val productIds = repo.getRecentlyViewedProductIds()
            // postValue can be called from any thread, and when several values are posted before
            // the main thread runs, observers may see only the latest one.
            fetchRecentlyViewedLiveData.postValue(productIds)
        }
    }


    /**
     * Returns the mutable instance itself, so callers can write to it as well as observe it.
     */
    fun observeFetchRecentlyViewed(): MutableLiveData<String> {

        return fetchRecentlyViewedLiveData
    }

    override fun onCleared() {
        // Disposing here stops pending Rx callbacks from writing to recentlyViewedData after the
        // ViewModel is gone.
        disposables.dispose()
        super.onCleared()
    }

}
