/*
 * Builds the pages of a banner carousel, each page an image sized from the banner's width and
 * height, with hotspots when the banner has any. With more than one banner the pager gets a
 * near-endless count, and positions wrap around the list. The layout returned by instantiateItem
 * is the page key that isViewFromObject and destroyItem use. The adapter starts and stops a timer
 * that is set from outside.
 */
package com.vallelia.ajio.pdp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeUtil
import com.vallelia.ajio.home.landingpage.widgets.view.cms.CMSTimerUtil
import com.vallelia.ajio.kmm.shared.model.home.HomeDataUtil
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.services.entity.Banner
import com.vallelia.ajio.utility.UiUtils

class BannerCMSCarouselPagerAdapter(private val bannerList: List<Banner>,
                                    private val bannerClick: BannerClickListner?) : PagerAdapter() {
    var cmsTimerUtil: CMSTimerUtil? = null

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun instantiateItem(collection: ViewGroup, pos: Int): Any {
        // Wraps the large virtual position onto the list, e.g. with 3 banners position 7 maps to
        // banner 1; an empty list gives a count of 0, so this line is not reached.
        val position = pos % bannerList.size
        val inf = LayoutInflater.from(collection.context)
        val layout = inf.inflate(R.layout.banner_carousel_item, collection, false)

        val banner_carousel_item_container = layout.findViewById<ConstraintLayout>(R.id.containerImgCL)
        val data = bannerList[position]

        // Takes 5 off the height and 8 off the width before scaling; a missing value stays null
        // through minus.
        val newHeight = data.height?.minus(5)
        val newWidth = data.width?.minus(8)

        val dims = HomeDataUtil.getViewDimen(newWidth, newHeight, ScreenInfo(UiUtils.getScreenWidth(),UiUtils.getScreenHeight()), null)
        val cmsHomeImageView = HomeUtil.createImageView(banner_carousel_item_container, dims.width, dims.height, data.bannerUrl)
        cmsHomeImageView.contentDescription = data.altText ?: cmsHomeImageView.context.getString(R.string.acc_banner)
        if (!data.hotspots.isNullOrEmpty()) {
            HomeUtil.handleHotSpotsBannersAds(banner_carousel_item_container, cmsHomeImageView, data, bannerClick, position, dims)
        }

        collection.addView(layout)
        return layout
    }

    override fun getCount(): Int {
        var cnt = bannerList.size
        // One banner keeps a count of 1, so it cannot be swiped; two or more report
        // Integer.MAX_VALUE for endless swiping.
        if (bannerList.size > 1) {
            cnt = Integer.MAX_VALUE
        }
        return cnt
    }

    override fun isViewFromObject(`var`: View, mObject: Any): Boolean {
        return `var` == mObject
    }

    fun startTimer() {
        cmsTimerUtil?.startTimer()
    }

    fun stopTimer() {
        cmsTimerUtil?.stopTimer()
    }
}
