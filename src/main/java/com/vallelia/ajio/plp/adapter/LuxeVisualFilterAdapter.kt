/*
 * Lists one facet's values as filter chips, capped at a remote-config maximum, and lets the owning
 * holder swap in a new facet and value list through refreshData. Each chip holder gets the shared
 * listener and the facet. onBindViewHolder reapplies the facet, so a click reports the facet now
 * shown and not the one from when the holder was made.
 */
package com.vallelia.ajio.plp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.callbacks.VisualFilterInteractionListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue
import unnamed.RemoteConfigReader

class LuxeVisualFilterAdapter(
    var facet: Facet?,
    var facetValues: ImmutableList<FacetValue>?,
    val visualFilterListener: VisualFilterInteractionListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once per adapter; with a cap of 8 and 12 values, getItemCount returns 8 and only the
     * first 8 chips appear.
     */
    val maxFilterCount =  RemoteConfigReader.getInt(AJIOApplication.Companion,ConfigManager.Companion,"android_slp_visual_filter_max_count")

    override fun getItemCount(): Int {
        return if (facetValues == null) 0 else if (facetValues!!.size > maxFilterCount) maxFilterCount else facetValues!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LuxeVisualFilterItemVH) {
            // facetValues is non-null here, since getItemCount returns 0 when it is null. The chip
            // reports the current facet, so a holder made for an earlier facet is rebound safely.
            holder.facet = facet
            holder.bind(facetValues!![position])
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return LuxeVisualFilterItemVH(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.luxe_visual_filter_item_row_view, viewGroup, false),
            visualFilterListener,
            facet
        )
    }

    /**
     * Replaces both fields and redraws every row, since notifyDataSetChanged does no diffing.
     */
    fun refreshData(genderFacet: Facet, genderFacetValues: ImmutableList<FacetValue>) {
        this.facetValues = genderFacetValues
        facet = genderFacet
        notifyDataSetChanged()
    }
}
