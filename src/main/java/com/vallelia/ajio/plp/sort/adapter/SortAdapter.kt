/*
 * Feeds sort options into a RecyclerView as one fixed header row at position 0, followed by one
 * row per Sort. The header uses SortHeaderViewHolder and is never bound. Every other row uses
 * SortViewHolder, which reports taps to the supplied listener.
 */
package com.vallelia.ajio.plp.sort.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.plp.sort.OnSortClickListener
import com.vallelia.ajio.services.data.Sort

class SortAdapter(private val mOnSortClickListener: OnSortClickListener, private val mSortItemList: List<Sort>?) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) SortHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_sort_header, parent, false)) else
            SortViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_sort, parent, false), mOnSortClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions are shifted by one for the header, so position 3 binds list index 2.
        if (getItemViewType(position) == TYPE_HEADER) return // Return if header
        (holder as SortViewHolder).setSortView(mSortItemList?.get(position - 1))
    }

    override fun getItemCount(): Int {
        // A null list still yields one item, so the header alone is shown.
        return if (mSortItemList == null) 1 else mSortItemList.size + 1 // + 1 for header
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_OTHER
    }

    companion object {
        internal const val TYPE_HEADER = 1
        internal const val TYPE_OTHER = 10
    }
}
