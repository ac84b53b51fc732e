package com.vallelia.ajio.data.repo

import retrofit2.HttpException

/**
 * Turns the exception that ended a call into the failed DataCallback its observers read, through
 * ApiErrorRepo; an HTTP failure keeps its status code.
 */
object ApiErrorMapper {

    @JvmStatic
    fun <T> getErrorData(requestId: String, throwable: Throwable?): DataCallback<T> {
        val callback = ApiErrorRepo.handleApiException<T>(throwable, requestId, true)
        if (throwable is HttpException) {
            callback.statusCode = throwable.code()
        }
        return callback
    }
}
