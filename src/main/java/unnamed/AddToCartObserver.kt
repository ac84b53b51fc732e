package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * The product page's add-to-bag result: the "Adding..." timer stops; a success counts the item in
 * the bag and turns the button into "view bag", a failure restores the button and says so.
 */
class AddToCartObserver(private val fragment: NewProductDetailsFragment) : Observer<DataCallback<ProductStockLevelStatus>> {

    override fun onChanged(value: DataCallback<ProductStockLevelStatus>) {
        if (!AppUtils.getInstance().isValidDataCallback(value)) return
        fragment.cancelTimer()
        if (value.status == 0) {
            fragment.addedToCart = true
            fragment.appPreferences.setCartCount(fragment.appPreferences.getCartCount() + 1)
            fragment.dismissAddToCartProgressview(false, false)
            if (fragment.isLuxe()) fragment.updateLuxeCartButton(true, true) else fragment.updateCartButton(true, true)
            fragment.updateCartBadge()
        } else {
            fragment.dismissAddToCartProgressview(true, false)
            val available = fragment.productViewModel.isStockAvailable()
            if (fragment.isLuxe()) fragment.updateLuxeCartButton(false, available) else fragment.updateCartButton(false, available)
            val msg = UiUtils.getString(R.string.something_wrong_msg)
            fragment.showNotification(msg, String.format(UiUtils.getString(R.string.acc_error_message), msg))
        }
    }
}
