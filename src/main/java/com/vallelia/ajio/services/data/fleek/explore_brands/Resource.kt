/*
 * Mutable holder of eight nullable properties, each defaulting to null, so a record that lacks any
 * field still constructs.
 */
package com.vallelia.ajio.services.data.fleek.explore_brands

import com.vallelia.ajio.services.data.Product.ProductImage

data class Resource( var description: String? = null,
                     var id: String? = null,
                     var images: List<ProductImage>? = null,
                     var name: String? = null,
                     var resourceUrl: String? = null,
                     var type: String? = null,
                     var logo: String? = null,
                     var motto: String? = null)
