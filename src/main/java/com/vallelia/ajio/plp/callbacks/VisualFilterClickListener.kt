/*
 * Like OnSlpVisualFilterToggleListener but with no position, prepare or reset methods, and
 * getSelectedFilterSet here returns a non-null set.
 */
package com.vallelia.ajio.plp.callbacks

import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue

import java.util.HashSet

interface VisualFilterClickListener {
    fun getSelectedFilterSet(facetName: String): HashSet<String>

    fun onFilterToggle(facetValueToToggle: FacetValue, facet: Facet)

    fun clearFilter(facet: Facet?)

    fun moreFilters(facet: Facet)
}
