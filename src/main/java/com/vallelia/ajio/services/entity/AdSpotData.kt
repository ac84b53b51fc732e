/*
 * Gson model for the "cmps" and "config" objects; both mutable, defaulting to newly built
 * instances.
 */
package com.vallelia.ajio.services.entity

import com.google.gson.annotations.SerializedName

data class AdSpotData(
    @SerializedName("cmps")
    var cmps: Cmps? = Cmps(),

    @SerializedName("config")
    var config: Config? = Config()
)
