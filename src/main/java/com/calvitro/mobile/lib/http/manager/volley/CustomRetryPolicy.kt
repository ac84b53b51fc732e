/*
 * Wraps Volley's DefaultRetryPolicy so that an error whose network response has status 401 or 403
 * is rethrown at once, which ends the retries. Any other error, including a null error or one with
 * no network response, goes to the wrapped policy.
 */
package com.calvitro.mobile.lib.http.manager.volley

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

import unnamed.AppLogger

class CustomRetryPolicy(initialTimeoutMs: Int, maxNumRetries: Int, backoffMultiplier: Float) : RetryPolicy {

    private val HTTP_UNAUTHORIZED = 401
    private val HTTP_FORBIDDEN = 403

    /**
     * Holds all of the timeout and retry-count state. Both getters read it back, so the request's
     * timeout grows by the backoff the wrapped policy applies.
     */
    private var defaultRetryPolicy = DefaultRetryPolicy(initialTimeoutMs, maxNumRetries, backoffMultiplier)

    override fun getCurrentTimeout() = defaultRetryPolicy.currentTimeout

    override fun getCurrentRetryCount() = defaultRetryPolicy.currentRetryCount


    @Throws(VolleyError::class)
    override fun retry(error: VolleyError?) {

        if (error != null && error.networkResponse != null &&
            error.networkResponse.statusCode == HTTP_UNAUTHORIZED
        ) {
            AppLogger.d("unauthorized or forbidden, do not retry")
            throw error
        } else if (error != null && error.networkResponse != null &&
            error.networkResponse.statusCode == HTTP_FORBIDDEN
        ) {
            AppLogger.d("unauthorized or forbidden, do not retry")
            throw error
        } else {
            defaultRetryPolicy.retry(error)
        }
    }
}
