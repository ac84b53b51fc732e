/*
 * Builds an HTML page around a content fragment, loads it into a WebView held by a RecyclerView
 * row, and resizes that WebView to fit its content. setWebViewData wraps the fragment between head
 * and body markup and loads it. When the page finishes, the WebViewClient runs a script that
 * measures the document and calls the bridge registered as WebviewResizeHelper. The bridge then
 * posts a layout change that sets the view height from the measured size times screen density. The
 * constructor must run first, since it wires the clients, settings and bridges this chain relies
 * on.
 */
package com.drarorel.uilib.landingpage.prototype;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.drarorel.uilib.R;

/**
 * View Holder 3  - This class sub-classes RecyclerView.ViewHolder & contains an instance of android's WebView.
 * It samples html content from 'testContent' variable & injects header, footer & some pre-defined styles before loading it
 * into the WebView instance. Also, it has a custom 'JavaScriptInterface' that binds itself to window.WebviewResizeHelper.resize() function
 * that can be called from the javascript of the loaded webcontent. This javascript interface is used to resize
 * the WebView to its content.
 */

public class ViewHolder3 extends RecyclerView.ViewHolder {
    /**
     * Head markup: a base element that relative URLs in the loaded fragment resolve against, then
     * stylesheet links; midHtml closes the head and opens the body.
     */
    private String preHtml = "<html>\n" +
            "\u00a0 \u00a0<head>\n" +
            "\u00a0 \u00a0 \u00a0 <base href=\"http://203.0.113.45:9001\">\n" +
            "\u00a0 \u00a0 \u00a0 <link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/mobile.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/rilfnl_mobile.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/rilfnl_mobile_hybrisCustom.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/mobile_wishlist.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/jqueryrange.css\"/>";

    private String midHtml = "</head>\n\u00a0 \u00a0<body>";

    private String postHtml = "</body>\n</html>";

    /**
     * Default fragment loaded by the no-argument setWebViewData; its image and style paths are
     * relative, so they depend on the base element in preHtml.
     */
    public String testContent = "<div class=\"fnl-banner-head join-banner-head\">" +
            "<div class=\"fnl-banner-border\">&nbsp;</div>" +
            "<div class=\"fnl-banner-heading banner-joinus\">Join Us</div>" +
            "<div class=\"fnl-banner-border\">&nbsp;</div>" +
            "<div class=\"clearfix\">&nbsp;</div>" +
            "</div>" +
            "<div class=\"joinus-container\">" +
            "<div class=\"fnl-margin2\">" +
            "<div class=\"joinus-maindiv\">" +
            "<div class=\"fnl-home-jioimg\"><img alt=\"My Closet\" src=\"/_ui/mobile/common/images/personal.png\" /></div>" +
            "<div class=\"fnl-home-jiotitle\">Stay Tuned</div>" +
            "<div class=\"clearfix\">&nbsp;</div>" +
            "</div>" +
            "<div class=\"fnl-bannertxt2\">Get the latest fashion trends, style edits, new arrivals, and shopping events, directly in your inbox.</div>" +
            "</div>" +
            "<div class=\"fnl-margin2\">" +
            "<div class=\"joinus-maindiv\">" +
            "<div class=\"fnl-home-jioimg\"><img alt=\"My Closet\" src=\"/_ui/mobile/common/images/social.png\" /></div>" +
            "<div class=\"fnl-home-jiotitle\">My Closet</div>" +
            "<div class=\"clearfix\">&nbsp;</div>" +
            "</div>" +
            "<div class=\"fnl-bannertxt2\">Your personal shopping companion to help you save, shortlist, and do much more (very soon!).</div>" +
            "</div>" +
            "<div class=\"fnl-margin2\">" +
            "<div class=\"joinus-maindiv joinus-fastcheckout\">" +
            "<div class=\"fnl-home-jioimg\"><img alt=\"My Closet\" src=\"/_ui/mobile/common/images/fastchekout.png\" /></div>" +
            "<div class=\"fnl-home-jiotitle\">Fast Checkout</div>" +
            "<div class=\"clearfix\">&nbsp;</div>" +
            "</div>" +
            "<div class=\"fnl-bannertxt2\">Save your personal details for a faster and easier checkout, and a smooth shopping experience.</div>" +
            "</div>" +
            "</div><p><style type=\"text/css\">.hot-image-new::after{ background-image : url(\'/_ui/desktop/theme-rilfnl/images/hot.png\'); background-size: 29px 11px; display: inline-block; width: 29px; height: 11px; content:\"\"; margin-left:8px; margin-top:6px; position:absolute;}</style></p>";

