package com.vallelia.ajio.services.data

import androidx.annotation.Keep

/**
 * One trust marker of the product page (read from the trust-marker config): its icon and title.
 */
@Keep
data class TrustMarkerNew(
    val imageUrl: String? = null,
    val title: String? = null
)
