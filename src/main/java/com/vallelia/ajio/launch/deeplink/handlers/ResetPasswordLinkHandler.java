/*
 * Starts the reset password screen for a result, passing it the token query parameter pulled from
 * the deep link. The activity type is not checked.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;

import com.vallelia.ajio.launch.deeplink.DeeplinkUtils;
import com.vallelia.ajio.login.activity.ResetPasswordActivity;

public class ResetPasswordLinkHandler extends DeeplinkHandler {
    public ResetPasswordLinkHandler(Activity activity) {
        super(activity);
    }

    public void handleDeepLink(String link) {
        ResetPasswordActivity.startForResult(this.activity, DeeplinkUtils.getParameter("token", link));
    }
}
