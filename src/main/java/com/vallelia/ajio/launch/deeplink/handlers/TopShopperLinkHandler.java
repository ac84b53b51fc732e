/*
 * Opens a top-shopper link in the in-app web view, making a relative link absolute first.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;

import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.web.CustomWebViewActivity;
import com.vallelia.ajio.web.CustomWebViewSource;

import timber.log.Timber;

/** Opens the top-shopper page in the app's web view (a relative link on the site's base URL). */
public class TopShopperLinkHandler extends DeeplinkHandler {
    public TopShopperLinkHandler(Activity activity) {
        super(activity);
    }

    public void handleLink(String url) {
        Activity activity = this.activity;
        // A null link, or a host that is not a BaseActivity, only logs a warning.
        if (activity instanceof BaseActivity && url != null) {
            // Any link starting with http, https included, is used as it is; "/x" becomes the base
            // URL followed by "/x".
            if (!url.startsWith("http")) {
                url = UrlHelper.getInstance().getBaseUrl() + url;
            }
            CustomWebViewActivity.start(activity, url, CustomWebViewSource.DEEPLINK);
            return;
        }
        Timber.w("Top Shopper Link Failed", new Object[0]);
    }
}