    /**
     * Shared by the constructor, the page-finished script and the resize bridge; each acts on
     * whatever view this field holds at that moment.
     */
    private WebView webview1;

    public ViewHolder3(View itemView) {
        super(itemView);
        // The inflated row layout must contain a WebView with id webview1, or the calls below fail
        // on a null view.
        webview1 = (WebView) itemView.findViewById(R.id.webview1);
        webview1.setWebViewClient(new AjioWebViewClient());
        webview1.setWebChromeClient(new AjioWebChromeClient());

        WebSettings webSettings = webview1.getSettings();
        // Wide viewport with overview mode lets the page use its own viewport width and start
        // zoomed out to fit the view's width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // JavaScript is needed both for the measuring script run in onPageFinished and for page
        // calls into the bridges.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webview1.addJavascriptInterface(new AjioJavascriptBridge(),"InjectedObject");
        // Each name becomes a window object in page scripts; WebviewResizeHelper must match the
        // name the onPageFinished script calls, or no resize happens.
        webview1.addJavascriptInterface(new AjioJavascriptBridge(),"WebviewResizeHelper");
    }

    /**
     * Runs the measure-and-resize step after every finished page load, so each new setWebViewData
     * call resizes the view again.
     */
    public class AjioWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Measures the content height and reports it back through the resize bridge
            webview1.loadUrl("javascript:var body = document.body,html = document.documentElement;var height = Math.max( body.scrollHeight, body.offsetHeight,  html.clientHeight, html.scrollHeight, html.offsetHeight );WebviewResizeHelper.resize(height);");
            super.onPageFinished(view, url);
        }
    }

    public  class AjioWebChromeClient extends WebChromeClient {

    }

    public  class AjioJavascriptBridge {
        @JavascriptInterface
        public void processJSON(String json) {
        }
        @JavascriptInterface
        public void resize(final float height) {
            // Bridge methods are called on a WebView background thread, so the layout change is
            // posted to run on the view's UI thread.
            webview1.post(new Runnable() {
                @Override
                public void run() {
                    webview1.getHeight();
                    float density = webview1.getResources().getDisplayMetrics().density;
                    // The script reports height in CSS pixels, which density scales to device
                    // pixels and the cast truncates: height 500.4 at density 2.0 gives 1000 px.
                    // Width is set to the full screen width.
                    webview1.setLayoutParams(new LinearLayout.LayoutParams(webview1.getResources().getDisplayMetrics().widthPixels,
                            (int)(height * webview1.getResources().getDisplayMetrics().density)));
                }
            });
        }
    }

    public WebView getWebview1() {
        return webview1;
    }

    /**
     * Loads the built-in testContent fragment through the same wrapping path as any other source.
     */
    public void setWebViewData() {
        setWebViewData(testContent);
    }

    public void setWebViewData(String source) {
        // Order matters: head markup, then the closing head and opening body, then the fragment,
        // then the closing body and html tags.
        String fullHTML = preHtml + midHtml + source + postHtml;
        // The page is passed as UTF-8 HTML; with a null base URL, the base element in preHtml
        // decides how relative paths resolve.
        webview1.loadDataWithBaseURL(null, fullHTML, "text/html", "utf-8",null);
    }

    /**
     * A view set here gets none of the clients, settings or bridges the constructor installed, yet
     * later loads and resizes act on it.
     */
    public void setWebview1(WebView webview1) {
        this.webview1 = webview1;
    }
}
