/*
 * Shows a home-page carousel of banner images that scrolls by itself, with one progress bar per
 * banner that fills while that banner is on screen. The Epoxy model passes page data and listeners
 * to its ViewHolder on bind, pauses the timer on detach, and sends banner impressions when the
 * view becomes visible. The ViewHolder filters the banners, sizes the pager and builds the
 * progress bars. Page-change callbacks then drive a CountDownTimer, which fills the current bar
 * and moves to the next page when it finishes. The adapter repeats the banners across a very large
 * page count so swiping can go on in both directions.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.content.Context
import android.os.CountDownTimer
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.view.NewAjioStoryViewPager
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Home.BannerDetails
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

import org.json.JSONObject

import timber.log.Timber

import unnamed.InteropUtils

@EpoxyModelClass
abstract class ComponentRotatingImageModel : EpoxyModelWithHolder<ComponentRotatingImageModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var pageDetails: NewPageDetails
    var componentClickListener: OnComponentClickListener? = null
    var onGAEventHandlerListener: OnGAEventHandlerListener? = null

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(pageDetails, componentClickListener, onGAEventHandlerListener)
    }

    /**
     * Stopping the timer here keeps it from firing and scrolling a pager that is no longer
     * attached.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.pauseProgressAnimation()
    }

    /**
     * This can be called many times; the pushed flag inside sendBannerImpressionEvent stops each
     * banner from being reported more than once.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: ViewHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        if (visibilityState == VisibilityState.VISIBLE) {
            holder.sendBannerImpressionEvent()
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.component_rotating_image
    }

    class ViewHolder : EpoxyHolder() {
        /**
         * Holds one bar per entry in banners, in the same order, so an index taken modulo
         * banners.size selects both the banner and its bar.
         */
        val progressBars: ArrayList<ProgressBar> = ArrayList()
        lateinit var viewPager: NewAjioStoryViewPager
        val banners: ArrayList<BannerDetails> = ArrayList()
        private var currentProgressBar: ProgressBar? = null
        var title: String? = null
        /**
         * Time each banner stays on screen, in milliseconds; setData replaces it when the page
         * gives a non-zero timeOut in seconds.
         */
        private var durationMillis: Int = 3000
        private var progressTimer: CountDownTimer? = null
        private var progressBarView: LinearLayout? = null
        private var context: Context? = null
        var componentInteractionListener: OnComponentClickListener? = null
        private var gaEventHandlerListener: OnGAEventHandlerListener? = null
        private var pageDetails: NewPageDetails? = null
        /**
         * Raw adapter position of the selected page, which can be very large because the adapter
         * repeats; -1 until a page is first selected.
         */
        private var currentPosition = -1

        /**
         * Bars before the current index are set full, bars after it are set empty, and the current
         * bar gets the given progress. With 4 banners and currentPosition at index 2, bars 0 and 1
         * become 100, bar 2 becomes progress, and bar 3 becomes 0.
         */
        private fun updateProgressBars(progress: Int = 0) {
            if (banners.isEmpty()) return
            val currentProgressBarIndex = currentPosition % banners.size
            for (i in progressBars.indices) {
                if (i < currentProgressBarIndex) {
                    progressBars[i].progress = 100
                } else if (i > currentProgressBarIndex) {
                    progressBars[i].progress = 0
                } else {
                    progressBars[i].progress = progress
                }
            }
        }

        private fun startProgressAnimation(pb: ProgressBar?, position: Int) {
            // Any running timer is cancelled first, so only one timer ever moves the bars and the
            // pager.
            progressTimer?.cancel()
            if (banners.isEmpty() || banners.size == 1 || pb == null) {
                return
            }
            if (currentPosition == -1) {
                currentPosition = position
            }
            // When TalkBack is on, the current bar is shown full and the onFinish branch below
            // does not advance the page, so the user changes banners by hand.
            if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                updateProgressBars(100)
            } else {
                // A partly filled bar is kept when resuming after a drag, but a full bar starts
                // again from 0. onPageSelected clears currentProgressBar when the page changes, so
                // a new banner takes the empty-bar path.
                currentProgressBar?.run {
                    if (progress < 100) {
                        updateProgressBars(progress)
                    } else {
                        updateProgressBars()
                    }
                }
                ?: updateProgressBars()
            }
            currentProgressBar = pb
            // The run is split into 100 steps, one per progress point. With 3000 ms, each tick is
            // 30 ms, and a bar already at 40 leaves 3000 - 40*30 = 1800 ms.
            val countDownInterval = durationMillis / 100
            progressTimer =
                object : CountDownTimer(
                    (durationMillis - (pb.progress * countDownInterval)).toLong(),
                    countDownInterval.toLong()
                ) {
                    override fun onFinish() {
                        currentProgressBar?.progress = 100
                        if (!AppUtils.getInstance()
                                .checkIfTalkbackServiceEnabled()
                        ) {
                            if (::viewPager.isInitialized) {
                                // Moves to the next raw position with a 1000 ms smooth scroll,
                                // which triggers onPageSelected and so starts the timer for the
                                // next bar.
                                viewPager.setCurrentItem(
                                    currentPosition + 1,
                                    true,
                                    1000
                                )
                            }
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        currentProgressBar?.let {
                            // Each tick adds one progress point to the bar stored in
                            // currentProgressBar, so the bar reaches about 100 as the timer ends.
                            it.progress = it.progress + 1
                        }
                    }
                }.start()
        }

        override fun bindView(itemView: View) {
            context = itemView.context
            viewPager = itemView.findViewById(R.id.component_rotating_image_viewpager)
            viewPager.setMaxSettleDuration(1000)
            progressBarView = itemView.findViewById(R.id.progress_bar_view)
            // Bars are created in setData; this only clears the list, and the listener below is
            // what starts the timer when a page is selected.
            progressBars.clear()
            viewPager.addOnPageChangeListener(pageChangeListener)
        }

        fun pauseProgressAnimation() {
            progressTimer?.cancel()
        }

        fun resumeProgressAnimation() {
            // Resumes only when a bar is part filled; a full or missing bar leaves the timer
            // stopped.
            currentProgressBar?.let {
                if (it.progress < 100) {
                    startProgressAnimation(it, currentPosition)
                }
            }
        }

        fun sendBannerImpressionEvent() {
            // This walks the page's full banner list, not the filtered banners list, and skips
            // entries without an image URL. It tracks the URL, then sends a Message carrying a
            // JSON payload through the analytics handler with the stored listener attached.
            pageDetails?.bannerImageDetails?.forEach {
                if (it != null && !TextUtils.isEmpty(it.imageUrl) && !it.isEcommerceEventPushed) {
                    AnalyticsManager.getInstance().ga.trackLandingPageCustomDimension(it.imageUrl)
                    val hashMap = Message()
                    hashMap.what = 1003
                    val eventData = JSONObject()
                    eventData.put("bannerImpression", it.imageUrl)
                    eventData.put("componentPosition", it.componentPosition)
                    eventData.put("bannerPosition", it.bannerPosition)
                    eventData.put("screenName", "home landing screen")
                    eventData.put("screenType", "home landing screen")
                    hashMap.obj = eventData
                    InteropUtils.sendAnalyticsMessage(AnalyticsGAEventHandler.Companion, hashMap)
                        .setOnGAEventHandlerListener(gaEventHandlerListener)
                    // The flag is set on the shared BannerDetails object, so a banner already
                    // reported is skipped on later visibility changes and rebinds.
                    it.isEcommerceEventPushed = true
                }
            }
        }

        fun setData(
            pageDetails: NewPageDetails,
            componentClickListener: OnComponentClickListener?,
            gaEventHandlerListener: OnGAEventHandlerListener?
        ) {
            this.pageDetails = pageDetails
            this.componentInteractionListener = componentClickListener
            this.gaEventHandlerListener = gaEventHandlerListener
            // With no banner list, only the data and listeners are stored; the pager, bars and
            // adapter from any earlier bind are left as they were.
            if (null == pageDetails.bannerImageDetails) {
                return
            }
            if (pageDetails.timeOut != 0) {
                durationMillis = pageDetails.timeOut * 1000
            }

            val screenWidth: Int = UiUtils.getScreenWidth()

            var ratio = 0
            try {
                // Height follows the image aspect ratio across the full screen width. For example,
                // 1080 px wide with image size 1080x1440 gives 1080 * 1440/1080 = 1440. A null
                // imageHeight or a value that is not a number throws, and the exception is logged
                // and ratio stays 0.
                ratio = pageDetails.imageWidth?.let { width ->
                    val height = pageDetails.imageHeight
                    (screenWidth * (height!!.toInt() * 1f / width.toInt())).toInt()
                } ?: 0
            } catch (e: Exception) {
                Timber.e(e)
            }
            if (ratio == 0) {
                // Fallback height is three quarters of the screen width, for example 810 px on a
                // 1080 px screen.
                ratio = (screenWidth * (3f / 4f)).toInt()
            }
            val viewPagerLayoutParams = viewPager.layoutParams as RelativeLayout.LayoutParams
            viewPagerLayoutParams.height = ratio
            viewPagerLayoutParams.width = screenWidth
            viewPager.layoutParams = viewPagerLayoutParams
            title = pageDetails.title
            this.banners.clear()
            // Banners with an empty image URL are dropped here, so banners, progressBars and the
            // adapter all use the same filtered list.
            pageDetails.bannerImageDetails?.forEach {
                if (!TextUtils.isEmpty(it.imageUrl)) {
                    banners.add(it)
                }
            }
            progressBarView?.removeAllViews()
            progressBars.clear()
            for (i in banners.indices) {
                val progressBar = LayoutInflater.from(context).inflate(
                    R.layout.rotating_banner_progress_bar,
                    progressBarView,
                    false
                ).findViewById<ProgressBar>(R.id.row_rotate_progressbar_one)
                progressBarView?.addView(progressBar)
                progressBars.add(progressBar)
            }
            // Setting currentItem after the adapter makes the pager select a page, which calls
            // onPageSelected and starts the first timer.
            viewPager.adapter = ViewPagerAdapter(banners, bannerClickListener)
            // Start far into the endless adapter so the banners can be swiped both ways
            if (this.banners.size > 1) viewPager.currentItem =
                this.banners.size * 50
        }

        private val pageChangeListener: NewAjioStoryViewPager.OnPageChangeListener =
            object : NewAjioStoryViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // When currentPosition changes, the stored bar is cleared so the new page's bar
                // starts from empty in startProgressAnimation. Position is reduced modulo the
                // banner count to find the bar; with a single banner nothing is animated.
                override fun onPageSelected(position: Int) {
                    if (currentPosition != position) {
                        currentProgressBar = null
                    }
                    currentPosition = position
                    if (banners.size == 0 || banners.size == 1) return
                    val i1: Int = position % banners.size
                    startProgressAnimation(progressBars[i1], i1)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Dragging pauses the timer so the bar does not keep filling while the user
                    // holds the page; going back to idle resumes it.
                    when (state) {
                        ViewPager.SCROLL_STATE_DRAGGING -> {
                            pauseProgressAnimation()
                        }
                        ViewPager.SCROLL_STATE_IDLE -> {
                            resumeProgressAnimation()
                        }
                    }
                }
            }
        /**
         * The adapter gives every page this one listener, so the banner is found from the pager's
         * current item modulo the banner count, not from the clicked view.
         */
        private val bannerClickListener = View.OnClickListener {
            pageDetails?.let {
                val bannerDetail = banners[viewPager.currentItem % banners.size]
                if (null != componentInteractionListener) {
                    componentInteractionListener!!.componentClick(bannerDetail)
                }
            }
        }
    }

    /**
     * Because the adapter count can be Int.MAX_VALUE, each position is reduced modulo
     * bannerList.size to pick the banner to show.
     */
    class ViewPagerAdapter(val bannerList: ArrayList<BannerDetails>, val clickListener: View.OnClickListener) :
        PagerAdapter() {
        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        /**
         * Each page is a new ImageView added to the container and returned as the page key, which
         * is why isViewFromObject compares the two by identity.
         */
        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val pos: Int = position % bannerList.size
            val imageView: ImageView =
                LayoutInflater.from(collection.context).inflate(
                    R.layout.imv_new_ajio_story,
                    collection,
                    false
                ) as ImageView
            collection.addView(imageView)
            val imageUrl = UrlHelper.getInstance().getImageUrl(bannerList[pos].imageUrl)
            AjioImageLoader.getInstance().loadDrawable(imageUrl, imageView)
            imageView.setOnClickListener(clickListener)
            return imageView
        }

        override fun getCount(): Int {
            // With more than one banner, the very large count lets the pager keep going forward
            // and backward. With one banner there is a single page and no loop, and with none the
            // count is 0.
            return if (bannerList.size > 1) Int.MAX_VALUE else bannerList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

    }

}
