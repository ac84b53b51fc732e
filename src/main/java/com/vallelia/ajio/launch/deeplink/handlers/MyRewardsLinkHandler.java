/*
 * Turns a rewards deep link into a full url and hands it to the activity's rewards screen with
 * request code 45. A relative path gets the configured base url as a prefix. On test domains the
 * public host is rewritten to the matching test services host. An activity that is not a
 * BaseActivity only logs a warning.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;

import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.view.BaseActivity;

import timber.log.Timber;

public class MyRewardsLinkHandler extends DeeplinkHandler {
    public MyRewardsLinkHandler(Activity activity) {
        super(activity);
    }

    public void handleLink(String url) {
        Activity activity = this.activity;
        if (activity instanceof BaseActivity) {
            // For example, "/rewards" becomes the base url followed by "/rewards", while https
            // links also start with "http" and pass through unchanged.
            if (!url.startsWith("http")) {
                url = UrlHelper.getInstance().getBaseUrl() + url;
            }
            if (UrlHelper.getInstance().isUATDomain()) {
                if (UrlHelper.getInstance().isUAT1Domain()) {
                    url = url.replace("www.store.example", "qa.services.store.example");
                } else if (UrlHelper.getInstance().isUAT2Domain()) {
                    url = url.replace("www.store.example", "uat2.services.store.example");
                }
            }
            ((BaseActivity) this.activity).gotoMyRewards(url, 45);
            return;
        }
        Timber.w("MyRewards Deeplink Failed", new Object[0]);
    }
}
