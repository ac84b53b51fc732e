/*
 * Opens a home-style landing fragment for the given URL on the home activity, optionally tagged
 * with a search experiment. For any other activity the when has no else branch, so the call does
 * nothing.
 */
package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import android.os.Bundle
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment

/**
 * Navigates to Luxe Home page
 * @property activity The activity passed to the constructor
 */
class LuxeHomeHandler(activity: Activity?) : DeeplinkHandler(activity) {
    fun handleLink(urlLink: String?, searchRedirectGA: String? = null) {
        when (val activity = activity) {
            is AjioHomeActivity -> {
                val bundle = Bundle()
                // As in the category handler, a null or empty tag adds no key to the bundle.
                if (!searchRedirectGA.isNullOrEmpty()) {
                    bundle.putString("search_landing_experiment", searchRedirectGA)
                }
                val ajioHomeFragment = AjioHomeFragment.newInstance(urlLink, bundle)
                activity.addChildFragment(activity.parentFragment, ajioHomeFragment, true, urlLink)
            }
        }
    }
}
