/*
 * Chooses which item of a scrolling RecyclerView should play video, and starts or pauses players
 * as items move in and out of view. Building the helper registers a scroll listener. On each
 * scroll, onScrolled measures how much of each visible video-capable holder is on screen through
 * getVisiblePercentage and picks the largest. If that position differs from the last one, it hands
 * the position to updatePlayback. Focus is remembered between calls in currentPlayingVideoItemPos,
 * the old and current focused layout views and a pair of holder fields per holder kind, and both
 * the start and pause paths read these to decide what to stop. setCurrentPlayingIndex pushes a
 * chosen position through the same path without measuring.
 */
package com.vallelia.ajio.videoPlayer.player

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyViewHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeListSubViewHolder
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeListViewHolder
import com.vallelia.ajio.pdprefresh.holders.PDPDiscoverBrandHolder
import com.vallelia.ajio.pdprefresh.holders.PDPStylishIdeaAdapterHolder
import com.vallelia.ajio.pdprefresh.holders.PDPVideoKYPHolder
import com.vallelia.ajio.plp.viewholder.PLPVideoComponentHolder
import com.vallelia.ajio.videoPlayer.adapter.ViewPagerVideoPlayerAdapter
import com.vallelia.ajio.videoPlayer.ui.AjioExoPlayerFragment
import com.vallelia.ajio.videoPlayer.util.findFirstCompletelyVisibleItemPosition
import com.vallelia.ajio.videoPlayer.viewholder.VideoViewHolder
import timber.log.Timber

/**
 * recyclerView is the list whose scrolling is watched and whose holders are measured; when it is
 * null no listener is added and every lookup through it yields null.
 */
class VideoAutoPlayHelper(var recyclerView: RecyclerView?) {
    /**
     * Item view that held focus before the latest change; the pause branch of onScrolled reads its
     * id to decide which kind of player to stop.
     */
    var oldFocusedLayout: View? = null
    /**
     * Item view at the focused position, looked up through the layout manager; it is null if that
     * position has no laid-out view.
     */
    var currentFocusedLayout: View? = null

    /**
     * Written by findRecyclerView and never cleared, so a search that finds no list returns
     * whatever an earlier search stored.
     */
    var recycler: RecyclerView? = null
    /**
     * -1 means no item is focused; onScrolled and setCurrentPlayingIndex compare against it so
     * that playback is only touched when the focused position changes.
     */
    var currentPlayingVideoItemPos: Int = -1
    /**
     * Compared with whole-number percentages: an item that is 39.9% visible is stored as 39 and
     * does not reach the default of 40.
     */
    var minLimitVisibility: Int = 40    // minimum visible percentage of an item before it may play
    /**
     * Player of the view-pager fragment that last took focus; it is paused when a different
     * fragment's player takes its place.
     */
    private var currentVideoPlayer: AjioVideoPlayer? = null
    /**
     * Player of the last PLP video holder that was started; its exoPlayer is paused before the
     * next PLP holder plays.
     */
    private var currentMultiVideoPlayer: AjioMultiVideoPlayer? = null
    /**
     * Both KYP fields are set together when a KYP holder gains focus; the old one is paused when
     * its item drops below the visibility limit.
     */
    var oldFocusedVideoViewHolder: PDPVideoKYPHolder? = null
    var currentFocusedVideoViewHolder: PDPVideoKYPHolder? = null
    /**
     * Last stylish holder seen at the focused position by updatePlayback; it is paused and
     * forgotten once focus lands on a different kind of holder.
     */
    var previousStylishViewHolder: EpoxyHolder? = null
    /**
     * Discover counterpart of previousStylishViewHolder, paused with pauseVideo(true) when focus
     * moves to another kind of holder.
     */
    var previousDiscoverViewHolder: EpoxyHolder? = null

    /**
     * These discover and stylish pairs are only ever assigned non-null holders in this class; once
     * set, they turn on the tracking in updatePlayback and the pause checks in onScrolled.
     */
    var oldFocusedDiscoverVideoViewHolder: PDPDiscoverBrandHolder? = null
    var currentFocusedDiscoverVideoViewHolder: PDPDiscoverBrandHolder? = null
    var oldFocusedStylishVideoViewHolder: PDPStylishIdeaAdapterHolder? = null
    var currentFocusedStylishVideoViewHolder: PDPStylishIdeaAdapterHolder? = null

