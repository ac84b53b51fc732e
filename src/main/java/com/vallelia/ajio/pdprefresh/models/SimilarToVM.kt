/*
 * Loads similar products for a product page, publishes each result as a DataCallback through
 * LiveData, and reads or writes the coach-mark preference. getSimilarProducts builds a
 * product-details query and reads a remote-config variant, and it only proceeds when that variant
 * is non-empty. A cached SimilarProducts is posted directly when isPrevSimilarToSuccessful is true
 * and similarProducts is set. Otherwise a coroutine in viewModelScope fetches through the
 * repository. This class never assigns the flag or the cache, so callers must set both for reuse
 * to happen.
 */
package com.vallelia.ajio.pdprefresh.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.SimilarToRepo
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.SimilarProducts
import com.vallelia.ajio.services.query.QueryProductDetails
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.preferences.AppPreferences

import kotlinx.coroutines.launch

import unnamed.NetworkBundleHelper

class SimilarToVM : ViewModel() {

    private val similarToRepo: SimilarToRepo = SimilarToRepo()
    private val appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())

    private val similarProductsLiveData: MutableLiveData<DataCallback<SimilarProducts>> = MutableLiveData()
    val similarProductsObservable: LiveData<DataCallback<SimilarProducts>>
        get() = similarProductsLiveData
    /**
     * Together with a non-null similarProducts, this flag lets getSimilarProducts skip the network
     * call and repost the cached value.
     */
    var isPrevSimilarToSuccessful: Boolean = false

    /** Set when similar products were asked for before the user type was known; they load once it is. */
    var shouldGetSimilarProductResponses: Boolean = false
    var product: Product? = null
    var similarProducts: SimilarProducts? = null

    fun getSimilarProducts(productCode: String?, isStockAvailable: Boolean, ratingFlag: Boolean,catalogName : String? = null) {
        val queryProductDetails = QueryProductDetails()
        queryProductDetails.productCode = productCode
        // When ratingFlag is false, isRatingEnabled keeps the query's default rather than being
        // set to false.
        if (ratingFlag) {
            queryProductDetails.isRatingEnabled = true
        }
        queryProductDetails.storeId = StoreUtils.getStoreId(catalogName)
        val suggestForYouVariant =
            NetworkBundleHelper.getConfigString(AJIOApplication.Companion, ConfigManager.Companion, "similar_product_variant")

        // An empty variant makes the whole call a no-op: nothing is posted, so observers get no
        // update at all.
        if (suggestForYouVariant.isNotEmpty()) {
            // Reuse the cached result when the previous request succeeded
            if (isPrevSimilarToSuccessful && this.similarProducts != null) {
                similarProductsLiveData.postValue(DataCallback.onSuccess(similarProducts!!))
                return
            }
            // postValue can be called from any thread, and the launched job is cancelled when the
            // ViewModel is cleared.
            viewModelScope.launch {
                similarProductsLiveData.postValue(
                    similarToRepo.getSimilarProducts(queryProductDetails, suggestForYouVariant)
                )
            }
        }
    }

    /**
     * Returns true until the stored preference records the coach mark as shown;
     * setDisplaySimilarToCoachMarkInRevamp writes that same preference.
     */
    fun canDisplaySimilarToCoachMarkInRevamp(): Boolean {
        return !appPreferences.getPdpSimilartoCoachMarkInRevampFlow()
    }

    fun setDisplaySimilarToCoachMarkInRevamp(isCoachMarkShown : Boolean) {
        appPreferences.setPdpSimilartoCoachMarkInRevampFlow(isCoachMarkShown)
    }

}
