/*
 * Supplies a ViewPager2 with one StoryItemPagerFragment per Subcomponent, using each item's
 * idUnique as its stable id so FragmentStateAdapter can keep or drop fragments as the list
 * changes. setItems diffs the old list against the new one with PagerDiffUtil, swaps the contents,
 * and then dispatches the changes, so getItemCount and getItemId already reflect the new list when
 * observers are notified. Each created fragment is recorded by position in fragmentsMap, which
 * releaseChildFragmentsMediaPlayer walks to release each player.
 */
package com.vallelia.ajio.fleek.stories.diffutils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.vallelia.ajio.fleek.stories.screen.main.StoryItemPagerFragment
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

class PagerAdapter(private val fragmentManager: FragmentManager, lifecycle: Lifecycle,  private val key: String) :
    FragmentStateAdapter(fragmentManager, lifecycle){
    private val items:MutableList<Subcomponent?> = mutableListOf()
    val fragmentsMap = HashMap<Int,Fragment>()

    override fun containsItem(itemId: Long): Boolean {
        return items.any{ it?.idUnique == itemId }
    }
    override fun createFragment(position: Int): Fragment {

        return StoryItemPagerFragment.newInstance(position,key).also {
            // Keyed by position, so a later fragment created for the same position replaces the
            // earlier entry.
            fragmentsMap[position] = it
        }
    }

    fun releaseChildFragmentsMediaPlayer() {
        fragmentsMap.entries.forEach { (_, fragment) ->
            if (fragment is StoryItemPagerFragment) {
                fragment.apply {
                    sendGAEventOnDestory()
                    releasePlayer()
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        // Follows FragmentStateAdapter's "f" plus item id tag convention for fragments it adds.
        val tag = "f${holder.itemId}"
        // A payload bind, which comes from PagerDiffUtil when contents change, is skipped if the
        // fragment already exists, so that fragment is kept instead of rebound.
        if (payloads.isNotEmpty() && fragmentManager.findFragmentByTag(tag) != null) {
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // A null entry gets id 0.
        return items[position]?.idUnique ?: 0
    }

    fun setItems(newItems: List<Subcomponent>){
        // The diff must run while items still holds the old list, because PagerDiffUtil reads this
        // same list object.
        val result = DiffUtil.calculateDiff(PagerDiffUtil(items, newItems))
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }
}
