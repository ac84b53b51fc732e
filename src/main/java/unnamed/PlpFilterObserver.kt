/*
 * Reacts to filter data results for the filter screen. On a valid success it stores the product
 * list in the view model, rebuilds the facet title list, updates the title, restores the facet the
 * user chose, shows a toast once when no products match, and runs any pending update. On failure
 * it shows an error toast with an accessibility message. The loader is stopped for every valid
 * callback, whatever its status.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer

import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.plp.filters.adapters.FacetNameAdapter
import com.vallelia.ajio.plp.filters.fragment.NewPlpFilterFragment
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * Observer for filter data updates.
 */
class PlpFilterObserver(
    val fragment: NewPlpFilterFragment
) : Observer<Any> {

    override fun onChanged(value: Any) {
        // A value that is not a DataCallback throws ClassCastException here.
        val callback = value as DataCallback<*>
        if (AppUtils.getInstance().isValidDataCallback(callback)) {
            fragment.activityFragmentListener?.stopLoader()
            if (callback.status == DataCallback.SUCCESS) {
                // Update filter product list
                fragment.plpViewModel?.updateFilterProductList(callback.data as ProductsList?)

                // Refresh facet names
                if (fragment.facetTitleRv?.adapter is FacetNameAdapter) {
                    val facetTitleAdapter = fragment.facetTitleRv?.adapter as FacetNameAdapter
                    // Facets are read from the list that updateFilterProductList has just stored,
                    // so this step must follow it; a null delegate, list or facets throws through
                    // the non-null assertions.
                    val facets = ImmutableList.copyOf(
                        fragment.processFacetsList(
                            fragment.plpViewModel?.plpDelegate?.filterProductList!!.facets!!
                        )
                    )
                    facetTitleAdapter.setFacetList(facets)
                }

                fragment.updateTitle()

                // Re-select the facet chosen by the user, if any
                fragment.plpViewModel?.plpDelegate?.getSelectedFacetByUser()?.let {
                    fragment.selectFacet(it)
                }

                // Check if no products found for filter
                val noProducts = fragment.plpViewModel?.plpDelegate?.isNoProductFoundForFilter == true
                if (noProducts) {
                    // The flag is cleared before the toast, so the message appears once per
                    // no-result response.
                    fragment.plpViewModel?.plpDelegate?.setNoProductFoundForFilter(false)
                    UiUtils.showToastMessage(
                        UiUtils.getString(R.string.no_product_selected_filter),
                        Toast.LENGTH_LONG
                    )
                }

                // Run the pending update if the flag is set
                if (fragment.pendingUpdate) {
                    // The flag is cleared before onPendingUpdate runs, so that call can set it
                    // again.
                    fragment.pendingUpdate = false
                    fragment.onPendingUpdate()
                }
            } else if (callback.status == DataCallback.FAILURE) {
                // The third argument is the error message formatted into the accessibility
                // template.
                UiUtils.showToastMessage(
                    UiUtils.getString(R.string.something_wrong_msg),
                    Toast.LENGTH_LONG,
                    String.format(
                        UiUtils.getString(R.string.acc_error_message),
                        UiUtils.getString(R.string.something_wrong_msg)
                    )
                )
            }
        }
    }
}
