/*
 * Maps one banner-ad facet entry from JSON by explicit key names; facet_type and percentage are
 * var and can be reassigned, while count, jioAdsKey and enable are read-only.
 */
package com.vallelia.ajio.services.data.Product

import com.google.gson.annotations.SerializedName

data class JioBannerAdsPLPFacetData(
        @SerializedName("facet_type") var facet_type: String,
        @SerializedName("percentage") var percentage: Float,
        @SerializedName("count") val count: Int,
        @SerializedName("jioAdsKey") val jioAdsKey: String,
        @SerializedName("enable") val enable: Boolean
)
