/*
 * Shows each value of one facet as a chip and asks the listener both which values are picked and
 * what to do on a tap, so the selection state lives with the listener and not here. The chip text
 * falls back to the value's name when it has no display name.
 */
package com.vallelia.ajio.plp.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.callbacks.OnSlpVisualFilterToggleListener
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue

/**
 * The values of one facet in a search listing's visual filter row, one chip each. A chip is shown
 * picked when its value is in the facet's selected set; a tap toggles it through the listener.
 */
class SlpVisualFilterAdapter(
    private var facet: Facet?,
    private var facetValues: ArrayList<FacetValue>,
    private var listener: OnSlpVisualFilterToggleListener?
) : RecyclerView.Adapter<SlpVisualFilterAdapter.ChipViewHolder>() {

    class ChipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTv: TextView = itemView.findViewById(R.id.visual_filter_row_item_text)
    }

    /**
     * Only swaps the facet, values and listener; nothing is notified here, so the chips show the
     * new data only once the adapter is told of a change.
     */
    fun refreshData(facet: Facet, facetValues: ArrayList<FacetValue>, listener: OnSlpVisualFilterToggleListener?) {
        this.facet = facet
        this.facetValues = facetValues
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder =
        ChipViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.luxe_visual_filter_item_row_view, parent, false))

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val value = facetValues[position]
        // Reads as not picked whenever the facet, its name, the listener or the set it returns is
        // null.
        val selected = facet?.name?.let { listener?.getSelectedFilterSet(it)?.contains(value.name) } == true
        holder.nameTv.text = value.displayName ?: value.name
        holder.nameTv.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.isSelected = selected
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, while the value was captured at bind
            // time; a tap does nothing until a facet is set.
            facet?.let { listener?.onFilterToggle(holder.bindingAdapterPosition, value, it) }
        }
    }

    override fun getItemCount(): Int = facetValues.size
}
