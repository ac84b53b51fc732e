/*
 * Wraps an item view as a RecyclerView view holder, with a setData entry point that accepts a
 * nullable home row.
 */
package com.vallelia.ajio.videoPlayer.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData

class FullScreenVideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setData(homeRowData: HomeRowData?) {

    }
}
