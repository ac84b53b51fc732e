/*
 * Handles an app-update status that arrives as a DataCallback<Int>. It ignores the callback when
 * it fails the validity check or when the user chose to update later. Status 3 logs an
 * update-interaction analytics event and refreshes the current fragment only once, guarded by a
 * shared flag on AppSoftUpdateInfo. Status 4 refreshes the fragment every time.
 */
package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateInfo
import com.vallelia.ajio.utility.AppUtils

class AjioHomeAppUpdateHandler(private val homeActivity: AjioHomeActivity) : (DataCallback<Int>) -> Unit {

    override fun invoke(dataCallback: DataCallback<Int>) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback) && !AppSoftUpdateInfo.appUpdateLater) {
            when (dataCallback.data) {
                3 -> {
                    if (!AppSoftUpdateInfo.isDownloadingBannerShowed) {
                        homeActivity.customEvents.newPushCustomEvent(
                            homeActivity.customEvents.EC_APP_UPDATE_INTERACTION, "update",
                            "", "event_app_update_interaction",
                            AnalyticsManager.analyticsEventValue(),
                            AnalyticsManager.analyticsEventValue(),
                            homeActivity.analyticsPageName, null, homeActivity.analyticsPageType
                        )
                        // Once this flag is set, later status-3 callbacks skip both the analytics
                        // event and the fragment refresh for as long as the shared flag stays
                        // true.
                        AppSoftUpdateInfo.isDownloadingBannerShowed = true
                        homeActivity.updateCurrentFragment(dataCallback.data!!)
                    }
                }
                4 -> {
                    homeActivity.updateCurrentFragment(dataCallback.data!!)
                }
            }
        }
    }
}
