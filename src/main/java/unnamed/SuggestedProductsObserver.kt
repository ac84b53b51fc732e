/*
 * Reacts to search suggestion results: once a DataCallback passes AppUtils validation, progress is
 * hidden, and for status 0 the ads flag is copied to the search view model and a non-empty product
 * list goes to the listener via setAjioPLPData with Luxe switched off.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.search.fragment.SuggestedSearchTermUiDelegateLuxe
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil

class SuggestedProductsObserver(
    val delegate: SuggestedSearchTermUiDelegateLuxe
) : Observer<Any> {

    /**
     * A null or non-DataCallback event makes this cast throw.
     */
    override fun onChanged(event: Any?) {
        (event as DataCallback<*>).let {
            if (AppUtils.getInstance().isValidDataCallback(it)) {
                delegate.searchSuggestionListener.hideProgress()
                // Other statuses stop after hiding progress; a null showAdsOnNextPage leaves the
                // view model's previous value in place.
                if (it.status == 0) {
                    it.data?.let { searchData ->
                        (searchData as ProductsList).showAdsOnNextPage?.let { showAdsOnNextPage ->
                            delegate.searchViewModel.showAdsOnNextPage = showAdsOnNextPage
                        }
                    }
                    (it.data as ProductsList?)?.products?.let { products ->
                        if (products.isNotEmpty()) {
                            LuxeUtil.setLuxe(false)
                            delegate.searchSuggestionListener.setAjioPLPData(
                                it.data as ProductsList?,
                                false,
                                true
                            )
                        }
                    }
                }
            }
        }
    }
}
