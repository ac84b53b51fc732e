// Stand-in for JioWebViewFragment of the JioWebView SDK (no registry serves it): a web view that
// opens the config's "contentUrl", hands the page's JavaScript calls ("JioWebViewSDK.postMessage"
// with a method name and JSON data) to callBackhandler, and calls the page's functions.
package com.galsavik.jiowebviewsdk;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class JioWebViewFragment extends Fragment {
    private static final String ARG_CONFIG = "config";

    public JioWebViewInterface callBackhandler;
    private WebView webView;

    public static JioWebViewFragment newInstance(JSONObject config) {
        JioWebViewFragment fragment = new JioWebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONFIG, config.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Bridge(), "JioWebViewSDK");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return callBackhandler != null && callBackhandler.webViewshouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (callBackhandler != null) callBackhandler.webViewOnPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (callBackhandler != null) callBackhandler.webViewOnPageFinished(view, url);
            }
        });
        String url = null;
        try {
            Bundle args = getArguments();
            if (args != null) url = new JSONObject(args.getString(ARG_CONFIG, "{}")).optString("contentUrl", null);
        } catch (JSONException ignored) {
            // A config that is not JSON opens nothing.
        }
        if (url != null) webView.loadUrl(url);
        return webView;
    }

    /** Calls the page's function [functionName] with the params as one JSON object. */
    public void genericJsSimpleFunction(Map<String, String> params, String functionName, boolean isJson) {
        if (webView == null) return;
        String argument = isJson ? new JSONObject(params).toString() : "'" + params + "'";
        webView.evaluateJavascript(functionName + "(" + argument + ")", null);
    }

    /** Hands what the app captured for the page (an image, a video, a date) to the page's function [functionName]. */
    public void sendCapturedInputToRemote(String functionName, Object input) {
        if (webView == null) return;
        webView.evaluateJavascript(functionName + "(" + JSONObject.quote(String.valueOf(input)) + ")", null);
    }

    private class Bridge {
        @JavascriptInterface
        public void postMessage(String methodName, String data) {
            if (callBackhandler == null) return;
            JSONObject json = null;
            try {
                if (data != null) json = new JSONObject(data);
            } catch (JSONException ignored) {
                // Data that is not JSON is passed on as none.
            }
            final JSONObject payload = json;
            if (webView != null) webView.post(() -> callBackhandler.handleWebViewCallback(methodName, payload));
        }
    }
}
