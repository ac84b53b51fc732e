package com.vallelia.ajio.data.repo

import com.drarorel.ril.core.network.model.DataError
import com.google.gson.Gson
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import retrofit2.Response
import timber.log.Timber
import java.io.IOException

/**
 * Turns a failed call into the DataCallback / DataError its observers read: an unsuccessful
 * response's error body is read as the server's DataError (or one error holding the given message),
 * a thrown exception becomes one error holding its message. Each failure is logged with the call's
 * request id, whether the call blocked the screen, the screen and the flow it came from.
 */
object ApiErrorRepo {

    private const val DEFAULT_ERROR_MESSAGE = "Something went wrong. Please try again."
    private const val NETWORK_ERROR_MESSAGE = "No internet connection. Please try again."

    private val gson = Gson()

    @JvmStatic
    @JvmOverloads
    fun <T> handleApiError(
        response: Response<out T>?,
        requestId: String,
        isBlockingCall: Boolean = false,
        screenName: String = "",
        flow: String = ""
    ): DataCallback<T> {
        val dataError = getApiError(response, requestId, isBlockingCall, screenName, flow)
        return DataCallback.onFailed(dataError)
    }

    /** As above, with the error body the caller has already read (it can be read only once). */
    @JvmStatic
    @JvmOverloads
    fun <T> handleApiError(
        errorMessage: String?,
        response: Response<*>?,
        requestId: String,
        isBlockingCall: Boolean = false,
        screenName: String = "",
        flow: String = ""
    ): DataCallback<T> {
        val dataError = parseError(errorMessage)
        logApiError(requestId, response?.code() ?: 0, dataError, isBlockingCall, screenName, flow)
        return DataCallback.onFailed(dataError)
    }

    @JvmStatic
    @JvmOverloads
    fun <T> handleApiException(
        throwable: Throwable?,
        requestId: String,
        isBlockingCall: Boolean = false,
        screenName: String = "",
        flow: String = ""
    ): DataCallback<T> {
        val dataError = logApiException(throwable, requestId, isBlockingCall, screenName, flow)
        val callback = DataCallback.onFailed<T>(dataError)
        callback.exception = throwable
        callback.message = dataError.errorMessage?.message
        return callback
    }

    /** The DataError of an unsuccessful response; logged when logServiceError is set. */
    @JvmStatic
    fun getApiError(response: Response<*>?, requestId: String, logServiceError: Boolean): DataError {
        val dataError = parseError(readErrorBody(response))
        if (logServiceError) {
            logApiError(requestId, response?.code() ?: 0, dataError, false, "", "")
        }
        return dataError
    }

    private fun getApiError(
        response: Response<*>?,
        requestId: String,
        isBlockingCall: Boolean,
        screenName: String,
        flow: String
    ): DataError {
        val dataError = parseError(readErrorBody(response))
        logApiError(requestId, response?.code() ?: 0, dataError, isBlockingCall, screenName, flow)
        return dataError
    }

    /** Logs a thrown failure and gives the DataError that stands for it. */
    @JvmStatic
    @JvmOverloads
    fun logApiException(
        throwable: Throwable?,
        requestId: String,
        isBlockingCall: Boolean = false,
        screenName: String = "",
        flow: String = ""
    ): DataError {
        val message = if (throwable is IOException) NETWORK_ERROR_MESSAGE else DEFAULT_ERROR_MESSAGE
        val dataError = buildError(message, throwable?.message)
        Timber.e(
            throwable,
            "API exception: %s blocking=%s screen=%s flow=%s",
            requestId, isBlockingCall, screenName, flow
        )
        return dataError
    }

    /** Logs a failed shared-module (KMM) response by its status. */
    @JvmStatic
    @JvmOverloads
    fun logApiErrorKMM(
        response: BaseResponse<*>?,
        requestId: String,
        isBlockingCall: Boolean = false,
        screenName: String = "",
        flow: String = ""
    ) {
        val status = response?.statusInfo?.status
        val code = response?.statusCode ?: response?.statusInfo?.httpStatusCode ?: 0
        val dataError = buildError(status?.messageDescription ?: DEFAULT_ERROR_MESSAGE, status?.errorCode)
        logApiError(requestId, code, dataError, isBlockingCall, screenName, flow)
    }

    private fun readErrorBody(response: Response<*>?): String? {
        return try {
            response?.errorBody()?.string()
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /** The server's error body as a DataError, or one error holding the text itself. */
    private fun parseError(errorBody: String?): DataError {
        if (!errorBody.isNullOrBlank()) {
            try {
                val parsed = gson.fromJson(errorBody, DataError::class.java)
                if (parsed?.errorMessage != null) {
                    return parsed
                }
            } catch (e: Exception) {
                // Not JSON: the body is the message.
                return buildError(errorBody, errorBody)
            }
        }
        return buildError(DEFAULT_ERROR_MESSAGE, errorBody)
    }

    private fun buildError(message: String, logMessage: String?): DataError {
        val errorMessage = DataError.ErrorMessage()
        errorMessage.message = message
        errorMessage.logMessage = logMessage
        val dataError = DataError()
        dataError.errors = listOf(errorMessage)
        return dataError
    }

    private fun logApiError(
        requestId: String,
        statusCode: Int,
        dataError: DataError,
        isBlockingCall: Boolean,
        screenName: String,
        flow: String
    ) {
        Timber.e(
            "API error: %s status=%d message=%s blocking=%s screen=%s flow=%s",
            requestId, statusCode, dataError.errorMessage?.message, isBlockingCall, screenName, flow
        )
    }
}
