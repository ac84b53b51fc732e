package com.vallelia.ajio.services.data.user

import com.vallelia.ajio.services.data.flashsale.CustomError

/**
 * The outcome of one API call: a status with its data and message, or one of the three result
 * kinds (success with its body, error with the error data, exception).
 */
open class ApiResponse<out T>(
    val status: Status? = null,
    open val data: T? = null,
    val message: String? = null
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    data class ApiSuccess<out T : Any>(override val data: T, var isNewData: Boolean = true) :
        ApiResponse<T>(Status.SUCCESS, data, null)

    data class ApiError<out T>(val errorData: T?, val customError: CustomError, var isNewData: Boolean = true) :
        ApiResponse<T>(Status.ERROR, null, null)

    /**
     * Typed as Nothing, so it fits any ApiResponse<T> without carrying a payload.
     */
    data class ApiException(val customError: CustomError, var isNewData: Boolean = true) :
        ApiResponse<Nothing>(Status.ERROR, null, null)
}
