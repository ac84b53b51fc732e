package com.vallelia.ajio.data.repo

/**
 * Wraps a reply the server gave into the DataCallback its observers read. A reply is a success;
 * a missing reply is one too when the caller allows an empty body, else a failure.
 */
object DataMapper {

    @JvmStatic
    fun <T> getData(response: T?, isEmptyAllowed: Boolean): DataCallback<T> {
        if (response == null && !isEmptyAllowed) {
            return DataCallback<T>(DataCallback.FAILURE).also { it.message = "Empty response" }
        }
        return DataCallback.onSuccess(response)
    }
}
