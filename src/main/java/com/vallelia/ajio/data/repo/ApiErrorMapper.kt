package com.vallelia.ajio.data.repo

import retrofit2.HttpException

/**
 * Turns the exception that ended a call into its failed DataCallback (through ApiErrorRepo, which
 * logs it under the call's request id), with the HTTP status of the reply when there was one.
 */
object ApiErrorMapper {

    @JvmStatic
    fun <T> getErrorData(requestId: String, throwable: Throwable?): DataCallback<T> {
        val callback = ApiErrorRepo.handleApiException<T>(throwable, requestId)
        if (throwable is HttpException) {
            callback.statusCode = throwable.code()
        }
        callback.label = requestId
        return callback
    }
}
