/*
 * Adapter for a list of landing-page components. LandingPageUtil maps each item's typeCode to a
 * view type and builds the matching holder. The adapter passes itself to every holder as the click
 * listener, forwards clicks to the outer listener, and handles newsletter dismissal itself by
 * dropping that item from the list.
 */
package com.vallelia.ajio.store.adapter

import android.content.Context
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.viewholder.LandingPageViewHolder
import com.vallelia.ajio.home.landingpage.widgets.LandingPageUtil
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment

import java.util.ArrayList

class StoreLPAdapter(val mContext: Context?, val mOnComponentClickListener: OnComponentClickListener?, val mPageDetailList: ArrayList<NewPageDetails>?) : RecyclerView.Adapter<LandingPageViewHolder>(), OnComponentClickListener {

    /**
     * Position of the last item animated; it starts at -1, so the first bind (position 0) counts
     * as scrolling down.
     */
    var lastPosition = -1

    override fun getItemCount(): Int {
        return mPageDetailList?.size ?: 0
    }

    /**
     * The view type must match what LandingPageUtil.getComponentViewHolder expects for the same
     * typeCode.
     */
    override fun getItemViewType(position: Int): Int {
        val details = mPageDetailList?.get(position)
        return LandingPageUtil.getComponentViewType(details?.typeCode)
    }

    override fun onComponentClick(landingItemInfo: LandingItemInfo) {
        mOnComponentClickListener?.onComponentClick(landingItemInfo)
    }

    override fun onNewsLetterSubscriptionClosed(position: Int) {
        // This removes the item by value, not by index, then redraws the whole list.
        mPageDetailList?.remove(mPageDetailList[position])
        notifyDataSetChanged()
    }

    override fun onVideoComponentClick(videoUrl: String) {
        mOnComponentClickListener?.onVideoComponentClick(videoUrl)
    }

    override fun onBindViewHolder(viewHolder: LandingPageViewHolder, position: Int) {
        val pageDetails = mPageDetailList!![position]
        viewHolder.bind(pageDetails)
        // Because the listener is a val, the is-check smart-casts it so isScrolled can be read.
        if (mOnComponentClickListener is StoreLandingPageFragment && mOnComponentClickListener.isScrolled) {
            // Going from lastPosition 3 to position 4 plays up_from_bottom; going back to position
            // 2 plays down_from_top.
            val animation = AnimationUtils.loadAnimation(mContext, if (position > lastPosition) R.anim.up_from_bottom else R.anim.down_from_top)
            viewHolder.itemView.startAnimation(animation)
            lastPosition = position
        } else {
            // Without this, a recycled view could keep an animation started at its earlier
            // position.
            viewHolder.itemView.clearAnimation()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingPageViewHolder {
        return LandingPageUtil.getComponentViewHolder(parent, viewType, this, false)
    }

    /**
     * Stops any running animation, so a view that leaves the screen does not carry it into reuse.
     */
    override fun onViewDetachedFromWindow(holder: LandingPageViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }
}
