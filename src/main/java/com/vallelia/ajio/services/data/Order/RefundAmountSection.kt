/*
 * Maps a refund amount section of a JSON response through Gson, with the amount and nullable text
 * fields.
 */
package com.vallelia.ajio.services.data.Order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads each field from the JSON key named in SerializedName; when Gson is set to skip fields
 * without Expose, these fields are still read. A missing refundAmount stays at 0f rather than
 * null.
 */
data class RefundAmountSection(
        @Expose @SerializedName("message") var message: String? = null,
        @Expose @SerializedName("headerMessage") var headerMessage: String? = null,
        @Expose @SerializedName("paymentModeOfRefundMsg") var paymentModeOfRefundMsg: String? = null,
        @Expose @SerializedName("refundAmount") var refundAmount: Float = 0f,
        @Expose @SerializedName("topDescription") var topDescription: String? = null,
        @Expose @SerializedName("errorMessage") var errorMessage: String? = null,
        @Expose @SerializedName("bodyContent") var bodyContent: List<BodyContent>? = null
)
