/*
 * Lists price facet values followed by one extra row for a manual price range. getItemCount adds
 * one to the facet list size, and getItemViewType marks that last position as the range type.
 * onBindViewHolder binds facet rows from the list and the user selection maps, or passes the
 * manual bounds to the range holder. The luxe subclass reuses this flow and changes only which
 * holders are created.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.FacetValue

open class PriceFacetValueAdapter (private val facetValueList: ImmutableList<FacetValue>,
                              private val userSelectedFacetValues: HashMap<String, FacetValue>,
                              private val userDeselectedFacetValues: HashMap<String, FacetValue>,
                              private val manualMinPriceFacetValue: Int,
                              private val manualMaxPriceFacetValue: Int,
                              var facetValueClickListener: PriceFacetValueClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is public so the luxe subclass can test view types against it. The range type is 1.
     */
    val mainList   = 0
    private val priceRangeViewType     = 1

    override fun getItemViewType(position: Int): Int { //Main Size is one extra for price range view
        // With 5 facet values, positions 0 to 4 are facet rows and position 5 is the range row.
        return if (position == facetValueList.size)
            priceRangeViewType
        else
            mainList
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? GeneralFacetValueViewHolder)?.let {
            val facetValue = facetValueList[position]
            it.setFacetValue(facetValue, userSelectedFacetValues, userDeselectedFacetValues, -1, position)
        } ?: (holder as? PriceFacetValueRangeViewHolder)?.setPriceRange(manualMinPriceFacetValue, manualMaxPriceFacetValue)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder { //Normal
        return if (viewType == mainList) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.general_facet_value_row_view,
                parent,
                false
            )
            GeneralFacetValueViewHolder(view, facetValueClickListener)

        } else { //View Type Price Range
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.price_facet_value_range_row_view,
                parent,
                false
            )
            PriceFacetValueRangeViewHolder(view, facetValueClickListener)

        }
    }

    override fun getItemCount(): Int {
        return facetValueList.size + 1
    }



}
