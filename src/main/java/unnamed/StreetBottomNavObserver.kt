package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.services.data.Home.BottomNavigationData

/**
 * Keeps the Street bottom bar data that arrives and rebuilds the bottom tabs for the current store,
 * then acts on what waited for them (rebuildBottomTabs). A failed load changes nothing.
 */
class StreetBottomNavObserver(private val activity: AjioHomeActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val callback = value as? DataCallback<*> ?: return
        if (callback.status == DataCallback.SUCCESS) {
            activity.homeViewModel.streetBottomNavigationData = callback.data as? BottomNavigationData
            activity.rebuildBottomTabs()
        }
    }
}
