/*
 * Handles the result of a product-details load for a product screen. It stops the trace first. For
 * a valid callback it hides the progress view, then either fills the screen and starts follow-up
 * requests, or shows a "details not available" notice. The class is a function object, so it can
 * be passed wherever a callback taking the result is expected. All state it reads or changes lives
 * on the fragment.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.UiUtils
import java.net.URLDecoder

class ProductDetailsCallbackHandler(private val fragment: NewProductDetailsFragment) : (DataCallback<Product>) -> Unit {

    override fun invoke(productDataCallback: DataCallback<Product>) {
        // The trace is stopped before the validity check, so it ends even when the callback is
        // rejected.
        fragment.stopPdpTrace()

        // An invalid callback leaves the progress view and the screen as they were.
        if (AppUtils.getInstance().isValidDataCallback(productDataCallback)) {
            fragment.dismissProgressView()
            // Status 0: response received, status 1: request failed
            if (productDataCallback.status == DataCallback.SUCCESS) {

                val productDetail = productDataCallback.data

                // The comparison ignores case, so "failure" also takes the error branch, and a
                // null product goes there too.
                if (null != productDetail && !productDetail.responseStatus.equals("FAILURE", ignoreCase = true)) {
                    if (SaleUtil.isSalePDPConfigEnable(fragment.isLuxeEnabled))
                        SaleUtil.setSaleTime(productDetail.saleStartTime, productDetail.saleEndTime)

                    // Price-level segment and experiment ids overwrite the product's own only when
                    // they are non-null.
                    productDetail.price?.segmentId?.let {
                        productDetail.segmentId = it
                    }

                    productDetail.price?.experimentId?.let {
                        productDetail.experimentId = it
                    }

                    fragment.productViewModel.setPrevProductDetailsSuccessful(true)
                    fragment.pdpMainLayout.visibility = View.VISIBLE
                    // Both footer views are hidden when any footer item is visible, and shown
                    // otherwise.
                    fragment.footerViewParent.visibility = if (fragment.isFooterAnyItemVisible()) View.GONE else View.VISIBLE
                    fragment.footerView.visibility = if (fragment.isFooterAnyItemVisible()) View.GONE else View.VISIBLE
                    UiUtils.stopShimmer(fragment.mPDPShimmerLayout)
                    fragment.setProductDetailView(productDetail)
                    fragment.productViewModel.setUserGroupForPersonalization(productDetail.userGroup)
                    // A null saved cohort is decoded as an empty string. URLDecoder.decode throws
                    // IllegalArgumentException on malformed percent escapes.
                    fragment.productViewModel.setsScreenName(fragment.pdpExtras?.searchRedirected, fragment.isPREnabled(), URLDecoder.decode(productDetail.lastSavedCohort ?: "", "UTF-8"))
                    fragment.getReferralData()
                    fragment.getBankOffers()
                    fragment.checkCustomerType()
                    fragment.updateClosetButtonVisibility(true)
                    // The rating info is fetched twice. The rating helper runs only when an
                    // average rating is present.
                    if (null !=fragment.getRatingInfo()) {
                        val ratingInfo = fragment.getRatingInfo()
                        var rating : Double? = ratingInfo?.aggregateRating?.averageRating
                        if (null != rating)
                            RatingGAutils.isRatingShownInPDP()

                    }
                } else {
                    val alertMessage = String.format(
                        UiUtils.getString(R.string.acc_alert_message),
                        UiUtils.getString(R.string.pdp_details_not_available)
                    )
                    fragment.showNotification(
                        fragment.getString(R.string.pdp_details_not_available),
                        alertMessage
                    )
                }
                // This runs after both branches of a SUCCESS status, so the toolbar and labels are
                // set even when the product is missing. A null brand or name becomes an empty
                // string.
                fragment.setToolbarFleekBrands()

                fragment.addToCloset.contentDescription=
                    UiUtils.getString(
                        R.string.added_wishlist_txt,
                        "${productDetail?.fnlColorVariantData?.brandName ?: ""}",
                        "${productDetail?.name ?: ""}"
                    )
                fragment.addedToClosetView?.contentDescription=
                    UiUtils.getString(
                        R.string.removed_wishlist_txt,
                        "${productDetail?.fnlColorVariantData?.brandName ?: ""}",
                        "${productDetail?.name ?: ""}"
                    )
                fragment.sendAppsFlyerEvent()
            } else if (productDataCallback.status == DataCallback.FAILURE) {
                val alertMessage = String.format(
                    UiUtils.getString(R.string.acc_alert_message),
                    UiUtils.getString(R.string.pdp_details_not_available)
                )
                fragment.showNotification(fragment.getString(R.string.pdp_details_not_available), alertMessage)
            }
        }
    }

}
