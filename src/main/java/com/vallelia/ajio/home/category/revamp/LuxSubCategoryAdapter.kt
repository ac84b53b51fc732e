/*
 * Adapts a fixed list to a RecyclerView with a single view type. Each holder is made once with the
 * click listener and then rebound by position. The list is kept by reference, so changes to it
 * show only after the adapter is notified.
 */
package com.vallelia.ajio.home.category.revamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.category.revamp.viewholder.LuxSubCategoryViewHolder
import com.vallelia.ajio.services.data.Home.NavImpl

/**
 * Binds each NavImpl in dataList to a row_lux_sub_category row; row clicks go to
 * categoryClickListener with the row's position.
 */
class LuxSubCategoryAdapter(
    private val dataList: ArrayList<NavImpl>,
    private val categoryClickListener: OnSubCategoryClickListener
) : RecyclerView.Adapter<LuxSubCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LuxSubCategoryViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_lux_sub_category, parent, false)
        // The listener is handed over when the holder is created, so a recycled holder keeps
        // reporting to the same listener.
        return LuxSubCategoryViewHolder(view, categoryClickListener)
    }

    override fun onBindViewHolder(viewHolder: LuxSubCategoryViewHolder, position: Int) {
        // The holder gets the row, its position and the list size, for example position 4 of size
        // 5 for the last row.
        viewHolder.setCategoryData(dataList[position], position, dataList.size)
    }

    override fun getItemCount(): Int = dataList.size

    interface OnSubCategoryClickListener {
        fun onCategoryClick(position: Int)
    }
}
