package com.vallelia.ajio.data.repo

/**
 * The state a DataCallback is in, in the form the payment repositories read and set it
 * (DataCallback.state): loading, done with data, or failed.
 */
class RequestState {

    enum class Type {
        LOADING,
        SUCCESS,
        FAILED,
        LOADING_COMPLETED
    }
}
