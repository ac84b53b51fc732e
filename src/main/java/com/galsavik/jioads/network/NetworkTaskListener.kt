package com.galsavik.jioads.network

/**
 * Outcome of one ad-server request: the body and single-valued headers on success, the HTTP status
 * (or 0 when none was received) and an error message or body on failure.
 */
interface NetworkTaskListener {
    fun onSuccess(response: String?, headers: Map<String, String>?)
    fun onError(responseCode: Int, error: Any?)
}
