/*
 * Works as Volley's HTTP transport: executeRequest turns each Volley Request into an OkHttp call
 * on a newly built client and returns the result as a Volley HttpResponse. For each call it
 * applies the request's timeout, copies the headers, picks the method and body, installs the
 * SSLProvider socket factory, adds two interceptors when a remote flag is set, and attaches one
 * process-wide disk cache. handleHostnameVerifiers chooses the hostname check for each call, and
 * it can add public-key pinning through verifyHostname and validatePinning. The response body
 * stream is handed back unread.
 */
package com.calvitro.mobile.lib.http.manager.volley

import android.content.Context
import android.util.Base64

import com.drarorel.ril.core.network.SSLProvider
import com.drarorel.ril.core.network.interceptors.IncorrectJsonErrorInterceptor
import com.drarorel.ril.core.network.interceptors.NotModified304ResponseInterceptor
import com.android.volley.AuthFailureError
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.vallelia.ajio.remoteconfig.app.ConfigManager

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

import okhttp3.Cache
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request as OkHttpRequest
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.AppLogger
import com.drarorel.ril.core.datastore.AppSettingsPreferences

/**
 * isEnableSSLPinning is only forced non-null when pinning is not disabled in preferences. A null
 * value there throws, and handleHostnameVerifiers catches and logs it.
 */
