/*
 * Declares how callers query, show, hide, select and switch tabs in the host's tab layout.
 */
package com.vallelia.ajio.home.listener

import com.google.android.material.tabs.TabLayout

interface TabListener {
    /**
     * The layout is nullable, so callers must handle a host without one.
     */
    fun getTabLayout(): TabLayout?
    val tabsCount: Int
    fun showTabLayout(isTabShown: Boolean)
    fun setupBottomTabs()
    fun setSelectedTab(post: Int)
    fun hideAllTabs()
    val switchStoreTabPosition: Int
    fun switchTab(tab: Int)
}
