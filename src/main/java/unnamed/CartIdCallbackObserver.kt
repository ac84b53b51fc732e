/*
 * Handles cart id callbacks on the product details fragment. A valid callback closes the progress
 * dialog unless the product is already marked as added to cart, and a successful one passes the
 * view model's message to the notifier.
 */
package unnamed

import androidx.lifecycle.Observer

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.utility.AppUtils

/** Handles the cart id details result on the product details screen. */
internal class CartIdCallbackObserver(private val fragment: NewProductDetailsFragment) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		// The cast throws if the observed value is not a DataCallback.
		val callback = value as DataCallback<*>
		if (AppUtils.getInstance().isValidDataCallback(callback)) {
			if (!fragment.productViewModel.addedToCart) {
				fragment.dismissProgressDialog()
			}
			if (callback.status == DataCallback.SUCCESS) {
				fragment.notifier.handleMessage(fragment.productViewModel.message)
			}
		}
	}
}
