/*
 * Reacts to each recently-viewed-products result for the search fragment. On status 0 with the
 * fragment attached, it merges the payload with the fragment's stored search products and then
 * filters out-of-stock items. On status 1 it shows a generic error notification, and invalid
 * callbacks or other statuses are ignored.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * Arranges recently viewed products for the search screen and drops out-of-stock ones,
 * or shows an error notification when loading failed.
 */
class SearchProductsObserver(
    private val fragment: SearchFragmentRefresh,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val resource = value as DataCallback<*>
        if (!AppUtils.getInstance().isValidDataCallback(resource)) return

        if (resource.status == 0) {
            // Work is skipped while the fragment is not attached, and a null arranged list also
            // stops before removeOOSProduct.
            if (fragment.isAdded) {
                val products = fragment.getArrangedProducts(
                    (resource.data as RecentlyViewedProducts?)?.products,
                    fragment.searchDbProducts)
                if (products != null) {
                    fragment.removeOOSProduct(products, fragment.searchDbProducts)
                }
            }
        } else if (resource.status == 1) {
            // errMsg serves as a format template, and the something-wrong text is inserted into it
            // for the second argument.
            val errMsg = UiUtils.getString(R.string.acc_error_message)
            fragment.showNotification(UiUtils.getString(R.string.something_wrong_msg),
                java.lang.String.format(errMsg, UiUtils.getString(R.string.something_wrong_msg)))
        }
    }
}
