/*
 * Shows a fixed list of Sort options in a RecyclerView, one plp_sort_row_view row per entry. Every
 * row gets a NewSortViewHolder wired to the same listener. Clicks go from the holder straight to
 * the listener without passing through this adapter.
 */
package com.vallelia.ajio.plp.sort.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.sort.OnSortClickListener
import com.vallelia.ajio.services.data.Sort

class NewSortAdapter(
    private val sortItemList: ImmutableList<Sort>,
    private val onSortClickListener: OnSortClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only builds NewSortViewHolder, so this check passes for every row the
        // adapter creates.
        if (holder is NewSortViewHolder) {

            holder.setSortData(sortItemList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.plp_sort_row_view, parent, false)
        return NewSortViewHolder(view, onSortClickListener)
    }

    override fun getItemCount(): Int = sortItemList.size

}
