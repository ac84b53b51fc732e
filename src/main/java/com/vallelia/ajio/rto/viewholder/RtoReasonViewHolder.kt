/*
 * Binds one reason row: shows the reason, reports the bound position when the row or radio icon is
 * tapped, and sets a theme icon for the selection state.
 */
package com.vallelia.ajio.rto.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.rto.entity.RTOReasonData
import com.vallelia.ajio.utility.getResourceFromAttr

class RtoReasonViewHolder(private val rootView: View, val onReasonSelected: (Int) -> Unit) : RecyclerView.ViewHolder(rootView) {
    private val reasonTitle: TextView = rootView.findViewById(R.id.rto_reason_title)
    private val radioImage: ImageView = rootView.findViewById(R.id.radio_rto)
    fun bindData(data: RTOReasonData, position: Int) {
        reasonTitle.text = data.reason
        // The position is captured at bind time, so callbacks report the index from the last bind.
        rootView.setOnClickListener { onReasonSelected(position) }
        radioImage.setOnClickListener { onReasonSelected(position) }
        // A null isSelected counts as unselected.
        if (data.isSelected == true) {
            radioImage.setImageResource(itemView.context.getResourceFromAttr(R.attr.sort_solid_selected))
        } else radioImage.setImageResource(itemView.context.getResourceFromAttr(R.attr.sort_solid_unselected))
    }
}
