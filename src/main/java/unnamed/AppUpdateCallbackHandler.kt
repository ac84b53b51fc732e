/*
 * Turns a data callback that carries a version code into a soft-update prompt on the home screen,
 * or removes that prompt. It acts only when all of these hold: the callback is valid, a soft
 * update is required, the fragment's view model is on the home base, and appUpdateLater is not
 * set. A nonzero code goes to the CMS view delegate when CMS is on for the current page. Otherwise
 * the view model checks the category controller's current data for an update widget. A null code
 * does nothing.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.home.landingpage.util.HomeCMSUtil
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateChecker
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateInfo
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.utility.AppUtils

class AppUpdateCallbackHandler(private val fragment: AjioHomeFragment) :
    Function1<DataCallback<*>, Unit> {

    override fun invoke(t: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(t)) {
            if (AppSoftUpdateChecker.isSoftUpdateRequired()) {
                val homeViewModel = fragment.ajiohomeViewModel
                if (homeViewModel.isHomeBase) {
                    if (!AppSoftUpdateInfo.appUpdateLater) {
                        // The data must be an Int or null, since any other type makes this cast
                        // throw.
                        val versionCode = t.data as Int?
                        if (versionCode != null) {
                            if (versionCode != 0) {
                                if (HomeCMSUtil.isHomeCMSEnable(homeViewModel.currentPageID)) {
                                    fragment.commonCmsViewDelegate.notifyAppUpdate(versionCode)
                                } else {
                                    // If categoryController is null, null is passed on as the home
                                    // content.
                                    homeViewModel.checkIfAppUpdateWidgetPresent(fragment.categoryController?.currentData as HomeContentData?, versionCode)
                                }
                            } else {
                                // A zero code removes the prompt only on CMS pages; with CMS off,
                                // nothing happens.
                                if (HomeCMSUtil.isHomeCMSEnable(homeViewModel.currentPageID)) {
                                    fragment.commonCmsViewDelegate.removeAppUpdate()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
