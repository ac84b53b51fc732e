/*
 * Handles a product-list load result for a category page. It calls stopPlpTrace first. If the
 * callback is valid, it stops the shimmer. On status 0 it stores the response's cohort, user group
 * and ad flag on the view model's delegate, then redraws the sale UI, list, recent-search image
 * and banners. On status 1 it shows an error toast and clears the load-more state. An invalid
 * callback only triggers the fragment's own stopShimmer.
 */
package com.vallelia.ajio.plp.fragment

import android.widget.Toast
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class CategoryPageDataHandler(private val fragment: NewProductListFragment) : Function1<DataCallback<*>?, Unit> {


    /**
     * Invoked when the observer method should be called.
     *
     */
    override fun invoke(value: DataCallback<*>?) {
        fragment.stopPlpTrace()
        if (AppUtils.getInstance().isValidDataCallback(value)) {
            // The shimmer stops for both success and failure once the callback passes the validity
            // check.
            UiUtils.stopShimmer(fragment.plpShimmerView, fragment.plpShimmerContainer)
            // status 0: success, 1: failure
            if (value?.status == 0) {
                // A missing list or cohort is stored as an empty string rather than null.
                fragment.plpViewModel.plpDelegate.lastSavedCohort = (value.data as? ProductsList)?.lastSavedCohort ?: ""
                fragment.plpViewModel.plpDelegate.userGroupForPersonalization = (value.data as? ProductsList)?.userGroup
                fragment.pageType = ProductsList.CATEGORY_PAGE
                (value.data as? ProductsList)?.let { it.showAdsOnNextPage?.let { showAdsOnNextPage -> fragment.plpViewModel.plpDelegate.showAdsOnNextPage = showAdsOnNextPage } }

                fragment.setPLPSaleUI(value.data as ProductsList?)
                // The model is updated before setProductList and the banner calls that follow.
                fragment.plpViewModel.updateModel(value?.data as ProductsList)
                fragment.setProductList()
                fragment.setImageForRecentSearch(value.data as ProductsList?)
                fragment.checkAndCallNewUserBanner(value.data as ProductsList)
                fragment.notifyCMSBannerData()
            } else if (value?.status == 1) {
                UiUtils.showToastMessage(UiUtils.getString(R.string.something_wrong_msg), Toast.LENGTH_LONG, String.format(
                        UiUtils.getString(R.string.acc_error_message_page_load_fail),
                        UiUtils.getString(R.string.something_wrong_msg)))

                // Clears the load-more listener's loading state after a failed load; the listener
                // must already be set here or the non-null assertion throws.
                fragment.loadMoreScrollListener!!.setLoadingSate(false)
            }

        } else {
            fragment.stopShimmer()
        }
    }
}
