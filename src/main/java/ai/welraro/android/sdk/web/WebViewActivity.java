/*
 * Shows a URL in an in-app WebView with a toolbar, titling the screen after the first non-scheme
 * part of the URL. Link taps are split by host: hosts outside a fixed allow-list of domains and
 * host labels open in another app, and the rest load in place. The screen finishes itself when a
 * page on one of two integration callback paths finishes loading. launchForResult, which
 * CustomTabs calls when no Custom Tabs browser is available, starts it for a result, while launch
 * starts it plainly.
 */
package ai.welraro.android.sdk.web;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.common.BaseWebViewActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.util.Arrays;
import java.util.Locale;

import unnamed.StringChecks;

public class WebViewActivity extends BaseWebViewActivity {
    public ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welraro_activity_webview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow is set only when an action bar is present.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        String javascriptData = getIntent().getStringExtra("key_js");
        String url = getIntent().getStringExtra("url");

        WebView webview = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);

        // The key_js string only decides the first visibility here: when it is set the web view
        // starts hidden, otherwise the progress bar is shown at once.
        boolean isJavascript = StringChecks.notNullNonEmpty(javascriptData);
        if (isJavascript) {
            webview.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                return true;
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Finishing a page on an auth_welraro or surge_callback path closes this screen,
                // unless the URL contains uber.com.
                if (!url.contains("uber.com") && (url.contains("/integration/auth_welraro") || url.contains("/integration/surge_callback"))) {
                    progressBar.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    finish();
                } else {
                    progressBar.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // The page stays hidden during each load until onPageFinished shows it.
                progressBar.setVisibility(View.VISIBLE);
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // External links go to another app and returning true keeps them out of the web
                // view; when no app handles one, the tap does nothing.
                if (isExternalUrl(url)) {
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(launchIntent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link; stay on the current page.
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        webview.loadUrl(url);

        String[] splitUrl = url.split("/");
        for (String urlString : splitUrl) {
            if (!urlString.equals("http:") && !urlString.equals("https:") && !urlString.equals("")) {
                String text = urlString.replace("www.", "");
                setTitle(text);
                break;
            }
        }
    }

    public static void launchForResult(Activity context, String url, int requestCode) {
        Intent launchIntent = new Intent(context, WebViewActivity.class);
        launchIntent.putExtra("url", url);
        context.startActivityForResult(launchIntent, requestCode);
    }

    public static void launch(Context context, String url) {
        Intent launchIntent = new Intent(context, WebViewActivity.class);
        launchIntent.putExtra("url", url);
        context.startActivity(launchIntent);
    }

    /**
     * A null URL is not external; a URL with no host, such as tel:123, is external; any other host
     * is lowercased and is internal only when it matches an allowed domain or label.
     */
    public static boolean isExternalUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return true;
        }
        host = host.toLowerCase(Locale.US);
        return (!isDomainOrSubdomain(host, "chatvendor.example")
                && !isDomainOrSubdomain(host, "chatvendor-co.example")
                && !isDomainOrSubdomain(host, "chatvendor-mobi.example")
                && !isDomainOrSubdomain(host, "chatvendorapi.example")
                && !hasHostLabel(host, "freecharge")
                && !hasHostLabel(host, "mobikwik"));
    }

    private static boolean isDomainOrSubdomain(String host, String domain) {
        // The dot before the suffix keeps look-alikes out: "pay.chatvendor.example" matches,
        // "notchatvendor.example" does not.
        return host.equals(domain) || host.endsWith("." + domain);
    }

    private static boolean hasHostLabel(String host, String label) {
        // Compares whole dot-separated labels, so a host with the label as its own part matches,
        // while one where the label is only a prefix of a longer label does not.
        return Arrays.asList(host.split("\\.")).contains(label);
    }
}
