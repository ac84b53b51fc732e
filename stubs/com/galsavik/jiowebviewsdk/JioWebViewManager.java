// Stand-in for JioWebViewManager of the JioWebView SDK (no registry serves it): the SDK's single
// instance, set up once with the application, holding the activity that shows its web view.
package com.galsavik.jiowebviewsdk;

import android.app.Activity;
import android.app.Application;

public class JioWebViewManager {
    private static JioWebViewManager instance;

    public Application application;
    public Activity webViewActivity;

    public static synchronized void init(Application application) {
        sharedInstance().application = application;
    }

    public static synchronized JioWebViewManager sharedInstance() {
        if (instance == null) {
            instance = new JioWebViewManager();
        }
        return instance;
    }
}
