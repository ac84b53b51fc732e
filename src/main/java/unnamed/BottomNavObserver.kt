package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.services.data.Home.BottomNavigationData

/**
 * Keeps the AJIO bottom bar data that arrives and rebuilds the bottom tabs for the current store,
 * then acts on what waited for them (rebuildBottomTabs). A failed load changes nothing.
 */
class BottomNavObserver(private val activity: AjioHomeActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val callback = value as? DataCallback<*> ?: return
        if (callback.status == DataCallback.SUCCESS) {
            activity.homeViewModel.bottomNavigationData = callback.data as? BottomNavigationData
            activity.rebuildBottomTabs()
        }
    }
}

/**
 * Rebuilds the bottom tabs for the current store; once they are built, the tab a link asked for is
 * selected, a pending account bundle is opened, the launch's extras are acted on and the counts shown
 * (what the first commit's tab-data callbacks do after setting the tabs up).
 */
internal fun AjioHomeActivity.rebuildBottomTabs() {
    setupBottomTabs()
    if (bottomTabDeepLinkIndex > -1) {
        selectTabPosition(bottomTabDeepLinkIndex)
    }
    pendingBundle?.let {
        openMyAccount(it)
        pendingBundle = null
    }
    checkExtraBundles()
    updateCartWishCount()
}
