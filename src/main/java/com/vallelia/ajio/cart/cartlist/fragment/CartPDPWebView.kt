/*
 * Builds a page in code: a back row above a WebView that fills the rest, loading the URL passed
 * through newInstance's arguments.
 */
package com.vallelia.ajio.cart.cartlist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import unnamed.ActionClickListener2

/**
 * A web page (size guide, offer terms) opened from the product page inside the bag's half product
 * sheet, with a back row that returns to the product.
 */
class CartPDPWebView : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val back = TextView(context)
        back.text = "\u2190"
        back.textSize = 20f
        // Raw pixels, not dp, so the back row's size varies with screen density.
        back.setPadding(24, 24, 24, 24)
        back.setOnClickListener(ActionClickListener2(this, 12))
        val webView = WebView(context)
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser app.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        // With no arguments or no URL, nothing is loaded and the WebView stays blank.
        arguments?.getString(URL)?.let { webView.loadUrl(it) }
        root.addView(back)
        // MATCH_PARENT height in a vertical LinearLayout gives the WebView the space left under
        // the back row.
        root.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }

    companion object {
        private const val URL = "URL"
        private const val SOURCE = "SOURCE"

        @JvmStatic
        fun newInstance(url: String, source: Int): CartPDPWebView {
            val fragment = CartPDPWebView()
            val args = Bundle()
            args.putString(URL, url)
            args.putInt(SOURCE, source)
            fragment.arguments = args
            return fragment
        }
    }
}
