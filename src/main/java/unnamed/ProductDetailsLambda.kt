/*
 * Observes values for the product details fragment, and `flag` says which one arrives: 0 a banner
 * component, 1 a rating, 2 a recently-viewed query string, and anything else a review id. Each
 * branch casts the value to its nullable type, ignores null or sentinel values, and calls into the
 * fragment. Every branch returns Unit.
 */
package unnamed

import android.text.TextUtils

import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.entity.Component
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LoggingUtils

class ProductDetailsLambda(val fragment: NewProductDetailsFragment, val flag: Int) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        when (flag) {
            0 -> {
                val component = any as Component?
                if (component != null) {
                    fragment.handleBannerData(component)
                }
            }
            1 -> {
                val rating = any as Float?
                if (rating != null && rating != 0.0f && ConfigUtils.isNotificationPermissionRatingsEnabled() && rating >= 4.0f) {
                    fragment.permissionManager.checkPermission(DispatchLambda6.consumeFlagNineteen)
                }
            }
            2 -> {
                val tags = any as String?
                LoggingUtils.d("NewProductDetailsFragment", "onChanged : List :: Query: $tags")
                // A null or empty query clears the recently viewed list by passing null instead of
                // fetching.
                if (!TextUtils.isEmpty(tags)) {
                    fragment.initFetchRVProdInfo(tags)
                } else {
                    fragment.setRecentlyViewedProducts(null)
                }
            }
            else -> {
                val reviewId = any as Int?
                if (reviewId != null && reviewId != -1) {
                    fragment.getProductViewModel().product?.ratingsResponse?.reviewIdChanged = reviewId
                    fragment.getProductViewModel().product?.ratingsResponse?.setFromLoginFlow(true)
                    fragment.controller?.requestModelBuild()
                    fragment.getCustomerViewModel().updateReviews(reviewId)
                }
            }
        }
    }
}
