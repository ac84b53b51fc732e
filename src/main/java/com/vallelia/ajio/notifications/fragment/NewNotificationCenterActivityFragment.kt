package com.vallelia.ajio.notifications.fragment

import android.os.Bundle
import android.view.View
import com.vallelia.ajio.customviews.CustomToolbarViewMerger

/**
 * The notification centre with the app's custom toolbar (the home screen's and the notification
 * activity's form): the list and its clicks are NotificationCenterActivityFragment's; the toolbar
 * shows the screen's title and its navigation button goes back.
 */
class NewNotificationCenterActivityFragment : NotificationCenterActivityFragment() {

    var toolbarViewMerger: CustomToolbarViewMerger? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarViewMerger = CustomToolbarViewMerger(this).also {
            it.initViews(view)
            it.setTitleText(getToolbarTitle())
            it.setNavigationClick()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): NewNotificationCenterActivityFragment = NewNotificationCenterActivityFragment()
    }
}
