package com.vallelia.ajio.controller;

import android.app.Activity;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.query.QueryCustomer;
import com.calvitro.mobile.query.QueryProfile;

/**
 * Handles the account requests: profile, mobile number, OTP and account links.
 * 
 */
public class MyAccountController extends Controller implements RESTLoaderObserver {

    /**
     * These codes overlap LoginController's: MSG_USER_PROFILE is 0 here and 1 there.
     */
    public static final int MSG_USER_PROFILE = 0;

    public static final int MSG_PUT_PROFILE_RESPONSE = 1;

    public static final int MSG_OTP_REQUEST = 3;

    public static final int MSG_PUT_MOBILE_RESPONSE = 4;

    public static final int MSG_STATIC_LINKS = 5;

    private MyAccountController(Activity pActivity) {
        super(pActivity);
    }

    /**
     * Creates a new instance for the given activity.
     *
     * @return MyAccountController
     */
    public static MyAccountController getInstance(Activity pActivity) {
        // Every call builds a new controller; none is stored statically, so no activity is held.
        return new MyAccountController(pActivity);
    }

    public void getMyAccountLinks() {
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_MY_ACCOUNT_LINKS, null,
                this, true, false);
    }

    /**
     * Requests an OTP for the specified mobile no.
     * 
     * @param pFirstName
     * @param pMobileNumber
     * 
     */
    public void getOTP(String pFirstName, String pMobileNumber) {
        // The OTP request reuses the customer query, filling only the first name and the mobile
        // number.
        QueryCustomer query = new QueryCustomer();
        query.setFirstName(pFirstName);
        query.setMobileNumber(pMobileNumber);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_REQUEST_OTP, query,
                this, true, true);
    }

    /**
     * It's used to retrieve the user profile from the server through the
     * {@link RESTLoader}. The result is retrieved in
     * {@link MyAccountController#onReceiveResult(RESTLoaderResponse, WebserviceMethodEnums)}.
     * 
     */
    public void getProfile() {
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_GET_PROFILE, null,
                this, true, true);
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

        if (pResult.getCode() == 1) {
            // On success every payload is the raw response String. On failure the same message
            // code carries an Exception, so handlers must check the payload type.
            String data = pResult.getData();

            switch (pMethod) {
                case METHOD_GET_PROFILE:
                    notifyOutboxHandlers(MSG_USER_PROFILE, 0, 0, data);
                    break;
                case METHOD_PUT_PROFILE:
                    notifyOutboxHandlers(MSG_PUT_PROFILE_RESPONSE, 0, 0, data);
                    break;
                case METHOD_PUT_MOBILE:
                    notifyOutboxHandlers(MSG_PUT_MOBILE_RESPONSE, 0, 0, data);
                    break;
                case METHOD_MY_ACCOUNT_LINKS:
                    notifyOutboxHandlers(MSG_STATIC_LINKS, 0, 0, data);
                    break;
                case METHOD_REQUEST_OTP:
                    notifyOutboxHandlers(MSG_OTP_REQUEST, 0, 0, data);
                    break;
                default:
                    break;
            }
        }

        else if (pResult.getCode() == 0) {
            // A failed METHOD_REQUEST_OTP sends MSG_OTP_REQUEST with an Exception, so OTP
            // listeners hear about failure too.
            switch (pMethod) {
                case METHOD_GET_PROFILE:
                    notifyOutboxHandlers(MSG_USER_PROFILE, 0, 0, new Exception(pResult.getData()));
                    break;
                case METHOD_PUT_PROFILE:
                    notifyOutboxHandlers(MSG_PUT_PROFILE_RESPONSE, 0, 0, new Exception(
                            pResult.getData()));
                    break;
                case METHOD_PUT_MOBILE:
                    notifyOutboxHandlers(MSG_PUT_MOBILE_RESPONSE, 0, 0,
                            new Exception(pResult.getData()));
                    break;

                case METHOD_MY_ACCOUNT_LINKS:
                    notifyOutboxHandlers(MSG_STATIC_LINKS, 0, 0, new Exception(
                            pResult.getData()));
                    break;
                case METHOD_REQUEST_OTP:
                    notifyOutboxHandlers(MSG_OTP_REQUEST, 0, 0, new Exception(
                            pResult.getData()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the mobile number update with the given profile query.
     * 
     * @param pQueryProfile
     *            The Query Profile Object
     */
    public void putMobile(QueryProfile pQueryProfile) {

        // The whole profile query is sent under METHOD_PUT_MOBILE. Its reply arrives as
        // MSG_PUT_MOBILE_RESPONSE, not MSG_PUT_PROFILE_RESPONSE.
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_PUT_MOBILE, pQueryProfile,
                this, true, true);
    }

    /**
     * Sends the given profile data to the server.
     * 
     * @param pQueryProfile
     *            The Query Profile Object
     */
    public void putProfile(QueryProfile pQueryProfile) {

        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_PUT_PROFILE, pQueryProfile,
                this, true, true);
    }

}
