package com.vallelia.ajio.launch.deeplink

import android.net.Uri
import android.os.Bundle
import com.vallelia.ajio.analytics.events.FirebaseEvents

/**
 * Reading the parts of a deep link: its query parameters, its path without them, a path segment
 * after a key ("/p/<code>", "/shop/<name>") and the UTM campaign it came with.
 */
object DeeplinkUtils {

    private val UTM_KEYS = listOf("utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content")

    /** The value of a query parameter of the link, or null when the link has none by that name. */
    @JvmStatic
    fun getUrlParameter(url: String?, key: String): String? {
        if (url.isNullOrEmpty()) return null
        return try {
            Uri.parse(url).getQueryParameter(key)
        } catch (e: UnsupportedOperationException) {
            // A link that is not hierarchical (mailto:, ...) has no query.
            null
        }
    }

    /** Same as getUrlParameter, with the name first. */
    @JvmStatic
    fun getParameter(key: String, url: String?): String? = getUrlParameter(url, key)

    /** The link up to its query: "https://a.b/p/1?x=1" gives "https://a.b/p/1". */
    @JvmStatic
    fun getUrlWithoutArgs(url: String): String {
        val index = url.indexOf('?')
        return if (index >= 0) url.substring(0, index) else url
    }

    /**
     * The part of the link after a key, up to the next delimiter. With "&" (the default) the key
     * is a query marker ("q=" in "...?q=shirts&x=1" gives "shirts"); with "/" it is a path segment
     * ("p" in "/p/460123_blue" gives "460123_blue"). Null when the key is not in the link.
     */
    @JvmStatic
    @JvmOverloads
    fun getParams(url: String?, key: String, delimiter: String = "&"): String? {
        if (url == null) return null
        val marker = if (delimiter == "&") key else "$delimiter$key$delimiter"
        val start = url.indexOf(marker)
        if (start < 0) return null
        val rest = url.substring(start + marker.length)
        val end = rest.indexOf(delimiter)
        return if (end >= 0) rest.substring(0, end) else rest
    }

    /** Links copied from mails carry "&amp;" between their parameters; they are read as "&". */
    @JvmStatic
    fun checkUTM(uri: String): String = uri.replace("&amp;", "&")

    /** The UTM campaign of the link, when it has one, goes to analytics. */
    @JvmStatic
    fun sendUTMDetailsToAnalytics(uri: Uri) {
        val bundle = Bundle()
        for (key in UTM_KEYS) {
            val value = try {
                uri.getQueryParameter(key)
            } catch (e: UnsupportedOperationException) {
                null
            }
            if (!value.isNullOrEmpty()) bundle.putString(key.removePrefix("utm_"), value)
        }
        if (!bundle.isEmpty) FirebaseEvents.getInstance().sendEvent("campaign_details", bundle)
    }
}
