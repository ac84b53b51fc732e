/*
 * Binds one sort option by showing its name and a radio-style icon. For an option that is not
 * selected, it makes the row tappable so that onClick passes the bound Sort to the listener. The
 * init block looks up the three child views once per holder.
 */
package com.vallelia.ajio.plp.sort.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.plp.sort.OnSortClickListener
import com.vallelia.ajio.services.data.Sort

class SortViewHolder internal constructor(itemView: View, private val onSortClickListener: OnSortClickListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private val nameTv: AjioTextView
    private val sortImv: ImageView
    private val row: View
    private var sortItem: Sort? = null

    fun setSortView(sort: Sort?) {
        // sortItem is overwritten on each bind, so a recycled holder reports the option it
        // currently shows.
        this.sortItem = sort
        // The selected option loses its click listener and row tag, so tapping the active sort
        // sends nothing. A null sort falls into the unselected branch.
        if (sort != null && sort.selected) {
            sortImv.tag = "selected"
            row.setOnClickListener(null)
            row.tag = null
            sortImv.setBackgroundResource(R.drawable.btn_radio_on)
        } else {
            row.setOnClickListener(this)
            sortImv.tag = "unselected"
            row.tag = sort
            sortImv.setBackgroundResource(R.drawable.btn_radio_off)
        }
        nameTv.text = sort?.name
    }


    override fun onClick(v: View) {
        val viewId = v.id
        // Only the row view gets this holder as its listener, and only in the unselected state.
        if (viewId == R.id.row_layout_sort) {
            if (onSortClickListener != null && sortItem != null) {
                onSortClickListener.onSortClicked(sortItem as Sort)
            }
        }
    }

    init {
        nameTv = itemView.findViewById(R.id.row_sort_tv_name)
        sortImv = itemView.findViewById(R.id.row_sort_imv_icon)
        row = itemView.findViewById(R.id.row_layout_sort)
    }
}
