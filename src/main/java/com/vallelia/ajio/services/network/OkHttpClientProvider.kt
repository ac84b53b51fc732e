package com.vallelia.ajio.services.network

import android.content.Context
import com.drarorel.ril.core.analytics.AnalyticsReporter
import com.drarorel.ril.core.network.interceptors.IncorrectJsonErrorInterceptor
import com.drarorel.ril.core.network.interceptors.NotModified304ResponseInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSession
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * Builds the OkHttp client of the app's own services: an HTTP cache in the given folder, the JSON
 * error interceptors, the public-key pins of the app's hosts unless pinning is turned off in the
 * app settings, and, when asked, a performance trace of each call. The cache can be burst (emptied)
 * when the remote config says the cached replies are stale.
 */
class OkHttpClientProvider private constructor() {

    private var cache: Cache? = null
    @Volatile
    private var pinningOn: Boolean = false

    fun getClient(
        cacheDir: File?,
        applicationContext: Context,
        sslPinningDisabledFromAppSettings: Boolean,
        analyticsReporter: AnalyticsReporter,
        allSslPublicPins: Array<String>?,
        apiEventPerformanceMetric: Boolean
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(NotModified304ResponseInterceptor())
            .addInterceptor(IncorrectJsonErrorInterceptor())
        val dir = cacheDir ?: applicationContext.cacheDir
        cache = Cache(File(dir, CACHE_FOLDER), CACHE_SIZE_BYTES).also { builder.cache(it) }

        pinningOn = !sslPinningDisabledFromAppSettings && !allSslPublicPins.isNullOrEmpty()
        val clientProvider = OkHttpClientProvider()
        clientProvider.pinningOn = pinningOn
        if (pinningOn) {
            builder.certificatePinner(CertificatePinner.Builder().add(PINNED_HOSTS, *allSslPublicPins!!).build())
        }
        builder.hostnameVerifier { hostname, session -> verifyHostname(clientProvider, hostname, session) }

        if (apiEventPerformanceMetric) {
            builder.addInterceptor { chain ->
                val request = chain.request()
                val trace = analyticsReporter.getTrace("api_" + request.url.encodedPath)
                trace.start()
                try {
                    val response = chain.proceed(request)
                    trace.putMetric("status_code", response.code.toLong())
                    response
                } finally {
                    trace.stop()
                }
            }
        }
        return builder.build()
    }

    /** Empties the HTTP cache kept in cacheDir, so the next calls go to the server. */
    fun burstCache(cacheDir: File?) {
        val current = cache
        if (current != null) {
            current.evictAll()
        } else if (cacheDir != null) {
            File(cacheDir, CACHE_FOLDER).deleteRecursively()
        }
    }

    companion object {
        private const val CACHE_FOLDER = "http-cache"
        private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024
        private const val TIMEOUT_SECONDS = 60L
        private const val PINNED_HOSTS = "**.shop.example"

        @Volatile
        private var instance: OkHttpClientProvider? = null

        @JvmStatic
        fun getInstance(): OkHttpClientProvider =
            instance ?: synchronized(this) { instance ?: OkHttpClientProvider().also { instance = it } }

        /** The certificate must match the host name; while pinning is on, only the app's hosts are accepted. */
        @JvmStatic
        fun verifyHostname(provider: OkHttpClientProvider, hostname: String, session: SSLSession): Boolean {
            if (provider.pinningOn && hostname != "shop.example" && !hostname.endsWith(".shop.example")) {
                return false
            }
            return OkHostnameVerifier.verify(hostname, session)
        }
    }
}
