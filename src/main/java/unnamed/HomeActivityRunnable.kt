/*
 * Runs one of several home-screen actions on the activity, chosen by the action code. Codes 0, 2
 * and any unlisted value close the start drawer if it is open. Code 1 may show the cash pop-up.
 * Code 3 resets the first tab to its root.
 */
package unnamed

import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.vallelia.ajio.home.AjioCashPopUp
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.utility.CustomBackStack
import com.vallelia.ajio.utility.UiUtils

class HomeActivityRunnable(
    val activity: AjioHomeActivity,
    val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                if (activity.homeDrawerLayout?.isDrawerOpen(Gravity.START) == true) {
                    activity.homeDrawerLayout?.closeDrawer(Gravity.START)
                }
            }

            1 -> {
                // The pop-up needs a tab layout, a selected tab other than positions 3 and 4, and
                // an online user. Otherwise nothing is shown.
                if (activity.bottomAjioTabLayout != null && activity.bottomAjioTabLayout?.selectedTabPosition != 4 && activity.bottomAjioTabLayout?.selectedTabPosition != 3 && activity.homeViewModel.isUserOnline) {
                    AjioCashPopUp.show(activity, activity.bottomAjioTabLayout)
                }
            }

            2 -> {
                if (activity.homeDrawerLayout?.isDrawerOpen(Gravity.START) == true) {
                    activity.homeDrawerLayout?.closeDrawer(Gravity.START)
                }
            }

            // This only acts when the first tab is already selected.
            3 -> {
                if (activity.getTabLayout()?.selectedTabPosition == 0) {
                    val supportFragmentManager: FragmentManager =
                        activity.getSupportFragmentManager()
                    if (supportFragmentManager.backStackEntryCount > 1) {
                        // The count is read once before the loop because each pop shrinks the live
                        // count. With 4 entries, 3 pops leave 1, the root entry.
                        val backStackEntryCount: Int =
                            supportFragmentManager.backStackEntryCount - 1
                        for (i in 0..<backStackEntryCount) {
                            supportFragmentManager.popBackStackImmediate()
                        }
                        // The URL stack is cleared only when entries were actually popped.
                        CustomBackStack.getInstance().clearUrlStack()
                    }
                    // The tab is reselected even when the stack already had one entry or none.
                    activity.selectTabByTag("first_tab_tag" + UiUtils.tabTagExt)
                }
            }

            else -> if (activity.homeDrawerLayout?.isDrawerOpen(Gravity.START) == true) {
                activity.homeDrawerLayout?.closeDrawer(Gravity.START)
            }
        }
    }
}
