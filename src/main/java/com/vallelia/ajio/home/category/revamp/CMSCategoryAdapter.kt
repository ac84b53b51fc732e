/*
 * Shows a list of navigation nodes as category rows in a RecyclerView. Each row is inflated from
 * one layout. Binding hands the node, its position and the list size to CMSCategoryViewHolder,
 * which reports taps back through OnCategoryClickListener by position.
 */
package com.vallelia.ajio.home.category.revamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Home.NavImpl

class CMSCategoryAdapter(private val dataList: ArrayList<NavImpl>,
                         private val categoryClickListener: OnCategoryClickListener)
    : RecyclerView.Adapter<CMSCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CMSCategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_category, parent, false)
        return CMSCategoryViewHolder(view, categoryClickListener)
    }

    override fun onBindViewHolder(viewHolder: CMSCategoryViewHolder, position: Int) {
        // The list size goes along so the holder can tell the first and last rows from the rest.
        viewHolder.setCategoryData(dataList[position], position, dataList.size)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    interface OnCategoryClickListener {
        fun onCmsCategoryClick(position: Int)
    }

}
