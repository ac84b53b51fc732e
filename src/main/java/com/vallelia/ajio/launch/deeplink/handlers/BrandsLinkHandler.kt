/*
 * Opens the luxury brand page as a child fragment of the home activity, tagged "CLOSET". With any
 * other activity, or none, it only logs a warning.
 */
package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment
import timber.log.Timber

/**
 * Navigates to Brands page
 * @property activity The activity passed to the constructor
 */

class BrandsLinkHandler(activity: Activity?) : DeeplinkHandler(activity) {

    fun handleLink() {
        // The local val gives the is-check a stable value it can smart-cast.
        when (val activity = activity) {
            is AjioHomeActivity -> {
                activity.addChildFragment(activity.parentFragment, LuxBrandFragment.newInstance("BRAND_PAGE"), true, "CLOSET")
            }
            else -> {
                Timber.w("Brands Link Failed")
            }
        }
    }

}
