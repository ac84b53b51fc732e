/*
 * Gson maps the JSON "config" and "ad" keys here; both default to null.
 */
package com.vallelia.ajio.services.entity

import com.google.gson.annotations.SerializedName

data class Ad (
    @SerializedName("config")
    val config: AdConfig? = null,
    @SerializedName("ad")
    val ad: String? = null
)
