/*
 * Gathers the callbacks a home screen implements for taps on its CMS components and widgets, plus
 * the closet data it supplies. Banner hotspot actions inherited from BannerActionListener are
 * routed by default into onHomeComponentClick, so hotspot taps and component taps share one
 * handling path.
 */
package com.vallelia.ajio.home.landingpage.listener.cms

import com.vallelia.ajio.home.landingpage.viewholder.cms.ClosetCmsData
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HotSpotT
import com.vallelia.ajio.utility.BannerActionListener

interface HomeComponentClickListener : BannerActionListener {

    fun onHomeComponentClick(type: String?, hotspot: HotSpotT, linkURL: String?, bannerData: BannerData, hotSpotQuery: String? = null, creativeSlot: String = "")
    fun onVideoComponentClick(videoUrl: String?)
    fun onShopTheLookComponentClicked(bannerData: BannerData, bannerList:List<BannerData>)
    fun onOrderDetailsComponentClicked(orderStatus: String, clickedItemCode: String?,
                                       returnId: String,
                                       orderId: String,
                                       position: String)
    val closetData: ClosetCmsData?

    fun onHomeWidgetClick(widgetCode: Int?)

    /** A tap on a hotspot of a banner: the hotspot's link opens as a component tap. */
    override fun onActionClick(hotspot: HotSpotT, bannerData: BannerData, creativeSlot: String) {
        // Maps the hotspot's type, URL and query onto the matching parameters, and passes
        // creativeSlot through unchanged.
        onHomeComponentClick(hotspot.type, hotspot, hotspot.hotspotUrl, bannerData, hotspot.query, creativeSlot)
    }

    companion object {

        /**
         * This is a custom getter, not a constant, and every read yields 1, an Int that fits
         * onHomeWidgetClick's widgetCode.
         */
        val OPEN_CLOSET_WIDGET: Int
            get() = 1
    }
}
