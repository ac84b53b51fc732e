/*
 * Handles the similar-products data callback for a product details fragment. Invalid callbacks are
 * dropped. A success passes the list to the fragment's UI and marks the view model's previous
 * similar-to call as successful, while a failure sets the UI with null. Any other status does
 * nothing.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.SimilarProducts
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.SaleUtil

class SimilarProductsCallback(private val fragment: NewProductDetailsFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(similarProductsDataCallback: DataCallback<*>) {
        val detailsFragment = fragment
        if (!AppUtils.instance.isValidDataCallback(similarProductsDataCallback)) {
            return
        }
        if (similarProductsDataCallback.status == DataCallback.SUCCESS) {
            // On success the data must be a SimilarProducts, or this cast throws.
            val similarProducts = similarProductsDataCallback.data as SimilarProducts
            // Sale start and end times are updated only when the sale PDP config is enabled for
            // the fragment's luxe setting and the response carries price reveal info.
            if (SaleUtil.isSalePDPConfigEnable(detailsFragment.isLuxeEnabled)) {
                val priceRevealMetaInfo = similarProducts.priceRevealMetaInfo
                if (priceRevealMetaInfo != null) {
                    SaleUtil.setSaleTime(priceRevealMetaInfo.saleStartTime,
                        priceRevealMetaInfo.saleEndTime
                    )
                }
            }
            detailsFragment.setSimilarProductUi(similarProducts.similarProducts as ArrayList<Product>?)
            val similarToVM = detailsFragment.similarToVM
            if (similarToVM != null) {
                // The flag is set only after the UI has received the new list, and only when a
                // view model is present.
                similarToVM.isPrevSimilarToSuccessful = true
            }
        } else if (similarProductsDataCallback.status == DataCallback.FAILURE) {
            detailsFragment.setSimilarProductUi(null)
        }
    }

}
