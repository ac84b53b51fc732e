// Stand-in for JioWebViewInterface of the JioWebView SDK (no registry serves it): the host's
// callbacks for what happens in the SDK's web view and for the page's JavaScript calls.
package com.galsavik.jiowebviewsdk;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.json.JSONObject;

public interface JioWebViewInterface {
    boolean webViewshouldOverrideUrlLoading(WebView view, String url);

    void closeWebView();

    void webViewOnPageFinished(WebView view, String url);

    void webViewOnPageStarted(WebView view, String url, Bitmap favicon);

    void webViewOnReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

    void webViewOnReceivedError(WebView view, int errorCode, String description, String failingUrl);

    WebResourceResponse webViewShouldInterceptRequest(WebView browser, WebResourceRequest request);

    WebResourceResponse webViewShouldInterceptRequest(WebView browser, String url);

    void onTokenExpired();

    void handleWebViewCallback(String methodName, JSONObject jsondata);
}
