package com.vallelia.ajio.data.repo

import com.drarorel.ril.core.network.model.DataError
import com.google.gson.Gson

/**
 * A result handed from a repository to its observers: status SUCCESS with the data, FAILURE with
 * the error (a server error, or the exception that ended the call), or LOADING / LOADING_COMPLETED.
 */
open class DataCallback<T>(var status: Int = FAILURE, var data: T? = null, var error: DataError? = null) {

    /** Every instance starts as new data; observers that consume it once may clear the flag. */
    var isNewData: Boolean = true

    /** The exception that ended the call, when there was one. */
    var exception: Throwable? = null

    /** The message to show for this result, when the server sent one. */
    var message: String? = null

    /** Which call the result belongs to (its analytics label), when the caller names it. */
    var label: String? = null

    /** What the caller attaches to tell results apart (e.g. the adapter position of the widget that asked). */
    var extraErrorData: Any? = null

    /** The HTTP status of a failed answer, when there was one; 0 otherwise. */
    var statusCode: Int = 0

    /** The status in the typed form the payment repository reads and sets. */
    var state: RequestState.Type
        get() = RequestState.Type.of(status)
        set(value) {
            status = value.status
        }

    companion object {

        const val SUCCESS = 0
        const val FAILURE = 1
        const val LOADING = 2
        const val LOADING_COMPLETED = 3

        /** The failure status under the name some callers use. */
        const val ERROR = FAILURE

        @JvmStatic
        fun <T> onSuccess(responseData: T?): DataCallback<T> {
            return DataCallback(SUCCESS, responseData, null)
        }

        @JvmStatic
        fun <T> onFailed(errorData: DataError?): DataCallback<T> {
            return DataCallback(FAILURE, null, errorData)
        }

        @JvmStatic
        fun <T> onFailed(errorData: DataError?, label: String?): DataCallback<T> {
            return DataCallback<T>(FAILURE, null, errorData).also { it.label = label }
        }

        @JvmStatic
        fun <T> onError(throwable: Throwable?): DataCallback<T> {
            return DataCallback<T>(FAILURE).also {
                it.exception = throwable
                it.message = throwable?.message
            }
        }

        /** onSuccess under the name some callers use. */
        @JvmStatic
        fun <T> success(responseData: T?): DataCallback<T> = onSuccess(responseData)

        /** onError under the name some callers use. */
        @JvmStatic
        fun <T> error(throwable: Throwable?): DataCallback<T> = onError(throwable)

        /**
         * A failure made of an answer whose body carries the server's "errors" list; the message
         * is the first error's.
         */
        @JvmStatic
        fun <T> error(response: T?, label: String?): DataCallback<T> {
            val dataError = try {
                val gson = Gson()
                gson.fromJson(gson.toJsonTree(response), DataError::class.java)
            } catch (e: Exception) {
                null
            }
            return DataCallback<T>(FAILURE, null, dataError).also {
                it.label = label
                it.message = dataError?.errorMessage?.message
            }
        }

        /** onSuccess / onError / onFailed in the capitalised form the Rx callers use. */
        @JvmStatic
        fun <T> Success(responseData: T?): DataCallback<T> = onSuccess(responseData)

        @JvmStatic
        fun <T> Error(throwable: Throwable?): DataCallback<T> = onError(throwable)

        @JvmStatic
        fun <T> Error(errorData: DataError?): DataCallback<T> = onFailed(errorData)

        /** onError under the name the Rx view models use. */
        @JvmStatic
        fun <T> onFailure(throwable: Throwable?): DataCallback<T> = onError(throwable)

        /** onFailed under the name some callers use. */
        @JvmStatic
        fun <T> onFailure(errorData: DataError?): DataCallback<T> = onFailed(errorData)

        /** The upper-case forms some callers use; ERROR keeps the label of the failed call. */
        @JvmStatic
        fun <T> SUCCESS(responseData: T?): DataCallback<T> = onSuccess(responseData)

        @JvmStatic
        fun <T> ERROR(throwable: Throwable?, label: String?): DataCallback<T> =
            onError<T>(throwable).also { it.label = label }

        /** A success / a failure with its message, in the form the shipping view models use. */
        @JvmStatic
        fun <T> SuccessfulCallback(responseData: T?): DataCallback<T> = onSuccess(responseData)

        @JvmStatic
        fun <T> FailureCallback(message: String?, errorData: DataError? = null): DataCallback<T> =
            DataCallback<T>(FAILURE, null, errorData).also { it.message = message }

        @JvmStatic
        fun <T> onLoading(): DataCallback<T> {
            return DataCallback(LOADING)
        }

        /** Data and error are both null here, so only status carries meaning. */
        @JvmStatic
        fun <T> onLoadingCompleted(): DataCallback<T> {
            return DataCallback(LOADING_COMPLETED)
        }
    }

    /** The call succeeded (status SUCCESS). */
    val isSuccess: Boolean
        get() = status == SUCCESS

    /** The server answered with a failure of its own (an HTTP 5xx status). */
    val isServerError: Boolean
        get() = statusCode >= 500

    /** The results in the form the observers that match on their kind read (the return form's upload). */
    class OnSuccess<T>(data: T?) : DataCallback<T>(SUCCESS, data)

    class OnFailure<T>(error: DataError?) : DataCallback<T>(FAILURE, null, error)

    /** An upload's progress so far, 0-100. */
    class OnProgress<T>(val progress: Int) : DataCallback<T>(LOADING)
}
