/*
 * Observes cart-id callbacks for the product details fragment, closing its progress dialog and, on
 * success, passing the view model's message to the fragment's notifier.
 */
package unnamed

import androidx.lifecycle.Observer

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.utility.AppUtils

class CartIdObserver(private val fragment: NewProductDetailsFragment) : Observer<DataCallback<*>> {
    override fun onChanged(cartIdDetailsDataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(cartIdDetailsDataCallback)) {
            // The dialog is left alone when addedToCart is already true; invalid callbacks change
            // nothing.
            if (!fragment.productViewModel.addedToCart) {
                fragment.dismissProgressDialog()
            }
            if (cartIdDetailsDataCallback.status == DataCallback.SUCCESS) {
                fragment.notifier.handleMessage(fragment.productViewModel.message)
            }
        }
    }
}
