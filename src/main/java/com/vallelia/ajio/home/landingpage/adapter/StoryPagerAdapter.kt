/*
 * Pages story banners in NewAjioStoryActivity's pager, inflating one NewAjioStoryView per banner.
 * The map passed in by the caller holds the attached views by page index. instantiateItem adds
 * each view to it and destroyItem removes it, so the activity can reach the live pages. Only the
 * page at the initially selected position starts its progress animation when it is created.
 */
package com.vallelia.ajio.home.landingpage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.activity.NewAjioStoryActivity
import com.vallelia.ajio.home.landingpage.view.NewAjioStoryView
import com.vallelia.ajio.services.data.Home.BannerDetails

class StoryPagerAdapter(
    private val activity: NewAjioStoryActivity,
    private val mSelectedBannerPosition: Int,
    private val mNewAjioStoryViewMap: MutableMap<Int, NewAjioStoryView>, mBannerImageDetailList: ArrayList<BannerDetails>?
) : PagerAdapter() {
    private val bannerList: ArrayList<BannerDetails>? = mBannerImageDetailList
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
        mNewAjioStoryViewMap.remove(position)
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(collection.context).inflate(
            R.layout.row_viewpager_new_ajio_story,
            collection, false
        )
        val bannerView = view as NewAjioStoryView
        collection.addView(bannerView)
        bannerView.setActivity(activity)
        bannerView.setData(
            bannerList!![position].bannerImageDetails,
            position
        )
        mNewAjioStoryViewMap[position] = bannerView
        bannerView.setOnNewAjioStoryClick(activity)
        if (position == mSelectedBannerPosition) {
            bannerView.startProgressAnimation()
        }
        return bannerView
    }

    override fun getCount(): Int {
        // A null banner list gives zero pages, so instantiateItem is never asked for a page from
        // it.
        return bannerList?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The object returned by instantiateItem is the view itself, so an identity check is
        // enough.
        return view === `object`
    }
}
