/*
 * Pairs a Status with one Brand, either of which may stay null.
 */
package com.vallelia.ajio.services.data.Product.fleek

import com.vallelia.ajio.services.data.Product.fleek.PostsResponse.Status
import java.io.Serializable

data class BrandResponse(
    var status: Status? = null,
    var brand: Brand? = null
) : Serializable
