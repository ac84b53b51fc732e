/*
 * Shows one facet's values as a visual filter, capped at a configured maximum, with a "show more"
 * item added when values were cut or the facet holds more values than facetValues. Item count and
 * view type both come from comparing facetValues with maxCount and with facet.values. refreshData
 * swaps the facet, its values and the filter position, and every bind re-points the holder at
 * them.
 */
package com.vallelia.ajio.plp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.callbacks.VisualFilterInteractionListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue

class VisualFilterAdapter(
    @JvmField var facet: Facet?, @JvmField var facetValues: ImmutableList<FacetValue>, private val interactionListener: VisualFilterInteractionListener?,
    @JvmField var positionOfFilter: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val maxCount: Int

    private var  visibleCount: Int = 0

    init {
        // Read once per adapter, so a later config change does not reach an existing adapter.
        maxCount = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getInt("android_slp_visual_filter_max_count")
    }

    override fun getItemCount(): Int {

        // With maxCount 6: 4 values of 4 total give 4 items; 4 of 9 give 5, the last being show
        // more; 10 values give 7, six values plus show more.
        var size = facetValues.size
        when {
            size <= maxCount -> {
                if (hasMoreFacetValues()) {
                    size = facetValues.size + 1
                }
            }
            size > maxCount -> {
                size = maxCount + 1
            }
        }
        return size
    }

    // 13: "show more" item, 5: visual filter item
    override fun getItemViewType(position: Int): Int {

        return when {
            // With maxCount 6 and 10 values, position 6 is show more; with 4 of 9 values, position
            // 4 is.
            facetValues.size > maxCount && (position + 1) > maxCount -> 13
            hasMoreFacetValues() && (position + 1) > facetValues.size -> 13
            else -> 5
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is VisualFilterItemVH -> {
                // Either branch leaves size at the smaller of facetValues.size and maxCount, the
                // number of value items shown.
                var size = facetValues.size
                when {
                    size <= maxCount -> {
                        if (hasMoreFacetValues()) {
                            size = facetValues.size
                        }
                    }
                    size > maxCount -> {
                        size = maxCount
                    }
                }
                // Stored so a show more holder bound later reports the same count; one bound
                // before any value holder reports 0.
                visibleCount = size
                // The seen event fires on each value bind, so every rebind logs it again.
                interactionListener?.logVisualFilterSeenEvent(facet?.name, visibleCount, positionOfFilter)
                // The holder may have been made for the facet and position before a refreshData.
                holder.facet = facet
                holder.positionOfFilter = positionOfFilter
                holder.bind(facetValues[position], position, visibleCount)
            }
            is ShowMoreItemVH -> {
                holder.facet = facet
                holder.positionOfFilter = positionOfFilter
                holder.bind(position, visibleCount)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder

        when (i) {
            5 -> {
                viewHolder = VisualFilterItemVH(LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.visual_filter_item_row_view, viewGroup, false), interactionListener, facet, positionOfFilter)
            }
            else -> {
                // Any view type other than 5 builds the show more holder.
                viewHolder = ShowMoreItemVH(LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.visual_filter_show_more_view, viewGroup, false), interactionListener, facet, positionOfFilter)
            }
        }
        return viewHolder
    }

    fun refreshData(genderFacet: Facet, genderFacetValues: ImmutableList<FacetValue>, position: Int) {
        this.facetValues = genderFacetValues
        this.facet = genderFacet
        this.positionOfFilter = position
        // A full reset, so every visible item rebinds with the new facet.
        notifyDataSetChanged()
    }

    private fun hasMoreFacetValues(): Boolean {
        // True only when the facet's full value list is longer than facetValues; a null facet or
        // null values list gives false.
        return if (facet?.values == null) {
            false
        } else {
            val totalSize = facet?.values?.size
            totalSize!! > facetValues.size
        }
    }

}
