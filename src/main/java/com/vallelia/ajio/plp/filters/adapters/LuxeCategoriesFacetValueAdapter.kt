/*
 * Gives the categories facet list luxe value rows but reuses the brand title row layout for the
 * title view type, leaving all binding and selection logic to CategoriesFacetValueAdapter.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.FacetValue

/**
 * Unlike the brand variant, this takes non-nullable list elements and map keys and values.
 */
class LuxeCategoriesFacetValueAdapter(facetValueList: ImmutableList<FacetValue>, userSelectedFacetValues: HashMap<String, FacetValue>, userDeselectedFacetValues: HashMap<String, FacetValue>, facetValueClickListener: FacetValueClickListener) : CategoriesFacetValueAdapter(facetValueList, userSelectedFacetValues, userDeselectedFacetValues, facetValueClickListener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Title rows are built with the brand title holder and layout; every other view type gets
        // a LuxeGeneralFacetValueViewHolder wired to the inherited click listener.
        return if (viewType == title) BrandFacetValueTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.brand_facet_value_title_row_view, parent, false)) else LuxeGeneralFacetValueViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.luxe_general_facet_value_row_view, parent, false), facetValueClickListener)
    }
}
