package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.services.data.Home.BottomNavigationData

/**
 * Keeps the Luxe bottom bar data that arrives and rebuilds the bottom tabs for the current store.
 * Once they are built, the tab a link asked for is selected, a pending account bundle is opened,
 * the launch's extras are acted on and the counts shown. A failed load changes nothing.
 */
class LuxeBottomNavObserver(private val activity: AjioHomeActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val callback = value as? DataCallback<*> ?: return
        if (callback.status == DataCallback.SUCCESS) {
            activity.homeViewModel.luxeBottomNavigationData = callback.data as? BottomNavigationData
            activity.setupBottomTabs()
            if (activity.bottomTabDeepLinkIndex > -1) {
                activity.selectTabPosition(activity.bottomTabDeepLinkIndex)
            }
            activity.pendingBundle?.let {
                activity.openMyAccount(it)
                activity.pendingBundle = null
            }
            activity.checkExtraBundles()
            activity.updateCartWishCount()
        }
    }
}
