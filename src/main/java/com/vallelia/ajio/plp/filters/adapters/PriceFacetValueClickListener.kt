/*
 * Adds range tap and clear callbacks to the facet value click listener.
 */
package com.vallelia.ajio.plp.filters.adapters

interface PriceFacetValueClickListener :FacetValueClickListener{
    fun priceRangeClicked()
    fun clearPriceClicked()
}
