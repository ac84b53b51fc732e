/*
 * Gives general facet value lists luxe value rows; the list, the selected and deselected maps, and
 * the facet view type are all handled by GeneralFacetValueAdapter.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.FacetValue

/**
 * facetViewType goes only to the parent constructor; this class never reads it itself.
 */
class LuxeGeneralFacetValueAdapter (
    facetValueList: ImmutableList<FacetValue>,
    userSelectedFacetValues: HashMap<String, FacetValue>,
    userDeselectedFacetValues: HashMap<String, FacetValue>,
    facetValueClickListener: FacetValueClickListener,
    facetViewType: Int
) : GeneralFacetValueAdapter(
    facetValueList,
    userSelectedFacetValues,
    userDeselectedFacetValues,
    facetValueClickListener,
    facetViewType
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Ignores viewType, so every row is a LuxeGeneralFacetValueViewHolder inflated from the
        // luxe value layout and wired to the inherited click listener.
        return LuxeGeneralFacetValueViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.luxe_general_facet_value_row_view, parent, false),
            facetValueClickListener
        )
    }
}
