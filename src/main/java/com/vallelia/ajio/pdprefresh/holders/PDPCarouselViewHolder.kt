/*
 * Runs an auto-advancing banner carousel inside an Epoxy list: bindView finds the pager and the
 * progress-bar strip, then setData builds one progress bar per banner and installs the adapter at
 * a high starting page. Each page selection starts a CountDownTimer that fills the matching bar
 * one step per tick. When the timer finishes it scrolls the pager one page on, which selects that
 * page and starts the cycle again. Dragging cancels the timer and returning to idle resumes it,
 * with itemPosition, currentProgressBar and timer shared by the listener and the timer callbacks.
 * setData needs bindView to have run first, since it uses the views bound there.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.view.NewAjioStoryViewPager
import com.vallelia.ajio.pdprefresh.adapter.PDPCarouselPagerAdapter
import com.vallelia.ajio.pdprefresh.models.ReferralWidgetInfo
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class PDPCarouselViewHolder : EpoxyHolder() {

    /**
     * Time in milliseconds that one banner stays on screen; the tick interval below is derived
     * from it.
     */
    private val autoScrollIntervalMs = 5000
    /**
     * Raw pager page index, not a banner index, so it is reduced with % bannerSize wherever a bar
     * is picked.
     */
    var itemPosition = -1
    private val progressBars: ArrayList<ProgressBar> = ArrayList()
    lateinit var viewPager: NewAjioStoryViewPager
    lateinit var progressBarParentView: LinearLayout
    lateinit var itemView: View
    lateinit var context: Context
    private var currentProgressBar: ProgressBar? = null
    private var timer: CountDownTimer? = null
    private var pagerAdapter: PDPCarouselPagerAdapter? = null
    var bannerSize = 1

    private val pageChangeListener = object : NewAjioStoryViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
            // 1 = dragging, 0 = idle
            when (state) {
                1 -> stopProgressAnimation()
                // Resumes the current bar after a drag; animateProgressBar returns at once if no
                // bar is current.
                0 -> animateProgressBar(currentProgressBar, itemPosition)
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // Clearing the bar on a real page change makes the new bar start from 0, while
            // reselecting the same page keeps its partial progress.
            if (itemPosition != position) {
                currentProgressBar = null
            }
            itemPosition = position
            startProgressAnimation(position)
        }
    }

    override fun bindView(itemView: View) {
        context = itemView.context
        this.itemView = itemView
        viewPager = itemView.findViewById(R.id.component_rotating_image_viewpager)
        progressBarParentView = itemView.findViewById(R.id.progress_bar_view)
        viewPager.setMaxSettleDuration(1000)
        viewPager.addOnPageChangeListener(pageChangeListener)
    }

    fun setData(referralWidgetInfo : ReferralWidgetInfo,
        arrayList: ArrayList<String>,
        amount: Float,
        onAssuredGiftClickListener: AssuredGiftClickListener
    ){

        itemView.findViewById<RelativeLayout>(R.id.rotatingParent).setPadding(0, 0, 0, -12)
        bannerSize = arrayList.size
        itemView.layoutParams.height = UiUtils.getDimensionPixelSize(R.dimen.dimen_126)
        itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (null != progressBarParentView)
            progressBarParentView.removeAllViews()
        progressBars.clear()
        for (i in arrayList.indices) {
            val bannerProgressBar = LayoutInflater.from(context).inflate(
                R.layout.pdp_rotating_banner_progress_bar,
                progressBarParentView,
                false
            )
            val bannerProgressBarOne = bannerProgressBar.findViewById<ProgressBar>(R.id.row_rotate_progressbar_one)
            if (null != progressBarParentView)
                progressBarParentView.addView(bannerProgressBarOne)
            progressBars.add(bannerProgressBarOne)
        }

        pagerAdapter = PDPCarouselPagerAdapter(referralWidgetInfo, arrayList, amount, onAssuredGiftClickListener)
        viewPager.adapter = pagerAdapter
        // Page bannerSize * 50 always maps to banner 0, e.g. with 4 banners page 200 gives 200 % 4
        // = 0.
        viewPager.currentItem = bannerSize * 50
    }

    /**
     * Bars before the shown banner are full, bars after it are empty, and the shown one gets
     * progress; e.g. 3 banners with itemPosition 7 gives banner 1, so the bars read 100, progress,
     * 0.
     */
    private fun updateProgressBars(progress: Int) {
        val bannerPosition = itemPosition % bannerSize
        for (index in progressBars.indices) {
            if (index < bannerPosition)
                progressBars[index].progress = 100
            else if (index > bannerPosition)
                progressBars[index].progress = 0
            else
                progressBars[index].progress = progress
        }
    }

    private fun animateProgressBar(incomingProgressBar: ProgressBar?, position: Int) {
        stopProgressAnimation()
        if (null == incomingProgressBar)
            return

        if (position == -1) {
            itemPosition = position
        }
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            updateProgressBars(100)
        } else {
            // After a drag the bar keeps its partial progress, but a bar that had already filled
            // restarts from 0.
            if (null != currentProgressBar) {
                if (currentProgressBar!!.progress < 100)
                    updateProgressBars(currentProgressBar!!.progress)
                else
                    updateProgressBars(0)
            } else {
                updateProgressBars(0)
            }
        }

        currentProgressBar = incomingProgressBar

        // Integer division gives 5000 / 280 = 17 ms per tick.
        val tickInterval = autoScrollIntervalMs / 280
        // Only the remaining time is counted down, e.g. progress 50 gives 5000 - 17 * 50 = 4150
        // ms, while progress 0 gives the full 5000 ms.
        val countDownDuration = ((autoScrollIntervalMs - tickInterval * incomingProgressBar.progress).toLong())
        timer = object : CountDownTimer(countDownDuration, tickInterval.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                if (null != currentProgressBar)
                    currentProgressBar!!.progress = currentProgressBar!!.progress + 1
            }

            override fun onFinish() {
                currentProgressBar?.progress = 100
                if (!AppUtils.getInstance().checkIfTalkbackServiceEnabled())
                    // Moves to the next raw page with a 1000 ms scroll; with TalkBack on, the
                    // pager does not advance on its own.
                    viewPager.setCurrentItem(itemPosition + 1, true, 1000)
            }
        }
        timer?.start()
    }

    fun startProgressAnimation(position: Int) {
        // A single banner gets no progress animation and no auto-scroll.
        if (bannerSize == 1)
            return
        val bannerPosition = position % bannerSize
        animateProgressBar(progressBars[bannerPosition], bannerPosition)
    }

    fun stopProgressAnimation() {
        if (null != timer)
            timer?.cancel()
    }

    companion object {
        /**
         * Shared by every instance of this holder, since it lives on the companion object.
         */
        var assuredGiftEventLoaded: Boolean = true
    }
}
