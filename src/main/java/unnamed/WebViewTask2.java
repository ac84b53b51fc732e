package unnamed;

import ai.welraro.android.wrapper.sdk.WelraroWebView;

import org.json.JSONObject;

public final class WebViewTask2 implements Runnable {
    public final int mode;
    public final JSONObject json;
    public final WelraroWebView webView;

    /**
     * The two constructors differ only in argument order: JSON first gives mode 0 and the
     * (JSONObject, WelraroWebView) overload of WelraroWebView.a, while webView first gives mode 1
     * and the reverse overload.
     */
    public WebViewTask2(JSONObject json, WelraroWebView webView) {
        this.mode = 0;
        this.json = json;
        this.webView = webView;
    }

    public WebViewTask2(WelraroWebView webView, JSONObject json) {
        this.mode = 1;
        this.webView = webView;
        this.json = json;
    }

    @Override
    public final void run() {
        int i = this.mode;
        WelraroWebView welraroWebView = this.webView;
        JSONObject jSONObject = this.json;
        switch (i) {
            case 0:
                WelraroWebView.a(jSONObject, welraroWebView);
                return;
            default:
                WelraroWebView.a(welraroWebView, jSONObject);
                return;
        }
    }
}
