package com.vallelia.ajio.data.repo

/**
 * The state of a request under the names the payment repository reads and sets; each one stands
 * for a DataCallback status.
 */
object RequestState {

    enum class Type(val status: Int) {
        SUCCESS(DataCallback.SUCCESS),
        FAILED(DataCallback.FAILURE),
        LOADING(DataCallback.LOADING),
        LOADING_COMPLETED(DataCallback.LOADING_COMPLETED);

        companion object {
            /** The state of a DataCallback status; an unknown status counts as FAILED. */
            @JvmStatic
            fun of(status: Int): Type = values().firstOrNull { it.status == status } ?: FAILED
        }
    }
}
