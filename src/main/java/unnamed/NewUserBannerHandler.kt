/*
 * Callback for the new-user banner request. A valid, successful result whose data is a
 * NewUserBanner is handed to the product list fragment along with a customer type. An online user
 * gets the type stored in app preferences, while an offline user gets "New". Null data or a failed
 * result does nothing.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.services.data.Product.NewUserBanner
import com.vallelia.ajio.utility.AppUtils

class NewUserBannerHandler(val newProductListFragment: NewProductListFragment) : (DataCallback<*>?) -> Unit {
    override fun invoke(it: DataCallback<*>?) {
        if (AppUtils.getInstance().isValidDataCallback(it) && it?.status == DataCallback.SUCCESS) {
            (it?.data as NewUserBanner?)?.let { response ->
                if (newProductListFragment.plpViewModel.isUserOnline()) {
                    newProductListFragment.onNewUserBannerResponseReceived(response, newProductListFragment.appPreferences.customerType)
                } else {
                    newProductListFragment.onNewUserBannerResponseReceived(response, "New")
                }
            }
        }
    }
}
