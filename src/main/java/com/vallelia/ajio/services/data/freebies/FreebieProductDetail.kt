package com.vallelia.ajio.services.data.freebies

import java.io.Serializable

/**
 * One product given free with a purchase (gift with purchase): its brand, name, picture, how many
 * come free and whether it may be returned.
 */
data class FreebieProductDetail(
    var brandName: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var quantity: Int = 0,
    var isReturnable: Boolean = false
) : Serializable
