/*
 * Keeps the home toolbar in step with fragment navigation. handleBackStackForHome registers a
 * listener on the activity's support fragment manager. After that, every back stack change
 * reapplies the toolbar state for the current fragment, and it strips the toolbar menu when that
 * fragment is the cart.
 */
package com.vallelia.ajio.home

import androidx.fragment.app.FragmentManager
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.CartFragment

class HomeFragmentBackstackManager(val homeBaseActivity: HomeBaseActivity) {

    /**
     * Checks the fragments the manager currently holds, not the back stack entries, and compares
     * tags ignoring case; a fragment with no tag never matches.
     */
    private fun doesFragmentExistInBackstack(fragmentTag: String): Boolean {
        val fragments = homeBaseActivity.supportFragmentManager.fragments

        return fragments.any { fragment ->
            fragment?.tag?.equals(fragmentTag, ignoreCase = true) == true
        }
    }

    // Updates the toolbar whenever the back stack changes; the cart screen shows no search or closet menu.
    fun handleBackStackForHome() {
        // Each call registers one more listener, so calling this twice runs the update twice on
        // every change.
        homeBaseActivity.supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                val currentFragment = homeBaseActivity.currentFragment
                homeBaseActivity.setToolbarState(currentFragment)
                if (currentFragment != null) {
                    if (currentFragment is CartFragment) {
                        val searchMenuItem = homeBaseActivity.toolbar?.getMenu()?.findItem(R.id.search)
                        val myClosetMenuItem = homeBaseActivity.toolbar?.getMenu()?.findItem(R.id.closet)
                        searchMenuItem?.isVisible = false
                        myClosetMenuItem?.isVisible = false
                        homeBaseActivity.toolbar?.getMenu()?.clear()
                        homeBaseActivity.invalidateOptionsMenu()
                    }
                }
            }
        })
    }

}
