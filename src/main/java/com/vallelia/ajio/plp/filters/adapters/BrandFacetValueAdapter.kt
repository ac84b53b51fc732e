/*
 * Feeds the brand filter list. A value flagged as a title facet becomes a header row, and any
 * other value becomes a checkable row that uses the same row holder as other facets. The list and
 * both maps have nullable types, so binding skips null entries and casts the maps before handing
 * them to the row.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.FacetValue

/**
 * The brand facet's values: section titles (values marked as title facets, e.g. "Popular
 * brands", "A") as header rows, the brands as checkable rows. The search box swaps the list.
 */
open class BrandFacetValueAdapter(
    private var facetValueList: ImmutableList<FacetValue?>,
    private val userSelectedFacetValues: HashMap<String?, FacetValue?>,
    private val userDeselectedFacetValues: HashMap<String?, FacetValue?>,
    val facetValueClickListener: FacetValueClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The view type of a section title row; brand rows are [value]. */
    val title = 0
    val value = 1

    fun setFacetValueList(list: ImmutableList<FacetValue?>) {
        facetValueList = list
        notifyDataSetChanged()
    }

    /**
     * A null entry is not a title, so it gets the brand row type, and its bind later returns
     * early.
     */
    override fun getItemViewType(position: Int): Int =
        if (facetValueList[position]?.isTitleFacet == true) title else value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == title) {
            BrandFacetValueTitleViewHolder(inflater.inflate(R.layout.brand_facet_value_title_row_view, parent, false))
        } else {
            GeneralFacetValueViewHolder(inflater.inflate(R.layout.general_facet_value_row_view, parent, false), facetValueClickListener)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returning on null leaves a recycled row showing whatever it was last bound to.
        val facetValue = facetValueList[position] ?: return
        // The unchecked casts only change the static type; the row receives these same map
        // objects.
        val selected = userSelectedFacetValues as HashMap<String, FacetValue>
        val deselected = userDeselectedFacetValues as HashMap<String, FacetValue>
        // -1 means there is no rating row, so the check state comes from the value's selected flag
        // and the two maps. This class's onCreateViewHolder makes only title and brand holders, so
        // the Luxe branch is reached only through an overriding subclass.
        when (holder) {
            is BrandFacetValueTitleViewHolder -> holder.setBrandTitle(facetValue)
            is GeneralFacetValueViewHolder -> holder.setFacetValue(facetValue, selected, deselected, -1, position)
            is LuxeGeneralFacetValueViewHolder -> holder.setFacetValue(facetValue, selected, deselected, -1, position)
        }
    }

    override fun getItemCount(): Int = facetValueList.size
}
