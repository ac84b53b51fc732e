package com.vallelia.ajio.services.data.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.drarorel.ril.core.network.AnonymousToken;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.UUID;

/**
 * The signed-in (or guest) user's session: ids, tokens, cart ids and the few profile values the
 * screens and services read. Everything is kept in one shared-preferences file, so every
 * instance sees the same values; {@link #getInstance(Context)} gives the app's one instance.
 */
public class UserInformation {

    public static final String PREFS_NAME = "user_information";
    public static final String TOKEN_ACCESS = "access_token";
    public static final String TOKEN_REFRESH = "refresh_token";
    public static final String LOGGED_IN_STATUS = "Logged In Status";
    public static final String USER_ID = "USER_ID";
    public static final String GU_ID = "GU_ID";
    public static final String CART_ID = "CART_ID";
    public static final String USER_REFERRAL_CODE = "USER_REFERRAL_CODE";
    public static final String EXPIRES_IN = "EXPIRES_IN";
    public static final String ISSUED_ON = "ISSUED_ON";
    public static final String CART_GU_ID = "CART_GU_ID";
    public static final String USER_ONLINE = "user_online";
    public static final String CUSTOMER_UUID = "customer_uuid";
    public static final String USER_NAME = "user_name";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_PHONE = "user_phone";
    public static final String ENCRYPTED_ID = "encrypted_id";
    public static final String ENCRYPTED_UUID = "encrypted_uuid";
    public static final String ENCRYPTED_USER_NAME = "encrypted_user_name";
    public static final String CLIENT_ID = "client_id";
    public static final String NOTIFY_ME_DATA = "notify_me_data";
    public static final String SEGMENT_IDS = "segment_ids";
    public static final String USER_STATUS_MESSAGE = "user_status_message";
    public static final String COHORT_LINK_DATA = "cohort_link_data";
    public static final String GUEST_COHORT_DATA = "guest_ajio_store_cohort_data";
    public static final String GUEST_COHORT_FROM_CUSTOMER_API = "guest_ajio_store_cohort_from_customer_api";
    public static final String EARLY_ACCESS_MEMBER = "early_access_member";

    private static UserInformation instance;

    private final SharedPreferences sharedPreferences;
    private boolean tokenInvalid = false;

    /** A token answer as the network layer parses it (it has no preferences) holds its tokens here. */
    @SerializedName("access_token")
    private String answeredAccessToken;
    @SerializedName("refresh_token")
    private String answeredRefreshToken;
    @SerializedName("expires_in")
    private long answeredExpiresIn;

