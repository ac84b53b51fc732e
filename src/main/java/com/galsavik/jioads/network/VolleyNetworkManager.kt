/*
 * Sends HTTP requests through a single shared Volley queue and hands the results to a
 * NetworkTaskListener. Callers get the manager from getInstance, then call sendRequest. That
 * builds a StringPairRequest whose outcome goes to the NetworkResponseListener and
 * NetworkErrorListener wrappers, sets its timeout, and adds it to the queue. A successful response
 * is delivered as a Pair of the trimmed body text and the response header map.
 */
package com.galsavik.jioads.network

import android.content.Context
import android.util.Pair
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.Volley
import com.galsavik.jioads.util.AdsLogger
import java.nio.charset.Charset
import unnamed.NetworkErrorListener
import unnamed.NetworkResponseListener

class VolleyNetworkManager private constructor(private val context: Context) {
    /**
     * Created lazily from the application context, so the queue never keeps an Activity alive; the
     * getter assigns through the private setter the first time it is read.
     */
    var requestQueue: RequestQueue? = null
        get() {
            if (field == null) {
                requestQueue = Volley.newRequestQueue(context.applicationContext)
            }
            return field
        }
        private set

    init {
        // Creates the request queue as soon as the manager is built
        requestQueue = requestQueue
    }

    fun sendRequest(
        method: Int,
        url: String?,
        data: String?,
        requestHeaders: Map<String, String>?,
        requestTimeOut: Int?,
        networkTaskListener: NetworkTaskListener?,
    ) {
        val stringPairRequest = StringPairRequest(
            method,
            url,
            requestHeaders,
            data,
            NetworkResponseListener(networkTaskListener),
            NetworkErrorListener(networkTaskListener)
        )
        // A timeout given in seconds becomes milliseconds: 5 gives 5000, while 0 or null both fall
        // back to 20000.
        val timeoutInMillis =
            if (requestTimeOut == 0) 20000 else requestTimeOut?.times(
                1000
            )
                ?: 20000
        // The request gets one retry with a backoff multiplier of 1.
        stringPairRequest.retryPolicy = DefaultRetryPolicy(
            timeoutInMillis, 1, 1f
        )
        enqueueRequest(stringPairRequest)
    }

    private inner class StringPairRequest(
        method: Int,
        url: String?,
        private val headers: Map<String, String>?,
        private val body: String?,
        private val listener: Response.Listener<Pair<String, Map<String, String>>>,
        errorListener: Response.ErrorListener?,
    ) : Request<Pair<String, Map<String, String>>>(method, url, errorListener) {
        override fun deliverResponse(response: Pair<String, Map<String, String>>) {
            listener.onResponse(response)
        }

        /**
         * The charset comes from the Content-Type header; Volley's parser defaults to ISO-8859-1
         * when none is given. An unknown charset name throws, and the catch turns that into a
         * ParseError.
         */
        override fun parseNetworkResponse(response: NetworkResponse): Response<Pair<String, Map<String, String>>> {
            return try {
                val responseString =
                    String(
                        response.data,
                        Charset.forName(HttpHeaderParser.parseCharset(response.headers))
                    ).trim()
                Response.success(
                    Pair(responseString, response.headers),
                    HttpHeaderParser.parseCacheHeaders(response)
                )
            } catch (e: Exception) {
                Response.error(ParseError(e))
            }
        }

        /**
         * Kotlin's toByteArray encodes in UTF-8; a null body sends no body.
         */
        override fun getBody(): ByteArray? {
            return body?.toByteArray()
        }

        /**
         * Volley needs a non-null map, so missing headers become an empty one.
         */
        override fun getHeaders(): Map<String, String> {
            return headers ?: HashMap()
        }
    }

    private fun enqueueRequest(request: StringPairRequest) {
        requestQueue?.add(request)
    }

    companion object {
        private var instance: VolleyNetworkManager? = null

        /**
         * Checks by reflection whether Volley's classes are present at runtime, logging which path
         * will be used.
         */
        @JvmStatic
        val isVolleyAvailable: Boolean
            get() = try {
                Class.forName("com.android.volley.toolbox.Volley")
                AdsLogger.d("Volley library is available")
                true
            } catch (e: ClassNotFoundException) {
                AdsLogger.d("Using Default network library for network call")
                false
            }

        /**
         * Synchronized so concurrent first calls create only one manager; the context from the
         * first call is the one kept.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(applicationContext: Context): VolleyNetworkManager? {
            if (instance == null) {
                instance = VolleyNetworkManager(applicationContext)
            }
            return instance
        }
    }
}
