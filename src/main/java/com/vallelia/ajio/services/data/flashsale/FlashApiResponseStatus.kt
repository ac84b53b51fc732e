/*
 * Parcelable status block of a flash-sale response that carries an error code, message texts and a
 * numeric status code, which is compared against the constants below.
 */
package com.vallelia.ajio.services.data.flashsale

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlashApiResponseStatus(
    var errorCode: String? = null,
    var messageDescription: String? = null,
    var messageSubtext: String? = null,
    var statusCode: Int? = null
) : Parcelable {

    /**
     * statusCode is a plain Int, so it can hold values outside these constants.
     */
    companion object {
        const val API_SUCCESS = 0
        const val API_FAILURE = 1
        const val SALE_NOT_STARTED = 2
        const val SALE_PERIOD_OVER = 3
        const val OUT_OF_STOCK = 4
        const val ORDER_MAX_LIMIT = 5
        const val ACCESS_DENIED = 98
        const val TOKEN_HAS_EXPIRED = 99
        const val INVALID_JWT_TOKEN = 100
    }
}
