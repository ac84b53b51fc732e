/*
 * Carries a coming-soon switch and its message, which default to off with no text.
 */
package com.vallelia.ajio.services.data.Product

import androidx.annotation.Keep

@Keep
data class ComingSoonConfig(
    val isEnabled: Boolean = false,
    val message: String = ""
)
