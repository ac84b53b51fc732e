/*
 * Binds a home-page carousel row: a pager of banners with one progress bar per banner that fills
 * over carouselDuration and then advances the pager. setData builds the bars and a
 * HomeCarouselPagerAdapter. Page selection starts animateProgressBar, whose CountDownTimer raises
 * the bar by 1 per tick. When the timer finishes it records a banner impression and moves to the
 * next page, which selects a page again and repeats the cycle. Dragging cancels the timer and
 * going idle resumes it. In search mode the first drag stops auto-advance.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.content.Context
import android.os.CountDownTimer
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.home.landingpage.view.NewAjioStoryViewPager
import com.vallelia.ajio.home.landingpage.widgets.view.cms.CMSTimerUtil
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerAdsMetaData
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.BannerAdsUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import org.json.JSONObject
import java.util.UUID

class HomeCarouselVH(parentView: View, private val homeComponentClickListener: HomeComponentClickListener, private val isSearch: Boolean = false, private val trackBannerImpression: Function3<BannerAdsMetaData?, Int?, Int?, Unit> = { _, _, _ -> }, private val onGAEventHandlerListener: OnGAEventHandlerListener? = null) : RecyclerView.ViewHolder(parentView) {

    private val context: Context

    private var isUserInteracting = false
    private var currentProgressBar: ProgressBar? = null
    // Raw pager position of the selected page, far above the banner count after setData; -1 until
    // a page is selected.
    var itemPosition = -1

    private var progressTimer: CountDownTimer? = null
    private val viewPager: NewAjioStoryViewPager = parentView.findViewById(R.id.component_rotating_image_viewpager)
    private val progressBarContainer: LinearLayout? = itemView.findViewById(R.id.progress_bar_view)
    var bannerData: List<BannerData>? = null
    // Banner index used for impressions. Only the auto-advance in onFinish moves it, wrapping at
    // the banner count, so manual swipes do not change it.
    private var bannerPosition = 0
    private var layoutPosition = 0

    private var screenName: String? = null
    private var screenType: String? = null
    private var pagerAdapter: HomeCarouselPagerAdapter? = null
    private val progressBars: ArrayList<ProgressBar?> = ArrayList()

    // Milliseconds one banner stays up; setData replaces it only with a positive carouselTimer
    // given in seconds.
    private var carouselDuration = 3 * 1000

    init {
        viewPager.setMaxSettleDuration(1000)
        context = parentView.context
        viewPager.addOnPageChangeListener(object : NewAjioStoryViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Dropping the old bar makes animateProgressBar start the newly selected bar from
                // 0 instead of resuming.
                if (itemPosition != position) {
                    currentProgressBar = null
                }
                this@HomeCarouselVH.itemPosition = position
                // In search mode, once the user has dragged, the selected bar is shown full and no
                // timer starts.
                if (isSearch && isUserInteracting) {
                    setProgress(100)
                } else {
                    startProgressAnimation(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        if (!isSearch && !isUserInteracting)
                            animateProgressBar(currentProgressBar, itemPosition)
                    }
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        // Nothing in this class sets this flag back to false, so in search mode
                        // auto-advance stays off after the first drag.
                        if (isSearch)
                            isUserInteracting = true
                        stopProgressAnimation()
                    }
                }
            }
        })
        progressBars.clear()
    }

    fun animateProgressBar(progressBar: ProgressBar?, position: Int) {
        stopProgressAnimation()
        val bd = bannerData
        // The timer is cancelled before this check, so a carousel of zero or one banner never
        // keeps a running timer.
        if ((bd?.size ?: 0) == 0 || bd?.size == 1 || progressBar == null) {
            return
        }
        if (position == -1) {
            itemPosition = position
        }
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            setProgress(100) // Show banners in static form on Talkback
        } else {
            // A bar left part-way, for example by a drag, keeps its progress; a full or missing
            // bar restarts at 0. setProgress applies the value to the bar at itemPosition.
            currentProgressBar?.run {
                if (progress < 100) {
                    this@HomeCarouselVH.setProgress(progress)
                } else {
                    this@HomeCarouselVH.setProgress(0)
                }
            } ?: setProgress(0)
        }
        currentProgressBar = progressBar
        val duration = carouselDuration
        // Runs only for the part not yet filled, ticking every hundredth of the duration: with
        // 3000 ms and progress 40 it lasts 3000 - 40*30 = 1800 ms, with ticks every 30 ms.
        progressTimer = object : CountDownTimer((duration.toLong() - (progressBar.progress).toLong() * (duration / 100)), (duration / 100).toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                currentProgressBar?.run { ++progress }
            }

            override fun onFinish() {
                // Forces the bar full, since the ticks need not reach exactly 100.
                currentProgressBar?.progress = 100
                if (!AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                    bannerPosition++
                    if (bannerPosition == bannerData?.size) {
                        bannerPosition = 0
                    }
                    sendBannerImpressionEvent()
                    // Moving to the next raw position fires onPageSelected, which starts the next
                    // bar's animation. Under Talkback the page stays put.
                    viewPager.setCurrentItem(itemPosition + 1, true, 1000)
                }
            }
        }.start()
    }

    /**
     * Triggers Data to GA for a Banner that is seen
     */
    fun sendBannerImpressionEvent() {
        // bannerData must be set before this runs; an index beyond the list sends nothing.
        if (bannerPosition < bannerData!!.size) {
            val data = bannerData!![bannerPosition]
            // No impression is sent until sendImpressionRelatedData has supplied a screen name and
            // type.
            if (screenName.isNullOrEmpty() || screenType.isNullOrEmpty() || data == null) {
                return
            }
            // isAnalyticsEventPushed is stored on the BannerData itself, so each banner object is
            // reported at most once. Ad banners are reported through trackBannerImpression with
            // metadata from the first hotspot.
            if (!data.isAnalyticsEventPushed && data.isAdBanner == true) {
                data.isAnalyticsEventPushed = true
                val bannerAdsMetaData: BannerAdsMetaData? = data.hotspots?.get(0)?.bannerAdMetadata
                bannerAdsMetaData?.creativeName = BannerAdsUtils.getCreativeName(data)
                val ccbValue: String? = bannerAdsMetaData?.ccbValue
                if (ccbValue.isNullOrEmpty() && bannerAdsMetaData != null) {
                    // A missing ccbValue is filled in from a fresh random UUID before the callback
                    // runs.
                    bannerAdsMetaData.ccbValue = AppUtils.getInstance().getCcbValue(UUID.randomUUID().toString())
                }
                trackBannerImpression(bannerAdsMetaData, layoutPosition, bannerPosition)

            } else if (!data.isAnalyticsEventPushed && !data.bannerUrl.isNullOrEmpty()) {
                data.isAnalyticsEventPushed = true
                AnalyticsManager.getInstance().ga.trackCMSLandingPageCustomDimension(data.bannerUrl)
                val message = Message()
                val analyticDataJson = JSONObject()
                message.what = 1003
                analyticDataJson.put("bannerImpression", data.bannerUrl!!)
                analyticDataJson.put("componentPosition", layoutPosition)
                analyticDataJson.put("bannerPosition", bannerPosition)
                analyticDataJson.put("screenName", screenName)
                analyticDataJson.put("screenType", screenType)
                analyticDataJson.put("servedFromCms", true)
                analyticDataJson.put("pageType", GAHelper.getPageType())
                message.obj = analyticDataJson
                AnalyticsGAEventHandler.getInstance().sendMessage(message)
                if (null != onGAEventHandlerListener) {
                    AnalyticsGAEventHandler.getInstance().setOnGAEventHandlerListener(onGAEventHandlerListener)
                }
            }
        }
    }

    /**
     * Stores the parameters used in the GA data sending event
     *
     * @param layoutPosition position of this component in cms
     * @param screenName name of the page
     * @param screenType type of this page
     */
    fun sendImpressionRelatedData(layoutPosition: Int, screenName: String, screenType: String) {
        this.layoutPosition = layoutPosition
        this.screenName = screenName
        this.screenType = screenType
    }

    fun setData(homeRowData: HomeRowData?) {
        itemView.findViewById<RelativeLayout>(R.id.rotatingParent).setPadding(0, 0, 0, Utility.dpToPx(homeRowData?.bottomPadding ?: 0))
        if (null != homeRowData) {
            // A null or non-positive carouselTimer leaves carouselDuration unchanged, so a reused
            // holder keeps the previous row's value.
            val carouselTimer = homeRowData.carouselTimer ?: 0
            if (carouselTimer > 0) {
                carouselDuration = carouselTimer * 1000
            }
            if (!homeRowData.banners.isNullOrEmpty()) {
                bannerData = homeRowData.banners
                // Only the first banner sets the height, plus the timer row when that banner shows
                // a valid timer.
                val componentHeight = getComponentHeight(homeRowData.banners!![0])
                viewPager.layoutParams = (viewPager.layoutParams as RelativeLayout.LayoutParams).apply {
                    height = componentHeight
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // Bars are rebuilt on every bind, one per banner, so index i in progressBars
                // matches banner i.
                progressBarContainer?.removeAllViews()
                progressBars.clear()
                for (i in homeRowData.banners!!.indices) {
                    val view = LayoutInflater.from(context).inflate(R.layout.rotating_banner_progress_bar, progressBarContainer, false)
                    val progressBar = view.findViewById<ProgressBar>(R.id.row_rotate_progressbar_one)
                    progressBarContainer?.addView(progressBar)
                    progressBars.add(progressBar)
                }
                pagerAdapter = HomeCarouselPagerAdapter(homeRowData.banners!!, homeComponentClickListener, "$bindingAdapterPosition")
                viewPager.adapter = pagerAdapter
                if (homeRowData.banners!!.size > 1) {
                    // Starting at size*50 leaves room to swipe backward and lands on banner 0:
                    // with 4 banners, page 200 % 4 = 0.
                    viewPager.setCurrentItem(homeRowData.banners!!.size * 50)
                }
            }
        }
    }

    fun setProgress(progressCount: Int) {
        val progress = progressCount
        val size = bannerData?.size ?: 0
        if (size == 0) {
            return
        }
        // With 4 banners and itemPosition 202 the index is 2: bars 0 and 1 read 100, bar 2 gets
        // progressCount, and bar 3 reads 0. At itemPosition -1 every bar reads 0.
        val currentIndex = itemPosition % size
        for (i in progressBars.indices) {
            when {
                i < currentIndex -> progressBars[i]?.progress = 100
                i > currentIndex -> progressBars[i]?.progress = 0
                else -> progressBars[i]?.progress = progress
            }
        }
    }

    fun startProgressAnimation(position: Int) {
        if ((bannerData?.size ?: 0) != 0 && bannerData?.size != 1) {
            // Maps the raw pager position to a bar index; for example, 201 with 4 banners gives
            // bar 1.
            val itemPositionMod = position % (bannerData?.size ?: 0)
            animateProgressBar(progressBars[itemPositionMod], itemPositionMod)
        }
    }

    fun stopProgressAnimation() {
        progressTimer?.cancel()
    }

    // Uses the same timer condition as the adapter, so the pager is tall enough for the timer row.
    private fun getComponentHeight(data: BannerData): Int {
        var height = data.height
        if (data.showTimer && CMSTimerUtil.isTimerValid(data.timerEndTime ?: 0)) {
            height += UiUtils.getDimensionPixelSize(R.dimen.timer_inner_layout_height)
        }
        return height
    }

    // Controls the banner countdown timer in the adapter, not the progress timer.
    fun startTimer() {
        pagerAdapter?.startTimer()
    }

    fun stopTimer() {
        pagerAdapter?.stopTimer()
    }
}
