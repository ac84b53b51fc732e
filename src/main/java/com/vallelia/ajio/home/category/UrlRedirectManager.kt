package com.vallelia.ajio.home.category

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import org.json.JSONException
import org.json.JSONObject

/**
 * Applies the stored url redirects to the category rows before they are shown. The preference
 * "url_redirect" holds a JSON object keyed by page id or url; each value reads "target:type", and
 * only the type "landingpage" redirects (the id or url becomes target). A value that is not valid
 * JSON redirects nothing.
 */
object UrlRedirectManager {

    private const val PREF_URL_REDIRECT = "url_redirect"
    private const val TYPE_LANDING_PAGE = "landingpage"

    /** Redirects a home category's page id once; the entry remembers that it was updated. */
    @JvmStatic
    fun handleRedirectForNavCategory(navigationDetail: NativeCategoryNavigationListDetail?) {
        if (navigationDetail == null || navigationDetail.isPageIdUpdated) {
            return
        }
        redirectTarget(navigationDetail.nativeCategoryPageId)?.let {
            navigationDetail.nativeCategoryPageId = it
            navigationDetail.isPageIdUpdated = true
        }
    }

    @JvmStatic
    fun handleRedirectForLinkDetail(linkDetail: LinkDetail?) {
        if (linkDetail == null) {
            return
        }
        redirectTarget(linkDetail.url)?.let { linkDetail.url = it }
    }

    @JvmStatic
    fun handleRedirectForNavDetail(navigation: CMSNavigation?) {
        if (navigation == null) {
            return
        }
        redirectTarget(navigation.url)?.let { navigation.url = it }
    }

    private fun redirectTarget(key: String?): String? {
        if (key.isNullOrEmpty()) {
            return null
        }
        val stored = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), PREF_URL_REDIRECT)
        if (stored.isNullOrEmpty()) {
            return null
        }
        return try {
            val json = JSONObject(stored)
            if (!json.has(key)) {
                null
            } else {
                val value = json.getString(key)
                val sep = value.lastIndexOf(':')
                if (sep >= 0 && value.substring(sep + 1) == TYPE_LANDING_PAGE) value.substring(0, sep) else null
            }
        } catch (e: JSONException) {
            null
        }
    }
}
