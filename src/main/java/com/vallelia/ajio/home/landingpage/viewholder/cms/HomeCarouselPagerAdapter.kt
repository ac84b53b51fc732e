/*
 * Feeds a ViewPager with banner pages. When there is more than one banner the pages loop
 * endlessly: the adapter reports a huge page count and maps each page position back to a banner
 * index with modulo. Each page inflates a banner layout, sets its accessibility description and
 * passes click wiring to HomeUtil.handleBanner. A page whose banner shows a still-valid timer also
 * gets a running CMSTimerUtil, which is tracked per page view so destroyItem can stop it.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.home.landingpage.widgets.view.cms.CMSTimerUtil
import com.vallelia.ajio.home.landingpage.widgets.view.cms.CMSTimerViewData
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class HomeCarouselPagerAdapter(
        private val bannerList: List<BannerData>,
        private val homeComponentClickListener: HomeComponentClickListener,
        private val parentPosition: String = ""
) : PagerAdapter() {

    /**
     * Holds the timer of the most recently instantiated page, or null if that page had no timer.
     * The pager also instantiates neighbouring pages, so this need not be the page on screen.
     * startTimer and stopTimer act only on it.
     */
    var timerUtil: CMSTimerUtil? = null

    /**
     * Keyed by the page's root layout, the same object instantiateItem returns, so destroyItem can
     * find the timer for the view it removes.
     */
    private val pageTimers = mutableMapOf<View, CMSTimerUtil>()

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
        val pageTimer = pageTimers.remove(view)
        pageTimer?.stopTimer()
        // Clears timerUtil only if it points at the timer just stopped, so the timer of another
        // live page stays in place.
        if (pageTimer != null && pageTimer === timerUtil) timerUtil = null
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // With three banners, page 151 maps to banner 1. An empty list never reaches here, because
        // getCount then returns 0.
        val newposition = position % bannerList.size
        val layout = LayoutInflater.from(collection.context).inflate(R.layout.home_image_layout, collection, false) as ConstraintLayout
        collection.addView(layout)
        val data = bannerList[newposition]
        layout.findViewById<ConstraintLayout>(R.id.homeImageContainer).contentDescription = if (data.altText.isNullOrEmpty()) AppUtils.getInstance().ordinal(newposition) + " " + UiUtils.getString(R.string.acc_banner) else data.altText
        if (data.showTimer && CMSTimerUtil.isTimerValid(data.timerEndTime ?: 0)) {
            val cmsTimerViewData = CMSTimerViewData(
                layout.findViewById(R.id.timerContainer),
                layout.findViewById(R.id.info),
                layout.findViewById(R.id.days),
                layout.findViewById(R.id.days_postfix),
                layout.findViewById(R.id.hours),
                layout.findViewById(R.id.minutes),
                layout.findViewById(R.id.seconds),
                data.timerEndTime ?: 0
            )
            timerUtil = CMSTimerUtil(cmsTimerViewData)
            timerUtil?.setAndStartTimer(data.timerLabel)
            timerUtil?.let { pageTimers[layout] = it }
            HomeUtil.handleBanner(layout, data, homeComponentClickListener, layout.findViewById(R.id.timerContainer), false, "$parentPosition|$newposition")
        } else {
            timerUtil = null
            HomeUtil.handleBanner(layout, data, homeComponentClickListener, null, false, "$parentPosition|$newposition")
        }
        return layout
    }

    override fun getCount(): Int {
        // With one banner or none the count is finite and nothing loops.
        return if (bannerList.size > 1) Integer.MAX_VALUE else bannerList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    fun startTimer() {
        timerUtil?.startTimer()
    }

    fun stopTimer() {
        timerUtil?.stopTimer()
    }
}
