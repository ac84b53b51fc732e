package com.vallelia.ajio.services.data.Order

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to an item cancellation: the order and entry cancelled and the total cancelled, whose
 * value the purchase-cancel events report.
 */
@Keep
data class OrderCancellation(
    @SerializedName("orderCode")
    val orderCode: String? = null,
    @SerializedName("entryNumber")
    val entryNumber: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("totalPrice")
    val totalPrice: CancelledPrice? = null,
    /** The part of the total that was luxe products. */
    @SerializedName("luxeTotalPrice")
    val luxeTotalPrice: CancelledPrice? = null
) : Serializable {

    @Keep
    data class CancelledPrice(
        @SerializedName("value")
        val value: Float? = null,
        @SerializedName("formattedValue")
        val formattedValue: String? = null
    ) : Serializable
}
