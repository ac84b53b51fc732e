package com.vallelia.ajio.fleek.stories.screen.main

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.toMutableStateList
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import com.vallelia.ajio.view.ActivityFragmentListener
import unnamed.StoryPagerClickListener
import unnamed.StoryPagerTask

/**
 * One page of the Fleek stories pager: the story at [position] of the stories kept under [key] in
 * the shared Fleek view model. The page plays on the feed's shared player (muted until a tap or, with
 * TalkBack on, muted after 3 s so the screen reader is heard), reports the story as seen, and hands
 * the end of the story to the pager ([pageViewOperator]).
 */
class StoryItemPagerFragment : Fragment() {

    lateinit var activityFragmentListener: ActivityFragmentListener
    var pageViewOperator: PageViewOperator? = null

    val fleekViewModel: FleekViewModel by lazy { ViewModelProvider(requireActivity())[FleekViewModel::class.java] }
    val sharedFleekVM: SharedFleekViewModel by lazy { ViewModelProvider(requireActivity())[SharedFleekViewModel::class.java] }

    /** The page's list (the story's media and products) and its adapter, once set. */
    lateinit var currentItem: RecyclerView
    var recyclerAdapter: RecyclerView.Adapter<*>? = null
    var accessibilityFocusView: View? = null

    var isMuted: Boolean = false
    var talkbackElapsedSeconds: Long = 0L
    var isTalkbackMuteApplied: Boolean = false
    val talkbackHandler: Handler = Handler(Looper.getMainLooper())
    val talkbackRunnable: Runnable = StoryPagerTask(this, 0)

    private val position: Int
        get() = arguments?.getInt(ARG_POSITION) ?: 0
    private val key: String
        get() = arguments?.getString(ARG_KEY).orEmpty()

    /** The story this page shows, if the shared list holds it. */
    val story: Subcomponent?
        get() = sharedFleekVM.mutableKeyValuePair[key]?.getOrNull(position)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityFragmentListener) {
            activityFragmentListener = context
        }
        (parentFragment as? PageViewOperator)?.let { pageViewOperator = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentItem = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = recyclerAdapter
        }
        return currentItem
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accessibilityFocusView = view
        // A tap on the page toggles the sound.
        view.setOnClickListener(StoryPagerClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        talkbackElapsedSeconds = 0L
        talkbackHandler.post(talkbackRunnable)
        talkbackHandler.post(StoryPagerTask(this, 1))
        talkbackHandler.post(StoryPagerTask(this, 2))
    }

    override fun onPause() {
        talkbackHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    /** The view model whose wishlist calls the page's product cards make. */
    fun wishlistHost(): FleekViewModel = fleekViewModel

    /** Flips the sound of the story's video and applies it to the player. */
    fun manageMuteUnmute() {
        isMuted = !isMuted
        fleekViewModel.player.volume = if (isMuted) 0f else 1f
    }

    /** The story counts as seen once its page is shown. */
    fun sendProductImpressionEvents() {
        story?.id?.let { sharedFleekVM.updateSeenPostIds(it) }
    }

    /** When the pager lets go of the page: its timers stop and its story is reported as seen. */
    fun sendGAEventOnDestory() {
        talkbackHandler.removeCallbacksAndMessages(null)
        sendProductImpressionEvents()
    }

    fun releasePlayer() {
        fleekViewModel.player.pause()
    }

    /** Keeps the items of a post under the post's id, for the story pages that show it. */
    fun updateSharedViewModelMutableKeyValuePair(postId: String?, itemList: List<*>) {
        if (postId.isNullOrEmpty()) return
        sharedFleekVM.mutableKeyValuePair[postId] = itemList.filterIsInstance<Subcomponent>().toMutableStateList()
    }

    companion object {
        private const val ARG_POSITION = "STORY_POSITION"
        private const val ARG_KEY = "STORY_KEY"

        @JvmStatic
        fun newInstance(position: Int, key: String): StoryItemPagerFragment =
            StoryItemPagerFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                    putString(ARG_KEY, key)
                }
            }
    }
}