    companion object {
        /**
         * Asks the pager's adapter for the fragment at the pager's current item and casts it; a
         * different adapter or fragment type throws ClassCastException.
         */
        fun getCurrentFragment(viewPager: ViewPager2): AjioExoPlayerFragment {
            val adapter = viewPager.adapter
            val fragment =
                (adapter as ViewPagerVideoPlayerAdapter).createFragment(viewPager.currentItem)
            return fragment as AjioExoPlayerFragment
        }

        /**
         * Checks only the direct children of view, not deeper descendants; the cast throws if view
         * is not a ViewGroup.
         */
        private fun findViewPager(view: View): ViewPager2? {
            val viewGroup = view as ViewGroup
            val count: Int = viewGroup.childCount
            for (i in 0..count) {
                if (viewGroup.getChildAt(i) is ViewPager2) {
                    return viewGroup.getChildAt(i) as ViewPager2
                }
            }
            return null
        }
    }


    /**
     * Starts playback for the item at position, choosing the kind of player by the focused layout:
     * a layoutVideo view with a pager, a cmsParent view with a nested list, or a PLP video holder.
     * Afterwards, independent of that choice, it keeps track of stylish and discover holders so
     * the one remembered earlier is paused when focus lands elsewhere.
     */
    private fun updatePlayback(position: Int, currentFocusedLayout: View?) {
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
        if (currentFocusedLayout?.id == R.id.layoutVideo && currentFocusedLayout != null) {
            val viewPager = findViewPager(currentFocusedLayout)
            if (viewPager != null) {
                // The old player is paused only when it is not the current fragment's player; if
                // it is null, the safe call does nothing.
                if (currentVideoPlayer == null || currentVideoPlayer != getCurrentFragment(viewPager).ajioVideoPlayer) {
                    currentVideoPlayer?.pause()
                }
                getCurrentFragment(viewPager).imVisibleNow()
                currentVideoPlayer =
                    (getCurrentFragment(viewPager).ajioVideoPlayer)
                // The progress animation is started for the pager's current page, so it follows
                // the page the fragment was fetched for.
                if (viewHolder != null && viewHolder is VideoViewHolder) {
                    viewHolder.startProgressAnimation(viewPager.currentItem)
                    viewHolder.startTimer()
                }
            }
        } else if (currentFocusedLayout?.id == R.id.cmsParent && currentFocusedLayout != null) {
            val recyclerView = findRecyclerView(currentFocusedLayout)
            // A negative position is skipped below; the cast to HomeListSubViewHolder? throws if
            // the fully visible child is a holder of another type.
            val position = recyclerView.findFirstCompletelyVisibleItemPosition()
            if (position >= 0) {
                (recyclerView?.findViewHolderForAdapterPosition(
                    position
                )
                        as HomeListSubViewHolder?)?.imVisibleNow(position)
            }
        } else if (viewHolder is PLPVideoComponentHolder) {
            // The previous PLP player is paused before the new holder plays, then the new holder's
            // player is remembered for the next switch.
            currentMultiVideoPlayer?.exoPlayer?.pause()
            viewHolder.play()
            currentMultiVideoPlayer = viewHolder.videoPlayer
        }
        if (viewHolder != null) {
            // Stylish tracking only runs once a stylish holder has gained focus; a focused stylish
            // holder is remembered, and any other focused holder pauses the remembered one and
            // clears it.
            if (oldFocusedStylishVideoViewHolder != null) {
                if (viewHolder is EpoxyViewHolder && viewHolder.holder is PDPStylishIdeaAdapterHolder) {
                    previousStylishViewHolder = viewHolder.holder
                }
                else if (previousStylishViewHolder != null && previousStylishViewHolder is PDPStylishIdeaAdapterHolder) {
                    (previousStylishViewHolder as PDPStylishIdeaAdapterHolder).pauseVideo()
                    previousStylishViewHolder = null
                }
            }
            // Discover tracking works the same way but is gated on
            // currentFocusedDiscoverVideoViewHolder.
            if(currentFocusedDiscoverVideoViewHolder!=null) {
                if (viewHolder is EpoxyViewHolder && viewHolder.holder is PDPDiscoverBrandHolder) {
                    // A discover video that autoplay paused earlier is resumed here, and is
                    // remembered as well.
                    if((viewHolder.holder as PDPDiscoverBrandHolder).isVideoPausedWithAutoPlay){
                        (viewHolder.holder as PDPDiscoverBrandHolder).play()
                        previousDiscoverViewHolder = viewHolder.holder
                        (viewHolder.holder as PDPDiscoverBrandHolder).logExitingViewPortEvent()
                    }
                    else
                        previousDiscoverViewHolder = viewHolder.holder
                }
                else if (previousDiscoverViewHolder != null && previousDiscoverViewHolder is PDPDiscoverBrandHolder) {
                    (previousDiscoverViewHolder as PDPDiscoverBrandHolder).pauseVideo(true)
                    previousDiscoverViewHolder = null
                }
            }

        }
    }


