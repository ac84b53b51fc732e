/*
 * RecyclerView adapter that shows an ArrayList of NavImpl items using the row_lux_sub_category
 * layout. Each view holder gets the click listener when it is created. On bind it gets the item,
 * its position and the total list size. The list is held by reference, so later changes to it
 * appear only after the adapter is notified.
 */
package com.vallelia.ajio.home.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.category.revamp.viewholder.LuxCMSSubCategoryViewHolder
import com.vallelia.ajio.services.data.Home.NavImpl

class LuxCMSSubCategoryAdapter(
    private val dataList: ArrayList<NavImpl>,
    private val categoryClickListener: OnSubCategoryClickListener
) : RecyclerView.Adapter<LuxCMSSubCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LuxCMSSubCategoryViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_lux_sub_category, parent, false)
        return LuxCMSSubCategoryViewHolder(view, categoryClickListener)
    }

    override fun onBindViewHolder(viewHolder: LuxCMSSubCategoryViewHolder, position: Int) {
        val nativeCategoryNavigationListDetail = dataList[position]
        viewHolder.setCategoryData(
            nativeCategoryNavigationListDetail,
            position,
            dataList.size
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Carries only a position, so receivers must resolve it against the same list the adapter
     * shows.
     */
    interface OnSubCategoryClickListener {
        fun onCategoryClick(position: Int)
    }
}
