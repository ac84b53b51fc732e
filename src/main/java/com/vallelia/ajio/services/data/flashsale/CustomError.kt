/*
 * Holds an error message and an optional subtext for one failed response.
 */
package com.vallelia.ajio.services.data.flashsale

data class CustomError(
    val errorMessage: String,
    val subText: String?
)
