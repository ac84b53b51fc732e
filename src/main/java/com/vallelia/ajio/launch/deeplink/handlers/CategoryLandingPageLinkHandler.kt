/*
 * Opens a category landing page built from a URL, but only when the home activity reports that it
 * needs showing, and it switches luxe mode off first. The first overload can carry a search
 * experiment tag and picks the container by tab type. The second always adds the fragment through
 * the home activity.
 */
package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.utility.DataConstants
import com.vallelia.ajio.utility.LuxeUtil

/**
 * Navigates to Category landing page
 * @property activity The activity passed to the constructor
 */
class CategoryLandingPageLinkHandler(activity: Activity) : DeeplinkHandler(activity) {

    fun handleLink(parentFragment: Fragment?, containerID: Int, urlLink: String?, tabType: Int,
                   searchRedirectGA: String?, isFromNewCategory: Boolean = false) {
        activity.let {
            if (it is AjioHomeActivity && it.isNeededToShow(urlLink, isFromNewCategory)) {
                LuxeUtil.setLuxe(false)
                val bundle = Bundle()
                // A null or empty tag leaves the bundle empty, so the fragment gets no experiment
                // key.
                if (!searchRedirectGA.isNullOrEmpty()) {
                    bundle.putString("search_landing_experiment", searchRedirectGA)
                }
                val ajioHomeFragment = AjioHomeFragment.newInstance(urlLink, bundle)

                // Home-tab stacks go through the activity. Other tabs use the inherited
                // addFragment with the caller's parent fragment and container ID, tagged with the
                // URL.
                if (tabType == DataConstants.TAB_STACK_PARENT_TYPE_HOME) {
                    it.addChildFragment(it.parentFragment, ajioHomeFragment, true, urlLink)
                } else {
                    addFragment(parentFragment, ajioHomeFragment, containerID, urlLink)
                }
            }
        }
    }

    fun handleLink(pageUrlLink: String?) {
        activity.let {
            if (it is AjioHomeActivity && it.isNeededToShow(pageUrlLink)) {
                LuxeUtil.setLuxe(false)
                val ajioHomeFragment = AjioHomeFragment.newInstance(pageUrlLink)
                it.addChildFragment(it.parentFragment, ajioHomeFragment, true, pageUrlLink)
            }
        }
    }

}
