/*
 * Serves three product-list fragment callbacks from one function object, picked by lambdaNo: 0
 * applies an image search response, 1 shows or hides the card view, and any other number forwards
 * a banner ad click. Each branch casts the argument, so its type must fit the chosen number.
 */
package unnamed

import com.vallelia.ajio.plp.fragment.AjioProductListFragment
import com.vallelia.ajio.services.data.ImageSearchResponse
import com.vallelia.ajio.services.entity.BannerAdData
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class ProductListCallback(
        val fragment: AjioProductListFragment,
        val lambdaNo: Int
) : Function1<Any?, Unit> {

    override fun invoke(product: Any?) {
        when (lambdaNo) {
            0 -> {
                // A null response still stops the shimmer and is stored, then shows the upload
                // widget's tech error.
                val res = product as ImageSearchResponse?
                UiUtils.stopShimmer(fragment.shimmerLayout, fragment.shimmerContent)
                fragment.imageSearchResponse = res
                if (res != null) {
                    fragment.onImageSearchResponse()
                    if (!res.product_types.isNullOrEmpty()) {
                        res.product_types?.forEach {
                            if (it.selected) {
                                val count = res.pagination.totalResults
                                // The singular suffix is chosen only when totalResults is exactly
                                // 1; zero takes the plural.
                                val toolbarText = if(count == 1) MiscUtils.concatIntString(count, " Product") else MiscUtils.concatIntString(count, " Products")
                                fragment.setToolBarText(
                                    null,
                                    toolbarText
                                )
                            }
                        }

                    }
                } else
                    fragment.imageUploadWidget?.showTechError()
                // Cleared after both the null and the non-null outcome.
                fragment.firstCall = false
            }
            1 -> {
                val res = product as Boolean
                // True shows the card only when the store check returns false; false always hides
                // it.
                if (res) {
                    if(!StoreUtils.isFleekEnabled()) fragment.cardView?.visible()
                } else {
                    fragment.cardView?.gone()
                }
            }

            else -> fragment.onBannerAdClick(product as BannerAdData)
        }
    }
}
