/*
 * Routes LiveData updates to a flash-sale product list fragment. An integer kind, fixed at
 * construction, decides how the value is cast and which fragment method handles it: a list
 * response, a filter selection, a product-detail response or a paged product list.
 */
package unnamed

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.vallelia.ajio.flashsale.model.transform.FSFilterDataStoreHelper
import com.vallelia.ajio.flashsale.model.transform.FSPLPFilterData
import com.vallelia.ajio.flashsale.plp.FlashPLPFragment
import com.vallelia.ajio.services.data.flashsale.FlashSaleProductData
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse

class FlashPLPObserver(private val fragment: FlashPLPFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        // Each branch casts without checking, so a value of the wrong type throws
        // ClassCastException.
        when (this.kind) {
            0 -> {
                fragment.handlePLPListResponse(response as FlashSaleResponse)
                fragment.binding.fsPlpProgressBar.forceDismiss()
            }

            1 -> {
                val filterResponse: FSFilterDataStoreHelper? =
                    response as FSFilterDataStoreHelper?
                fragment.fsPLPViewModel.getFSPLPFilterSelectionLiveData().removeObserver(fragment.plpFilterObserver)
                // A null response or selection list counts as zero, so filterApplied is true only
                // when at least one filter is selected; with 3 selected it is true.
                val len = filterResponse?.selectedFilters?.size ?: 0
                var filterApplied = false
                if (len > 0) {
                    filterApplied = true
                }
                fragment.filterApplied = filterApplied
                // The filter UI is refreshed only when both a filter list and a delegate exist,
                // but the helper is still stored and the data reloaded for a null response.
                if (filterResponse?.filter != null) {
                    fragment.filterDelegate?.let {
                        val listFilters: List<FSPLPFilterData> = filterResponse.filter!!
                        it.handleFilterUI(listFilters)
                    }
                }
                fragment.fsPLPFilterSVM.fsFilterDataStoreHelper = filterResponse
                fragment.reloadData()
            }

            2 -> {
                fragment.checkPDPResponse(response as FlashSaleResponse)
            }

            else -> {
                // Any kind other than 0, 1 or 2 treats the value as a paged product list.
                fragment.updateList(response as PagedList<FlashSaleProductData>)
            }
        }
    }
}
