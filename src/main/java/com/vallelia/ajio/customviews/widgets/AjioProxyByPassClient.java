package com.vallelia.ajio.customviews.widgets;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallelia.ajio.services.helper.UrlHelper;

public class AjioProxyByPassClient extends WebViewClient {

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // SSL errors are only ignored when running against the UAT domain
        if (UrlHelper.getInstance().isUATDomain()) {
            handler.proceed();
            error.getCertificate();

        } else
            handler.cancel();

    }
}
