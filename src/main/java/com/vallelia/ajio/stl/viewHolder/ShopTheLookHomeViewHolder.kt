/*
 * Binds one home-feed shop-the-look row. It shows the row heading, applies the row's bottom
 * padding and fills a horizontal list with the row's banners. The list's sub-adapter gets the same
 * click listener this holder was built with. All of this happens in setData, which has to run on
 * every bind.
 */
package com.vallelia.ajio.stl.viewHolder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.stl.adapter.ShopTheLookHomeSubAdapter
import com.vallelia.ajio.utility.Utility

class ShopTheLookHomeViewHolder(
    private val parentView: View,
    private val homeComponentClickListener: HomeComponentClickListener
) : RecyclerView.ViewHolder(parentView) {

    var stlTitleTv: TextView? = null
    var stlParent: RelativeLayout? = null
    var stlHList: RecyclerView? = null


    /**
     * Assigned only when the row's banners list is non-null, so a row with no banners keeps the
     * value from an earlier bind.
     */
    var bannerData: List<BannerData>? = null


    /**
     * Views are looked up again on every call. The heading shows only when it is non-blank; a null
     * heading or a null row hides it.
     */
    fun setData(homeRowData: HomeRowData?) {
        stlTitleTv = itemView.findViewById(R.id.stlTitleTv)
        stlParent = itemView.findViewById(R.id.stlParent)
        stlHList = itemView.findViewById(R.id.stlHList)
        homeRowData?.heading?.let {
            if (it.isNotBlank() && it.isNotEmpty()) {
                stlTitleTv?.text = it
                stlTitleTv?.visibility = View.VISIBLE
            } else {
                stlTitleTv?.visibility = View.GONE
            }

        } ?: run { stlTitleTv?.visibility = View.GONE }
        stlParent?.setPadding(0,0,0,Utility.dpToPx(homeRowData?.bottomPadding ?: 0))

        // Hidden first so that a recycled holder bound to an empty or missing banner list does not
        // keep the previous row's list on screen.
        stlHList?.visibility = View.GONE

        homeRowData?.banners?.let {
            bannerData = it
            if (it.isNotEmpty()) {
                stlHList?.visibility = View.VISIBLE
                // A new layout manager and a new adapter are built on each bind that has a
                // non-empty list.
                stlHList?.layoutManager = WrapperLinearLayoutManager(parentView.context, LinearLayoutManager.HORIZONTAL, false)
                val stlAdapter = ShopTheLookHomeSubAdapter(it, homeComponentClickListener)
                stlHList?.adapter = stlAdapter
            }
        }
    }

}
