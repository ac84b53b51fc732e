/*
 * When success is true, reselects the tab at the fragment's currentTabPosition in tabLayout2;
 * false, null or a missing layout does nothing.
 */
package unnamed

import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment

class AjioHomeTabSelector(private val fragment: AjioHomeFragment) : (Boolean?) -> Unit {
    override fun invoke(success: Boolean?) {
        if (success == true) {
            val tabLayout = fragment.tabLayout2
            if (tabLayout != null) {
                tabLayout.selectTab(fragment.tabLayout2?.getTabAt(fragment.currentTabPosition))
            }
        }
    }
}
