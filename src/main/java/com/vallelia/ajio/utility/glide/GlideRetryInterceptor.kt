/*
 * Retries an image request until one attempt succeeds or three attempts have been made, returning
 * the last response received.
 */
package com.vallelia.ajio.utility.glide

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Interceptor that retries requests made by the OKHttpClient upon failure.
 */
class GlideRetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null
        var responseOK = false
        // Attempts are counted per request
        var retryCount = 0
        // Thrown exceptions and non-2xx responses both use up an attempt, e.g. 500, 500, 200
        // returns the 200, while three 500s return the third 500.
        while (!responseOK && retryCount < 3) {
            try {
                // Closes the previous failed response before the next attempt.
                response?.close()
                response = null
                response = chain.proceed(request)
                responseOK = response.isSuccessful
            } catch (e: Exception) {
                Timber.d("Request is not successful - $retryCount")
            } finally {
                retryCount++
            }
        }
        // If all three attempts threw, a fourth unguarded attempt runs and its exception goes to
        // the caller.
        return response ?: chain.proceed(request)
    }

    companion object
}
