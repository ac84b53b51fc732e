package com.vallelia.ajio.home.listener

import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.services.data.Home.BottomNavigationData
import com.vallelia.ajio.services.data.Home.CMSNavigation

/**
 * Listener of one bottom bar. The first tab is home; any other tab opens its link (the tab's
 * CMSNavigation tag, or the navigation node child at its position) on a cleared page stack.
 * Reselecting a tab returns it to its first page.
 */
class TabSelectedListener(private val activity: AjioHomeActivity) : TabLayout.OnTabSelectedListener {

    private var bottomNavigationData: BottomNavigationData? = null

    fun setBottomNavigationData(data: BottomNavigationData?) {
        bottomNavigationData = data
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        if (tab.position == 0) {
            activity.setHome(false)
            return
        }
        val url = tabUrl(tab) ?: return
        clearAllBackStack()
        // the account's link id that openMyAccount left for the account tab goes to its screen
        val extras = activity.myAccountBundle.also { activity.myAccountBundle = null }
        DeepLinkResolver.getInstance().routeDeepLink(activity, url, 0, null, 0, null, false, true, extras, null, null, null, "bottom_nav", false, false)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (activity.myAccountBundle != null) return onTabSelected(tab)
        clearAllExceptHome()
    }

    private fun tabUrl(tab: TabLayout.Tab): String? {
        (tab.tag as? CMSNavigation)?.url?.let { return it }
        // navigationNode positions start at 1, tab positions at 0.
        return bottomNavigationData?.navigationNode?.children
            ?.firstOrNull { it != null && it.position - 1 == tab.position }?.nodeurlLink
    }

    /**
     * Pops every page of the current tab.
     */
    fun clearAllBackStack() {
        val fragmentManager = activity.parentFragment?.childFragmentManager ?: return
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate(
                fragmentManager.getBackStackEntryAt(0).id,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * Pops the pages of the current tab down to its first one.
     */
    fun clearAllExceptHome() {
        val fragmentManager = activity.parentFragment?.childFragmentManager ?: return
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).id, 0)
        }
    }
}
