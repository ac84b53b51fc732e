package com.vallelia.ajio.payment.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * A payment step's web page (a bank's or wallet's page): the address in the "url" extra, or else
 * the HTML in the "html" extra. Leaving by back ends it with RESULT_CANCELED: this screen never
 * reports a payment as made.
 */
class PeWebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        // Bank pages submit their forms from script.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // A recreated activity keeps the page the web view restores.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            val url = intent.getStringExtra(EXTRA_URL)
            val html = intent.getStringExtra(EXTRA_HTML)
            if (url != null) {
                webView.loadUrl(url)
            } else if (html != null) {
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent())
        super.onBackPressed()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_HTML = "html"
    }
}
