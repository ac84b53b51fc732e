/*
 * Handles the result of loading one store's bottom-navigation data for the home activity. On a
 * valid success it stores the data in the home view model, and when LuxeUtil.isLuxeEnabled is true
 * it builds the bottom bar for STORE_LUXE, selects any deep-linked tab, opens any pending account
 * bundle, then checks extra bundles and refreshes cart and wishlist counts. Afterwards it requests
 * the other two navigation data sets only if they are still null.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.services.data.Home.BottomNavigationData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreType
import kotlin.jvm.internal.Lambda

class HomeBottomNavCallback(val activity: AjioHomeActivity) : Lambda<Unit>(1), (DataCallback<*>) -> Unit {
    override fun invoke(bottomNavigationDataDataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(bottomNavigationDataDataCallback) && bottomNavigationDataDataCallback.status == DataCallback.SUCCESS) {
            activity.homeViewModel.luxeBottomNavigationData = bottomNavigationDataDataCallback.data as BottomNavigationData
            if (LuxeUtil.isLuxeEnabled()) {
                activity.setupBottomNavigation(bottomNavigationDataDataCallback.data as BottomNavigationData, StoreType.STORE_LUXE.storeId)
                val items = activity.bottomTabDeepLinkIndex
                // A value of -1 or below means no deep-linked tab is waiting.
                if (items > -1) {
                    activity.selectTabPosition(items)
                }
                val items2 = activity.pendingBundle
                if (items2 != null) {
                    activity.openMyAccount(items2)
                    // Cleared after use so this bundle opens the account screen only once.
                    activity.pendingBundle = null
                }
                activity.checkExtraBundles()
                activity.updateCartWishCount()
            }
            if (activity.homeViewModel.bottomNavigationData == null) {
                activity.homeViewModel.getBottomTabsData(activity.ajioUseNavigationItems)
            }
            if (activity.homeViewModel.streetBottomNavigationData == null) {
                activity.homeViewModel.getStreetBottomTabsData(activity.isBackPressEnabled)
            }
        }
    }
}
