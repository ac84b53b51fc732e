/*
 * Converts earned-points price data to floats, and picks which of two earned amounts to report.
 */
package com.vallelia.ajio.payment.utils

import com.vallelia.ajio.services.data.Price

/**
 * A utility class contains helping methods for earned points
 */
object EarnedPointsUtil {

    fun getEarnPoints(price: Price?): Float {
        // Returns the parsed value, or 0f when the price or its value is null or empty; a
        // non-numeric value makes toFloat throw NumberFormatException.
        price?.let {
            val points = it.value
            if (!points.isNullOrEmpty()) {
                return points.toFloat()
            }
        }
        return 0f
    }

    fun getRoneOrTaaraPoints(r1EarnedAmount: Float, taaraEarnedAmount: Float): Float {
        // Taara wins when both amounts are positive, so (50f, 20f) gives 20f and (50f, 0f) gives
        // 50f; when neither is positive the result is 0f.
        return when {
            taaraEarnedAmount > 0f -> taaraEarnedAmount
            r1EarnedAmount > 0f -> r1EarnedAmount
            else -> 0f
        }
    }
}
