/*
 * Supplies one CapsuleFragment per capsule to the pager and gives each fragment the same pager.
 * Because getItemPosition always returns POSITION_NONE, the notifyDataSetChanged call in
 * setCapsules makes the pager drop and recreate every page instead of keeping existing fragments.
 */
package com.vallelia.ajio.ondemand.collections.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.vallelia.ajio.customviews.widgets.AjioNonSwipablePager
import com.vallelia.ajio.ondemand.collections.fragment.CapsuleFragment
import com.vallelia.ajio.services.data.Capsule.Capsule

class CapsulePagerAdapter(
        fm: FragmentManager,
        private val pager: AjioNonSwipablePager,
        private var capsules: ArrayList<Capsule>?
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    fun setCapsules(capsules: ArrayList<Capsule>) {
        this.capsules = capsules
        notifyDataSetChanged()
    }

    /**
     * A null list counts as zero pages, so getItem's non-null assertion is only reached once a
     * list is present.
     */
    override fun getCount(): Int = capsules?.size ?: 0

    override fun getPageTitle(position: Int): CharSequence = ""

    override fun getItem(position: Int): Fragment  {
        return CapsuleFragment.newInstance(capsules!![position]).apply {
            setPager(this@CapsulePagerAdapter.pager)
        }
    }

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

}
