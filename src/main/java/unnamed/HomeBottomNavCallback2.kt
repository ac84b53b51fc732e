/*
 * Handles the street bottom-navigation response on the home activity. A valid status-0 response is
 * stored in the view model, and if street is enabled it also builds the bar and replays pending
 * tab and account-screen requests.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.services.data.Home.BottomNavigationData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils

class HomeBottomNavCallback2(private val activity: AjioHomeActivity) : (DataCallback<*>) -> Unit {
    override fun invoke(response: DataCallback<*>) {
        // Invalid responses and any nonzero status are ignored with no state change.
        if (AppUtils.getInstance().isValidDataCallback(response) && response.status == 0) { //success case
            //Show cart and wish count and bottom Nav
            activity.homeViewModel.streetBottomNavigationData = response.data as BottomNavigationData?
            if (StoreUtils.isStreetEnabled()) {
                activity.setupBottomNavigation(response.data as BottomNavigationData?, StoreType.STORE_STREET.storeId)
                val position = activity.bottomTabDeepLinkIndex
                // Only an index of 0 or more selects a tab; -1 or lower leaves the selection as it
                // is.
                if (position > -1) {
                    activity.selectTabPosition(position)
                }
                val pendingBundle = activity.pendingBundle
                if (pendingBundle != null) {
                    activity.openMyAccount(pendingBundle)
                    // The bundle is cleared after use so it opens the account screen just once.
                    activity.pendingBundle = null
                }
                activity.checkExtraBundles()
                activity.updateCartWishCount()
            }
            // This runs whether or not street is enabled, and loads the general tabs only when
            // they are absent.
            if (activity.homeViewModel.bottomNavigationData == null) {
                activity.homeViewModel.getBottomTabsData(activity.ajioUseNavigationItems)
            }
        }
    }
}