    public UserInformation(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized UserInformation getInstance(Context context) {
        if (instance == null) {
            instance = new UserInformation(context);
        }
        return instance;
    }

    private String get(String key) {
        return sharedPreferences.getString(key, "");
    }

    private void put(String key, String value) {
        sharedPreferences.edit().putString(key, value == null ? "" : value).apply();
    }

    /** Logged-in customers use their cart id, guests their guest cart id. */
    public String getAbsoluteCartId(boolean isCustomerLoggedIn) {
        return isCustomerLoggedIn ? getCartId() : getGuId();
    }

    public String getAccessToken() {
        return sharedPreferences == null ? answeredAccessToken : get(TOKEN_ACCESS);
    }

    public void setAccessToken(String accessToken) {
        put(TOKEN_ACCESS, accessToken);
        tokenInvalid = false;
    }

    public String getSecureAccessToken() {
        return getAccessToken();
    }

    /** The Authorization header value for the signed-in user. */
    public String getAuthToken() {
        return "Bearer " + getAccessToken();
    }

    public String getRefreshToken() {
        return sharedPreferences == null ? answeredRefreshToken : get(TOKEN_REFRESH);
    }

    public void setRefreshToken(String refreshToken) {
        put(TOKEN_REFRESH, refreshToken);
    }

    public String getSecureRefreshToken() {
        return getRefreshToken();
    }

    public long getExpires_in() {
        return sharedPreferences == null ? answeredExpiresIn : sharedPreferences.getLong(EXPIRES_IN, 0L);
    }

    public void setExpires_in(long expiresIn) {
        sharedPreferences.edit().putLong(EXPIRES_IN, expiresIn).apply();
    }

    public void setIssuedOn(long issuedOn) {
        sharedPreferences.edit().putLong(ISSUED_ON, issuedOn).apply();
    }

    /**
     * Issue time is in milliseconds and lifetime in seconds, with a two-minute margin.
     */
    public boolean isTokenExpired() {
        Calendar expiry = Calendar.getInstance();
        expiry.setTimeInMillis(sharedPreferences.getLong(ISSUED_ON, 0L) + getExpires_in() * 1000L - 2 * 60L * 1000L);
        return expiry.before(Calendar.getInstance());
    }

    /** No token to send: a guest's is the anonymous one (AnonymousToken), a signed-in user's the one saved here. */
    public boolean isTokenInvalid() {
        return tokenInvalid || TextUtils.isEmpty(getAccessToken())
                && (sharedPreferences != null && isUserOnline() || TextUtils.isEmpty(AnonymousToken.getAccessToken()));
    }

    public void setTokenInvalid(boolean tokenInvalid) {
        this.tokenInvalid = tokenInvalid;
    }

    /** An empty id gives "anonymous"; the id is always lower-cased. */
    public String getUserId() {
        String userId = get(USER_ID);
        return TextUtils.isEmpty(userId) ? "anonymous" : userId.toLowerCase();
    }

    public void setUserId(String userId) {
        put(USER_ID, userId);
    }

    public String getUserReferralCode() {
        return get(USER_REFERRAL_CODE);
    }

    public void setUserReferralCode(String userReferralCode) {
        put(USER_REFERRAL_CODE, userReferralCode);
    }

    public String getCartId() {
        return get(CART_ID);
    }

    public void setCartId(String cartId) {
        if (!TextUtils.isEmpty(cartId)) {
            put(CART_ID, cartId);
        }
    }

    public String getGuId() {
        return get(GU_ID);
    }

    public void setGuId(String guId) {
        put(GU_ID, guId);
    }

    public String getCartGuId() {
        return get(CART_GU_ID);
    }

    public void setCartGuId(String cartGuId) {
        put(CART_GU_ID, cartGuId);
    }

    public void removeCartGuId() {
        sharedPreferences.edit().remove(CART_GU_ID).apply();
    }

    /** Signed in: the flag, or the user id and token that the sign-in saves (a guest's id is "anonymous"). */
    public boolean isUserOnline() {
        String id = get(USER_ID);
        return sharedPreferences.getBoolean(USER_ONLINE, false)
                || !TextUtils.isEmpty(id) && !"anonymous".equals(id) && !TextUtils.isEmpty(get(TOKEN_ACCESS));
    }

    public void setUserOnline(boolean online) {
        sharedPreferences.edit().putBoolean(USER_ONLINE, online).apply();
    }

    public String getCustomerUUID() {
        return get(CUSTOMER_UUID);
    }

    public String getCustomerUuid() {
        return getCustomerUUID();
    }

    public void setCustomerUuid(String uuid) {
        put(CUSTOMER_UUID, uuid);
    }

    /** The customer's id for the flash-sale services: their UUID once signed in, else the guest id. */
    public String getCustomerGUID() {
        return isUserOnline() ? getCustomerUUID() : getGuId();
    }

    /** How the customer is known: their phone number, else their e-mail. */
    public String getCustomerIdentity() {
        String phone = getUserPhoneNumber();
        return TextUtils.isEmpty(phone) ? getUserEmailId() : phone;
    }

    public String getUserName() {
        return get(USER_NAME);
    }

    public void setUserName(String userName) {
        put(USER_NAME, userName);
    }

    public String getUserEmailId() {
        return get(USER_EMAIL);
    }

    public void setUserEmailId(String email) {
        put(USER_EMAIL, email);
    }

    public String getUserPhoneNumber() {
        return get(USER_PHONE);
    }

    public void setUserPhoneNumber(String phoneNumber) {
        put(USER_PHONE, phoneNumber);
    }

    public String getEncryptedId() {
        return get(ENCRYPTED_ID);
    }

    public void setEncryptedId(String encryptedId) {
        put(ENCRYPTED_ID, encryptedId);
    }

    public String getEncryptedUuid() {
        return get(ENCRYPTED_UUID);
    }

    public void setEncryptedUuid(String encryptedUuid) {
        put(ENCRYPTED_UUID, encryptedUuid);
    }

    public String getEncryptedUserName() {
        return get(ENCRYPTED_USER_NAME);
    }

    public void setEncryptedUserName(String encryptedUserName) {
        put(ENCRYPTED_USER_NAME, encryptedUserName);
    }

    /** This install's analytics client id, made once and kept. */
    public String getNewClientId() {
        String clientId = get(CLIENT_ID);
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUID.randomUUID().toString();
            put(CLIENT_ID, clientId);
        }
        return clientId;
    }

