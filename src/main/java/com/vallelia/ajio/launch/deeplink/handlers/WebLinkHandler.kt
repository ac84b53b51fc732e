/*
 * Requests page details for a web link and hands the result to a WebLinkDataListener. Empty page
 * and URL fields fall back to constructor defaults. Some URLs also record a core category in
 * preferences. Errors go straight to the listener.
 */
package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.drarorel.ril.core.network.model.DataError
import com.calvitro.mobile.lib.http.listener.OnRequestListener
import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.launch.deeplink.WebLinkDataListener
import com.vallelia.ajio.services.data.Home.PageDetails
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.utility.preferences.AppPreferences
import unnamed.ConfigUtils

/**
 * Receives the request's result callbacks itself, so one instance serves one request.
 */
class WebLinkHandler(
    private var activity: Activity,
    private var parentFragment: Fragment?,
    private val containerId: Int,
    private val originalUrl: String?,
    private var defaultPage: String?,
    private var defaultUrl: String?,
    private val url: String?,
    private val storeId: String?,
    private val webLinkDataListener: WebLinkDataListener,
    private val tabType: Int
) : ResponseReceiver<PageDetails>, OnRequestListener {
    private val appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())

    fun getWebLinkData() {
        val contentService = ConfigUtils.getContentServiceHelper(AJIOApplication.Companion, true)
        // The handler is passed twice, once as the response receiver and once as the request
        // listener.
        contentService.getWebLinkData(this, "WebLinkContent", true, url, this)
    }

    override fun onError(error: Response<DataError>) {
        webLinkDataListener.onWebLinkDataError(activity, error.data)
    }

    override fun onResponse(result: Response<PageDetails>) {
        result.data.let { pageDetail ->
            val query = pageDetail.query
            // An empty page falls back to defaultPage, and then to "" if that is null.
            var page = if (pageDetail.page.isNotEmpty()) {
                pageDetail.page
            } else {
                defaultPage ?: ""
            }
            var url = if (pageDetail.urlLink.isNotEmpty()) {
                pageDetail.urlLink
            } else {
                defaultUrl ?: ""
            }
            // A URL containing "8302" stores Men and "/shop/men"; one containing only "8303"
            // stores Women and "/shop/women". If both appear, "8302" wins because it is checked
            // second.
            if(!TextUtils.isEmpty(url) && (url.contains("8302") || url.contains("8303"))){
                var categoryName = "Women"
                var categoryId = "/shop/women"
                if(url.contains("8302")){
                    categoryName = "Men"
                    categoryId = "/shop/men"
                }

                appPreferences.setCoreCategoryName(categoryName)
                appPreferences.setCoreCategoryId(categoryId)

            }

            // originalUrl is used only when page, url and query are all empty. For example, a
            // response with blank fields and null defaults forwards originalUrl as the URL.
            if (TextUtils.isEmpty(page) && TextUtils.isEmpty(url) && TextUtils.isEmpty(query) && !TextUtils.isEmpty(originalUrl)) {
                // The !! cannot throw here because TextUtils.isEmpty returns true for null, and
                // the check above excluded that.
                url = originalUrl!!
            }
            webLinkDataListener.onWebLinkDataReceived(activity, parentFragment, containerId, page, url, query, storeId, tabType)
        }
    }
}
