/*
 * Binds a title row by showing the facet's name. No click handling is attached.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Facet

class FacetTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleTextView: TextView = itemView.findViewById(R.id.brand_facet_value_title_row_tv)

    fun setFacetTitle(facet: Facet) {
        titleTextView.text = facet.name
    }
}
