/*
 * Opens a flash sale web page for a signed-in user, appending the customer UUID as an id query
 * parameter, and sends a signed-out user to login. When the UUID is not yet known, it asks the
 * activity to fetch the user profile with the same link type and url. Any exception shows a
 * page-load failure notification through the activity.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;
import android.text.TextUtils;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.web.CustomWebViewActivity;
import com.vallelia.ajio.web.CustomWebViewSource;

public class FlashSaleLinkHandler extends DeeplinkHandler {
    /**
     * This is the user information singleton, taken once at construction from the application
     * context, and it decides both the signed-in check and the id that gets appended.
     */
    public final UserInformation userInformation;

    public FlashSaleLinkHandler(Activity activity) {
        super(activity);
        this.userInformation = UserInformation.getInstance(AJIOApplication.getContext());
    }

    public void handleLink(String linkType, String url) {
        String webUrl;
        UserInformation userInformation = this.userInformation;
        try {
            if (userInformation.isUserOnline()) {
                String customerUUID = userInformation.getCustomerUUID();
                if (TextUtils.isEmpty(customerUUID)) {
                    ((BaseActivity) this.activity).getUserProfileData(linkType, url);
                } else {
                    // Picks the separator so the query stays well formed: "x?" becomes "x?id=U",
                    // "x?a=1" becomes "x?a=1&id=U", and "x" becomes "x?id=U".
                    if (url.contains("?")) {
                        if (url.endsWith("?")) {
                            webUrl = url + "id=" + customerUUID;
                        } else {
                            webUrl = url + "&id=" + customerUUID;
                        }
                    } else {
                        webUrl = url + "?id=" + customerUUID;
                    }
                    Activity activity = this.activity;
                    if (activity != null) {
                        CustomWebViewActivity.start(activity, webUrl, CustomWebViewSource.FLASH_SALE);
                    }
                }
            } else {
                Activity activity2 = this.activity;
                // The login screen opens only from a BaseActivity, so with any other activity a
                // signed-out user sees nothing.
                if (activity2 != null && (activity2 instanceof BaseActivity)) {
                    ScreenOpener.launchLoginActivity(activity2, "source - flash sale", 6);
                }
            }
        } catch (Exception e) {
            ((BaseActivity) this.activity).showNotification(UiUtils.getString(R.string.something_wrong_msg), String.format(UiUtils.getString(R.string.acc_error_message_page_load_fail), UiUtils.getString(R.string.something_wrong_msg)));
        }
    }
}
