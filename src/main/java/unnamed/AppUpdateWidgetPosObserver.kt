package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.home.landingpage.model.AppUpdateWidgetInfo
import com.vallelia.ajio.utility.AppUtils

/**
 * Where the app update widget goes in the feed: the banner is added there once the feed has its
 * controller.
 */
class AppUpdateWidgetPosObserver(private val fragment: AjioHomeFragment) : (DataCallback<AppUpdateWidgetInfo>?) -> Unit {
    override fun invoke(callback: DataCallback<AppUpdateWidgetInfo>?) {
        if (!AppUtils.isValidDataCallback(callback) || callback!!.status != DataCallback.SUCCESS) return
        val info = callback.data ?: return
        if (fragment.epoxyRecyclerView?.adapter != null) {
            fragment.categoryController.addAppUpdateBanner(info)
        }
    }
}
