package com.vallelia.ajio.plp.callbacks

import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue

/**
 * Bridge from visual filter views to the host page, which owns filter state, the filter sheet and
 * analytics logging.
 */
interface VisualFilterInteractionListener {

    /**
     * Shows all the filters in the filter sheet
     */
    fun showFilters()

    /**
     * Gets the filter set which is selected for the corresponding facet
     * @param facetName : Facet for which the selected items are needed
     * @return : HashSet<String> having all select facet item keys
     */
    fun getSelectedFilterSet(facetName: String): HashSet<String>

    /**
     * Clears the passed facet filters
     */
    fun clearFilter(facet: Facet?)

    /**
     * Opens the filter sheet with given filter selected
     * @param facet : Facet which needs to be selected
     */
    fun moreFilters(facet: Facet?)

    /**
     * When filter is toggled, all the analytics and necessary actions are been taken here
     */
    fun onFilterToggle(facetValueToToggle: FacetValue?, facet: Facet?)

    /**
     * Logs analytics event when visual nudget is seen
     */
    fun logVisualNudgetSeenEvent()

    /**
     * Logs analytics event when visual nudget is clicked
     */
    fun logVisualNudgetClickEvent()

    /**
     * Logs analytics event when visual filters are seen
     */
    fun logVisualFilterSeenEvent(filterName: String?, numberOfFilters: Int, positionOfFilter: Int)

    /**
     * Logs analytics event when a visual filter is clicked
     */
    fun logVisualFilterClickEvent(filterName: String?, numberOfFilters: Int, filterText: String?, positionOfFilter: Int, positionOfClick: Int)

    /**
     * Both take a list that may be null or hold null entries, and return a list of non-null values
     * or null.
     */
    fun addTopCategoriesFacetValues(facetValue: ArrayList<FacetValue>?): ArrayList<FacetValue>?

    fun addPopularBrandsFacetValues(facetValue: ArrayList<FacetValue>?): ArrayList<FacetValue>?
}
