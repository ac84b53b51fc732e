/*
 * Binds one home-layout holder per banner, handing each holder both its own banner and the whole
 * banner list, plus a shared click listener given at construction. Item count tracks the list
 * passed in, which this adapter never replaces.
 */
package com.vallelia.ajio.stl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.stl.viewHolder.ShopTheLookSubViewHolder

class ShopTheLookHomeSubAdapter(
    private val bannerList: List<BannerData>,
    private val homeComponentClickListener: HomeComponentClickListener
) : RecyclerView.Adapter<ShopTheLookSubViewHolder>() {
    override fun onBindViewHolder(holder: ShopTheLookSubViewHolder, position: Int) {
        // The full list goes along with the single banner, so every holder gets the same list.
        holder.setData(bannerList[position], bannerList)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShopTheLookSubViewHolder = ShopTheLookSubViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.shop_the_look_home_layout,
            parent,
            false
        ),
        homeComponentClickListener
    )

    override fun getItemCount(): Int = bannerList.size
}