    public String getNotifyMeData() {
        return get(NOTIFY_ME_DATA);
    }

    public void setNotifyMeData(String json) {
        put(NOTIFY_ME_DATA, json);
    }

    public String getUserSegementIds() {
        return get(SEGMENT_IDS);
    }

    public void setUserSegementIds(String segmentIds) {
        put(SEGMENT_IDS, segmentIds);
    }

    public String getUserStatus() {
        return isUserOnline() ? "logged in" : "guest";
    }

    public String getUserStatusMessage() {
        return get(USER_STATUS_MESSAGE);
    }

    public void setUserStatusMessage(String message) {
        put(USER_STATUS_MESSAGE, message);
    }

    public String getCohortLinkData() {
        return get(COHORT_LINK_DATA);
    }

    public void setCohortLinkData(String cohortLinkData) {
        put(COHORT_LINK_DATA, cohortLinkData);
    }

    public String getCohortDataForGuestAjioStoreUser() {
        return get(GUEST_COHORT_DATA);
    }

    /** Keeps a guest's store cohort and whether it came from the customer API. */
    public void setCohortDataForGuestAjioStoreUser(String cohortData, boolean fromCustomerApi) {
        sharedPreferences.edit().putString(GUEST_COHORT_DATA, cohortData == null ? "" : cohortData)
                .putBoolean(GUEST_COHORT_FROM_CUSTOMER_API, fromCustomerApi).apply();
    }

    public boolean isAjioStoreGuestCohortValueFromCustomerApi() {
        return sharedPreferences.getBoolean(GUEST_COHORT_FROM_CUSTOMER_API, false);
    }

    public boolean isEarlyAccessMember() {
        return sharedPreferences.getBoolean(EARLY_ACCESS_MEMBER, false);
    }

    public void setEarlyAccessMember(boolean member) {
        sharedPreferences.edit().putBoolean(EARLY_ACCESS_MEMBER, member).apply();
    }

    /** Whether the early-access onboarding screen has been shown on this install (it is shown once). */
    public boolean isOnBoardingShown() {
        return sharedPreferences.getBoolean("ONBOARDING_SHOWN", false);
    }

    public void setOnBoardingShown(boolean shown) {
        sharedPreferences.edit().putBoolean("ONBOARDING_SHOWN", shown).apply();
    }

    /** A signed-in user needs an id and an access token; a guest needs nothing. */
    public boolean checkUserParams() {
        return !isUserOnline() || (!TextUtils.isEmpty(get(USER_ID)) && !TextUtils.isEmpty(getAccessToken()));
    }

    public void setLoggedInStatus(String loginType) {
        if (loginType == null) {
            return;
        }
        String information;
        if (loginType.equalsIgnoreCase("facebook")) {
            information = "Logged in via FB";
        } else if (loginType.equalsIgnoreCase("google")) {
            information = "Logged in via google";
        } else if (loginType.equalsIgnoreCase("guest")) {
            information = "Guest";
        } else {
            information = "Logged in manual";
        }
        put(LOGGED_IN_STATUS, information);
    }

    /** Signs the user out: tokens, ids, the user's name, e-mail and phone and the online flag are cleared; the install's client id stays. */
    public void reset() {
        sharedPreferences.edit().remove(TOKEN_ACCESS).remove(TOKEN_REFRESH).remove(USER_ID)
                .remove(CART_ID).remove(EXPIRES_IN).remove(ISSUED_ON).remove(CUSTOMER_UUID)
                .remove(USER_NAME).remove(USER_EMAIL).remove(USER_PHONE)
                .remove(LOGGED_IN_STATUS).putBoolean(USER_ONLINE, false).apply();
        tokenInvalid = true;
    }
}
