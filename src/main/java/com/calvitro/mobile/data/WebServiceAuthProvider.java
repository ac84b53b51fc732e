package com.calvitro.mobile.data;

import android.content.Context;

import com.calvitro.mobile.ExternalConstants;
import com.calvitro.mobile.SDKSettings;
import com.calvitro.mobile.model.TokenLogin;
import com.calvitro.mobile.utility.HTTPConstants;

/**
 * The signed-in user's OAuth token: where it is asked for, and kept in the shared preferences
 * under "access_token" until logout clears it.
 */
public final class WebServiceAuthProvider {

    private WebServiceAuthProvider() {
    }

    /** The server's OAuth token endpoint. */
    public static String tokenURL() {
        return HTTPConstants.BASE_URL + "/authorizationserver/oauth/token";
    }

    /** The endpoint that revokes the signed-in user's token. */
    public static String revokeURL() {
        return HTTPConstants.BASE_URL + "/authorizationserver/oauth/revoke";
    }

    public static void saveTokens(Context context, TokenLogin token) {
        SDKSettings.setSharedPreferenceString(context, ExternalConstants.ACCESS_TOKEN_KEY, token.getAccess_token());
    }

    public static void clearTokens(Context context) {
        SDKSettings.setSharedPreferenceString(context, ExternalConstants.ACCESS_TOKEN_KEY, "");
    }

    /** The saved access token; empty when no user is signed in. */
    public static String accessToken(Context context) {
        return SDKSettings.getSharedPreferenceString(context, ExternalConstants.ACCESS_TOKEN_KEY);
    }
}
