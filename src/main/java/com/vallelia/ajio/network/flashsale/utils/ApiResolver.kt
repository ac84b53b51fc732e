/*
 * Builds API addresses by looking up a section and key in UrlHelper, and adds an isPreview=true
 * query parameter when UrlHelper's preview flag is set. The vararg overload fills the placeholders
 * of the resolved address with its arguments.
 */
package com.vallelia.ajio.network.flashsale.utils

import com.vallelia.ajio.services.helper.UrlHelper

object ApiResolver {
    const val CMS_URL_TYPE_HOME: String = "CMS_URL_TYPE_HOME"
    const val CMS_URL_TYPE_NAVIGATION: String = "CMS_URL_TYPE_NAVIGATION"

    fun resolveFor(urlSection: String, urlKeyName: String): String {
        var apiUrl = UrlHelper.getInstance().getApiUrl(urlSection, urlKeyName)
        return if (UrlHelper.ISPREVIEW) {
            val sb = StringBuilder()
            // The separator depends on whether a query already exists, so /a?x=1 becomes
            // /a?x=1&isPreview=true and /a becomes /a?isPreview=true.
            if (apiUrl.contains("?", true)) {
                sb.append(apiUrl)
                sb.append("&")
            } else {
                sb.append(apiUrl)
                sb.append("?")
            }
            sb.append("isPreview=true").toString()
        } else apiUrl
    }

    fun resolveFor(urlSection: String, urlKeyName: String, vararg args: Any): String {
        val formatString = resolveFor(urlSection, urlKeyName)

        // An address without format placeholders (a key the server config does not name) takes the arguments as UrlHelper places them.
        return if (formatString.contains('%')) String.format(formatString, *args) else UrlHelper.getInstance().getApiUrl(urlSection, urlKeyName, *args)
    }
}
