/*
 * Casts each LiveData update to a DataCallback and, when AppUtils accepts it as valid, hands it to
 * the fragment's searchProductData with the flag true.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.utility.AppUtils

class SearchProductsObserver2(val fragment: SearchFragmentRefresh) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val dataCallback = value as DataCallback<*>
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            fragment.searchProductData(dataCallback, true)
        }
    }
}
