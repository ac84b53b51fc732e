/*
 * Binds one home row to a horizontal list of video banners. setData pads the row's root layout by
 * the row's bottom padding, converted from dp, and then hides the inner list. Only when the row
 * has banners does it show the list again, with a new horizontal layout manager and a
 * VideoHorizontalAdapter built from those banners and the two listeners given at construction.
 */
package com.vallelia.ajio.videoPlayer.viewholder

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.videoPlayer.adapter.VideoHorizontalAdapter

class VideoRecyclerViewHolder(
    private val parentView: View,
    private val homeComponentClickListener: HomeComponentClickListener, private val onGAEventHandlerListener: OnGAEventHandlerListener
) : RecyclerView.ViewHolder(parentView) {

    fun setData(homeRowData: HomeRowData?) {
        // A null row or a null padding value gives zero bottom padding.
        itemView.findViewById<ConstraintLayout>(R.id.cmsParent).setPadding(0, 0, 0, Utility.dpToPx(homeRowData?.bottomPadding?:0))
        val hList = itemView.findViewById<RecyclerView>(R.id.hList)
        // Hiding the list first stops a recycled holder that is rebound to a row without banners
        // from still showing the previous row's videos.
        hList.visibility = View.GONE
        if(!homeRowData?.banners.isNullOrEmpty()) {
            hList.visibility = View.VISIBLE
            hList.layoutManager = WrapperLinearLayoutManager(
                parentView.context, LinearLayoutManager.HORIZONTAL,
                false
            )
            hList.adapter = VideoHorizontalAdapter(homeRowData?.banners ?: listOf(), homeComponentClickListener, onGAEventHandlerListener)
        }
    }
}
