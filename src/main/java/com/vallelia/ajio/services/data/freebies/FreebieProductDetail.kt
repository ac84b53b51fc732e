package com.vallelia.ajio.services.data.freebies

import java.io.Serializable

/** One free product of a gift: its brand, name, picture, how many come, and whether it can be returned. */
data class FreebieProductDetail(
    var brandName: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var quantity: Int = 1,
    var isReturnable: Boolean = false
) : Serializable
