/*
 * Sealed result of a flash-sale call, which is success with data, an API error with an optional
 * payload, or an exception.
 */
package com.vallelia.ajio.services.data.flashsale

sealed class FlashSaleResponse<out T> {

    data class ApiSuccess<out T : Any> (val data: T, var isNewData: Boolean = true): FlashSaleResponse<T>()
    data class ApiError<out T>(val errorData: T?, val customError: CustomError, var isNewData: Boolean = true): FlashSaleResponse<T>()
    /**
     * It is typed Nothing, so it fits any FlashSaleResponse<T> through the out variance.
     */
    data class ApiException(val customError: CustomError, var isNewData: Boolean = true) : FlashSaleResponse<Nothing>()
}
