package com.vallelia.ajio.pdp.fragment

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The size guide shown inside the PDP (R.id.pdp_size_webview): configure loads the guide's page in
 * place; pageType tells which page it is (10: the size guide).
 */
class PDPSizeGuideWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    var pageType: Int = 0
        private set

    init {
        webViewClient = WebViewClient()
        settings.javaScriptEnabled = true
    }

    fun configure(url: String?, pageType: Int) {
        this.pageType = pageType
        if (!url.isNullOrEmpty()) loadUrl(url)
    }
}
