/*
 * Handles a product-list load result for a search page. After calling stopPlpTrace, it does
 * nothing while the filter panel is open or the callback is invalid. Otherwise it stops the
 * shimmer. On status 0 it stores the cohort and user group, rebuilds the list and banners, and
 * reports up to ten products to JioAdsUtil. On failure it shows an error toast and clears the
 * load-more state.
 */
package com.vallelia.ajio.plp.fragment

import android.widget.Toast
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class SearchPageDataHandler(private val fragment: NewProductListFragment) : Function1<DataCallback<*>?, Unit> {

    /**
     * Invoked when the observer method should be called.
     *
     */
    override fun invoke(value: DataCallback<*>?) {
        fragment.stopPlpTrace()
        // A result that arrives while filters are open is dropped entirely, with no shimmer stop,
        // unlike the category handler's else branch.
        if (!fragment.plpViewModel.plpDelegate.isFilterOpen&&AppUtils.getInstance().isValidDataCallback(value)) {
            UiUtils.stopShimmer(fragment.plpShimmerView, fragment.plpShimmerContainer)
            // status 0: success, 1: failure
            if (value?.status == 0) {
                fragment.plpViewModel.plpDelegate.lastSavedCohort = (value.data as? ProductsList)?.lastSavedCohort ?: ""
                fragment.plpViewModel.plpDelegate.userGroupForPersonalization = (value?.data as? ProductsList)?.userGroup
                fragment.pageType = ProductsList.SEARCH_PAGE

                fragment.setPLPSaleUI(value?.data as ProductsList?)
                // The extra true argument is passed only here; the category handler calls
                // updateModel without it.
                fragment.plpViewModel.updateModel(value?.data as ProductsList, true)
                fragment.setProductList()


                fragment.setImageForRecentSearch(value?.data as ProductsList?)
                fragment.checkAndCallNewUserBanner(value?.data as ProductsList?)
                (value?.data as? ProductsList)?.let { searchResult ->
                    searchResult.products?.let {
                        // Reports at most ten products: a list of 25 sends the first 10, and a
                        // list of 4 sends all 4. A missing search text is sent as an empty string.
                        val size = it.size.coerceAtMost(10)
                        JioAdsUtil.fireProductSearchViewEvent(searchResult.freeTextSearch ?: "", it.take(size))
                    }
                }
            } else if (value == null || value.status == 1) {
                UiUtils.showToastMessage(UiUtils.getString(R.string.something_wrong_msg), Toast.LENGTH_LONG, String.format(
                        UiUtils.getString(R.string.acc_error_message_page_load_fail),
                        UiUtils.getString(R.string.something_wrong_msg)))
                fragment.loadMoreScrollListener!!.setLoadingSate(false)
            }

        }
    }
}
