/*
 * Reacts on the product page fragment to one wishlist result. Results the validity check rejects
 * are dropped and nothing else happens. Otherwise the progress view ends first. Then either the
 * shared wishlisted-code set is updated and the page's list rebuilt, or an error notification is
 * shown.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.WishlistSyncUtil
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.plp.delegates.WishlistDelegate
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * The product page's add-to-wishlist result: a saved product joins the wishlisted codes and the
 * page shows it as wishlisted; a failure says so.
 */
class AddToClosetObserver(private val fragment: NewProductDetailsFragment) : Observer<WishlistDelegate.ClosetResult> {

    override fun onChanged(value: WishlistDelegate.ClosetResult) {
        val response = value.response
        if (!AppUtils.getInstance().isValidDataCallback(response)) return
        fragment.dismissProgressView()
        if (response.status == 0) {
            // The code comes from the result's product, falling back to the page's own product
            // when the result carries none.
            WishlistSyncUtil.getClosetProducts().add(value.productData?.code ?: fragment.productViewModel.product?.code)
            fragment.updateClosetButtonVisibility(false)
            fragment.controller?.requestModelBuild()
        } else {
            val msg = UiUtils.getString(R.string.something_wrong_msg)
            fragment.showNotification(msg, String.format(UiUtils.getString(R.string.acc_error_message), msg))
        }
    }
}
