/*
 * Renders the first CMS banner of a list at the top of the product list by passing it to
 * HomeUtil.handleBanner, with this holder as the click listener. It then sizes the container to
 * the banner's width and height. Of the home click callbacks, only onHomeComponentClick does work:
 * it logs a select-promotion analytics event and then opens the link through DeepLinkResolver.
 */
package com.vallelia.ajio.plp.adapter

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.home.landingpage.viewholder.cms.ClosetCmsData
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeUtil
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HotSpotT
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import dagger.hilt.android.internal.managers.FragmentComponentManager
import unnamed.AnalyticsHelper

class CmsBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), HomeComponentClickListener {

    val container: ConstraintLayout = itemView.findViewById(R.id.containerOnboarding)


    fun setCMSBannerData(bannerData: List<BannerData?>?) {
        // Only the first element is used; a null list or a null first element leaves the container
        // untouched.
        bannerData?.get(0)?.let { data ->
            HomeUtil.handleBanner(container, data, this)


            // The layout params are replaced, not edited, so any margins or constraints set
            // earlier on the container are dropped.
            val layoutParams = ConstraintLayout.LayoutParams(data.width, data.height)


            itemView.findViewById<ConstraintLayout>(R.id.containerOnboarding).run {
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * Returns null, as this holder supplies no closet data.
     */
    override val closetData: ClosetCmsData?
        get() = null

    /**
     * A no-op, like every other callback here apart from onHomeComponentClick.
     */
    override fun onVideoComponentClick(videoUrl: String?) {

    }

    override fun onHomeComponentClick(
        type: String?,
        hotspot: HotSpotT,
        linkURL: String?, bannerData: BannerData,
        hotSpotQuery: String?,
        creativeSlot: String
    ) {

        AnalyticsManager.getInstance().newEEcommerceEventsRevamp.pushEESelectPromotion(
            AnalyticsManager.getInstance().newEEcommerceEventsRevamp.EE_SELECT_PROMOTION,
            linkURL + "",
            "home landing screen",
            AnalyticsHelper.getPageName(AnalyticsManager.Companion),
            "home landing screen",
            AnalyticsHelper.getPageType(AnalyticsManager.Companion),
            true,
            creativeSlot = creativeSlot
        )

        // findActivity unwraps the Hilt context wrapper to reach the hosting Activity that the
        // resolver needs.
        val activity: Activity = FragmentComponentManager.findActivity(itemView.context) as Activity
        DeepLinkResolver.getInstance().setPageLink(activity, linkURL)
    }

    override fun onHomeWidgetClick(widgetCode: Int?) {
    }


    override fun onOrderDetailsComponentClicked(
        orderStatus: String,
        clickedItemCode: String?,
        returnId: String,
        orderId: String,
        position: String
    ) {
    }

    override fun onShopTheLookComponentClicked(bannerData: BannerData, bannerList: List<BannerData>) {

    }
}
