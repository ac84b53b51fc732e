/*
 * Supplies the fragment for each tab of a pager: position 0 gives PendingFragment, 1 gives
 * RedeemableFragment and 2 gives RedeemedFragment. The page count is the tabCount the caller
 * passes in, and only the visible page is resumed.
 */
package com.vallelia.ajio.myaccount.jioprime.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.vallelia.ajio.myaccount.jioprime.fragment.PendingFragment
import com.vallelia.ajio.myaccount.jioprime.fragment.RedeemableFragment
import com.vallelia.ajio.myaccount.jioprime.fragment.RedeemedFragment

class TabPagerAdapter(fm: FragmentManager, val tabCount: Int) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> return PendingFragment()
            1 -> return RedeemableFragment()
            2 -> return RedeemedFragment()
        }
        // Any other position falls back to a new PendingFragment, so a tabCount above 3 repeats
        // that tab.
        return PendingFragment()
    }

    override fun getCount(): Int {
        return tabCount
    }

}
