/*
 * Serializable data holder for an ensemble: its products, bundle products and primary product,
 * with bundle-offer flags, a bundle discount and whether the primary product is in the cart.
 */
package com.vallelia.ajio.services.data.Capsule

import com.vallelia.ajio.services.data.Product.Product

import java.io.Serializable

data class Encapsule(
        val ensembleid: String,
        var ensembleLongTitle: String,
        val name: String,
        var products: List<Product>,
        var bundleProducts: List<Product>,
        var primaryProduct: Product,
        var isBundleOfferAvailable: Boolean,
        var isBundleOfferEnabled: Boolean,
        var bundleDiscount: Double,
        var isPrimaryProductInCart: Boolean
): Serializable
