package com.vallelia.ajio.data.repo

/**
 * Wraps the body a call answered with into a successful DataCallback.
 */
object DataMapper {

    /** fromCache marks data read back from a cache: such data is not new to its observers. */
    @JvmStatic
    fun <T> getData(response: T?, fromCache: Boolean): DataCallback<T> {
        val callback = DataCallback.onSuccess(response)
        callback.isNewData = !fromCache
        return callback
    }
}
