/*
 * Hosts a ViewPager2 holding a single HomePageRatingFragment, supplied by a FragmentStateAdapter
 * that is bound to the AjioHomeActivity behind the item's context. attachFragment sets the bottom
 * margin from the source page. For LP it builds a new adapter on every call; for any other page it
 * builds one only when none exists. Any exception, including the cast to AjioHomeActivity, is
 * logged and swallowed.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.vallelia.ajio.R
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.landingpage.fragment.HomePageRatingFragment
import com.vallelia.ajio.services.data.ratings.SourcePage
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.setMargins
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.android.extensions.LayoutContainer
import timber.log.Timber

class RatingsViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    val viewPager: ViewPager2 = containerView.findViewById(R.id.rating_view_pager)
    var ratingAdapter: RatingPagerAdapter? = null

    private fun setupPager(sourcePage: String){
        // findActivity unwraps the view's context to reach the hosting activity, which the adapter
        // needs as its fragment host.
        val activity = FragmentComponentManager.findActivity(itemView.context) as Activity
        ratingAdapter  = RatingPagerAdapter(activity as AjioHomeActivity, sourcePage)
        with(viewPager){
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Swiping is disabled, so the single rating page only changes through code.
            isUserInputEnabled = false
            adapter = ratingAdapter
            currentItem = 0
        }
    }

    fun attachFragment(sourcePage: String) {
        try {
            if (sourcePage == SourcePage.LP.name) {
                viewPager.setMargins(bottom = Utility.dpToPx(0))
                setupPager(sourcePage)
            } else {
                viewPager.setMargins(bottom = Utility.dpToPx(24))
                // Builds the adapter only when none exists, so later calls keep the existing
                // fragment.
                ratingAdapter ?: setupPager(sourcePage)
            }
        } catch (e: Exception) {
            Timber.d("Exception while attaching fragment: ${e.localizedMessage}")
        }
    }

    inner class RatingPagerAdapter(fragment: AjioHomeActivity, private val sourcePage: String): FragmentStateAdapter(fragment) {

        /**
         * Holds the most recent fragment from createFragment and stays null until the pager has
         * created one.
         */
        var fragment: HomePageRatingFragment? = null

        override fun getItemCount(): Int = 1

        override fun createFragment(position: Int): Fragment {
            fragment = HomePageRatingFragment.getInstance(sourcePage)
            return fragment as HomePageRatingFragment
        }

        /**
         * Does nothing until the fragment exists.
         */
        fun refreshFragment(layoutPosition: Int) {
            fragment?.getUnratedItemsList(layoutPosition)
        }
    }
}
