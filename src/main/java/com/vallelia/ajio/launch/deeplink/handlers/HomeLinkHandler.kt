package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import com.vallelia.ajio.view.BaseActivity
import timber.log.Timber

/**
 * Navigates to Home page
 * @property activity The activity passed to the constructor
 */
class HomeLinkHandler(activity: Activity?) : DeeplinkHandler(activity) {

    fun handleLink() {
        // Unlike most handlers this accepts any BaseActivity; a null or other activity only logs
        // an error.
        when (val activity = activity) {
            is BaseActivity -> {
                activity.setSelectedTab(0, true)
            }
            else -> {
                Timber.e("Home fragment Link Failed")
            }
        }
    }

}
