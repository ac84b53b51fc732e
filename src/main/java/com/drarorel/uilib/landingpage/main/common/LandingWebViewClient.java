package com.drarorel.uilib.landingpage.main.common;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of a landing-page HTML block: a tapped link is handed to the banner listener (with the
 * view title as goal id) instead of being opened inside the block.
 */
public class LandingWebViewClient extends WebViewClient {

    private final BannerClickListener listener;
    private final Activity activity;
    private final boolean handleLinks;
    private final String goalId;

    public LandingWebViewClient(BannerClickListener listener, String goalId) {
        this(listener, null, true, goalId);
    }

    public LandingWebViewClient(BannerClickListener listener, Activity activity, boolean handleLinks, String goalId) {
        this.listener = listener;
        this.activity = activity;
        this.handleLinks = handleLinks;
        this.goalId = goalId;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!handleLinks || listener == null || (activity != null && activity.isFinishing())) {
            return false;
        }
        listener.processWebviewData(url, goalId);
        return true;
    }
}
