/*
 * Base adapter for product lists that holds shared state for a visual filter row: the facets that
 * qualify, their kept values keyed by facet code, and a row position read from remote config.
 * Subclasses supply position mapping through adjustPosition and getProductPosition.
 * isVisualFilter, visualFacetsList and visualFacetsMap stay false and empty until setVisualFilter
 * fills them from the facets it is given.
 */
package com.vallelia.ajio.plp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.plp.PLPViewType
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue

abstract class NewProductListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var visualFilterBannerCount: Int = 0
    var isVisualFilter: Boolean = false
    var visualFacetsList: ArrayList<Facet> = arrayListOf()
    var visualFacetsMap: HashMap<String, ArrayList<FacetValue>> = hashMapOf()

    /**
     * Read once on first access and kept for the adapter's lifetime.
     */
    private val visualFilterPositionConfig: Int by lazy {
        ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getInt("android_slp_visual_filter_position")
    }

    // Falls back to position 3 when the configured position is not greater than 1
    val visualFilterPosition: Int
        get() {
            return when {
                visualFilterPositionConfig <= 1 -> 3
                else -> visualFilterPositionConfig
            }
        }

    companion object

    var viewType: PLPViewType = PLPViewType.GRID

    abstract fun adjustPosition(pos: Int): Int

    abstract fun getProductPosition(pos: Int): Int

    fun setVisualFilter(facetList: List<Facet>?) {
        // Both collections are cleared first, so each call replaces the previous result rather
        // than adding to it.
        visualFacetsMap.clear()
        visualFacetsList.clear()

        facetList?.forEach { eachFacet ->
            if (eachFacet.values != null && eachFacet.values!!.size >= 2) {
                // A value is kept only with a count strictly above this minimum: with a minimum of
                // 5, a value counted 5 is dropped and one counted 6 is kept.
                val minCount = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getInt("android_slp_visual_gender_filter_min_item_count")
                val tempFacetValues = arrayListOf<FacetValue>()
                eachFacet.values!!.forEach { facetValue ->
                    if (facetValue.count > minCount) {
                        tempFacetValues.add(facetValue)
                    }
                }
                // A facet qualifies only if at least two of its values pass the threshold. A facet
                // with a null code is left out of both the list and the map.
                if (tempFacetValues.size >= 2) {
                    eachFacet.code?.let {
                        visualFacetsMap[it] = tempFacetValues
                        visualFacetsList.add(eachFacet)
                    }
                }
            }
        }
        // True only when at least one facet qualified; a null or empty facetList leaves it false.
        isVisualFilter = visualFacetsMap.isNotEmpty()
    }
}
