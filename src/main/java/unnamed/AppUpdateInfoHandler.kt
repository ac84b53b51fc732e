/*
 * Handles the result of an app update check: it passes the result to the checker, then uses
 * install status and update availability to record the available version code in
 * AppSoftUpdateInfo. It then either starts the flexible update action or posts a status code to
 * the checker's live data. The cases are checked in order, so a downloaded update takes priority
 * over any availability value.
 */
package unnamed

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateChecker
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateInfo
import kotlin.jvm.internal.Lambda

class AppUpdateInfoHandler(
    @JvmField val checker: AppSoftUpdateChecker,
    @JvmField val isFlexibleUpdateAllowed: Boolean
) : Lambda<Unit>(1), (AppUpdateInfo) -> Unit {

    override fun invoke(result: AppUpdateInfo) {
        // This is done before any branch, so it happens even on the early return below.
        checker.setAppUpdateInfo(result)
        // 11: update already downloaded
        if (result.installStatus() == 11) {
            AppSoftUpdateInfo.appUdpateNewVersion = result.availableVersionCode()
            checker.updateLiveData.setValue(DataCallback.onSuccess(4))
            return
        }
        // 3: update in progress; 2: update available, 0: flexible update type
        if (result.updateAvailability() == 3) {
            AppSoftUpdateInfo.appUdpateNewVersion = result.availableVersionCode()
            checker.setFlexibleUpdateAction()
        } else if (result.updateAvailability() == 2 && result.isUpdateTypeAllowed(0)) {
            AppSoftUpdateInfo.appUdpateNewVersion = result.availableVersionCode()
            if (isFlexibleUpdateAllowed) {
                checker.setFlexibleUpdateAction()
            } else {
                checker.updateLiveData.setValue(DataCallback.onSuccess(1))
            }
        }
    }
}
