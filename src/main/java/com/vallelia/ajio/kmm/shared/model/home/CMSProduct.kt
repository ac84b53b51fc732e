/*
 * Serializable model holding one nullable productId, which is null when the input omits it.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

@Serializable
data class CMSProduct(
    val productId: String? = null,
)
