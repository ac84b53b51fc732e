/*
 * Callbacks to read a facet's selected sizes (possibly null), toggle one size value at a position,
 * and prepare filter data.
 */
package com.vallelia.ajio.plp.callbacks

import com.vallelia.ajio.services.data.FacetValue

import java.util.HashSet

interface OnSizeToggleListener {

    fun getSelectedSizeSet(facetName: String): HashSet<String>?

    fun onSizeToggle(sizePosition: Int, sizeFacetToToggle: FacetValue)

    fun prepareFilterData()
}
