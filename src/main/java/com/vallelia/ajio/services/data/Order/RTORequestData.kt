package com.vallelia.ajio.services.data.Order

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of the RTO feedback call: the return it is about and the customer's answer.
 */
@Keep
data class RTORequestData(
    @SerializedName("returnId")
    var returnId: String? = null,

    @SerializedName("reason")
    var reason: String? = null,

    @SerializedName("comments")
    var comments: String? = null
)
