/*
 * Shows, in a WebView, the page passed in the myaccountexternalurl extra, adding a mobile query
 * marker to it and to every link followed inside it. The WebViewClient shows a progress layout
 * while a page loads, takes the toolbar title from the finished page, and hands mail and phone
 * links to other apps. The hardware back key first steps back through web history. The toolbar's
 * navigation button and onBackPressed finish at once through back().
 */
package com.vallelia.ajio.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.managers.ActivityTransitionManager;
import com.vallelia.ajio.R;
import com.vallelia.ajio.view.BaseActivity;

public class MyAccountsExternalLinksActivity extends BaseActivity {
    WebView webView;
    AjioCustomToolbar toolbar;
    String default_toolbar_title = "Account";
    private FrameLayout progressbarlayout;
    private WebViewClient client;
    private String url = "";
    /**
     * String.matches needs the whole URL to fit this pattern, so a link with a scheme or path does
     * not match; mailto: links are caught by the separate check.
     */
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    String parentScreen = "";

    /**
     * Finishes with RESULT_OK and an OPTYPE extra of 665, then plays the slide-right transition;
     * web history is not consulted.
     */
    public void back() {
        Intent resultItn = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("OPTYPE", 665);
        resultItn.putExtras(bundle);
        setResult(android.app.Activity.RESULT_OK, resultItn);
        finish();
        ActivityTransitionManager.getInstance().slideInOutRight(this);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_accounts_external_links);

        webView = (WebView) findViewById(R.id.webview);
        toolbar = (AjioCustomToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent().hasExtra("parentScreen")) {
            parentScreen = getIntent().getStringExtra("parentScreen");
            getIntent().removeExtra("parentScreen");
        }
        progressbarlayout = (FrameLayout) findViewById(R.id.webviewprogressbarlayout);

        if (getIntent().hasExtra("myaccountexternalurl")) {
            url = getIntent().getStringExtra("myaccountexternalurl");
            // The marker is added before the first load. Without the extra, url keeps its initial
            // value.
            url = withAppMarker(url);
        }
        client = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressbarlayout.setVisibility(View.GONE);
                setToolbarTitle(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressbarlayout.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.matches(emailPattern) || url.indexOf("mailto:") != -1) {
                    Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(emailIntent);
                    } catch (ActivityNotFoundException e) {
                        // No mail app is installed; stay on the page.
                    }
                } else {
                    if (url.contains("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No dialer is installed; stay on the page.
                        }
                    } else {
                        view.loadUrl(withAppMarker(url));
                    }
                }
                return true;
            }
        };
        webView.setWebViewClient(client);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With web history, back goes one page back and consumes the key; without it, the key
        // falls to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item steps back in web history when it can; otherwise it finishes the
                // activity.
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                } else {
                    finish();
                }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The suffix is added only when it is missing, as one more query parameter; a URL that already has
     * it is returned unchanged.
     */
    private static String withAppMarker(String url) {
        // For example, a URL ending in /faq becomes /faq?uiel=Mobile&isAppsFlag=true, and /faq?a=1
        // becomes /faq?a=1&uiel=Mobile&isAppsFlag=true.
        if (url.indexOf("uiel=Mobile&isAppsFlag=true") == -1) {
            url += (url.indexOf('?') == -1 ? "?" : "&") + "uiel=Mobile&isAppsFlag=true";
        }
        return url;
    }

    public void setToolbarTitle(String title) {
        // A page with no title shows default_toolbar_title instead.
        if (title == null) {
            toolbar.setTitle(default_toolbar_title);
        } else {
            toolbar.setTitle(title);
        }
    }
}
