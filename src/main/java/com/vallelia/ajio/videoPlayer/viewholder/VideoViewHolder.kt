/*
 * Shows a horizontally paged carousel of video banners inside a list row, with a progress bar for
 * each banner that fills over a timed interval and then turns the page. setData pads the banner
 * list with a copy of the last banner in front and a copy of the first at the end, builds one
 * player fragment for each padded entry and registers a page callback. That callback, the
 * count-down timer and setProgress share itemPosition, currentProgressBar and timer: selecting a
 * page resets its bar, the timer fills the bar, and when the timer finishes the pager moves to the
 * next page. When the pager settles on either padded copy, it jumps without animation to the
 * matching real page, so the carousel loops endlessly.
 */
package com.vallelia.ajio.videoPlayer.viewholder

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.vallelia.ajio.R
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.videoPlayer.adapter.ViewPagerVideoPlayerAdapter
import com.vallelia.ajio.videoPlayer.ui.AjioExoPlayerFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

class VideoViewHolder(itemView: View, val homeComponentClickListener: HomeComponentClickListener) :
    RecyclerView.ViewHolder(itemView) {
    val viewPager: ViewPager2
    private val context: Context
    private val videoLayout: View
    /**
     * Indexed by pager page. Slot 0 and the last slot stay null for the two padded copies, so real
     * pages 1..n line up with their bars.
     */
    private val progressBars: ArrayList<ProgressBar?>
    private val progressBarContainer: LinearLayout?
    private var timer: CountDownTimer? = null
    var bannerData: MutableList<BannerData>? = null
    private var adapter: ViewPagerVideoPlayerAdapter? = null
    private var pageChangeListener: PageChangeListener? = null

    /**
     * Page index in the padded list, not the banner index. setProgress and the timer's next-page
     * step both read it.
     */
    var itemPosition = 0
    /**
     * Time for one bar to fill, in milliseconds. It is replaced by the row's carouselTimer seconds
     * times 1000 when that value is positive.
     */
    private var carouselTimerMillis = 3000

    /**
     * Page selected last. It is used to hide that page's fragment when another page is selected,
     * and by startTimer and stopTimer.
     */
    private var currentPosition = 0
    /**
     * Bar the running timer fills. A null value makes the next animation start from zero.
     */
    private var currentProgressBar: ProgressBar? = null

    // Never set, so automatic progress always resumes after a scroll settles
    private val dragged = false

    init {
        viewPager = itemView.findViewById(R.id.viewPager)
        videoLayout = itemView.findViewById(R.id.layoutVideo)
        progressBarContainer = itemView.findViewById(R.id.progress_bar_view)
        context = itemView.context
        progressBars = ArrayList<ProgressBar?>()
        progressBars.clear()
    }

    private fun animateProgressBar(itemProgress: ProgressBar?, position: Int) {
        stopProgressAnimation()
        // With zero or one banners there is no carousel, so only the timer is stopped.
        if ((bannerData?.size ?: 0) == 0 || bannerData?.size == 1) {
            return
        }
        // The padded pages have null bars, so nothing animates on them and the settle handler
        // jumps away from them.
        if (itemProgress == null) {
            return
        }
        if (position == -1) {
            itemPosition = position
        }
        // With TalkBack on, the bars show as full and the timer's finish does not turn the page.
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            setProgress(100)
        } else {
            // Resumes a partly filled bar, such as one frozen by a drag, and restarts a full bar
            // from zero.
            currentProgressBar?.let {
                if (it.progress < 100) {
                    setProgress(it.progress)
                } else {
                    setProgress(0)
                }
            } ?: run {
                setProgress(0)
            }
        }
        currentProgressBar = itemProgress
        // Each tick adds one percent, so the interval is a hundredth of the duration. With 3000 ms
        // the tick is 30 ms, and a bar at 40 leaves 3000 - 40*30 = 1800 ms.
        val runtime = (carouselTimerMillis / 100)
        val timerLeft: Long = (carouselTimerMillis - (itemProgress.progress * runtime)).toLong()
        timer = ProgressTimer(this, timerLeft, runtime.toLong()).start()
    }

    fun setData(homeRowData: HomeRowData?) {
        // bottomPadding is in dp and is converted to pixels; null gives no padding.
        videoLayout.setPadding(0, 0, 0, Utility.dpToPx(homeRowData?.bottomPadding ?: 0))
        homeRowData?.carouselTimer?.takeIf { it > 0 }?.let {
            carouselTimerMillis = (homeRowData.carouselTimer ?: 0) * 1000
        }
        homeRowData?.banners?.takeIf { it.isNotEmpty() }?.let {
            bannerData = it.toMutableList()
            bannerData?.let {bannerData->
                val size = bannerData.size
                // The whole row takes the first banner's height.
                val height = bannerData[0].height
                videoLayout.layoutParams.height = height
                videoLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                videoLayout.layoutParams = videoLayout.layoutParams

                val progressBarContainer: LinearLayout? = progressBarContainer

                /**
                 * Progress Bar Setup
                 */
                if (size > 1) {
                    // Turns n banners into n+2 pages. size still holds n, so the loop below makes
                    // n bars.
                    handleInfiniteScrollData()//Handling infinite scroll
                    progressBarContainer?.visibility = View.VISIBLE
                    progressBarContainer?.removeAllViews();
                    progressBars.clear();
                    // Null placeholders at both ends mirror the two padded pages, so
                    // progressBars[page] is the bar for that page.
                    progressBars.add(0, null)
                    repeat(size) {
                        var progressBar: ProgressBar? = null;
                        progressBar = LayoutInflater.from(context)
                            .inflate(R.layout.rotating_banner_progress_bar, progressBarContainer, false)
                            .findViewById(R.id.row_rotate_progressbar_one);
                        progressBarContainer?.addView(progressBar);
                        progressBars.add(progressBar);
                    }
                    progressBars.add(null)
                } else {
                    progressBarContainer?.visibility = View.GONE
                }

                //Video Player Setup and Initialisation
                val activity = FragmentComponentManager.findActivity(itemView.context) as AjioHomeActivity
                // A new adapter is built on each bind, with one fragment for each entry. With a
                // single banner no padding happens and only one page exists.
                adapter = ViewPagerVideoPlayerAdapter(activity)
                bannerData?.forEach {
                    adapter?.addFragment(
                        AjioExoPlayerFragment.newInstance(
                            it,
                            homeComponentClickListener
                        )
                    )
                }
                val pageCount = bannerData?.size ?: 0;
                viewPager.adapter = adapter;
                // The old callback is removed first so that a rebound holder does not react twice
                // with a stale page count.
                pageChangeListener?.let { viewPager.unregisterOnPageChangeCallback(it) }
                val listener = PageChangeListener(this, pageCount)
                pageChangeListener = listener
                viewPager.registerOnPageChangeCallback(listener)
                // Page 1 is the first real banner; page 0 is the copy of the last one.
                viewPager.setCurrentItem(1, false)
            }
        }
    }

    fun setProgress(itemProgress: Int) {
        val bannerSize = bannerData?.size ?: 0
        if (bannerSize == 0) return
        // bannerData includes the padding, so for pages in range the modulo leaves the page index
        // unchanged. With 3 banners on page 2, bar 1 is set to 100, bar 2 gets itemProgress and
        // bar 3 is set to 0. The null slots are skipped.
        val currentIndex = itemPosition % bannerSize

        progressBars.indices.forEach { i ->
            when {
                i < currentIndex -> progressBars[i]?.progress = 100
                i > currentIndex -> progressBars[i]?.progress = 0
                else -> progressBars[i]?.progress = itemProgress
            }
        }
    }

    fun startProgressAnimation(position: Int) {
        val bannerSize = bannerData?.size ?: 0
        if (bannerSize != 0 && bannerSize != 1)
            // Pages 0 and n+1 map to null bars, so on those pages animateProgressBar only stops
            // the timer.
            animateProgressBar(progressBars[position % bannerSize],position % bannerSize);
    }

    fun stopProgressAnimation() {
        timer?.cancel()
    }

    fun pauseAllVideos(){
        // Only the fragment at the pager's current page is asked to hide.
        val currentFragment = adapter?.createFragment(viewPager.currentItem) as AjioExoPlayerFragment
        currentFragment.imHiddenNow()
    }

    fun pauseCurrentVideo() {
       try {
           val currentFragment = adapter?.createFragment(viewPager.currentItem) as AjioExoPlayerFragment
           currentFragment.imHiddenNow()
       }catch (e:Exception){

       }
    }

    private class PageChangeListener(private val holder: VideoViewHolder, private val pageCount: Int) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    // A drag freezes the bar at its current value so that the idle handler can
                    // resume it.
                    holder.stopProgressAnimation()
                }
                ViewPager2.SCROLL_STATE_SETTLING -> {
                }
                ViewPager2.SCROLL_STATE_IDLE ->        // Finish scroll
                {
                    // Runs first with the old itemPosition. On a padded page the bar is null and
                    // nothing starts; the jump below then selects the real page, which starts its
                    // own bar.
                    if (!holder.dragged) {
                        holder.animateProgressBar(holder.currentProgressBar, holder.itemPosition)
                    }
                    // Wrap-around example: with 3 banners pageCount is 5. Settling on page 4, the
                    // copy of the first banner, jumps to page 1. Settling on page 0, the copy of
                    // the last banner, jumps to page 3.
                    if (holder.viewPager.currentItem == pageCount - 1) {
                        holder.viewPager.setCurrentItem(1, false)
                    } else if (holder.viewPager.currentItem == 0) {
                        holder.viewPager.setCurrentItem(pageCount - 2, false)
                    }
                }
            }
        }

        /**
         * Hides the player of the page selected before, shows the new page's player, then restarts
         * the bar.
         */
        override fun onPageSelected(position: Int) {
            try {
                (holder.adapter?.createFragment(holder.currentPosition) as AjioExoPlayerFragment).imHiddenNow()
                (holder.adapter?.createFragment(position) as AjioExoPlayerFragment).imVisibleNow()
            }catch (e:Exception){

            }
            // reset progress bar when item changes
            holder.currentPosition = position//This is necessary because we are passing duplicates in list
            if (holder.itemPosition != position) {// make previous progressbar null to be 0 on coming here second time
                holder.currentProgressBar = null
            }
            // Must be set before startProgressAnimation, because setProgress reads itemPosition to
            // pick which bar gets the value.
            holder.itemPosition = position
            if (!holder.dragged) {
                holder.startProgressAnimation(position)
            } else {
                holder.setProgress(100)
            }
        }
    }

    private class ProgressTimer(private val holder: VideoViewHolder, millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            holder.currentProgressBar?.let {
                // Adds one percent per tick. The tick count is about 100 minus the starting
                // progress, and onFinish sets 100 in case the ticks fall short.
                it.progress++
            }
        }

        override fun onFinish() {
            holder.currentProgressBar?.progress = 100
            if (!AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                val bannerSize = holder.bannerData?.size ?: 0
                // Advances one page with animation. From page n this reaches the padded copy n+1,
                // and the settle handler then jumps to page 1.
                holder.viewPager.setCurrentItem((holder.itemPosition + 1) % bannerSize, true)
            }
        }
    }

    fun startTimer(){
        // Passes the call on to the fragment of the page selected last.
        val currentFragment = adapter?.createFragment(currentPosition) as AjioExoPlayerFragment
        currentFragment.startTimer()
    }

    fun stopTimer(){
        val currentFragment = adapter?.createFragment(currentPosition) as AjioExoPlayerFragment
        currentFragment.stopTimer()
    }

    /**
     * Changes bannerData in place, so [A, B, C] becomes [C, A, B, C, A]. It must run once per
     * setData, after the list is copied and before the fragments are created.
     */
    private fun handleInfiniteScrollData() {
        bannerData?.let{
            //Handling infinite scroll
            //prepend the last banner and append the first banner
            val firstBanner = it[0]
            val lastBanner= it[it.size - 1]
            it.add(0,lastBanner)
            it.add(firstBanner)
        }
    }
}
