/*
 * Callback to the parent about a facet's selection change; the facet code may be null.
 */
package com.vallelia.ajio.plp.filters.adapters

public interface FilterParentFragmentListener {

    fun updateSelectedFacets(facetCode: String?, isSelected: Boolean)
}
