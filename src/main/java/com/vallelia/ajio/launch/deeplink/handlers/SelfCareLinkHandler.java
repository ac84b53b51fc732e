/*
 * Opens customer care when the handler's activity is a BaseSplitActivity. For any other activity
 * the call does nothing and logs nothing.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;

import com.vallelia.ajio.view.BaseSplitActivity;

public class SelfCareLinkHandler extends DeeplinkHandler {
    public SelfCareLinkHandler(Activity activity) {
        super(activity);
    }

    public void handleLink() {
        Activity activity = this.activity;
        if (activity instanceof BaseSplitActivity) {
            ((BaseSplitActivity) activity).openCustomerCare();
        }
    }
}
