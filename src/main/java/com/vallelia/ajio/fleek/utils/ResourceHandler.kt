package com.vallelia.ajio.fleek.utils

/**
 * State of a Fleek call as its flow emits it: loading, the data that came back, or an error with
 * its message (and whatever data came with it).
 */
sealed class ResourceHandler<T>(val data: T? = null, val message: String? = null) {

    class Success<T>(data: T) : ResourceHandler<T>(data)

    class Error<T>(message: String? = null, data: T? = null) : ResourceHandler<T>(data, message)

    class Loading<T>(val isLoading: Boolean = true) : ResourceHandler<T>()
}
