/*
 * Lists the gender items of a home row. Every item uses the single GenderImageViewHolder layout
 * and is given its item and the communicator, so taps reach the communicator.
 */
package com.vallelia.ajio.flashsale.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.home.HomeFragmentCommunicator
import com.vallelia.ajio.flashsale.home.viewholder.GenderImageViewHolder
import com.vallelia.ajio.services.data.flashsale.home.FlashHomeBannerItem

class GenderAdapter(private val genderList: ArrayList<FlashHomeBannerItem>?, private val homeFragmentCommunicator: HomeFragmentCommunicator) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GenderImageViewHolder)
            // The non-null assertion relies on getItemCount returning zero for a null list.
            // Because of that, binding only happens when the list exists.
            holder.setData(genderList?.get(position)!!,homeFragmentCommunicator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GenderImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_fs_gender_image, parent, false))
    }

    override fun getItemCount(): Int {
        return genderList?.size?: 0
    }
}
