package com.vallelia.ajio.web

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.vallelia.ajio.services.helper.UrlHelper

/**
 * The web client of the app's in-page web views (size chart, partner pages): the page's loading
 * and title go to [webviewInteractionListener]; mail, phone and FAQ links are handed to it instead
 * of loading; a link to the store's own pages goes to [linkClickListener] (the listing opens in the
 * app) and the store's home to [iWebViewDeeplinkListener]. An SSL error is let through only for a
 * host named in [acceptSsl] (the comma-separated "android_accept_ssl" config: the courier partners'
 * tracking pages); any other is cancelled.
 */
class ExternalWebviewClient(
    private val webviewInteractionListener: WebviewInteractionListener?,
    private val acceptSsl: String?,
    private val linkClickListener: LinkClickListener?,
    private val source: Int,
    private val iWebViewDeeplinkListener: IWebViewDeeplinkListener?,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webviewInteractionListener?.showProgress()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webviewInteractionListener?.dismissProgress()
        webviewInteractionListener?.showTitle(view?.title, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        handleUrl(request?.url?.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = handleUrl(url)

    private fun handleUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val listener = webviewInteractionListener
        when {
            url.startsWith("mailto:") && listener != null -> listener.onEmailClicked(url)
            url.startsWith("tel:") && listener != null -> listener.onPhoneNumberClicked(url)
            url.contains("faq", ignoreCase = true) && listener != null -> listener.onFaqClicked(url)
            isStoreHome(url) && iWebViewDeeplinkListener != null -> iWebViewDeeplinkListener.launchHome()
            isStoreLink(url) && linkClickListener != null -> linkClickListener.onPLPLinkClick(url)
            else -> return false
        }
        return true
    }

    private fun isStoreLink(url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        val storeHost = Uri.parse(UrlHelper.getBaseUrl()).host ?: return false
        return host.equals(storeHost, ignoreCase = true)
    }

    private fun isStoreHome(url: String): Boolean =
        isStoreLink(url) && Uri.parse(url).path.orEmpty().trim('/').isEmpty()

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        val host = error?.url?.let { Uri.parse(it).host }.orEmpty()
        val accepted = acceptSsl.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // A name passes its own domain and subdomains ("bluedart" lets www.bluedart.com through),
        // not a host that merely contains it, such as bluedart.example.net.
        val site = host.substringBeforeLast('.')
        val named = accepted.any { name ->
            listOf(host, site).any { it.equals(name, ignoreCase = true) || it.endsWith(".$name", ignoreCase = true) }
        }
        if (host.isNotEmpty() && named) {
            handler?.proceed()
        } else {
            handler?.cancel()
        }
    }
}
