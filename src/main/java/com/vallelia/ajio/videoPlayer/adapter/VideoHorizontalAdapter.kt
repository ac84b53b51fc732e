/*
 * Adapts a list of BannerData to RecyclerView rows and picks a view type per banner from its
 * bannerType. Both view types inflate cms_internal_layout into a HomeListSubViewHolder wired to
 * componentClickListener. So video and image banners are drawn by the same holder class, and each
 * receives its banner in onBindViewHolder.
 */
package com.vallelia.ajio.videoPlayer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeListSubViewHolder
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.videoPlayer.model.VideoViewTypes

class VideoHorizontalAdapter(bannerList: List<BannerData>, val componentClickListener: HomeComponentClickListener,
                             GAEventListener: OnGAEventHandlerListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the same list reference that was passed in, so item count and binding read from the
     * caller's list.
     */
    val banners: List<BannerData> = bannerList

    override fun getItemViewType(position: Int): Int {
        // Case-sensitive: only "VIDEO" gives HLIST_VIDEO (113), and any other value gives
        // HLIST_IMAGE (114).
        if (banners[position].bannerType == "VIDEO") {
            return VideoViewTypes.HLIST_VIDEO.type
        } else {
            return VideoViewTypes.HLIST_IMAGE.type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not a HomeListSubViewHolder is left unbound.
        when (holder) {
            is HomeListSubViewHolder -> {
                holder.setData(banners[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder

        // Both branches build identical holders; the view type still keeps video and image rows in
        // separate recycling pools.
        if (viewType == VideoViewTypes.HLIST_VIDEO.type) {

            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cms_internal_layout, parent, false)
            viewHolder = HomeListSubViewHolder(view, componentClickListener)

        } else {

            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cms_internal_layout, parent, false)
            viewHolder = HomeListSubViewHolder(view, componentClickListener)
        }

        return viewHolder
    }

    override fun getItemCount(): Int = banners.size
}
