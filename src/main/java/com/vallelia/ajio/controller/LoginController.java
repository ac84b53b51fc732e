package com.vallelia.ajio.controller;

import android.app.Activity;
import android.util.Log;

import com.calvitro.mobile.SDKSettings;
import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.model.Errors;
import com.calvitro.mobile.query.QueryCustomer;
import com.calvitro.mobile.query.QueryForgotPassword;
import com.calvitro.mobile.query.QueryRegisteredUser;
import com.calvitro.mobile.query.QueryResetPassword;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.data.UserProfileData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles login, password and registration-check requests through the {@link RESTLoader}.
 * The result is retrieved in {@link LoginController#onReceiveResult(RESTLoaderResponse, WebserviceMethodEnums)},
 * which notifies the outbox handlers.
 */
public class LoginController extends Controller implements RESTLoaderObserver {
    
    /**
     * Requests and result handling use this field. The constructor sets it to the same activity it
     * passes to the superclass.
     */
    private Activity mActivity;
    
    /**
     * These are the message codes sent through notifyOutboxHandlers. Other controllers reuse the
     * same numbers with other meanings (MyAccountController.MSG_USER_PROFILE is 0, here it is 1),
     * so a handler must know which controller it is listening to.
     */
    public static final int MSG_LOGIN_SUCCESS = 0;
    
    public static final int MSG_USER_PROFILE = 1;

    public static final int MSG_FORGOT_PASSWORD_REQUEST_SUCCESS = 2;

    public static final int MSG_FORGOT_PASSWORD_REQUEST_FAILED = 3;

    public static final int MSG_LOGIN_FAILED = 4;

    public static final int MSG_USER_PROFILE_ERROR = 5;

    public static final int MSG_RESET_PASSWORD_REQUEST_SUCCESS = 6;

    public static final int MSG_RESET_PASSWORD_REQUEST_FAILED = 7;

    public static final int MSG_CHECK_REGISTERED_USER_SUCCESS = 8;

    public static final int MSG_CHECK_REGISTERED_USER_FAILED = 9;
    
    public LoginController(Activity pActivity) {
        super(pActivity);
        mActivity = pActivity;
    }

    /**
     * To check if user is already signed Up.
     * @param pIdentaficationCode 
     */
    public void checkRegisteredUser(String pIdentaficationCode) {

        QueryRegisteredUser query = new QueryRegisteredUser();
        query.setUserid(pIdentaficationCode);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_CHECK_REGISTERED_USER, query, this, true, true);
    }
    
    /**
     * Sends a forgot password request.
     * @param pUserID
     */
    public void forgotPassword(String pUserID){
        QueryForgotPassword query = new QueryForgotPassword();
        query.setUserId(pUserID);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_FORGOT_PASSWORD, query, this, true, true);
    }
    
    
    /**
     * It's used to retrieve the user profile from the server through the {@link RESTLoader}.
     * The result is retrieved in
     * {@link LoginController#onReceiveResult(RESTLoaderResponse, WebserviceMethodEnums)}.
     * 
     */
    public void getProfile() {

        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_GET_PROFILE, null, this,
                true, true);
    }

    /**
     * It's used to perform the login action through the {@link RESTLoader}. The result is
     * retrieved in {@link LoginController#onReceiveResult(RESTLoaderResponse, WebserviceMethodEnums)}.
     * 
     * @param pUsername
     * @param pPassword
     * @param pSignature
     * @param pSocialServiceType
     * 
     */
    public void login(String pUsername, String pPassword, String pSignature, String pSocialServiceType) {
        // If either argument is null, no request is sent and no message follows, so a caller
        // waiting for MSG_LOGIN_SUCCESS or MSG_LOGIN_FAILED gets nothing.
        if (pUsername != null && pPassword != null) {
            QueryCustomer query = new QueryCustomer();

            // The login is always sent lowercased, using the default locale.
            query.setLogin(pUsername.toLowerCase());
            query.setPassword(pPassword != null ? pPassword : "");
            query.setToken(pSignature);
            query.setLoginvia(pSocialServiceType);
            RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_LOGIN, query, this, true, true);
        }
    }

    /**
     * Called when we receive the result for this {@link Controller}.
     * 
     * @param pResult
     *            The response to process.
     * @param pMethod
     *            The type of web service that has been triggered.
     */
    @Override
    public void onReceiveResult(RESTLoaderResponse pResult, WebserviceMethodEnums pMethod) {

        String data = pResult.getData();

        // Code 1 is handled as success and code 0 as failure. Any other code sends no message at
        // all.
        if (pResult.getCode() == 1) {
            switch (pMethod) {
                case METHOD_LOGIN:
                    /*
                     * After a successful login we update the user online status in the application instance and
                     * store the access token from the JSON string.
                     */
                    // The online flag is set only once the token is stored. If the body isn't
                    // JSON or lacks access_token, the catch sends MSG_LOGIN_FAILED.
                    try {
                        JSONObject json = new JSONObject(data);
                        String accessToken = json.getString("access_token");

                        AJIOApplication.setSharedPreferenceString(mActivity, "access_token",
                                accessToken);

                        // The token goes to both the application preferences and the SDK
                        // preferences under the same key. The two stores are written separately.
                        SDKSettings.setSharedPreferenceString(mActivity.getApplicationContext(),
                                "access_token", accessToken);
                        AJIOApplication.setUserOnline(mActivity.getApplicationContext(), true);
                        notifyOutboxHandlers(MSG_LOGIN_SUCCESS, 0, 0, null);
                    } catch (JSONException e) {
                        Log.getStackTraceString(e);
                        notifyOutboxHandlers(MSG_LOGIN_FAILED, 0, 0, null);
                    }
                    break;
                case METHOD_FORGOT_PASSWORD:
                    notifyOutboxHandlers(MSG_FORGOT_PASSWORD_REQUEST_SUCCESS, 0, 0, pResult);
                    break;
                case METHOD_GET_PROFILE:
                    /* We notify the handlers that the user profile is now available. */
                    UserProfileData userProfile = JsonUtils.fromJson(pResult.getData(), UserProfileData.class);

                    notifyOutboxHandlers(MSG_USER_PROFILE, 0, 0, userProfile);
                    break;
                case METHOD_RESET_PASSWORD:
                    notifyOutboxHandlers(MSG_RESET_PASSWORD_REQUEST_SUCCESS, 0, 0, pResult);
                    break;

                case METHOD_CHECK_REGISTERED_USER:
                    data = pResult.getData();
                    // A code-1 response still counts as failed when its body contains "errors" in
                    // any case, for example {"Errors":[...]}. A null body counts as success.
                    if (data != null
                            && data.toLowerCase().contains(Errors.class.getSimpleName().toLowerCase()))
                        notifyOutboxHandlers(MSG_CHECK_REGISTERED_USER_FAILED, 0, 0, pResult);
                    else
                        notifyOutboxHandlers(MSG_CHECK_REGISTERED_USER_SUCCESS, 0, 0, pResult);
                    break;
                default:
                    break;
            }
        }

        else if (pResult.getCode() == 0) {

            switch (pMethod) {

                case METHOD_LOGIN:
                    Errors errors = JsonUtils.fromJson(data, Errors.class);

                    if (errors != null) {
                        // Only errors of type InvalidGrantError notify, and their message string
                        // is the payload. Other types, or a body that parses to null, send
                        // nothing. Each matching entry sends its own MSG_LOGIN_FAILED.
                        for (Errors.Error error : errors.getErrors()) {

                            if (error.getType().equalsIgnoreCase("InvalidGrantError")) {
                                notifyOutboxHandlers(MSG_LOGIN_FAILED, 0, 0,
                                        error.getMessage());

                            } 
                        }
                    }
                    break;
                case METHOD_FORGOT_PASSWORD:
                    notifyOutboxHandlers(MSG_FORGOT_PASSWORD_REQUEST_FAILED, 0, 0, pResult);
                    break;
                case METHOD_GET_PROFILE:
                    /* The user profile hasn't been retrieved. */
                    notifyOutboxHandlers(MSG_USER_PROFILE_ERROR, 0, 0,
                            pResult.getData() != null ? new Exception(pResult.getData()) : new Exception());
                    break;
                case METHOD_RESET_PASSWORD:
                    notifyOutboxHandlers(MSG_RESET_PASSWORD_REQUEST_FAILED, 0, 0, pResult);
                    break;
                case METHOD_CHECK_REGISTERED_USER:
                    // A failure response is reported as MSG_CHECK_REGISTERED_USER_FAILED whether
                    // or not its body contains "errors".
                    notifyOutboxHandlers(MSG_CHECK_REGISTERED_USER_FAILED, 0, 0, pResult);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends a reset password request.
     * @param pEmail
     *            The reset token
     * @param pNewPassword
     */
    public void resetPassword(String pEmail, String pNewPassword) {

        QueryResetPassword query = new QueryResetPassword();
        // pEmail is sent as the reset token, not as an address.
        query.setToken(pEmail);
        query.setNewpassword(pNewPassword);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_RESET_PASSWORD, query, this, true, true);
    }

}
