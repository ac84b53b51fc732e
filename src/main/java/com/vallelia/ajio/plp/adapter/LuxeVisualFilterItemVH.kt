/*
 * Shows one facet value as a chip whose colours mark whether it is selected, and reports clicks to
 * the optional listener. bind stores the value a click will report. The adapter sets the facet
 * field before each bind.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.callbacks.VisualFilterInteractionListener
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.utility.UiUtils

/**
 * One filter chip. A click reports the value and the facet from the last bind.
 */
class LuxeVisualFilterItemVH(
    itemView: View,
    val visualFilterListener: VisualFilterInteractionListener?,
    var facet: Facet?
) :
    RecyclerView.ViewHolder(itemView),
    View.OnClickListener {

    private val nameTv: TextView = itemView.findViewById(R.id.visual_filter_row_item_text)
    /**
     * Null until the first bind, so a click before that reports a null value.
     */
    private var facetValue: FacetValue?= null

    init {
        itemView.setOnClickListener(this)
    }

    fun bind(currentFacetValue: FacetValue) {
        facetValue = currentFacetValue
        // Each branch sets both background and text colour, so a recycled chip never keeps the
        // other state's colours.
        if (currentFacetValue.selected) {
            nameTv.setBackgroundResource(R.color.accent_color_10)
            nameTv.setTextColor(UiUtils.getColor(R.color.new_accent_color_27))
        } else {
            nameTv.setBackgroundResource(R.color.accent_color_11)
            nameTv.setTextColor(UiUtils.getColor(R.color.accent_color_21))
        }
        nameTv.text = currentFacetValue.name
    }

    override fun onClick(v: View) {
        visualFilterListener?.onFilterToggle(facetValue, facet)
    }
}
