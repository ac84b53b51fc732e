/*
 * Mutable "config" (a Config defaulting to a new instance) plus a nullable "ad" string from JSON.
 */
package com.vallelia.ajio.services.entity

import com.google.gson.annotations.SerializedName

data class AdsBase(
    @SerializedName("config")
    var config: Config? = Config(),

    @SerializedName("ad")
    var ad: String? = null
)
