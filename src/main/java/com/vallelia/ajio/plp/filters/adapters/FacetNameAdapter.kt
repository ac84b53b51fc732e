/*
 * Shows the list of facets as rows, each either a clickable facet name or a non-clickable section
 * title. A per-facet map of selected-value counts, keyed by facet code, adds a count to each name
 * row. Both the list and the map can be replaced later, and each replacement redraws every row.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.utility.UiUtils

open class FacetNameAdapter(
    facetList: ImmutableList<Facet>,
    private var userSelectedFacetValueMap: HashMap<String, Int>?,
    private val facetNameClickListener: FacetNameClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var facetList: ImmutableList<Facet> = facetList
    val VIEW_TYPE_FACET = 1
    val VIEW_TYPE_TITLE = 2

    /**
     * A facet whose name equals the more_filter string, ignoring case, becomes a title row, and
     * every other facet becomes a name row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (facetList.get(position).name.equals(UiUtils.getString(R.string.more_filter), ignoreCase = true)) {
            VIEW_TYPE_TITLE
        } else {
            VIEW_TYPE_FACET
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_FACET) {
            val nameView = LayoutInflater.from(parent.context)
                .inflate(R.layout.filter_facet_name_row_view, parent, false)
            FacetNameViewHolder(nameView, facetNameClickListener)
        } else {
            val titleView = LayoutInflater.from(parent.context)
                .inflate(R.layout.facet_title_layout, parent, false)
            FacetTitleViewHolder(titleView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FacetNameViewHolder) {
            holder.setFacetName(this.facetList[position])

            // When the map is null, handleNewUxFilter is skipped, so the holder keeps whatever it
            // showed at its previous bind.
            userSelectedFacetValueMap?.let {
                // A facet code missing from the map counts as 0 selected values.
                val valCount = if (it.containsKey(facetList[position].code)) {
                    it[facetList[position].code]!!
                } else {
                    0
                }
                holder.handleNewUxFilter(valCount)
            }
        } else if (holder is FacetTitleViewHolder) {
            holder.setFacetTitle(this.facetList[position])
        }
    }

    /**
     * The list is swapped whole and every row is rebound, since no per-item change is computed.
     */
    fun setFacetList(facetList: ImmutableList<Facet>) {
        this.facetList = facetList
        notifyDataSetChanged()
    }

    /**
     * Replaces the count map and rebinds all rows so each name row picks up its new count.
     */
    fun updateSelectedFacetCount(userSelectedFacetValueMap: HashMap<String, Int>) {
        this.userSelectedFacetValueMap = userSelectedFacetValueMap
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return facetList.size
    }
}
