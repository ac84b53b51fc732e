/*
 * Binds each navigation entry to a CategoryViewHolder inflated from row_category. It passes the
 * entry, its position and the list size on every bind. The holder gets the shared click listener,
 * which reports taps only as positions. The list is kept by reference, so changes to it appear
 * only after RecyclerView is notified.
 */
package com.vallelia.ajio.home.category.revamp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.category.revamp.viewholder.CategoryViewHolder
import com.vallelia.ajio.services.data.Home.NavImpl
import java.util.ArrayList

class CategoryAdapter(private val dataList: ArrayList<NavImpl>, private val categoryClickListener: OnCategoryClickListener) : RecyclerView.Adapter<CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_category, parent, false)
        return CategoryViewHolder(view, categoryClickListener)
    }

    override fun onBindViewHolder(viewHolder: CategoryViewHolder, position: Int) {
        viewHolder.setCategoryData(dataList[position], position, dataList.size)
    }

    override fun getItemCount() = dataList.size

    /**
     * Only the position is reported, so the receiver must look the item up in its own copy of the
     * list.
     */
    interface OnCategoryClickListener {
        fun onCategoryClick(position: Int)
    }
}
