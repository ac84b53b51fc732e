/*
 * Shows the flash sale home page as a list of mixed rows, one per FlashHomeBanner. getItemViewType
 * turns each banner's viewType string into a number, and onCreateViewHolder inflates the layout
 * that matches that number. onBindViewHolder then hands the banner to the holder, together with
 * the communicator for clickable rows.
 */
package com.vallelia.ajio.flashsale.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.home.HomeFragmentCommunicator
import com.vallelia.ajio.flashsale.home.viewholder.BannerViewHolder
import com.vallelia.ajio.flashsale.home.viewholder.GenderViewHolder
import com.vallelia.ajio.flashsale.home.viewholder.SpaceViewHolder
import com.vallelia.ajio.flashsale.home.viewholder.TextViewHolder
import com.vallelia.ajio.flashsale.home.viewholder.TimerViewHolder
import com.vallelia.ajio.services.data.flashsale.home.FlashHomeBanner

class FlashHomeAdapter(private val homeContent: List<FlashHomeBanner>?, private val homeFragmentCommunicator: HomeFragmentCommunicator) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Space holders get no data, and the timer row is bound without the communicator. When
     * homeContent is null, getItemCount reports zero, so no binding happens and the non-null
     * assertions are not reached.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is BannerViewHolder -> holder.setData(homeContent!![position],homeFragmentCommunicator)
            holder is TextViewHolder -> holder.setData(homeContent!![position],homeFragmentCommunicator)
            holder is GenderViewHolder -> holder.setData(homeContent!![position],homeFragmentCommunicator)
            holder is TimerViewHolder -> holder.setData(homeContent!![position])
        }
    }

    /**
     * These numbers must match getItemViewType: 1 is banner, 2 is timer, 3 is text and 4 is
     * gender. A 0 or any other value falls through to a blank spacer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        when(viewType){
            1 -> {
                holder = BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_fs_banner, parent, false))
            }
            2 -> {
                holder = TimerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_fs_timer, parent, false))

            }
            3 -> {
                holder = TextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_fs_text, parent, false))
            }
            4 -> {
                holder = GenderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_fs_gender, parent, false))
            }
            else -> {
                holder = SpaceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_fs_space, parent, false))
            }
        }

        return holder
    }

    override fun getItemCount(): Int {
        return homeContent?.size?: 0
    }

    /**
     * For example, a banner whose viewType is "timer" maps to 2 and gets a TimerViewHolder. An
     * unknown or null string maps to 0 and shows a spacer.
     */
    override fun getItemViewType(position: Int): Int {
        return when(homeContent!![position].viewType){
            "saleBanner" -> 1
            "timer" -> 2
            "saleText" -> 3
            "gender" -> 4
            else -> 0
        }
    }
}
