/*
 * Hosts a ViewPager2 with one FeedDetailFragment page per story id, filled from the arguments in
 * onCreate and grown by updatePager. The adapter reads storyIds directly, so a change to the list
 * must be followed by a notify call on the adapter. The starting story is shown in onViewCreated,
 * once the pager exists. backPageView and nextPageView move one page, and stepping past the last
 * story calls finishRolling, which pops the parent back stack.
 */
package com.vallelia.ajio.fleek.stories.screen.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * The Fleek stories, one page per story (each story's post), swiped sideways. The home screen
 * moves it to a story with [updatePager]; the pages move it back and forth as a [PageViewOperator].
 */
class StoriesDetailsFragment : Fragment(), PageViewOperator {

    private val storyIds: ArrayList<String> = ArrayList()
    private var viewPager: ViewPager2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the argument list once per instance; later additions live only in this list.
        arguments?.getStringArrayList(ARG_STORY_IDS)?.let { storyIds.addAll(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pager = ViewPager2(requireContext())
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = storyIds.size
            // Each page is opened with isFromPdp false and its story id as the post id.
            override fun createFragment(position: Int): Fragment = FeedDetailFragment.newInstance(false, storyIds[position])
            // Page ids come from the id's hashCode, and containsItem applies the same mapping so
            // saved page fragments can be matched to their ids.
            override fun getItemId(position: Int): Long = storyIds[position].hashCode().toLong()
            override fun containsItem(itemId: Long): Boolean = storyIds.any { it.hashCode().toLong() == itemId }
        }
        viewPager = pager
        return pager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set viewPager, so updatePager can move the pager.
        arguments?.getString(ARG_STORY_ID)?.let { updatePager(it) }
    }

    override fun onDestroyView() {
        // Once viewPager is null, updatePager and the paging methods return without doing anything
        // until the view is made again.
        viewPager = null
        super.onDestroyView()
    }

    /** Shows the page of [storyId], adding the story when it is not one of the pages yet. */
    fun updatePager(storyId: String?) {
        // A null or empty id is ignored.
        if (storyId.isNullOrEmpty()) return
        var index = storyIds.indexOf(storyId)
        if (index < 0) {
            storyIds.add(storyId)
            index = storyIds.size - 1
            // The insert is reported before setCurrentItem so the pager already counts the new
            // page. For example, with 2 stories a new id goes to index 2.
            viewPager?.adapter?.notifyItemInserted(index)
        }
        viewPager?.setCurrentItem(index, false)
    }

    override fun backPageView() {
        val pager = viewPager ?: return
        // On the first page a back step does nothing.
        if (pager.currentItem > 0) pager.currentItem = pager.currentItem - 1
    }

    override fun nextPageView() {
        val pager = viewPager ?: return
        // With 3 stories and page 2 showing, the next step calls finishRolling instead of moving.
        if (pager.currentItem < storyIds.size - 1) pager.currentItem = pager.currentItem + 1 else finishRolling()
    }

    /** After the last story the stories close. */
    override fun finishRolling() {
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_STORY_IDS = "STORY_IDS"
        private const val ARG_STORY_ID = "STORY_ID"

        @JvmStatic
        fun newInstance(storyIds: ArrayList<String>, storyId: String?): StoriesDetailsFragment {
            return StoriesDetailsFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_STORY_IDS, storyIds)
                    putString(ARG_STORY_ID, storyId)
                }
            }
        }
    }
}