class OkHttp3Stack(
    private val context: Context,
    private val isEnableSSLPinning: Boolean?
) : BaseHttpStack() {

    /**
     * Read on every request for the pinning switch and the base URL, so a changed setting applies
     * to the next call.
     */
    private val appSettingsPreferences = AppSettingsPreferences(context)

    companion object {

        @Throws(AuthFailureError::class)
        @JvmStatic
        fun createRequestBody(request: Request<*>): RequestBody? {
            val body = request.body ?: return null
            return body.toRequestBody(request.bodyContentType.toMediaTypeOrNull())
        }

        @Throws(AuthFailureError::class)
        @JvmStatic
        fun setConnectionParametersForRequest(
            builder: OkHttpRequest.Builder,
            request: Request<*>
        ) {
            when (request.method) {
                // The legacy mode switches to POST only when there is a body. With no body, the
                // builder keeps its default GET.
                Request.Method.DEPRECATED_GET_OR_POST -> {
                    val postBody = request.body
                    if (postBody != null) {
                        builder.post(postBody.toRequestBody(request.bodyContentType.toMediaTypeOrNull()))
                    }
                }
                Request.Method.GET -> builder.method("GET", null)

                // A POST without a body sends an empty one; PUT and PATCH throw
                // NullPointerException when the request has no body; DELETE may go without one.
                Request.Method.POST -> builder.post(createRequestBody(request) ?: ByteArray(0).toRequestBody(null))
                Request.Method.PUT -> {
                    builder.method("PUT", createRequestBody(request)!!)
                }
                Request.Method.DELETE -> {
                    builder.method("DELETE", createRequestBody(request))
                }
                // HEAD, OPTIONS and TRACE are always sent without a body.
                Request.Method.HEAD -> builder.method("HEAD", null)
                Request.Method.OPTIONS -> builder.method("OPTIONS", null)
                Request.Method.TRACE -> builder.method("TRACE", null)
                Request.Method.PATCH -> builder.method("PATCH", createRequestBody(request)!!)
                else -> throw IllegalStateException("Unknown method type.")
            }
        }

        @Volatile
        private var sharedCache: Cache? = null

        // Double-checked lazy creation: the volatile read skips the lock once the cache is set,
        // and the second check inside synchronized stops two threads from each opening a Cache
        // over the same directory.
        internal fun getSharedCache(context: Context): Cache =
            sharedCache ?: synchronized(this) {
                sharedCache ?: Cache(
                    File(context.applicationContext.cacheDir, "http-cache"),
                    (50 * 1024 * 1024).toLong() // 50 MiB
                ).also { sharedCache = it }
            }

        // Base64 SHA-256 digests of public keys that validatePinning accepts.
        private val VALID_PINS = arrayOf(
            "Si1L0+d+jtLMiZJI1OnV1IGfknP020mGWLsUIyXjWOY=",
            "/rF3UVf47NA51kxHZkCEjOh0dqx1sIwyXCViFVQuAhs=",
            "/sCLZu7f94gUNT9PZh8GFNnrfx+BM5ZG1IUQ/sWcMPs="
        )
    }

    /**
     * Copies the OkHttp headers in order into Volley Header objects. A repeated name stays as
     * separate entries.
     */
    private fun mapHeaders(x: Headers): List<Header> {
        val mappedHeaders: MutableList<Header> = ArrayList()
        for (i in 0 until x.size) {
            val key = x.name(i)
            val value = x.value(i)
            if (key != null) {
                mappedHeaders.add(Header(key, value))
            }
        }
        return mappedHeaders
    }

    /**
     * When nothing is stored, the fallback host makes handleHostnameVerifiers take its pinning
     * branch.
     */
    private fun getBaseUrl(): String {
        val baseUrl = appSettingsPreferences.baseUrl
        return if (baseUrl.isNullOrEmpty()) "www.store.example" else baseUrl

    }

    @Throws(IOException::class, AuthFailureError::class)
    override fun executeRequest(
            request: Request<*>,
            additionalHeaders: Map<String, String>
    ): HttpResponse {
        // A new client for each request lets each one carry its own timeout. Only the cache and
        // the SSL objects are shared.
        val okHttpClientBuilder = OkHttpClient.Builder()

        // Volley's current timeout from the retry policy. For example, with
        // CustomRetryPolicy(10000, 1, 1f) the retry gets 10000 + 10000 × 1 = 20000 ms for connect,
        // read and write alike.
        val timeoutMs = request.timeoutMs.toLong()
        okHttpClientBuilder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        okHttpClientBuilder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        okHttpClientBuilder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)

        val okHttpRequestBuilder = OkHttpRequest.Builder()
        okHttpRequestBuilder.url(request.url)

        // addHeader appends rather than replaces. A name found in both maps, or a User-Agent that
        // was already set, is therefore sent more than once.
        val headers = request.headers
        for (name in headers.keys) {
            okHttpRequestBuilder.addHeader(name, headers[name]!!)
        }
        for (name in additionalHeaders.keys) {
            okHttpRequestBuilder.addHeader(name, additionalHeaders[name]!!)
        }
        okHttpRequestBuilder.addHeader("User-Agent", "Android")

        setConnectionParametersForRequest(okHttpRequestBuilder, request)

        // Every client gets the same socket factory and trust manager from the SSLProvider
        // singleton.
        okHttpClientBuilder.sslSocketFactory(
            SSLProvider.getInstance().sslSocketFactory,
            SSLProvider.getInstance().x509TrustManager
        )

        // convert non-JSON error responses when enabled by remote config
        if (ConfigManager.getInstance(context).configProvider.getBoolean("android_5xx_response_convert_to_json")) {
            // Added only while the remote flag is true, and OkHttp runs application interceptors
            // in the order they were added.
            okHttpClientBuilder.addInterceptor(IncorrectJsonErrorInterceptor())
            okHttpClientBuilder.addInterceptor(NotModified304ResponseInterceptor())
        }

        // put cache directory to use
        // Every client built here shares one cache over this directory. 50 * 1024 * 1024 = 52,428,800 bytes.
        okHttpClientBuilder.cache(getSharedCache(context))

        // If this step fails, it only logs the error, and the client keeps OkHttp's default
        // hostname verifier.
        handleHostnameVerifiers(request, okHttpClientBuilder)

        val okHttpClient = okHttpClientBuilder.build()

        // Make the call with Firebase Performance
        val okHttpResponse = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(okHttpRequestBuilder.build()))

        // build the response object to return
        val responseCode = okHttpResponse.code
        // The body is nullable here. A null body gives a null stream and a length of 0.
        val responseBody = okHttpResponse.body
        val inputStream = responseBody?.byteStream()
        // An unknown length comes from OkHttp as -1 and is passed on as -1.
        val contentLength:Int = responseBody?.contentLength()?.toInt() ?: 0
        val headerList = mapHeaders(okHttpResponse.headers)

        // The stream is returned unread and is still tied to the live OkHttp response.
        return HttpResponse(responseCode, headerList, contentLength, inputStream)
    }

    private fun handleHostnameVerifiers(
        request: Request<*>, okHttpClientBuilder: OkHttpClient.Builder
    ) {
        try {
            // When preferences disable pinning, the && short-circuits, so the flag is not read and
            // no verifier is set.
            if (!appSettingsPreferences.isSSLPinningDisabled && isEnableSSLPinning!!) {
                // These two hosts, matched anywhere in the request URL, get only the platform's
                // standard hostname check.
                if (request.url.contains("maps.googleapis.com") || request.url.contains("asia.creativecdn.com")) {
                    okHttpClientBuilder.hostnameVerifier { hostname, session ->
                        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                    }
                } else if (getBaseUrl().contains("www.store.example") || getBaseUrl()
                        .contains("services.store.example")
                ) {
                    okHttpClientBuilder.hostnameVerifier(this::verifyHostname)
                } else {
                    // Any other base URL gets the standard check without pinning.
                    okHttpClientBuilder.hostnameVerifier { hostname, session ->
                        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.e(e)
        }
    }

    // true when the SHA-256 hash of any certificate's public key is one of VALID_PINS
    private fun validatePinning(certificates: Array<Certificate>): Boolean {
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            certificates.forEach {
                val certificateEncoded = it.publicKey.encoded
                // digest() resets the MessageDigest, so each certificate's key is hashed on its
                // own.
                digest.update(certificateEncoded, 0, certificateEncoded.size)
                val pin = Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
                VALID_PINS.forEach {
                    // One matching key anywhere in the chain, whether leaf or issuer, is enough.
                    if (it.contains(pin)) {
                        return true
                    }
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            AppLogger.e(e)
        }

        // The result is also false for an empty chain or when SHA-256 is unavailable.
        return false
    }

    /**
     * Requires both the standard hostname check and a pin match, and the && skips pinning when the
     * hostname check fails. peerCertificates throws SSLPeerUnverifiedException, a subclass of
     * SSLException, for an unverified peer, and that exception becomes false here.
     */
    fun verifyHostname(hostname: String, session: SSLSession): Boolean {
        return try {
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session) &&
                    validatePinning(session.peerCertificates)
        } catch (e: SSLException) {
            AppLogger.e(e)
            false
        }

    }

}
