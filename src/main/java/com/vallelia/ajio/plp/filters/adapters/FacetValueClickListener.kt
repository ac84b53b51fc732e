/*
 * Callback that reports a clicked facet value and whether it is selected.
 */
package com.vallelia.ajio.plp.filters.adapters

import com.vallelia.ajio.services.data.FacetValue

interface FacetValueClickListener {

    fun onFacetValueClicked(facetValue: FacetValue, isSelected: Boolean)
}
