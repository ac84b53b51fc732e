/*
 * Holds the single OkHttpClient that flash sale networking shares. Builder.build must run before
 * any code reads okHttpClient.
 */
package com.vallelia.ajio.network.flashsale.client

import android.content.Context
import com.drarorel.ril.core.network.FSOkHttpClientProvider
import okhttp3.OkHttpClient
import java.io.File

object FSOkHttpClient {

    /**
     * Reading this before build has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var okHttpClient: OkHttpClient

    class Builder {

        companion object {
            /**
             * Passes every argument, in order, to FSOkHttpClientProvider.
             */
            fun build(readTimeOut: Long,
                      connectTimeOut: Long,
                      writeTimeOut: Long,
                      cacheSettings: File,
                      applicationContext: Context,
                      sslPinningDisabledFromAppSettings: Boolean,
                      baseUrlFromAppSettings: String,
                      enableSSLSocketClientImpl: Boolean,
                      allSslPublicPins: Array<String>?) {

                // The client is created only on the first call. Later calls leave it unchanged,
                // whatever timeouts, pins or settings they pass.
                if( !::okHttpClient.isInitialized) {
                    okHttpClient = FSOkHttpClientProvider.getInstance().getClient(
                            readTimeOut,
                            connectTimeOut,
                            writeTimeOut,
                            cacheSettings,
                            applicationContext,
                            sslPinningDisabledFromAppSettings,
                            baseUrlFromAppSettings,
                            enableSSLSocketClientImpl,
                            allSslPublicPins)
                }
            }
        }

    }
}
