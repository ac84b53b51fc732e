/*
 * Callbacks for filter toggling: read a facet's selected values (possibly null), toggle one value
 * at a position within a facet, prepare data, reset everything, clear one facet, or open more
 * filters.
 */
package com.vallelia.ajio.plp.callbacks

import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue

import java.util.HashSet

interface OnSlpVisualFilterToggleListener {

    fun getSelectedFilterSet(facetName: String): HashSet<String>?

    fun onFilterToggle(genderPosition: Int, facetValueToToggle: FacetValue, facet: Facet)

    fun prepareFilterData()

    fun resetAllFilters()

    /**
     * The facet argument may be null.
     */
    fun clearFilter(facet: Facet?)

    fun moreFilters(facet: Facet)
}
