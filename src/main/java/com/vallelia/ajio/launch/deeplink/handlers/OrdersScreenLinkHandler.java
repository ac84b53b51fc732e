package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;
import android.text.TextUtils;

import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.deeplink.DeeplinkUtils;

import timber.log.Timber;

/**
 * Opens the account's order pages: the order list (id 10), contact us (11) or one order (1, its
 * number taken from the link's path after "/order/").
 */
public class OrdersScreenLinkHandler extends DeeplinkHandler {
    public OrdersScreenLinkHandler(Activity activity) {
        super(activity);
    }

    public void handleLink(String orderNo, int id, String returnId) {
        Activity activity = this.activity;
        if (activity instanceof AjioHomeActivity) {
            ((AjioHomeActivity) activity).goToMyAccountPage(orderNo, id, returnId);
            return;
        }
        Timber.w("Orders Link Failed", new Object[0]);
    }

    public void handleLink(int id, String url) {
        String orderNo = null;
        if (!TextUtils.isEmpty(url)) {
            String[] splitVal = DeeplinkUtils.getUrlWithoutArgs(url).split("/order/");
            if (splitVal.length > 1) {
                orderNo = splitVal[1];
            }
        }
        handleLink(orderNo, id, null);
    }
}
