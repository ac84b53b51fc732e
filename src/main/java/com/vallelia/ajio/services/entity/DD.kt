/*
 * Gson fills ads as a string-keyed map and wt as a string, and either may stay null.
 */
package com.vallelia.ajio.services.entity

import com.google.gson.annotations.SerializedName

data class DD(
    @SerializedName("ads") val ads: Map<String, Ad>? = null,
    @SerializedName("wt") val wt: String? = null
)
