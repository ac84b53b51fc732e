package com.drarorel.ril.core.network

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The TLS setup the app's HTTP clients share: the platform's trusted certificates (its default
 * trust manager) and a TLS socket factory built on it.
 */
class SSLProvider private constructor() {

    val x509TrustManager: X509TrustManager
    val sslSocketFactory: SSLSocketFactory

    init {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        x509TrustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(x509TrustManager), null)
        sslSocketFactory = context.socketFactory
    }

    companion object {
        private val provider by lazy { SSLProvider() }

        @JvmStatic
        fun getInstance(): SSLProvider = provider
    }
}
