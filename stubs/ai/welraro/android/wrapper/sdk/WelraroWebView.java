package ai.welraro.android.wrapper.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Stand-in for the Welraro wrapper SDK's chat web view (the wrapper module is not in the first
 * commit and no registry serves it): a plain WebView; the page messages the app's runnables post
 * to it (the JSON ones and the text ones) are handed to the page's JavaScript as they are.
 */
public class WelraroWebView extends WebView {

    public WelraroWebView(Context context) {
        super(context);
    }

    public WelraroWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A JSON message from the host to the page. */
    public static void a(JSONObject message, WelraroWebView webView) {
        webView.evaluateJavascript("javascript:window.postMessage(" + message + ", '*')", null);
    }

    /** A JSON reply from the host to the page. */
    public static void a(WelraroWebView webView, JSONObject message) {
        webView.evaluateJavascript("javascript:window.postMessage(" + message + ", '*')", null);
    }

    /** A script for the page; run only when the flag is set. */
    public static void a(WelraroWebView webView, String script, boolean run) {
        if (run && script != null) {
            webView.evaluateJavascript(script, null);
        }
    }
}
