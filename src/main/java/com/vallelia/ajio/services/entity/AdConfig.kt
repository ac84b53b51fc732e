/*
 * Gson model holding the single non-null "cid" string of an ad config.
 */
package com.vallelia.ajio.services.entity

import com.google.gson.annotations.SerializedName

data class AdConfig(
    @SerializedName("cid") val cid: String
)
