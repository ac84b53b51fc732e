/*
 * Binds one Sort to a row: the title, a selected or unselected radio icon and a matching
 * accessibility description. The same holder is reused for different sorts as rows scroll, so
 * every bind rewrites all of these and the click target.
 */
package com.vallelia.ajio.plp.sort.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.sort.OnSortClickListener
import com.vallelia.ajio.services.data.Sort
import com.vallelia.ajio.utility.getResourceFromAttr

class NewSortViewHolder(
    itemView: View,
    val onSortClickListener: OnSortClickListener

) : RecyclerView.ViewHolder(itemView) {
    private val sortLayout = itemView.findViewById<LinearLayout>(R.id.plp_sort_row_layout)
    private val selectIcon = itemView.findViewById<ImageView>(R.id.plp_sort_row_select_iv)
    private val titleView = itemView.findViewById<TextView>(R.id.plp_sort_row_title_tv)

    fun setSortData(sort: Sort) {
        titleView.text = sort.name

        // Both branches set the tag, description and icon, so a recycled row never keeps the
        // previous sort's state.
        if (sort.selected) {
            selectIcon.tag = "selected"
            // The string resource is used as a format pattern that takes the sort name, so screen
            // readers hear the name together with its state.
            sortLayout.contentDescription = String.format(sortLayout.context.getString(R.string.acc_plp_radio_button_selected), sort.name)
            selectIcon.setImageResource(itemView.context.getResourceFromAttr(R.attr.sort_solid_selected))
        } else {
            selectIcon.tag = "unselected"
            sortLayout.contentDescription = String.format(sortLayout.context.getString(R.string.acc_plp_radio_button_unselected), sort.name)
            selectIcon.setImageResource(itemView.context.getResourceFromAttr(R.attr.sort_solid_unselected))
        }
        // The listener is replaced on each bind so a click reports the sort now shown, not the one
        // bound earlier.
        itemView.setOnClickListener{
            onSortClickListener.onSortClicked(sort)
        }
    }
}
