/*
 * Opens a product listing from a search deep link. It reads the query and display text from the
 * URL, takes an optional search type and text from the bundle, and clears the stored price filter.
 * It then builds product-list extras and adds them as a child fragment, but only when the host is
 * AjioHomeActivity. Any exception is logged with the URL and swallowed, so a bad link opens
 * nothing.
 */
package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.deeplink.DeeplinkUtils
import com.vallelia.ajio.plp.PLPExtras
import timber.log.Timber

@StabilityInferred(parameters = 0)
class SearchLinkHandler(activity: Activity?) : DeeplinkHandler(activity) {
    fun handleLink(
        searchUrl: String,
        storeId: String?,
        searchBundle: Bundle?,
        isFromVideoBanner: Boolean = false
    ) {
        try {
            var params: String? = ""
            var searchItemName: String? = ""
            val query: String?
            if (searchUrl.contains("text=")) {
                // The text parameter is read before checking for a query, so that searchItemName
                // can show it even when no query parameter exists.
                val text = Uri.parse(searchUrl).getQueryParameter("text").toString()
                // Example: "?text=shirts&query=:relevance&gender=men" gives the query
                // "shirts:relevance&gender=men". The text comes first, then the raw query value,
                // then every other parameter appended as "&name=value". If the text is empty,
                // params stays as the raw query value.
                if (searchUrl.contains("query=")) {
                    val url2 = Uri.parse(searchUrl)
                    params = url2.getQueryParameter("query")
                    if (!TextUtils.isEmpty(text)) {
                        val queryString =
                            url2.getQueryParameter("text") + params
                        val queryParameterNames = url2.queryParameterNames
                        params = queryString
                        // Append every other query parameter to the search query
                        for (name in queryParameterNames) {
                            if (name != "text" && name != "query") {
                                params =
                                    "$params&" + name + "=" + url2.getQueryParameter(name)
                            }
                        }
                    }
                }
                // When the URL has a text parameter but no query parameter, params is still empty
                // here, so the listing searches by the text value instead.
                query = params
                searchItemName = text
            } else if (searchUrl.contains("q=")) {
                // Keys are checked in the order "text=", "q=", "query=". The first match wins, and
                // the value is extracted by DeeplinkUtils.
                query = DeeplinkUtils.getParams(searchUrl, "q=")
            } else if (searchUrl.contains("query=")) {
                query = DeeplinkUtils.getParams(searchUrl, "query=")
            } else {
                // An unrecognised URL leaves both query and searchItemName empty.
                query = ""
            }
            var searchType: String? = null
            var searchText: String? = null
            if (searchBundle != null) {
                // Both keys must be present; if either is missing, searchType and searchText both
                // stay null.
                if (searchBundle.containsKey("SEARCH_TYPE") && searchBundle.containsKey(
                        "SEARCH_TEXT"
                    )
                ) {
                    searchBundle.getString("SEARCH_TYPE")
                        .also { searchType = it }
                    searchBundle.getString("SEARCH_TEXT")
                        .also { searchText = it }
                }
            }
            // The manual price flag is cleared and -1 is written to both price bounds, so the
            // listing does not keep an earlier price filter.
            appPreferences.setManualPriceSelected(false)
            appPreferences.setMinPrice(-1)
            appPreferences.setMaxPrice(-1)
            val bundle = ScreenOpener.getProductListFragment(
                PLPExtras.Builder()
                    .searchItemName(searchItemName)
                    .query(query)
                    .search(if (!TextUtils.isEmpty(query)) query else searchItemName)
                    .storeId(storeId)
                    .searchType(searchType)
                    .searchText(searchText)
                    .setIsFromVideoBanner(isFromVideoBanner)
                    .build()
            )
            // Any other host builds the bundle but never shows it.
            if (activity is AjioHomeActivity) {
                (activity as AjioHomeActivity).addChildFragment(
                    (activity as AjioHomeActivity).parentFragment,
                    bundle,
                    true,
                    searchUrl
                )
            }
        } catch (e: Exception) {
            Timber.tag("SearchLinkHandler").d("url: $searchUrl")
            Timber.e(e)
        }
    }
}
