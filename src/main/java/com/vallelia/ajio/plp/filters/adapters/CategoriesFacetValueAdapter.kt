/*
 * Feeds the category filter list the way the brand adapter does, but the list and maps are
 * non-null. Entries are bound without a null check, and the maps pass straight to the rows. Title
 * rows reuse the brand title layout and holder.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.FacetValue

/**
 * The category facet's values: group titles (values marked as title facets) as header rows, the
 * categories as checkable rows.
 */
open class CategoriesFacetValueAdapter(
    private var facetValueList: ImmutableList<FacetValue>,
    private val userSelectedFacetValues: HashMap<String, FacetValue>,
    private val userDeselectedFacetValues: HashMap<String, FacetValue>,
    val facetValueClickListener: FacetValueClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The view type of a group title row; category rows are [value]. */
    val title = 0
    val value = 1

    /**
     * Swaps the whole list and redraws every row, with no per-item diff.
     */
    fun setFacetValueList(list: ImmutableList<FacetValue>) {
        facetValueList = list
        notifyDataSetChanged()
    }

    /**
     * The view type is chosen per position from the current list, so a new list can turn a row
     * from a title into a category.
     */
    override fun getItemViewType(position: Int): Int =
        if (facetValueList[position].isTitleFacet) title else value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == title) {
            BrandFacetValueTitleViewHolder(inflater.inflate(R.layout.brand_facet_value_title_row_view, parent, false))
        } else {
            GeneralFacetValueViewHolder(inflater.inflate(R.layout.general_facet_value_row_view, parent, false), facetValueClickListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val facetValue = facetValueList[position]
        // -1 passes no rating index, so each row's check state comes from its selected flag and
        // the two maps; a Luxe holder is only reached if a subclass creates one.
        when (holder) {
            is BrandFacetValueTitleViewHolder -> holder.setBrandTitle(facetValue)
            is GeneralFacetValueViewHolder ->
                holder.setFacetValue(facetValue, userSelectedFacetValues, userDeselectedFacetValues, -1, position)
            is LuxeGeneralFacetValueViewHolder ->
                holder.setFacetValue(facetValue, userSelectedFacetValues, userDeselectedFacetValues, -1, position)
        }
    }

    override fun getItemCount(): Int = facetValueList.size
}
