/*
 * Shows a page in a WebView and lets that page close the screen and hand a message back to the
 * caller. onCreate loads the URL from the "url" extra only when the network is available and
 * otherwise shows the error view. The WebViewClient hides the page behind a progress bar while it
 * loads, sends phone and mail links to other apps, and turns a close action into a result. The
 * slide transitions set in launch and in finish form a pair, so the screen enters and leaves
 * vertically.
 */
package ai.welraro.android.sdk.web;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.internal.AnalyticUtils;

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
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.NetworkUtils;
import unnamed.StringChecks;

public class InformationWebViewActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public View errorView;

    @Keep
    public static void launch(Activity activity, String url, int requestCode) {
        Intent intent = new Intent(activity, InformationWebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, requestCode);
        // Must follow startActivityForResult to replace the default enter transition with the
        // slide-up.
        activity.overridePendingTransition(R.anim.welraro_activity_slide_up, R.anim.welraro_activity_stay);
    }

    /**
     * Started without a request code, so a message set by the close action reaches no caller.
     */
    @Keep
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, InformationWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so every exit, including the close action, slides down.
        overridePendingTransition(R.anim.welraro_activity_stay, R.anim.welraro_activity_slide_down);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welraro_activity_webview_information);

        String url = getIntent().getStringExtra("url");

        WebView webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);
        errorView = findViewById(R.id.ll_error_view);
        TextView emojiTextView = findViewById(R.id.emoji_message_emoji_code);
        // Fills the error view's emoji text; the view stays hidden unless the network check fails.
        emojiTextView.setText(new String(Character.toChars(0x1F615)));

        if (NetworkUtils.isNetworkAvailable(this)) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage cm) {
                    // Returning true marks console messages as handled, so page console output is
                    // not logged.
                    return true;
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    progressBar.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    progressBar.setVisibility(View.VISIBLE);
                    // The page stays hidden while loading; onPageFinished shows it again and hides
                    // the progress bar.
                    view.setVisibility(View.INVISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Phone and mail links go to another app, and returning true stops the web
                    // view loading them; with no app to handle one, the failure is logged and the
                    // link is dropped.
                    if (isContactUrl(InformationWebViewActivity.this, url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            AnalyticUtils.logException(e);
                        }
                        return true;
                    }
                    // A URL with action=close ends the screen. Example:
                    // ...welraro-webview?action=close&message=hi&message_type=3 returns RESULT_OK
                    // with "hi" and type 3. Any other action keeps loading.
                    if (url != null && url.contains("welraro-webview")) {
                        Uri webViewUri = Uri.parse(url);
                        String action = webViewUri.getQueryParameter("action");
                        String message = webViewUri.getQueryParameter("message");
                        String messageType = webViewUri.getQueryParameter("message_type");
                        if (StringChecks.notNullNonEmpty(action) && action.equals("close")) {
                            // A close with a missing or blank message finishes without setting a
                            // result, so the caller gets the default canceled result.
                            if (StringChecks.notNullNonEmpty(message) && !message.trim().isEmpty()) {
                                Intent result = new Intent();
                                result.putExtra("intent_extra_key_message_to_send_on_resume", message);
                                if (StringChecks.notNullNonEmpty(messageType)){
                                    try {
                                        // A message_type of "3" is stored as 3; a non-numeric
                                        // value is logged and left out while the message is still
                                        // returned.
                                        result.putExtra("intent_extra_key_message_type", Integer.parseInt(messageType));
                                    } catch (NumberFormatException e) {
                                        AnalyticUtils.logException(e);
                                    }
                                }
                                setResult(RESULT_OK, result);
                            }
                            finish();
                        }
                    }
                    // Every URL not handled above, including one that triggered finish, is left to
                    // the web view to load.
                    return false;
                }
            });

            webView.loadUrl(url);
        } else {
            // With no network the page is never loaded and only the error view is shown.
            errorView.setVisibility(View.VISIBLE);
        }
    }

    public static boolean isContactUrl(InformationWebViewActivity activity, String url) {
        // Matches the scheme text anywhere in the URL, so an https link whose query contains
        // "mailto:" also counts.
        return (url != null && (url.contains("tel:") || url.contains("mailto:")));
    }
}
