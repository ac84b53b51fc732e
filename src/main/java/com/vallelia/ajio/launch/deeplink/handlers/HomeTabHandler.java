/*
 * Handles a home deep link by selecting tab 0 on a BaseActivity host; for any other activity type
 * it only logs a warning.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;

import com.vallelia.ajio.view.BaseActivity;

import unnamed.AppLogger;

public class HomeTabHandler extends DeeplinkHandler {

    public HomeTabHandler(Activity activity) {
        super(activity);
    }

    public void handleLink() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setSelectedTab(0, true);
        } else {
            AppLogger.tree.w("Home fragment Link Failed");
        }
    }
}
