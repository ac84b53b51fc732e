/*
 * Builds one PDPImagePagerFragment per page for a ViewPager2, passing each page its position and
 * the matching entries of both URL lists in its arguments Bundle.
 */
package com.vallelia.ajio.flashsale.pdp.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.vallelia.ajio.pdp.fragment.PDPImagePagerFragment

class FlashPDPFragmentPagerAdapter(
        fragment: Fragment,
        val imageURLs: List<String>?,
        val imageURLsHR: List<String>?
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        val args = Bundle()
        args.putInt("IMAGE_POSITION", position)
        args.putString("IMAGE_URL", imageURLs?.get(position))
        args.putString("IMAGE_URL_HR", imageURLsHR?.get(position))
        return PDPImagePagerFragment().apply {
            arguments = args
        }
    }

    /**
     * The page count comes from imageURLs alone, so a null list gives zero pages.
     */
    override fun getItemCount() = imageURLs?.size ?: 0
}
