/*
 * Gson model holding an enabled flag and a list of facets; both are nullable and defaulted, to
 * false and null.
 */
package com.vallelia.ajio.services.data.Product

import com.google.gson.annotations.SerializedName

data class JioBannerAdsPLPFacet(
    @SerializedName("enabled") var enabled: Boolean? = false,
    @SerializedName("facetsList") var facetsList: ArrayList<JioBannerAdsPLPFacetData>? = null
)
