/*
 * Holds the session's tokens and user and cart identifiers, keeping some only in memory and
 * reading others through SecurityHelper from the shared preferences it was given. Token and expiry
 * setters change only the fields, while getSecureAccessToken, getSecureRefreshToken, the cart and
 * user id getters and isTokenExpired read preferences, so the two can disagree. setCartId and
 * setLoggedInStatus are the only writes to preferences here; reset clears the in-memory state and
 * marks the token invalid but leaves stored values in place.
 */
package payment.ril.com.services.data;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Calendar;

import payment.ril.com.services.helper.SecurityHelper;

/**
 * User Information Holder
 */

public class UserInformation {
    /**
     * Store for every secure read and write; it stays null with the no-argument constructor until
     * assigned directly.
     */
    public SharedPreferences sharedPreferences = null;

    public String refresh_token;

    public String access_token;
    public String userId;
    public String cartId;
    public long expires_in;
    public long issuedOn;
    public boolean tokenInvalid = false;

    /**
     * Reused across isTokenExpired calls instead of allocating a new Calendar each time.
     */
    public Calendar calendarTokenExpiration;

    // Shared Preferences keys
    public static final String TOKEN_ACCESS = "access_token";
    public static final String TOKEN_REFRESH = "refresh_token";
    public static final String LOGGED_IN_STATUS = "Logged In Status";

    public static final String USER_ID = "USER_ID";
    public static final String GU_ID = "GU_ID";
    public static final String CART_ID = "CART_ID";
    public static final String EXPIRES_IN = "EXPIRES_IN";
    public static final String ISSUED_ON = "ISSUED_ON";
    public static final String CART_GU_ID = "CART_GU_ID";
    public static final String TENANT_RESPONSE = "TENANT_RESPONSE";
    public static final String USER_ONLINE = "user_online";

    public String tempToken;

    public UserInformation() {
    }

    /**
     * Only the preferences, user id and refresh token are set; the access token stays null and
     * tokenInvalid stays false.
     */
    public UserInformation(SharedPreferences sharedPreferences,
                           String userId,
                           String tokenRefresh) {
        this.sharedPreferences = sharedPreferences;
        this.userId = userId;
        this.refresh_token = tokenRefresh;
    }

    private SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Logged-in customers get the stored cart id and guests the stored GU id; both default to the
     * empty string when missing.
     */
    public String getAbsoluteCartId(boolean isCustomerLoggedIn) {
        return isCustomerLoggedIn ?
                SecurityHelper.getStringFromSecureSharedPreferences(getSharedPreferences(), CART_ID, "")
                : SecurityHelper.getStringFromSecureSharedPreferences(getSharedPreferences(), GU_ID, "");
    }

    public String getAccessToken() {
        return access_token;
    }

    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

    public String getCartGuId() {
        return SecurityHelper.getStringFromSecureSharedPreferences(getSharedPreferences(), CART_GU_ID, "");
    }

    public String getCartId() {
        return SecurityHelper.getStringFromSecureSharedPreferences(getSharedPreferences(), CART_ID, "");

    }

    /**
     * Null or empty ids update the field but leave the stored CART_ID untouched, so getCartId
     * keeps returning the previous value.
     */
    public void setCartId(String cartId) {
        this.cartId = cartId;
        if (this.cartId != null && !this.cartId.isEmpty())
            SecurityHelper.setStringToSecureSharedPreferences(getSharedPreferences(), CART_ID, this.cartId);
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getGuId() {
        return SecurityHelper.getStringFromSecureSharedPreferences(getSharedPreferences(), GU_ID, "");
    }


    public long getIssuedOn() {
        return issuedOn;
    }

    public void setIssuedOn(long issuedOn) {
        this.issuedOn = issuedOn;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public void setRefreshToken(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getSecureAccessToken() {
        return SecurityHelper.getStringFromSecureSharedPreferences(getSharedPreferences(), TOKEN_ACCESS, "");
    }

    public String getSecureRefreshToken() {
        return SecurityHelper.getStringFromSecureSharedPreferences(getSharedPreferences(), TOKEN_REFRESH, "");
    }

    public String getTempToken() {
        return tempToken;
    }

    public String getUserId() {
        String userId = SecurityHelper.getStringFromSecureSharedPreferences(getSharedPreferences(), USER_ID, "");

        // A missing or empty stored id becomes anonymous, and the result is lowercased either way,
        // so mixed-case ids always come back lowercase.
        if (userId == null || userId.length() == 0) {
            userId = "anonymous";
        }
        return userId.toLowerCase();
    }

    private long getExpiryTimeFromPrefs() {
        return SecurityHelper.getLongSharedPreference(getSharedPreferences(), EXPIRES_IN);
    }

    private long getIssuedTimeFromPrefs() {
        return SecurityHelper.getLongSharedPreference(getSharedPreferences(), ISSUED_ON);
    }

    public boolean isTokenExpired() {
        if (calendarTokenExpiration == null) {
            calendarTokenExpiration = Calendar.getInstance();
        }

        // Expiry is issue time in milliseconds plus lifetime in seconds times 1000, minus a
        // two-minute margin; for example, issued at 1,000,000 ms with 3600 s gives 1,000,000 +
        // 3,600,000 - 120,000 = 4,480,000 ms, and any moment after that counts as expired.
        calendarTokenExpiration.setTimeInMillis(getIssuedTimeFromPrefs() + (getExpiryTimeFromPrefs() * 1000) - (2 * 60L * 1000L));
        return calendarTokenExpiration.before(Calendar.getInstance());
    }

    public boolean isTokenInvalid() {
        // Either the flag or an empty stored access token makes the token invalid; the in-memory
        // access_token is not consulted.
        return tokenInvalid || TextUtils.isEmpty(getSecureAccessToken());
    }

    public void reset() {
        userId = null;
        cartId = null;
        tempToken = null;
        access_token = null;
        refresh_token = null;
        expires_in = 0;
        issuedOn = 0;
        // Dropping the calendar only makes the next isTokenExpired allocate a fresh one; expiry
        // still comes from preferences.
        calendarTokenExpiration = null;

        // isTokenInvalid then reports true until setTokenInvalid(false) is called, even if an
        // access token is still stored.
        tokenInvalid = true;
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTokenInvalid(boolean tokenInvalid) {
        this.tokenInvalid = tokenInvalid;
    }

    public void setLoggedInStatus(String loginType) {
        // A null type returns without writing, so any previously stored status stays.
        if (loginType == null)
            return;
        String information;
        // Matching ignores case; any other value, including an empty string, is recorded as a
        // manual login.
        if (loginType.equalsIgnoreCase("facebook")) {
            information = "Logged in via FB";
        } else if (loginType.equalsIgnoreCase("google")) {
            information = "Logged in via google";
        } else if (loginType.equalsIgnoreCase("smartlock")) {
            information = "Logged in via google smartlock";
        } else {
            information = "Logged in manual";
        }
        // Store login status in secure shared preferences
        SecurityHelper.setStringToSecureSharedPreferences(getSharedPreferences(), LOGGED_IN_STATUS, information);
    }
}
