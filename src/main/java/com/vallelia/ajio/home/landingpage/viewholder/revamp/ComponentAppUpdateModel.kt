/*
 * Epoxy model for the soft app-update card. It creates AppUpdateVH and passes the listener and
 * appUpdateStatus on bind. On attach it logs viewed events, and on detach it calls clearHandler on
 * the holder. The guard for the viewed events is the shared
 * AppSoftUpdateInfo.softUpdateWidgetViewed flag, so the events fire on the first attach only,
 * across all instances, while that flag stays true.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.os.Bundle
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateInfo

@EpoxyModelClass
abstract class ComponentAppUpdateModel(
        private val softUpdateClickListener: AppSoftUpdateClickListener?,
): EpoxyModelWithHolder<AppUpdateVH>() {

    var appUpdateStatus = 0

    override fun createNewHolder(parent: ViewParent): AppUpdateVH {
        return AppUpdateVH()
    }

    override fun bind(holder: AppUpdateVH) {
        super.bind(holder)
        holder.setData(softUpdateClickListener, appUpdateStatus)
    }

    override fun onViewAttachedToWindow(holder: AppUpdateVH) {
        super.onViewAttachedToWindow(holder)
        if (!AppSoftUpdateInfo.softUpdateWidgetViewed) {
            // The flag is set before the events are pushed, and inside apply appUdpateNewVersion
            // resolves on AppSoftUpdateInfo.
            AppSoftUpdateInfo.apply {
                softUpdateWidgetViewed = true
                AnalyticsManager.getInstance().gtmEvents.pushUpdateAppEvent(
                    "soft update widget - viewed",
                    appUdpateNewVersion.toString(),
                    "landing screen")
                val extraParams = Bundle().apply {
                    putInt("current app version", 3238)
                    putInt("proposed app version", appUdpateNewVersion)
                }
                // The same view is reported a second time through the revamp custom-event API,
                // with the extra bundle and the current page id and URL taken from
                // AnalyticsManager.
                AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(AnalyticsManager.getInstance().newCustomEventsRevamp.EC_USER_INTERACTION,
                    "update widget viewed - soft", appUdpateNewVersion.toString(),"update_click_widget",
                    "landing screen",
                    "landing screen",
                    AnalyticsManager.getInstance().getPd_page_id(), extraParams, AnalyticsManager.getInstance().getOs_url())
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: AppUpdateVH) {
        super.onViewDetachedFromWindow(holder)
        holder.clearHandler()
    }

    override fun getDefaultLayout(): Int = R.layout.component_app_update
}
