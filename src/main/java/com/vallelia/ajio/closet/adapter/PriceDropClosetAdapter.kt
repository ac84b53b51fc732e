/*
 * Shows one row per string in entryList using the row_merge_oos_products_refresh layout, binding
 * the string at each position into the row's holder.
 */
package com.vallelia.ajio.closet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.closet.adapter.refresh.PriceDropViewHolderRefresh

class PriceDropClosetAdapter(val entryList: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // When the list is empty the size check skips binding, although getItemCount already
        // returns 0 in that case.
        if (entryList.size > 0) {
            if (viewHolder is PriceDropViewHolder) {
                viewHolder.bind(entryList[position])
            } else if (viewHolder is PriceDropViewHolderRefresh) {
                viewHolder.bind(entryList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same layout whatever the view type, so all holders created here are
        // PriceDropViewHolderRefresh.
        return PriceDropViewHolderRefresh(LayoutInflater.from(parent.context).inflate(R.layout.row_merge_oos_products_refresh, parent, false))
    }

    override fun getItemCount(): Int {
        return entryList.size
    }

    /**
     * The position serves as the item id, so ids move when entries are inserted or removed.
     * RecyclerView uses them only if setHasStableIds(true) is called.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
