package com.vallelia.ajio.services.data.Order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One line of a refund section's body: its message (HTML), joined line by line on the return card. */
data class BodyContent(
        @Expose @SerializedName("message") var message: String? = null
)
