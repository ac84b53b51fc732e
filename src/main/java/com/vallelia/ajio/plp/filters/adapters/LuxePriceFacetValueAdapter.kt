/*
 * Supplies the luxe layouts for the price filter list and keeps the base adapter's item count,
 * view types and binding. Facet rows are bound from the list and selection maps, and the one range
 * row at the end gets the manual bounds. Only view holder creation is replaced, so rows bind
 * exactly as they do in PriceFacetValueAdapter.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.FacetValue

class LuxePriceFacetValueAdapter (facetValueList: ImmutableList<FacetValue>, userSelectedFacetValues: HashMap<String, FacetValue>,
                             userDeselectedFacetValues: HashMap<String, FacetValue>, manualMinPriceFacetValue: Int,
                             manualMaxPriceFacetValue: Int, facetValueClickListener: PriceFacetValueClickListener)
    : PriceFacetValueAdapter(facetValueList, userSelectedFacetValues,userDeselectedFacetValues, manualMinPriceFacetValue, manualMaxPriceFacetValue, facetValueClickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // mainList is the base class's view type for facet rows. Any other type gets the luxe
        // range holder, which covers the single range row at the end.
        return if (viewType == mainList) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.luxe_general_facet_value_row_view,
                parent,
                false
            )
            LuxeGeneralFacetValueViewHolder(view, facetValueClickListener)

        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.luxe_price_range_facet_value_row,
                parent,
                false
            )
            LuxePriceFacetValueRangeViewHolder(view, facetValueClickListener)

        }
    }

}
