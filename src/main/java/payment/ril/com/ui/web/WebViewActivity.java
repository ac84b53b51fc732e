package payment.ril.com.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the HTML page a payment step answers with (a bank's or gateway's page, passed in the
 * "html" extra) so that the user can complete it there. The screens that start it wait for
 * request code 1004. Leaving the page by back ends it with RESULT_CANCELED and no extras: this
 * screen never reports a payment as made.
 */
public class WebViewActivity extends AppCompatActivity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // Bank pages submit their forms from script.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String html = getIntent().getStringExtra("html");
        // A restored activity keeps the page the web view restores; the HTML is loaded when none is restored.
        if ((savedInstanceState == null || webView.restoreState(savedInstanceState) == null) && html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        super.onBackPressed();
    }
}
