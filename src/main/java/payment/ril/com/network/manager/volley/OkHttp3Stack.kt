/*
 * Volley HTTP stack that runs each request on a newly built OkHttp client. executeRequest sets the
 * per-request timeouts and copies headers. setConnectionParametersForRequest maps the method and
 * body. It then installs the SSL socket factory, an optional cache and a hostname verifier before
 * running the call synchronously. The OkHttp response is turned into a Volley HttpResponse through
 * mapHeaders. With pinning on for matching URLs, verifyPeerSession runs the platform hostname
 * check and then validatePinning.
 */
package payment.ril.com.network.manager.volley

import android.content.Context
import android.util.Base64
import com.android.volley.AuthFailureError
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import com.drarorel.ril.core.network.SSLProvider
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request as OkHttpRequest
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.tls.OkHostnameVerifier
import timber.log.Timber

open class OkHttp3Stack(
        val context: Context?,
        val isEnableSSLPinning: Boolean?,
) : BaseHttpStack() {
    companion object {
        // SHA-256 hashes of accepted certificate public keys
        @JvmField
        val VALID_PINS = arrayOf(
                "Si1L0+d+jtLMiZJI1OnV1IGfknP020mGWLsUIyXjWOY=",
                "/rF3UVf47NA51kxHZkCEjOh0dqx1sIwyXCViFVQuAhs=",
                "/sCLZu7f94gUNT9PZh8GFNnrfx+BM5ZG1IUQ/sWcMPs="
        )

        /**
         * Returns null when Volley has no body. Otherwise it wraps the bytes with the request's
         * content type, which becomes a null media type if it cannot be parsed.
         */
        @JvmStatic
        @Throws(AuthFailureError::class)
        fun createRequestBody(request: Request<*>): RequestBody? {
            val body = request.body ?: return null
            return body.toRequestBody(request.bodyContentType.toMediaTypeOrNull())
        }

        @JvmStatic
        @Throws(AuthFailureError::class)
        fun setConnectionParametersForRequest(builder: OkHttpRequest.Builder,
                                              request: Request<*>) {
            when (request.method) {
                // The legacy method posts only when a body exists. Without one, the builder keeps
                // OkHttp's default GET.
                Request.Method.DEPRECATED_GET_OR_POST -> {
                    val postBody = request.body
                    if (postBody != null) {
                        builder.post(
                            postBody.toRequestBody(
                                request.bodyContentType.toMediaTypeOrNull()
                            )
                        )
                    }
                }
                Request.Method.GET -> builder.method("GET", null)
                Request.Method.DELETE -> builder.method("DELETE", createRequestBody(request))
                // A POST without a body still gets an empty body with no content type, because
                // OkHttp's post needs a non-null body.
                Request.Method.POST -> builder.post(createRequestBody(request) ?: ByteArray(0).toRequestBody(null))
                // PUT and PATCH require a body here; a null body throws NullPointerException at
                // the assertion.
                Request.Method.PUT -> builder.method("PUT", createRequestBody(request)!!)
                Request.Method.HEAD -> builder.method("HEAD", null)
                Request.Method.OPTIONS -> builder.method("OPTIONS", null)
                Request.Method.TRACE -> builder.method("TRACE", null)
                Request.Method.PATCH -> builder.method("PATCH", createRequestBody(request)!!)
                else -> throw IllegalStateException("Unknown method type.")
            }
        }
    }

    /**
     * If isEnableSSLPinning is null, the assertion throws, the exception is logged, and the
     * builder keeps whatever verifier it already had.
     */
    private fun handleHostnameVerifiers(request: Request<*>, builder: OkHttpClient.Builder) {
        try {
            if (isEnableSSLPinning!!) {
                // Only URLs containing this host get the certificate pin check; other hosts get
                // OkHttp's own hostname verifier.
                if (request.url.contains("payment.services.example")) {
                    // Pinning applies only after the platform hostname check passes inside
                    // verifyPeerSession.
                    builder.hostnameVerifier { hostname, sslSession ->
                        verifyPeerSession(
                            hostname,
                            sslSession
                        )
                    }
                } else {
                    builder.hostnameVerifier(OkHostnameVerifier)
                }
            } else {
                // With pinning off, the platform's default verifier is used and no certificate
                // hashes are checked.
                builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
            }
        } catch (t: Exception) {
            Timber.e(t)
        }
    }

    @Throws(IOException::class, AuthFailureError::class)
    override fun executeRequest(request: Request<*>, additionalHeaders: Map<String?, String?>): HttpResponse {
        val client: OkHttpClient
        val builder = OkHttpClient.Builder()
        // One value drives all three timeouts. For example, a timeoutMs of 2500 gives 2500 ms each
        // for connect, read and write.
        val timeoutMs = request.timeoutMs.toLong()
        builder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)

        val okHttpRequestBuilder = OkHttpRequest.Builder()
        okHttpRequestBuilder.url(request.url)

        val headers = request.headers
        for (headerName in headers.keys) {
            // addHeader appends rather than replaces. A name present in both maps is therefore
            // sent twice, once with each value.
            okHttpRequestBuilder.addHeader(headerName, headers[headerName]!!)
        }
        for (headerName in additionalHeaders.keys) {
            okHttpRequestBuilder.addHeader(headerName!!, additionalHeaders[headerName]!!)
        }
        // This is always appended, alongside any User-Agent already copied from the maps above.
        okHttpRequestBuilder.addHeader("User-Agent", "Android")
        setConnectionParametersForRequest(okHttpRequestBuilder, request)
        // OkHttp requires the trust manager that matches the supplied socket factory, so both are
        // passed together.
        builder.sslSocketFactory(SSLProvider.getInstance().sslSocketFactory, SSLProvider.getInstance().x509TrustManager)
        if (null != context) {
            // The one 50 MiB cache over this directory, shared with the app's other Volley stack.
            builder.cache(com.calvitro.mobile.lib.http.manager.volley.OkHttp3Stack.getSharedCache(context))
        }
        // The verifier is chosen per request because it depends on this request's URL.
        handleHostnameVerifiers(request, builder)
        client = builder.build()
        // The call blocks the calling thread; the Firebase Performance wrapper records it as a
        // network trace.
        val okHttpResponse: Response = FirebasePerfOkHttpClient.execute(client.newCall(okHttpRequestBuilder.build()))
        val responseCode = okHttpResponse.code
        val responseBody: ResponseBody? = okHttpResponse.body
        // The stream is handed over unread and unclosed; whoever consumes the HttpResponse must
        // read and close it.
        val responseStream = responseBody?.byteStream()
        // OkHttp reports -1 when the length is unknown, for example with chunked responses, and a
        // missing body gives 0.
        val contentLength: Int = responseBody?.contentLength()?.toInt() ?: 0
        return HttpResponse(responseCode, mapHeaders(okHttpResponse.headers), contentLength, responseStream)
    }

    /**
     * Copies headers in their original order, keeping repeated names as separate entries.
     */
    private fun mapHeaders(okHeaders: Headers): List<Header> {
        val okHeadersCount = okHeaders.size
        val headers: MutableList<Header> = ArrayList(okHeadersCount)
        for (i in 0 until okHeadersCount) {
            val headerName = okHeaders.name(i)
            val headerValue = okHeaders.value(i)
            if (null != headerName) {
                headers.add(Header(headerName, headerValue))
            }
        }
        return headers
    }


    /**
     * Returns true only when both the platform hostname check and the pin check pass. A null
     * hostname returns false. An SSLException while reading the peer certificates is logged and
     * also gives false.
     */
    fun verifyPeerSession(hostname: String?, session: SSLSession): Boolean {
        try {
            if (hostname == null ||
                !HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
                return false
            }
            val peerCertificates = session.peerCertificates
            return validatePinning(peerCertificates)
        } catch (e: SSLException) {
            Timber.e(e)
        }
        return false
    }

    /**
     * Hashes each certificate's encoded public key with SHA-256 and Base64-encodes it without line
     * breaks. A match for any one certificate in the chain is enough. digest() resets the
     * MessageDigest, so each certificate is hashed on its own. A missing SHA-256 algorithm is
     * logged and returns false.
     */
    private fun validatePinning(certificateChain: Array<Certificate>): Boolean {
        var md: MessageDigest
        try {
            md = MessageDigest.getInstance("SHA-256")
            for (cert in certificateChain) {
                val publicKey = cert.publicKey.encoded
                md.update(publicKey, 0, publicKey.size)
                val pin: String = Base64.encodeToString(md.digest(), Base64.NO_WRAP)
                for (validPin in VALID_PINS) {
                    // The comparison is a substring test against each entry in VALID_PINS, not an
                    // equality test.
                    if (validPin.contains(pin)) {
                        return true
                    }
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e)
        }
        return false
    }


}
