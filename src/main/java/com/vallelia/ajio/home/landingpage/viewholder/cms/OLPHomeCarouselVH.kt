/*
 * Shows a looping carousel of orders whose impsFailed flag is true, with one progress bar per card
 * that fills over three seconds and then moves the pager on. On construction it starts a shimmer
 * and hands a LiveData to olpHomeComponentCallback. When the observer gets the order history, it
 * caps the failed orders, rebuilds the progress bars and sets the pager adapter. From then on,
 * page-change events and the CountDownTimer in animateProgressBar drive each other, and
 * setProgress repaints all bars. itemPosition is the raw pager index, and taking it modulo the
 * order count picks the matching bar.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.OrderListFunctionalRepo
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.home.landingpage.listener.cms.HomePageWidgetComponentCallback
import com.vallelia.ajio.home.landingpage.listener.cms.OLPHomeComponentCallback
import com.vallelia.ajio.home.landingpage.view.NewAjioStoryViewPager
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.myaccount.ajiocash.utils.RcsWalletGaUtil
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.toArrayList
import com.vallelia.ajio.utility.visible

class OLPHomeCarouselVH(
    parentView: View,
    private val homeComponentClickListener: HomeComponentClickListener,
    private val olpHomeComponentCallback: OLPHomeComponentCallback,
    private val homePageWidgetComponentCallback: HomePageWidgetComponentCallback?
) : RecyclerView.ViewHolder(parentView) {

    private val viewPager: NewAjioStoryViewPager = parentView.findViewById(R.id.component_rotating_image_viewpager)
    private val titleView = parentView.findViewById<TextView>(R.id.olp_widget_title)
    private val progressBars = mutableListOf<ProgressBar>()
    private val progressBarContainer = itemView.findViewById<LinearLayout>(R.id.progress_bar_view)
    private val context = parentView.context
    private var progressTimer: CountDownTimer? = null
    private var isPaused = false
    /**
     * Total time per card in milliseconds, split into 100 ticks of 30 ms by animateProgressBar.
     */
    private val progressDurationMs = 3000
    private var currentProgressBar: ProgressBar? = null
    /**
     * Counts the cards the timer has advanced and wraps to 0 at the list size; getItemPosition
     * reports it 1-based.
     */
    private var currentPage = 0
    /**
     * Stays null until the order history arrives, so every size check treats null as zero orders.
     */
    var orderList: ArrayList<OrderItemLine>? = null
    private var pagerAdapter: OLPHomeCarouselPagerAdapter? = null

    /**
     * Given to the pager adapter so a card can resize the pager to its reported height, always at
     * full width.
     */
    private val heightUpdateCallback = object : ViewHolderCallBack {
        override fun getItemPosition(): String {
            return (currentPage + 1).toString()
        }

        override fun onHeightUpdate(height: Int) {
            val relativeParams = viewPager.layoutParams as RelativeLayout.LayoutParams
            relativeParams.height = height
            relativeParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            viewPager.layoutParams = relativeParams
            viewPager.requestLayout()
        }
    }

    /**
     * Raw pager index, which can be far larger than the list size; it is -1 until a page is
     * selected.
     */
    var itemPosition = -1
    private val shimmerLayout: ShimmerFrameLayout = parentView.findViewById(R.id.view_orderlist_shimmer)

    init {
        val orderHistoryRes = MutableLiveData<OrderHistory>()
        val pageChangeListener = object : NewAjioStoryViewPager.OnPageChangeListener {
            // When the pager goes idle (state 0), the current bar resumes from its stored
            // progress. When dragging starts (state 1), the timer is cancelled so it cannot
            // advance the page under the user's finger.
            override fun onPageScrollStateChanged(state: Int) {
                // 0: idle, 1: dragging
                if (state == 0) {
                    if (!isPaused) {
                        animateProgressBar(currentProgressBar, itemPosition)
                    }
                } else if (state == 1) {
                    isPaused = false
                    stopProgressAnimation()
                }
            }

            override fun onPageSelected(position: Int) {
                // Clearing currentProgressBar on a real page change makes animateProgressBar start
                // the new bar at 0 instead of resuming the old bar's value.
                if (itemPosition != position) {
                    currentProgressBar = null
                }
                itemPosition = position
                if (!isPaused) {
                    startProgressAnimation(position)
                } else {
                    setProgress(100)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        }

        // The shimmer runs until the LiveData delivers; if there is no widget callback, it is
        // stopped at once and nothing is observed.
        UiUtils.startShimmer(shimmerLayout)

        homePageWidgetComponentCallback?.let {
            orderHistoryRes.observe(it.getLifeCycleOwner(), Observer { res ->
                UiUtils.stopShimmer(shimmerLayout)
                res?.let { orHistRes ->
                    OrderListFunctionalRepo.parseResponse(orHistRes)

                    // Filter orders where impsFailed == true
                    val failedOrders = OrderListFunctionalRepo.orderList.filter {
                        it.impsFailed != null && it.impsFailed == true
                    }.toList()
                    val maxSize = failedOrders.size ?: 0
                    // The configured count is capped at OLP_CARD_THRESHOLD, then the filtered size
                    // caps it again: config 8 with 2 failed orders gives min(2, 5) = 2 cards.
                    var homePageItemsCount = ConfigUtils.getHomePageItemsCountForRcsWallet()
                    if(homePageItemsCount >= OLP_CARD_THRESHOLD){
                        homePageItemsCount = OLP_CARD_THRESHOLD
                    }
                    orderList = failedOrders.take(maxSize.coerceAtMost(homePageItemsCount)).toArrayList()
                    orderList?.let {list->
                        if(!list.isNullOrEmpty()){
                            titleView.visible()
                            viewPager.visible()
                            progressBarContainer?.visible()
                            // Old bars are removed first, so a repeated emission rebuilds the bars
                            // instead of adding more.
                            progressBarContainer?.removeAllViews()
                            progressBars.clear()
                            for (i in list.indices) {
                                val progressBarLayout: View = LayoutInflater.from(context)
                                    .inflate(R.layout.rotating_banner_progress_bar, progressBarContainer, false)
                                val progressBar = progressBarLayout.findViewById<View>(R.id.row_rotate_progressbar_one) as ProgressBar
                                progressBarContainer?.addView(progressBar)
                                progressBars.add(progressBar)
                            }
                            pagerAdapter = OLPHomeCarouselPagerAdapter(list, homeComponentClickListener, bindingAdapterPosition.toString(), heightUpdateCallback)
                            viewPager.adapter = pagerAdapter
                            // Starting at size*50 lets the user swipe backwards at once, and since
                            // that index modulo the size is 0, the first bar is active. A single
                            // order stays at index 0 and gets no timer.
                            if (list.size > 1) {
                                viewPager.currentItem = list.size * 50
                            }
                            RcsWalletGaUtil.onOlpCardHomePageInteraction(list.size)
                        }
                    }
                }

            })
        } ?: UiUtils.stopShimmer(shimmerLayout)

        // The callback fills orderHistoryRes, and the observer registered above reacts to it.
        olpHomeComponentCallback.getOrderList(orderHistoryRes)
        // Matches the 1000 ms scroll passed to setCurrentItem when the timer finishes.
        viewPager.maxSettleDuration = 1000
        viewPager.addOnPageChangeListener(pageChangeListener)
        progressBars.clear()
    }

    /**
     * Runs only for two or more orders and a non-null bar. It first cancels any running timer so
     * that only one ever ticks.
     */
    private fun animateProgressBar(progressBar: ProgressBar?, itemPos: Int) {
        stopProgressAnimation()
        if ((orderList?.size ?: 0) != 0 && (orderList?.size ?: 0) != 1) {
            if (progressBar == null) {
                return
            }
            if (itemPos == -1) {
                itemPosition = itemPos
            }
            // With TalkBack on, the bar is filled, so the timer gets 3000 - 30*100 = 0 ms and
            // finishes at once without advancing the page.
            if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                setProgress(100)
            } else if (currentProgressBar != null) {
                // Resumes a partly filled bar: at 40 the timer runs 3000 - 30*40 = 1800 ms. A full
                // bar restarts at 0.
                if (currentProgressBar!!.progress < 100) {
                    setProgress(currentProgressBar!!.progress)
                } else {
                    setProgress(0)
                }
            } else {
                setProgress(0)
            }
            currentProgressBar = progressBar
            val duration = progressDurationMs / 100
            progressTimer = object : CountDownTimer(progressDurationMs - duration * progressBar.progress.toLong(), duration.toLong()) {
                // Finishing scrolls to itemPosition + 1; the onPageSelected that follows starts
                // the next bar's animation.
                override fun onFinish() {
                    currentProgressBar?.progress = 100
                    if (!AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                        currentPage++
                        orderList?.size?.let {
                            if (currentPage == it) {
                                currentPage = 0
                            }
                        }
                        viewPager.setCurrentItem(itemPosition + 1, true, 1000)
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Adds 1 per 30 ms tick, so about 100 ticks fill the bar by the time onFinish
                    // sets it to exactly 100.
                    currentProgressBar?.let { it.progress = it.progress + 1 }
                }
            }.start()
        }
    }

    /**
     * The title changes only when the heading is non-empty; otherwise the previous text stays.
     */
    fun setData(homeRowData: HomeRowData?, position: Int) {
        if (!TextUtils.isEmpty(homeRowData?.heading)) {
            val title = homeRowData?.heading.orEmpty()
            titleView.text = title
        }
    }

    /**
     * Bars before the active one are full, bars after it are empty and the active one gets the
     * given value. With 3 orders and itemPosition 151, 151 % 3 = 1, so bar 0 is 100, bar 1 is the
     * value and bar 2 is 0.
     */
    fun setProgress(progress: Int) {
        val size = orderList?.size ?: 0
        if(size == 0) return
        val posInList = itemPosition % size
        for (i in progressBars.indices) {
            when {
                i < posInList -> {
                    progressBars[i].progress = 100
                }
                i > posInList -> {
                    progressBars[i].progress = 0
                }
                else -> {
                    progressBars[i].progress = progress
                }
            }
        }
    }

    /**
     * Maps the raw pager index to its bar: with 3 orders, index 152 uses bar 2. Fewer than two
     * orders means no animation.
     */
    fun startProgressAnimation(itemPos: Int) {
        if ((orderList?.size ?: 0) != 0 && (orderList?.size ?: 0) != 1) {
            val itemPosMod = itemPos % (orderList?.size?: 0)
            animateProgressBar(progressBars[itemPosMod], itemPosMod)
        }
    }

    /**
     * Only the timer is cancelled; bar progress is kept so the idle state can resume from it.
     */
    fun stopProgressAnimation() {
        progressTimer?.cancel()
    }

    fun sendImpressionRelatedData( layoutPosition: Int, screenName: String, screenType: String
    ){

    }

    /**
     * Implemented by heightUpdateCallback for the pager adapter.
     */
    interface ViewHolderCallBack {
        fun getItemPosition(): String
        fun onHeightUpdate(height: Int)
    }

    companion object{
        const val OLP_CARD_THRESHOLD = 5
    }
}
