/*
 * Binds one horizontal row's banners to HomeListSubViewHolder and reports ad impressions when a
 * holder attaches to the window. Every view type uses the same layout and holder class. The type
 * only splits video banners from image banners, so each kind is recycled with its own kind.
 * Whether an impression was sent is stored on the BannerData itself, so rebinding or recycling
 * does not repeat it while the same banner objects are used.
 */
package com.vallelia.ajio.home.landingpage.adapter.cms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeListSubViewHolder
import com.vallelia.ajio.utility.BannerAdsUtils
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerAdsMetaData
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.videoPlayer.model.VideoViewTypes
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import java.util.UUID

/**
 * The banners of one horizontal home list ([parentPosition] is the list's row). An ad banner
 * reports its impression once, through [trackBannerImpression], when its holder first shows.
 */
class HomeSubAdapter(
    private val banners: List<BannerData>,
    private val homeComponentClickListener: HomeComponentClickListener,
    private val onGAEventHandlerListener: OnGAEventHandlerListener,
    private val trackBannerImpression: (BannerAdsMetaData, Int, Int) -> Unit,
    private val parentPosition: String = ""
) : RecyclerView.Adapter<HomeListSubViewHolder>() {

    /**
     * A banner counts as a video when its duration passes AjioVideoUtil.isBannerVideoType; every
     * other banner is an image.
     */
    override fun getItemViewType(position: Int): Int =
        if (AjioVideoUtil.isBannerVideoType(banners[position].duration)) VideoViewTypes.HLIST_VIDEO.type
        else VideoViewTypes.HLIST_IMAGE.type

    /**
     * viewType is ignored here; both types get the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeListSubViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cms_internal_layout, parent, false)
        return HomeListSubViewHolder(view, homeComponentClickListener)
    }

    override fun onBindViewHolder(holder: HomeListSubViewHolder, position: Int) {
        holder.setData(banners[position], parentPosition)
    }

    /**
     * Using attach rather than bind means an impression counts only when the card reaches the
     * screen.
     */
    override fun onViewAttachedToWindow(holder: HomeListSubViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        // A holder with no adapter position (-1) gets null from getOrNull and is skipped.
        val data = banners.getOrNull(position) ?: return
        if (data.isAnalyticsEventPushed || data.isAdBanner != true) return
        val bannerAdsMetaData = data.hotspots?.getOrNull(0)?.bannerAdMetadata ?: return
        // Set only after ad metadata is found, so an ad banner without hotspot metadata is checked
        // again on each attach. Once set, no later attach of that banner reports again.
        data.isAnalyticsEventPushed = true
        bannerAdsMetaData.creativeName = BannerAdsUtils.getCreativeName(data)
        // A ccbValue already present is kept. Only a null or empty one is filled, from a fresh
        // random UUID.
        if (bannerAdsMetaData.ccbValue.isNullOrEmpty()) {
            bannerAdsMetaData.ccbValue = AppUtils.getInstance().getCcbValue(UUID.randomUUID().toString())
        }
        AnalyticsGAEventHandler.getInstance().setOnGAEventHandlerListener(onGAEventHandlerListener)
        // The row index comes from parentPosition as an integer. For example, "4" gives 4, while
        // the default "" or any non-number gives 0.
        trackBannerImpression(bannerAdsMetaData, parentPosition.toIntOrNull() ?: 0, position)
    }

    override fun getItemCount(): Int = banners.size
}
