/*
 * Binds one facet's values to rows of the shared row holder. For a rating facet, the picked row is
 * found once, at construction, and passed to every row, so only that row is checked. Other facets
 * pass -1, and each row works out its own state from the value's selected flag and the user's
 * maps.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.FacetValue

/**
 * The values of one facet, a row each, with the user's pending picks shown checked. For the
 * rating facet ([facetViewType] RATING) one value at most is picked: [ratingSelectedIndex].
 */
open class GeneralFacetValueAdapter(
    private var facetValueList: ImmutableList<FacetValue>,
    private val userSelectedFacetValues: HashMap<String, FacetValue>,
    private val userDeselectedFacetValues: HashMap<String, FacetValue>,
    val facetValueClickListener: FacetValueClickListener,
    val facetViewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val GENERAL = 0
        const val RATING = 1
    }

    /** The row of the picked rating, -1 when none (or not the rating facet). */
    var ratingSelectedIndex: Int = -1

    init {
        if (facetViewType == RATING) {
            // The first value that is applied and not dropped, or that the user picked, wins. For
            // example, if the first value is applied but sits in the deselected map and the third
            // is in the selected map, the index is 2. The result is -1 when no value qualifies.
            ratingSelectedIndex = facetValueList.indexOfFirst {
                (it.selected && !userDeselectedFacetValues.containsKey(it.code)) || userSelectedFacetValues.containsKey(it.code)
            }
        }
    }

    /**
     * ratingSelectedIndex is not recomputed here, so after a swap it still points at a position
     * from the old list.
     */
    fun setFacetValueList(list: ImmutableList<FacetValue>) {
        facetValueList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        GeneralFacetValueViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.general_facet_value_row_view, parent, false),
            facetValueClickListener
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val facetValue = facetValueList[position]
        // For a rating facet with no pick, -1 also sends rows to their flags and maps, which at
        // construction matched no value.
        val ratingIndex = if (facetViewType == RATING) ratingSelectedIndex else -1
        when (holder) {
            is GeneralFacetValueViewHolder ->
                holder.setFacetValue(facetValue, userSelectedFacetValues, userDeselectedFacetValues, ratingIndex, position)
            is LuxeGeneralFacetValueViewHolder ->
                holder.setFacetValue(facetValue, userSelectedFacetValues, userDeselectedFacetValues, ratingIndex, position)
        }
    }

    override fun getItemCount(): Int = facetValueList.size
}
