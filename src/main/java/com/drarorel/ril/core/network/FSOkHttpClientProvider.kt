package com.drarorel.ril.core.network

import android.content.Context
import com.drarorel.ril.core.network.interceptors.IncorrectJsonErrorInterceptor
import com.drarorel.ril.core.network.interceptors.NotModified304ResponseInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSession
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * Builds the OkHttp client of the flash-sale services: the given timeouts, an HTTP cache in the
 * given folder, the JSON error interceptors, and the public-key pins for the base URL's host unless
 * pinning is turned off in the app settings.
 */
class FSOkHttpClientProvider private constructor() {

    @Volatile
    private var pinnedHost: String? = null

    fun getClient(
        readTimeOut: Long,
        connectTimeOut: Long,
        writeTimeOut: Long,
        cacheSettings: File,
        applicationContext: Context,
        sslPinningDisabledFromAppSettings: Boolean,
        baseUrlFromAppSettings: String,
        enableSSLSocketClientImpl: Boolean,
        allSslPublicPins: Array<String>?
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .readTimeout(readTimeOut, TimeUnit.SECONDS)
            .connectTimeout(connectTimeOut, TimeUnit.SECONDS)
            .writeTimeout(writeTimeOut, TimeUnit.SECONDS)
            .cache(Cache(cacheSettings, CACHE_SIZE_BYTES))
            .addInterceptor(NotModified304ResponseInterceptor())
            .addInterceptor(IncorrectJsonErrorInterceptor())

        val host = baseUrlFromAppSettings.toHttpUrlOrNull()?.host
        val clientProvider = FSOkHttpClientProvider()
        pinnedHost = null
        if (!sslPinningDisabledFromAppSettings && host != null && !allSslPublicPins.isNullOrEmpty()) {
            builder.certificatePinner(CertificatePinner.Builder().add(host, *allSslPublicPins).build())
            pinnedHost = host
            clientProvider.pinnedHost = host
        }
        builder.hostnameVerifier { hostname, session -> verifyHostname(clientProvider, hostname, session) }
        // The socket client of our own only speaks modern TLS.
        if (enableSSLSocketClientImpl) {
            builder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
        }
        return builder.build()
    }

    companion object {
        private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024

        @Volatile
        private var instance: FSOkHttpClientProvider? = null

        @JvmStatic
        fun getInstance(): FSOkHttpClientProvider =
            instance ?: synchronized(this) { instance ?: FSOkHttpClientProvider().also { instance = it } }

        /**
         * The certificate must match the host name; while pinning is on, only the pinned host and
         * its subdomains are accepted.
         */
        @JvmStatic
        fun verifyHostname(provider: FSOkHttpClientProvider, hostname: String, session: SSLSession): Boolean {
            val pinned = provider.pinnedHost
            if (pinned != null && hostname != pinned && !hostname.endsWith(".$pinned")) {
                return false
            }
            return OkHostnameVerifier.verify(hostname, session)
        }
    }
}
