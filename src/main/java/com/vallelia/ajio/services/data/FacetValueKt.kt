/*
 * Adds a copy helper for FacetValue; JvmName fixes the Java-facing class name as FacetValueKt.
 */
@file:JvmName("FacetValueKt")

package com.vallelia.ajio.services.data

fun FacetValue.deepCopy(): FacetValue {
    // Passes the receiver's current properties into a new FacetValue, so reassigning a field on
    // the copy leaves the original unchanged.
    return FacetValue(
        facet = facet,
        facetCode = facetCode,
        isTitleFacet = isTitleFacet,
        selected = selected,
        count = count,
        code = code,
        name = name,
        value = value,
        displayName = displayName,
        query = query,
        isQuickFilter = isQuickFilter,
        isDeliveryFacetFromApi = isDeliveryFacetFromApi,
        isEnabled = isEnabled
    )
}
