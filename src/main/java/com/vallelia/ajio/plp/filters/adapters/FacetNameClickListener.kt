/*
 * Contract a facet list's host fulfils: it exposes the selected facet, handles clicks, and answers
 * selection queries by facet code.
 */
package com.vallelia.ajio.plp.filters.adapters

import com.vallelia.ajio.services.data.Facet

interface FacetNameClickListener {
    val selectedFacet: String?

    fun onFacetNameClicked(facet: Facet)
    fun onCategoryFacetSelected(facetCode: String)
    fun isAnyFacetValueSelected(facetCode: String): Boolean
}
