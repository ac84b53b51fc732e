package com.galsavik.jioads.network

import android.content.Context

/**
 * One ad-server or tracker request. With Volley asked for and present it goes through
 * [VolleyNetworkManager]; otherwise through a [NetworkTask] on HttpURLConnection. The method is
 * Volley's code (0 GET, 1 POST), the timeout in seconds (0 for the default), and the listener may
 * be null when the outcome is not wanted.
 */
class NetworkRequest(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    fun sendRequest(
        method: Int,
        url: String?,
        data: String?,
        headers: Map<String, String>?,
        timeout: Int?,
        listener: NetworkTaskListener?,
        shouldUseVolley: Boolean?
    ) {
        if (url.isNullOrEmpty()) return
        if (shouldUseVolley == true && VolleyNetworkManager.isVolleyAvailable) {
            val manager = VolleyNetworkManager.getInstance(appContext)
            if (manager != null) {
                manager.sendRequest(method, url, data, headers, timeout, listener)
                return
            }
        }
        val requestHeaders = if (headers != null) HashMap(headers) else null
        NetworkTask(method, data, requestHeaders, timeout, listener).execute(url)
    }

    fun send(
        method: Int,
        url: String?,
        data: String?,
        headers: Map<String, String>?,
        timeout: Int?,
        listener: NetworkTaskListener?,
        shouldUseVolley: Boolean?
    ) = sendRequest(method, url, data, headers, timeout, listener, shouldUseVolley)

    fun execute(
        method: Int,
        url: String?,
        data: String?,
        headers: Map<String, String>?,
        timeout: Int?,
        listener: NetworkTaskListener?,
        shouldUseVolley: Boolean?
    ) = sendRequest(method, url, data, headers, timeout, listener, shouldUseVolley)

    fun makeRequest(
        method: Int,
        url: String?,
        data: String?,
        headers: Map<String, String>?,
        timeout: Int?,
        listener: NetworkTaskListener?,
        shouldUseVolley: Boolean?
    ) = sendRequest(method, url, data, headers, timeout, listener, shouldUseVolley)
}