    // Depth-first search for the first nested RecyclerView; the result is kept in recycler
    private fun findRecyclerView(view: View): RecyclerView? {
        // The cast throws if view is not a ViewGroup; callers pass item layouts whose id is
        // cmsParent.
        val viewGroup = view as ViewGroup
        val count = viewGroup.childCount
        for (i in 0..count) {
            if (viewGroup.getChildAt(i) is RecyclerView) {
                recycler = viewGroup.getChildAt(i) as RecyclerView
                break
            } else if (viewGroup.getChildAt(i) is ViewGroup) {
                val childGroup: ViewGroup = viewGroup.getChildAt(i) as ViewGroup
                findRecyclerView(childGroup)
            }
        }
        return recycler
    }

    /**
     * Returns the share of the item's on-screen rectangle that overlaps the list's visible
     * rectangle, as a percentage. For a 1000x500 item at top 0 under a list whose visible bottom
     * is 300, the overlap is 1000x300, and 300000 / 500000 * 100 gives 60. An item with zero area
     * gives 0/0f, which is NaN, and NaN never wins the greater-than comparison in onScrolled.
     */
    private fun getVisiblePercentage(holder: RecyclerView.ViewHolder): Float {
        val recyclerViewRect = Rect()
        recyclerView?.getGlobalVisibleRect(recyclerViewRect)
        val location = IntArray(2)
        holder.itemView.getLocationOnScreen(location)
        val viewHolderRect = Rect(
            location[0], location[1],
            location[0] + holder.itemView.width,
            location[1] + holder.itemView.height
        )
        val viewHolderTotalArea =
            viewHolderRect.width() * viewHolderRect.height()
        // Clamping to 0 makes an item that lies wholly outside the list count as 0% rather than a
        // negative area.
        val visibleWidth: Int =
            Math.max(
                0, Math.min(
                    viewHolderRect.right,
                    recyclerViewRect.right
                ) - Math.max(viewHolderRect.left, recyclerViewRect.left)
            )
        val visibleHeight: Int =
            Math.max(
                0, Math.min(
                    viewHolderRect.bottom,
                    recyclerViewRect.bottom
                ) - Math.max(viewHolderRect.top, recyclerViewRect.top)
            )
        return (visibleWidth * visibleHeight / viewHolderTotalArea.toFloat() * 100)
    }


