/*
 * Holds one process-wide OkHttpClient, created by Builder.build from OkHttpClientProvider with the
 * caching, SSL pinning and metric options passed in. build must run before okHttpClient is read,
 * or the lateinit access throws. Each later build replaces the shared client.
 */
package com.vallelia.ajio.services.network

import android.content.Context
import com.drarorel.ril.core.analytics.AnalyticsReporter
import java.io.File
import okhttp3.OkHttpClient

object AjioOkHttpClient {

    lateinit var okHttpClient: OkHttpClient

    class Builder {
        companion object {
            fun build(cacheDir: File?,
                      applicationContext: Context,
                      sslPinningDisabledFromAppSettings: Boolean,
                      analyticsReporter: AnalyticsReporter,
                      allSslPublicPins: Array<String>?,
                      apiEventPerformanceMetric: Boolean) {
                okHttpClient = OkHttpClientProvider.getInstance().getClient(cacheDir,
                        applicationContext,
                        sslPinningDisabledFromAppSettings,
                        analyticsReporter,
                        allSslPublicPins,
                        apiEventPerformanceMetric)
            }
        }
    }
}
