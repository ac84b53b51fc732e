package com.vallelia.ajio.customviews.widgets;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AjioProxyByPassClient extends WebViewClient {

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // SSL errors are never ignored, including when running against the UAT domain
        handler.cancel();

    }
}