    /**
     * Scans the visible range of this.recyclerView for the most visible holder that can play
     * video. If no holder reaches minLimitVisibility, it may pause the focused one; if the winner
     * changed, it refocuses and starts it.
     */
    fun onScrolled(recyclerView: RecyclerView) {
        var highestVisibleIndex = -1
        // Without a LinearLayoutManager both bounds are -1, so the scan covers only position -1.
        val firstVisibleIndex: Int = if (this.recyclerView?.layoutManager is LinearLayoutManager) {
            (this.recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        } else {
            -1
        }
        val lastVisibleIndex: Int = if (this.recyclerView?.layoutManager is LinearLayoutManager) {
            (this.recyclerView?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        } else {
            -1
        }
        var maxPercentage = -1
        for (i in firstVisibleIndex..lastVisibleIndex) {
            val holder = this.recyclerView?.findViewHolderForAdapterPosition(i)
            holder?.let {
                val visiblePercentage = getVisiblePercentage(holder)
                // A KYP holder only competes while its video is already playing; the other kinds
                // compete on visibility alone. The comparison is against the truncated best value,
                // so items at 60.7% and then 60.3% end with the later one winning, because 60.3 >
                // 60.
                if (holder is EpoxyViewHolder && holder.holder is PDPVideoKYPHolder && visiblePercentage > maxPercentage && (holder.holder as PDPVideoKYPHolder).isVideoPlaying()) {
                    maxPercentage = visiblePercentage.toInt()
                    highestVisibleIndex = i
                } else if (holder is EpoxyViewHolder && holder.holder is PDPDiscoverBrandHolder && visiblePercentage > maxPercentage) {
                    maxPercentage = visiblePercentage.toInt()
                    highestVisibleIndex = i
                } else if (holder is EpoxyViewHolder && holder.holder is PDPStylishIdeaAdapterHolder && visiblePercentage > maxPercentage) {
                    maxPercentage = visiblePercentage.toInt()
                    highestVisibleIndex = i
                } else if ((holder is VideoViewHolder ||
                            ((holder is HomeListViewHolder) && holder.doesContainsVideo) ||
                            holder is PLPVideoComponentHolder) && visiblePercentage > maxPercentage
                ) {
                    maxPercentage = visiblePercentage.toInt()
                    highestVisibleIndex = i
                }
            }
        }
        // A best value below the limit is treated the same as finding nothing.
        if (maxPercentage == -1 || maxPercentage < minLimitVisibility){
            highestVisibleIndex = -1
        }

        // Nothing qualifies. If an item was focused, its holder is measured again, and only when
        // it is below the limit is its player stopped according to the old layout's id and the
        // holder kinds. Focus is reset to -1 either way, including when the holder has been
        // recycled and nothing was paused.
        if (highestVisibleIndex == -1) {
            if (currentPlayingVideoItemPos != -1) {
                val viewHolder =
                    recyclerView.findViewHolderForAdapterPosition(currentPlayingVideoItemPos)
                val visibilityPercent: Float? = if (viewHolder != null) {
                    getVisiblePercentage(viewHolder)
                } else null
                if (visibilityPercent != null) {
                    if (visibilityPercent < minLimitVisibility) {
                        if (oldFocusedLayout != null) {
                            if (oldFocusedLayout?.id == R.id.layoutVideoKyp && oldFocusedLayout != null) {
                                oldFocusedVideoViewHolder?.let {
                                    it.pauseVideo()
                                    it.logExitingViewPortEvent()
                                }
                                Timber.d("VideoAutoPlayerHelper")
                            } else if (oldFocusedLayout?.id == R.id.cmsParent && oldFocusedLayout != null) {
                                val recyclerView = findRecyclerView(oldFocusedLayout!!)
                                val position = recyclerView.findFirstCompletelyVisibleItemPosition()
                                if (position >= 0) {
                                    (recyclerView?.findViewHolderForAdapterPosition(
                                        position
                                    )
                                            as HomeListSubViewHolder?)?.pauseVideo(position)
                                }
                            } else if (oldFocusedLayout?.id == R.id.layoutVideo && oldFocusedLayout != null) {
                                // viewHolder here is the holder at the previously focused
                                // position, not a new one.
                                if (viewHolder != null && viewHolder is VideoViewHolder) {
                                    viewHolder.stopProgressAnimation()
                                    viewHolder.stopTimer()
                                }
                                findViewPager(oldFocusedLayout!!)?.let {
                                    getCurrentFragment(it).imHiddenNow()
                                }

                            }
                        }
                        // A discover holder is paused only if its video is playing, and the exit
                        // from the viewport is logged at the same time.
                        if (viewHolder != null && oldFocusedDiscoverVideoViewHolder != null) {
                            if (viewHolder is EpoxyViewHolder && viewHolder.holder is PDPDiscoverBrandHolder && (viewHolder.holder as PDPDiscoverBrandHolder).isVideoPlaying) {
                                (viewHolder.holder as PDPDiscoverBrandHolder).pauseVideo(true)
                                (viewHolder.holder as PDPDiscoverBrandHolder).logExitingViewPortEvent()
                            }
                        }
                        if (viewHolder != null && oldFocusedStylishVideoViewHolder != null) {
                            if (viewHolder is EpoxyViewHolder && viewHolder.holder is PDPStylishIdeaAdapterHolder) {
                                (viewHolder.holder as PDPStylishIdeaAdapterHolder).pauseVideo()
                            }
                        }
                        if (viewHolder != null) {
                            if (viewHolder is PLPVideoComponentHolder)
                                viewHolder.pause()
                        }
                    }
                }
                highestVisibleIndex = -1
                currentPlayingVideoItemPos = highestVisibleIndex
            }
            return
        }

        // Acting only on a change means further scrolling within the same winning item does not
        // restart or re-pause anything.
        if (currentPlayingVideoItemPos != highestVisibleIndex) {
            currentPlayingVideoItemPos = highestVisibleIndex
            // The cast throws if the list's layout manager is not a LinearLayoutManager.
            currentFocusedLayout =
                (recyclerView.layoutManager as LinearLayoutManager).findViewByPosition(currentPlayingVideoItemPos)

            val viewHolder: RecyclerView.ViewHolder? =
                recyclerView.findViewHolderForAdapterPosition(currentPlayingVideoItemPos)
            // Records the focused holder in the pair for its kind; a holder that is not an Epoxy
            // holder, or one of none of these kinds, leaves every pair unchanged.
            if (viewHolder is EpoxyViewHolder) {
                val holder: PDPVideoKYPHolder? = viewHolder.holder as? PDPVideoKYPHolder
                if (holder != null) {
                    oldFocusedVideoViewHolder = holder
                    currentFocusedVideoViewHolder = holder
                } else {
                    val holder2: PDPDiscoverBrandHolder? = viewHolder.holder as? PDPDiscoverBrandHolder
                    if (holder2 != null) {
                        oldFocusedDiscoverVideoViewHolder = holder2
                        currentFocusedDiscoverVideoViewHolder = holder2
                    }
                    else {
                        val holder3: PDPStylishIdeaAdapterHolder? =
                            viewHolder.holder as? PDPStylishIdeaAdapterHolder
                        if (holder3 != null) {
                            oldFocusedStylishVideoViewHolder = holder3
                            currentFocusedStylishVideoViewHolder = holder3
                        }
                    }
                }
            }
            // updatePlayback reads the fields just assigned, and the layout is then kept as
            // oldFocusedLayout for the next pause branch.
            updatePlayback(highestVisibleIndex, currentFocusedLayout)
            oldFocusedLayout = currentFocusedLayout
        }
    }

    /**
     * Moves focus to index the same way the change branch of onScrolled does, but without
     * measuring visibility or applying minLimitVisibility; it does nothing if index is already
     * focused.
     */
    fun setCurrentPlayingIndex(index: Int) {
        if (currentPlayingVideoItemPos != index) {
            currentPlayingVideoItemPos = index
            // The cast throws if recyclerView is null or its layout manager is not a
            // LinearLayoutManager.
            currentFocusedLayout =
                (recyclerView?.layoutManager as LinearLayoutManager).findViewByPosition(
                    currentPlayingVideoItemPos
                )
            val viewHolder: RecyclerView.ViewHolder? =
                recyclerView?.findViewHolderForAdapterPosition(currentPlayingVideoItemPos)
            if (viewHolder is EpoxyViewHolder) {
                val holder: PDPVideoKYPHolder? = viewHolder.holder as? PDPVideoKYPHolder
                if (holder != null) {
                    oldFocusedVideoViewHolder = holder
                    currentFocusedVideoViewHolder = holder
                } else {
                    val holder2: PDPDiscoverBrandHolder? = viewHolder.holder as? PDPDiscoverBrandHolder
                    if (holder2 != null) {
                        oldFocusedDiscoverVideoViewHolder = holder2
                        currentFocusedDiscoverVideoViewHolder = holder2
                    }
                    else {
                        val holder3: PDPStylishIdeaAdapterHolder? =
                            viewHolder.holder as? PDPStylishIdeaAdapterHolder
                        if (holder3 != null) {
                            oldFocusedStylishVideoViewHolder = holder3
                            currentFocusedStylishVideoViewHolder = holder3
                        }
                    }
                }
            }
            updatePlayback(index, currentFocusedLayout)
            oldFocusedLayout = currentFocusedLayout
        }
    }

    /**
     * Called from init; calling it again adds a second listener, so each scroll would run
     * onScrolled twice.
     */
    fun startObserving() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                this@VideoAutoPlayHelper.onScrolled(recyclerView)
            }
        })
    }

    /**
     * The helper is created when the Builder is, so its scroll listener is already registered
     * before build() is called. minLimitVisibility changes that same instance and returns the
     * Builder, so calls can be chained.
     */
    data class Builder(
        var recyclerView: RecyclerView?
    ) {
        private val helper: VideoAutoPlayHelper = VideoAutoPlayHelper(recyclerView)

        fun build(): VideoAutoPlayHelper =
            helper

        fun minLimitVisibility(minLimit: Int) =
            apply { this.helper.minLimitVisibility = minLimit }
    }

    /**
     * This runs after the property initializers above it, so minLimitVisibility is 40 when the
     * listener is added.
     */
    init {
        startObserving()
    }
}
