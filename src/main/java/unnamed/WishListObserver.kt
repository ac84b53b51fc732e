package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.AppUtils
import timber.log.Timber

/**
 * The wishlist for the home closet card: its total count and the time of the latest addition go to
 * the card, and the prices of its products are looked up. An empty wishlist clears the card (count
 * -1); a failed load is only logged.
 */
class WishListObserver(private val fragment: AjioHomeFragment) : (DataCallback<ProductsList>?) -> Unit {
    override fun invoke(callback: DataCallback<ProductsList>?) {
        if (!AppUtils.isValidDataCallback(callback)) return
        if (callback!!.status == DataCallback.ERROR) {
            Timber.e("getShowWishListObservable failed")
            return
        }
        if (callback.status != DataCallback.SUCCESS || fragment.epoxyRecyclerView?.adapter == null) return
        val products = callback.data?.products
        if (!products.isNullOrEmpty()) {
            val closetCount = callback.data?.pagination?.totalResults ?: -1
            val pos = fragment.categoryController.addClosetData(closetCount, products[0].wishListCreatedDate)
            if (pos > -1) {
                fragment.getClosetPriceFromDb(products)
            }
        } else {
            fragment.categoryController.addClosetData(-1, -1)
        }
    }
}
