package com.vallelia.ajio.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.R;

/**
 * Shows a URL from the "URL" extra in a WebView, tagging every page it loads with the app marker
 * query "?uiel=Mobile&isAppsFlag=true".
 */
public class TermsAndConditionsActivity extends AppCompatActivity {

    WebView webView;

    AjioCustomToolbar toolbar;

    String default_toolbar_title = "Terms & Conditions";

    private WebViewClient client;

    private FrameLayout progressbarlayout;

    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        Intent intent = getIntent();

        webView = (WebView) findViewById(R.id.webview);

        toolbar = (AjioCustomToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressbarlayout = (FrameLayout) findViewById(R.id.webviewprogressbarlayout);

        String termsurl = intent.getStringExtra("URL");

        if (termsurl != null && !termsurl.isEmpty()) {
            String tempUrl = "";
            String tempEndUrl = "";
            // The marker is stripped first so that re-adding it below never doubles it. replace()
            // removes every occurrence, not just the first.
            if (termsurl.indexOf("?uiel=Mobile&isAppsFlag=true") != -1) {//check if already url contains this string or not
                termsurl = termsurl.replace("?uiel=Mobile&isAppsFlag=true", "");
            }

            // The marker must go before the fragment: text after '#' is never sent to the server.
            // Example: "/help/tnc#returns" becomes
            // "/help/tnc?uiel=Mobile&isAppsFlag=true#returns".
            if(termsurl.indexOf("#") != -1){
                tempUrl = termsurl.substring(0, termsurl.indexOf("#"));
                tempEndUrl = termsurl.substring(termsurl.indexOf("#"), termsurl.length());
            }
            else{
                tempUrl = termsurl;
            }
            // Only a non-empty extra reaches here; a missing or empty one falls back to the
            // default page.
            termsurl = tempUrl + (tempUrl.indexOf("?") != -1 ? "&" : "?") + "uiel=Mobile&isAppsFlag=true";

            if(!tempEndUrl.isEmpty()){
                termsurl = termsurl + tempEndUrl;
            }
        }
        else {
            //default
            termsurl = HTTPConstants.BASE_URL + "/help/termsAndCondition?uiel=Mobile&isAppsFlag=true";

        }

        client = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every page, including ones loaded from shouldOverrideUrlLoading, so the
                // overlay hides and the title follows the current page.
                progressbarlayout.setVisibility(View.GONE);
                setToolbarTitle(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressbarlayout.setVisibility(View.VISIBLE);
            }

            // Every link comes through here and true is always returned, so the WebView never
            // navigates by itself. Each URL is either handed to another app or reloaded with the
            // marker added.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //check if url is email
                if (url.matches(emailPattern) || url.indexOf("mailto:") != -1) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        TermsAndConditionsActivity.this.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        // No mail app is installed; stay on the page.
                    }
                } else {
                    // Only an exact, case-insensitive match of the FAQ address opens outside; any
                    // longer FAQ URL stays in the WebView.
                    if(url.equalsIgnoreCase(HTTPConstants.BASE_URL + "/help/faq")){
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        TermsAndConditionsActivity.this.startActivity(i);
                        return true;
                    }
                    if (url.indexOf("uiel=Mobile&isAppsFlag=true") == -1) {//check if already url contains this string or not
                        url = url + (url.indexOf("?") != -1 ? "&" : "?") + "uiel=Mobile&isAppsFlag=true";
                    }
                    view.loadUrl(url);



                }
                return true;
            }
        };
        webView.setWebViewClient(client);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.loadUrl(termsurl);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retval;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Navigate back within the web view history if possible
                if (webView.canGoBack()) {
                    webView.goBack();
                    retval = true;
                } else {
                    // With no history, home is reported as not handled here.
                    retval = false;
                }
                break;

            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                retval = super.onOptionsItemSelected(item);
                break;

        }
        return retval;
    }

    public void setToolbarTitle(String title) {
        // Pages without a title keep the fixed default title.
        if (title == null) {
            toolbar.setTitle(default_toolbar_title);
        } else {
            toolbar.setTitle(title);
        }

    }

}
