package com.vallelia.ajio.plp.filters.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.FacetValue

class LuxeCategotyFacetValueAdapter(facetValueList: ImmutableList<FacetValue>, userSelectedFacetValues: HashMap<String, FacetValue>, userDeselectedFacetValues: HashMap<String, FacetValue>, facetValueClickListener: FacetValueClickListener) : CategoriesFacetValueAdapter(facetValueList, userSelectedFacetValues, userDeselectedFacetValues, facetValueClickListener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored. Unlike LuxeCategoriesFacetValueAdapter, this adapter never creates
        // a title row, so every position becomes a luxe value row.
        return LuxeGeneralFacetValueViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.luxe_general_facet_value_row_view, parent, false), facetValueClickListener)
    }
}
