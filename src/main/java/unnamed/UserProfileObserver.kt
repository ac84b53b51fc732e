package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * The profile fetched by getUserProfileData: with it stored, the page that asked for it (the page
 * type and link kept in the view model) is opened. A failed fetch shows the generic error.
 */
class UserProfileObserver(private val activity: AjioHomeActivity) : (DataCallback<UserProfileData>?) -> Unit {
    override fun invoke(callback: DataCallback<UserProfileData>?) {
        if (!AppUtils.isValidDataCallback(callback)) return
        when (callback!!.status) {
            DataCallback.SUCCESS -> DeepLinkResolver.getInstance().setCategoryList2(
                activity, activity.homeViewModel.pageType, activity.homeViewModel.urlLink, "", "", "", ""
            )
            DataCallback.ERROR -> activity.showNotification(UiUtils.getString(R.string.something_wrong_msg), true)
        }
    }
}
