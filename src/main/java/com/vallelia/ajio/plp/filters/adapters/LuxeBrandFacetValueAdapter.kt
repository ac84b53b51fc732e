/*
 * Supplies the brand facet list with luxe-styled value rows while keeping the base brand adapter's
 * title rows, data and selection maps; only view holder creation differs from the parent.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.FacetValue

/**
 * Passes all four arguments straight to BrandFacetValueAdapter, so the selected and deselected
 * maps are shared with the parent and with whoever created them.
 */
class LuxeBrandFacetValueAdapter(facetValueList: ImmutableList<FacetValue?>, userSelectedFacetValues: HashMap<String?, FacetValue?>, userDeselectedFacetValues: HashMap<String?, FacetValue?>, facetValueClickListener: FacetValueClickListener) :
    BrandFacetValueAdapter(facetValueList, userSelectedFacetValues, userDeselectedFacetValues, facetValueClickListener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the parent's title type becomes a value row, so a new view type
        // added to the parent would also get the luxe value layout.
        return if (viewType == title) {
            BrandFacetValueTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.brand_facet_value_title_row_view, parent, false))
        } else LuxeGeneralFacetValueViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.luxe_general_facet_value_row_view, parent, false), facetValueClickListener)
    }
}
