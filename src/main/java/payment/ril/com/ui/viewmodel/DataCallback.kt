/*
 * Wraps one network result as a status code plus either the data or a NetworkError; the companion
 * factories set which of these fields is filled for each outcome.
 */
package payment.ril.com.ui.viewmodel

import payment.ril.com.network.NetworkError

/**
 * Represents a data with network status.
 */
class DataCallback<T>(var status: Int = FAILURE, var data: T? = null, var error: NetworkError? = null) {
    /**
     * Starts as true on every instance.
     */
    var isNewData:Boolean = true

    companion object {

        const val SUCCESS = 0
        const val FAILURE = 1
        const val LOADING = 2
        const val LOADING_COMPLETED = 3

        fun <T> onSuccess(responseData: T?): DataCallback<T> {
            return DataCallback(SUCCESS, responseData, null)
        }

        fun <T> onFailed(errorData : NetworkError): DataCallback<T> {
            return DataCallback(FAILURE, null, errorData)
        }

        /**
         * Both data and error stay null; only the status is set.
         */
        fun <T> onLoadingCompleted(): DataCallback<T> {
            return DataCallback(LOADING_COMPLETED)
        }

    }
}
