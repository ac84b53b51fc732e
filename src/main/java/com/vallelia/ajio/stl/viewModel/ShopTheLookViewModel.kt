package com.vallelia.ajio.stl.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.search.repo.SearchNetworkReposImpl
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.RequestID
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.utility.AppUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import retrofit2.Response

/**
 * Holds the products of the shop-the-look banners: each banner's hotspot products are fetched once
 * (by their product codes) and kept by the banner's uuid; the lists fetched for a hotspot are
 * emitted on [productListFlow], those for the whole look on [productsSharedFlow].
 */
class ShopTheLookViewModel(application: Application) : AndroidViewModel(application) {

    private val searchRepo by lazy { SearchNetworkReposImpl(AjioApiConnector.searchApi) }

    val eventTracker = ServiceErrorEventTracker

    /** Products already fetched, by banner uuid. */
    val productsByUuid: HashMap<String, Any?> = HashMap()

    /** Products of a look, by product id, out-of-stock ones last. */
    val productsMap: HashMap<String, List<Product>> = HashMap()

    val productListFlow = MutableSharedFlow<HashMap<String, List<Product>>>(replay = 1)

    val productsSharedFlow = MutableSharedFlow<HashMap<String, List<Product>>>(replay = 1)

    /** True while a finger holds a banner's video (its page hides its overlays), false after. */
    val longPressState = MutableLiveData<Boolean>()

    /** The products of the comma-separated product codes [productCodes]. */
    suspend fun getProductListDetailsSuspend(productCodes: String): Response<RecentlyViewedProducts?> {
        val url = UrlHelper.getInstance().getApiUrl("pdp", "recently_viewed_list", productCodes)
        return searchRepo.getRecentlyViewedProducts(url, HashMap(), RequestID.RECENTLY_VIEWED_PRODUCT_LIST)!!
    }

    /** Keeps the order of the in-stock products and moves the out-of-stock ones after them. */
    fun checkForOutOfStockProductsAndMoveThemTowardsTheEnd(products: List<Product>): List<Product> {
        val (outOfStock, inStock) = products.partition { AppUtils.getInstance().isProductOutOfStock(it) }
        return inStock + outOfStock
    }

    /** Save-for-later and remove-from-wishlist of the look's products (the feed post screen). */
    val wishlistDelegate: com.vallelia.ajio.plp.delegates.WishlistDelegate =
        com.vallelia.ajio.plp.delegates.WishlistDelegate(com.vallelia.ajio.data.repo.WishListRepo(application))
}
