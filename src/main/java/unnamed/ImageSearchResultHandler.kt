/*
 * Applies an image-search response to the filter screen of NewPlpFilterFragment. The loader is
 * stopped first. A non-null response is copied into a ProductsList and pushed to the view model.
 * The facet list, title and user-selected facet are then refreshed. The no-product toast and the
 * pending filter apply each fire once. A null response only shows a generic error toast.
 */
package unnamed

import android.widget.Toast
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.filters.adapters.FacetNameAdapter
import com.vallelia.ajio.plp.filters.fragment.NewPlpFilterFragment
import com.vallelia.ajio.services.data.ImageSearchResponse
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.UiUtils

class ImageSearchResultHandler(private val fragment: NewPlpFilterFragment) {

    operator fun invoke(response: ImageSearchResponse?) {
        val plpListener = fragment.activityFragmentListener
        if (plpListener != null) {
            plpListener.stopLoader()
        }
        if (response != null) {
            val productsList = ProductsList().apply {
                products = response.products as MutableList<Product>
                product_types = response.product_types
                pagination = response.pagination
                im_id = response.im_id
                currentQuery = response.currentQuery
                sorts = response.sorts
                facets = response.facets
                priceRevealMetaInfo = response.priceRevealMetaInfo
            }
            fragment.plpViewModel?.updateFilterProductList(productsList)

            // Facets are read back from plpDelegate.filterProductList after the update above, not
            // from productsList. The !! assertions throw if that list or its facets are null.
            if (fragment.facetTitleRv?.adapter is FacetNameAdapter) {
                (fragment.facetTitleRv?.adapter as FacetNameAdapter).setFacetList(
                    ImmutableList.copyOf(
                        fragment.processFacetsList(fragment.plpViewModel?.plpDelegate?.filterProductList!!.facets!!)
                    )
                )
            }

            fragment.updateTitle()
            if (fragment.plpViewModel?.plpDelegate?.selectedFacetByUser != null) {
                fragment.selectFacet(fragment.plpViewModel?.plpDelegate?.selectedFacetByUser!!)
            }
            if (fragment.plpViewModel?.plpDelegate?.isNoProductFoundForFilter == true) {
                // The flag is reset before the toast, so the message shows once for each flagged
                // update.
                fragment.plpViewModel?.plpDelegate?.isNoProductFoundForFilter = false
                UiUtils.showToastMessage(
                    UiUtils.getString(R.string.no_product_selected_filter),
                    Toast.LENGTH_LONG
                )
            }
            if (fragment.shouldApplyFilters) {
                // The flag is cleared before applyFilters, so the pending apply runs only once.
                fragment.shouldApplyFilters = false
                fragment.applyFilters()
            }
        } else {
            // The formatted text goes to showToastMessage as its third argument, alongside the
            // displayed message.
            val errorMessage = String.format(
                UiUtils.getString(R.string.acc_error_message),
                UiUtils.getString(R.string.something_wrong_msg)
            )
            UiUtils.showToastMessage(
                UiUtils.getString(R.string.something_wrong_msg),
                Toast.LENGTH_LONG,
                errorMessage
            )
        }
    }
}
