/*
 * Shows one facet value as a selectable chip in a horizontal visual filter row and reports taps to
 * the toggle listener. bind stores the value and styles the chip from the listener's
 * selected-filter sets. onClick sends back the adapter position, that stored value and the facet
 * given at construction, so bind must run before any tap.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.plp.callbacks.OnSlpVisualFilterToggleListener
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.utility.UiUtils

class SlpVisualFilterItemVH(itemView: View, private val onSlpVisualFilterToggleListener: OnSlpVisualFilterToggleListener?,
                            private val facet: Facet?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private val itemTv: TextView = itemView.findViewById(R.id.gender_text)
    private var currentFacetValue: FacetValue? = null

    init {
        itemView.setOnClickListener(this)
    }

    fun bind(currentFacetValue: FacetValue) {
        this.currentFacetValue = currentFacetValue
        // The argument is evaluated only when the listener is non-null, and then a null facet,
        // name or code throws a NullPointerException.
        val hasSetFacetFilters = onSlpVisualFilterToggleListener?.getSelectedFilterSet(facet?.name!!)
        val queryFacetFilters = onSlpVisualFilterToggleListener?.getSelectedFilterSet(facet?.code!!)
        // The value counts as selected when it is chosen under either the facet's name or its code
        if (hasSetFacetFilters?.contains(currentFacetValue.name) == true ||
                queryFacetFilters?.contains(currentFacetValue.name) == true) {
            // Selected chips get the filled background with white text, and unselected ones get
            // the outlined background with golden-brown text.
            itemTv.setBackgroundResource(R.drawable.plp_gender_filter_selected_bg)
            itemTv.setTextColor(UiUtils.getColor(R.color.white))
        } else {
            itemTv.setBackgroundResource(R.drawable.plp_gender_filter_bg)
            itemTv.setTextColor(UiUtils.getColor(R.color.golden_brown))
        }
        itemTv.text = currentFacetValue.name
    }

    override fun onClick(v: View) {
        // The stored value is force-unwrapped, so a tap before bind throws. A null facet also
        // throws.
        onSlpVisualFilterToggleListener?.onFilterToggle(adapterPosition, currentFacetValue!!, facet!!)
    }
}
