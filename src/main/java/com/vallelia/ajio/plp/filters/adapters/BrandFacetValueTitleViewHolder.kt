/*
 * Row holder that shows a facet value's name in a single text view, found once when the holder is
 * created.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.FacetValue

class BrandFacetValueTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.brand_facet_value_title_row_tv)

    /**
     * Called on each bind, so a recycled holder's text is replaced by the new facet value's name.
     */
    fun setBrandTitle(facetValue: FacetValue) {
        titleView.text = facetValue.name
    }
}
