/*
 * Pairs a message with a type string; neither may be null.
 */
package com.vallelia.ajio.services.data

data class Error(
    val message: String,
    val type: String
)
