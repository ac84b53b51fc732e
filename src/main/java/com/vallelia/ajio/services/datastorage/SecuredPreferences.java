/*
 * Combines two stores. The user's details come from the shared UserInformation instance and its
 * plain preferences file, while the cart ids and the login status live encrypted in this class's
 * own file. Writes to that file go through putPreference and reads through the private get, both
 * via SecurityHelper, so a value written with the editor directly would skip the encryption that
 * the reads expect. Removal edits the file directly.
 */
package com.vallelia.ajio.services.datastorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.helper.SecurityHelper;

/**
 * The signed-in user's details, as the sign-in's profile keeps them in {@link UserInformation}, and the
 * cart ids, kept encrypted in their own preferences file through SecurityHelper. Missing values read as "" (a
 * missing user id as "anonymous", as UserInformation reads it).
 */
public class SecuredPreferences {

    public static final String PREFERENCES_NAME = "secured_preferences";

    public static final String USER_ID = "USER_ID";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_EMAIL = "USER_EMAIL";
    public static final String USER_PHONE_NUMBER = "USER_PHONE_NUMBER";
    public static final String CUSTOMER_UUID = "CUSTOMER_UUID";
    public static final String CART_ID = "CART_ID";
    public static final String CART_GU_ID = "CART_GU_ID";
    public static final String LOGGED_IN_STATUS = "Logged In Status";

    private final SharedPreferences sharedPreferences;
    private final UserInformation userInformation;

    /**
     * The first use creates the app-wide UserInformation if it does not yet exist, so both objects
     * share its one preferences file.
     */
    public SecuredPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        userInformation = UserInformation.getInstance(context);
    }

    /**
     * Stores value, encrypted, under key.
     */
    public void putPreference(String key, String value) {
        SecurityHelper.setStringToSecureSharedPreferences(sharedPreferences, key, value);
    }

    private String get(String key) {
        // The "" default is what a missing key yields; the getters below return it as is.
        return SecurityHelper.getStringFromSecureSharedPreferences(sharedPreferences, key, "");
    }

    public String getUserId() {
        return userInformation.getUserId();
    }

    public String getUserName() {
        return userInformation.getUserName();
    }

    public String getUserEmail() {
        return userInformation.getUserEmailId();
    }

    public String getUserPhoneNumber() {
        return userInformation.getUserPhoneNumber();
    }

    public String getCustomerUUID() {
        return userInformation.getCustomerUUID();
    }

    public String getCartId() {
        return get(CART_ID);
    }

    /**
     * Read from this class's own encrypted file, not from the value that
     * UserInformation.setLoggedInStatus writes to its own file.
     */
    public String getLoggedInStatus() {
        return get(LOGGED_IN_STATUS);
    }

    public void removeCartId() {
        sharedPreferences.edit().remove(CART_ID).apply();
    }

    /**
     * Clears only this file's entry, and UserInformation keeps its own separate CART_GU_ID in
     * user_information.
     */
    public void removeCartGuId() {
        sharedPreferences.edit().remove(CART_GU_ID).apply();
    }
}
