/*
 * Handles the result of a similar products request for the product list fragment. It always hides
 * progress first. It then shows the STL popup when a successful result holds at least one similar
 * product, and an error dialog otherwise.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.services.data.Product.SimilarProducts
import com.vallelia.ajio.utility.AppUtils

class SimilarProductsCallback2(
    private val fragment: NewProductListFragment

) : (DataCallback<*>) -> Unit {

    override fun invoke(similarProductsDataCallback: DataCallback<*>) {
        fragment.hideProgress()
        // A callback that fails the validity check gets neither popup nor dialog; only the
        // progress is hidden.
        if (AppUtils.instance.isValidDataCallback(similarProductsDataCallback)) {
            if (similarProductsDataCallback.status == DataCallback.SUCCESS) {
                val data = similarProductsDataCallback.data as SimilarProducts?
                val iterator = data?.similarProducts
                // Null data, a null list or an empty list all lead to the error dialog.
                if (iterator != null && !iterator.isEmpty()) {
                    fragment.showSTLPopupFragment(data)
                } else {
                    fragment.showErrorDialog()
                }
            } else {
                fragment.showErrorDialog()
            }
        }
    }
}
