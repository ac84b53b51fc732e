/*
 * Creates one VideoRecyclerViewHolder per banner from fragment_preview_item, passing it both the
 * click listener and the analytics listener. The item count follows the size of banners.
 */
package com.vallelia.ajio.videoPlayer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.videoPlayer.viewholder.VideoRecyclerViewHolder

class VideoRecyclerAdapter(
    val componentClickListener: HomeComponentClickListener,
    val gaEventListener: OnGAEventHandlerListener,
    val banners: List<BannerData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * viewType is not read, so every position gets the same layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_preview_item, parent, false)
        return VideoRecyclerViewHolder(view, componentClickListener,gaEventListener)
    }


    override fun getItemCount(): Int = banners.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

}
