package com.vallelia.ajio.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.vallelia.ajio.services.helper.UrlHelper

/**
 * Shows one web page inside the app: the "URL" extra, or, when no url is given, the page that the
 * source stands for (terms and conditions, privacy policy). Links to other apps (mail, phone,
 * store) leave the web view; every http(s) link stays in it. Back goes back in the page history
 * before it closes the screen.
 */
class CustomWebViewActivity : AppCompatActivity() {

    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null

    /** The screen's header: a title over the page (the page's own title once it has loaded). */
    lateinit var binding: Binding
        private set

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return openOutside(request.url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressBar?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar?.visibility = View.GONE
                if (!view?.title.isNullOrEmpty()) {
                    title = view?.title
                    binding.toolbarHeaderView.toolbarTitleTv.text = view?.title
                }
            }
        }
        root.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val progress = ProgressBar(this)
        val progressParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        progressParams.gravity = android.view.Gravity.CENTER
        root.addView(progress, progressParams)
        val titleView = TextView(this)
        val padding = (16 * resources.displayMetrics.density).toInt()
        titleView.setPadding(padding, padding, padding, padding)
        titleView.textSize = 18f
        titleView.isSingleLine = true
        val screen = LinearLayout(this)
        screen.orientation = LinearLayout.VERTICAL
        screen.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        screen.addView(root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        binding = Binding(ToolbarHeaderView(titleView))
        setContentView(screen)
        webView = web
        progressBar = progress

        val source = intent.getIntExtra(EXTRA_SOURCE, CustomWebViewSource.EXTERNAL)
        val url = intent.getStringExtra(EXTRA_URL)
        val pageUrl = if (url.isNullOrEmpty()) defaultUrl(source) else url
        if (pageUrl.isNullOrEmpty()) {
            finish()
            return
        }
        web.loadUrl(pageUrl)
    }

    /** Non-web links (mail, phone, market, intent) go to the app that handles them. */
    private fun openOutside(uri: Uri?): Boolean {
        val scheme = uri?.scheme ?: return false
        if (scheme == "http" || scheme == "https") {
            return false
        }
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            // No app handles the link: stay on the page.
        }
        return true
    }

    private fun defaultUrl(source: Int): String? {
        return when (source) {
            CustomWebViewSource.TERMS_AND_CONDITIONS, CustomWebViewSource.REVIEWS_TC ->
                UrlHelper.getInstance().getApiUrl("misc", "terms_and_conditions")
            CustomWebViewSource.REVIEWS_PRIVACY_POLICY, CustomWebViewSource.PRIVACY_POLICY_LINK ->
                UrlHelper.getInstance().getApiUrl("misc", "privacy_policy")
            else -> null
        }
    }

    /** The flow that opened the screen (its CustomWebViewSource). */
    val action: Int
        get() = intent.getIntExtra(EXTRA_SOURCE, CustomWebViewSource.EXTERNAL)

    /** Loads again the page the screen opened with. */
    fun loadHome() {
        val url = intent.getStringExtra(EXTRA_URL)
        val pageUrl = if (url.isNullOrEmpty()) defaultUrl(action) else url
        if (!pageUrl.isNullOrEmpty()) {
            webView?.loadUrl(pageUrl)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val web = webView
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    /** The views other code reaches (the header's title, described for TalkBack). */
    class Binding(val toolbarHeaderView: ToolbarHeaderView)

    class ToolbarHeaderView(val toolbarTitleTv: TextView)

    companion object {
        const val EXTRA_URL = "URL"
        const val EXTRA_SOURCE = "SOURCE"
        const val EXTRA_PRODUCT_CODE = "PRODUCT_CODE"
        const val EXTRA_PRODUCT_NAME = "PRODUCT_NAME"

        private fun intentFor(context: Context, url: String?, @CustomWebViewSource source: Int): Intent {
            val intent = Intent(context, CustomWebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_SOURCE, source)
            return intent
        }

        @JvmStatic
        fun start(context: Context?, url: String?, @CustomWebViewSource source: Int) {
            if (context == null) return
            val intent = intentFor(context, url, source)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** Opens the page for a result the fragment receives (the size chart of a product). */
        @JvmStatic
        fun startForResult(
            context: Context?,
            fragment: Fragment,
            url: String?,
            @CustomWebViewSource source: Int,
            productCode: String?,
            productName: String?,
            requestCode: Int
        ) {
            if (context == null) return
            val intent = intentFor(context, url, source)
            intent.putExtra(EXTRA_PRODUCT_CODE, productCode)
            intent.putExtra(EXTRA_PRODUCT_NAME, productName)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
