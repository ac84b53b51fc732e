/*
 * Carries a title, message text and two coin counts, all optional.
 */
package com.vallelia.ajio.kmm.shared.bonanza.model

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding skip any missing key.
 */
@Serializable
data class DisplayMessageInfo (
    val title: String? = null,
    val availableCoins: Int? = null,
    val neededCoins: Int? = null,
    val message: String? = null
)
