package com.vallelia.ajio.services.data.Cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The gift-with-purchase of a cart entry: the offer's code, the gifts with their quantities and
 * the products whose purchase brings the gift.
 */
@Keep
data class GiftProducts(
    @SerializedName("gwpCode")
    val gwpCode: String? = null,
    @SerializedName("quantity")
    val quantity: List<Quantity>? = null,
    @SerializedName("associatedProducts")
    val associatedProducts: List<AssociatedProduct>? = null
) : Serializable {

    /** One gift and how many of it come with the purchase. */
    @Keep
    data class Quantity(
        @SerializedName("productCode")
        val productCode: String? = null,
        @SerializedName("quantity")
        val quantity: Int? = null
    ) : Serializable

    /** A product whose purchase brings the gift. */
    @Keep
    data class AssociatedProduct(
        @SerializedName("productCode")
        val productCode: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("imageUrl")
        val imageUrl: String? = null
    ) : Serializable
}
