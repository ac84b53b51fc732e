/*
 * Sets the User-Agent of each Glide image request to the device's default WebView agent followed
 * by an app tag.
 */
package com.vallelia.ajio.utility.glide

import android.content.Context
import android.webkit.WebSettings
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Add custom request headers for all image requests being made through glide.
 */

class GlideRequestHeadersInterceptor(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response  {
        // If the lookup throws, an empty agent is used and the header starts with the semicolon.
        val systemWebViewUserAgent: String  =  try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e:Exception) {
            ""
        }

        val clientUserAgent = "$systemWebViewUserAgent;AJIO/9.12.0"

        // header replaces any User-Agent already on the request, so only one remains.
        val request = chain.request().newBuilder()
                .apply { header("User-Agent",clientUserAgent) }
                .build()
        return chain.proceed(request)
    }

    companion object
}
