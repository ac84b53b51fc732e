/*
 * Serializable image entry with alt text, URL and text, all three required non-null.
 */
package com.vallelia.ajio.services.data.Cart

import java.io.Serializable

data class Value(
        val alt_text: String,
        val imageUrl: String,
        val text: String
) : Serializable
