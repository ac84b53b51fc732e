/*
 * Shows NativeFeatureHeroListDetails items in HeroViewHolder rows. Every holder gets the same
 * title, type code, image size and listeners. The image size comes from the constructor unless
 * either dimension is zero, in which case both come from dimension resources. Detached rows have
 * their view animation cleared, and item ids are just positions.
 */
package com.vallelia.ajio.home.landingpage.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Home.NativeFeatureHeroListDetails
import com.vallelia.ajio.utility.UiUtils

class HeroAdapter(private val mDataList: List<NativeFeatureHeroListDetails>?, private val mOnComponentClickListener: OnComponentClickListener?,
                  private val onGAEventHandlerListener: OnGAEventHandlerListener?, private val mTitle: String, private val mTypeCode: String, imvWidth: Int, imvHeight: Int) : RecyclerView.Adapter<HeroViewHolder>() {

    private val imageWidth: Int
    private val imageHeight: Int

    /**
     * Both sizes must be non-zero; e.g. 300×0 replaces both width and height with the resource
     * sizes, not only the height.
     */
    init {
        if (imvWidth != 0 && imvHeight != 0) {
            imageWidth = imvWidth
            imageHeight = imvHeight
        } else {
            imageWidth = UiUtils.getDimensionPixelSize(R.dimen.native_feature_hero_imv_width)
            imageHeight = UiUtils.getDimensionPixelSize(R.dimen.native_feature_hero_imv_height)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_native_feature_hero, parent, false)
        return HeroViewHolder(view, mTitle, mTypeCode, imageWidth, imageHeight, mOnComponentClickListener, onGAEventHandlerListener)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(viewHolder: HeroViewHolder, position: Int) {
        // The !! holds because a null list gives a count of 0, so bind is never called.
        val item = mDataList!![position]
        viewHolder.bind(item)
    }

    override fun onViewDetachedFromWindow(holder: HeroViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancels any view animation still running on the row once it leaves the window.
        holder.itemView.clearAnimation()
    }

    override fun getItemCount() = mDataList?.size ?: 0

    /**
     * Ids equal positions, so an item's id changes if it moves; RecyclerView uses ids only when
     * stable ids are enabled.
     */
    override fun getItemId(position: Int) = position.toLong()
}
