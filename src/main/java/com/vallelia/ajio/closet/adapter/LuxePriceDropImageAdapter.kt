/*
 * Shows one image row per string in entryList and hands each string to
 * LuxePriceDropImageViewHolder.bind for display.
 */
package com.vallelia.ajio.closet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.closet.adapter.refresh.LuxePriceDropImageViewHolder

/**
 * entryList is kept by reference, not copied, so changes made to it elsewhere appear only after
 * the adapter is notified.
 */
class LuxePriceDropImageAdapter(val entryList: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.luxe_closet_price_drop_image_row, parent, false)
        return LuxePriceDropImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return entryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LuxePriceDropImageViewHolder) {
            holder.bind(entryList[position])
        }
    }


}
