/*
 * Passes each remove-from-wishlist result from LiveData to a handler built around this product
 * page.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.data.NoModel

/** The product page's remove-from-wishlist result, handled by WishlistCallbackHandler. */
class WishlistResponseObserver(private val fragment: NewProductDetailsFragment) : Observer<DataCallback<NoModel>> {

    override fun onChanged(value: DataCallback<NoModel>) {
        // A new handler wraps the fragment for each value, and none is kept between values.
        WishlistCallbackHandler(fragment).invoke(value)
    }
}
