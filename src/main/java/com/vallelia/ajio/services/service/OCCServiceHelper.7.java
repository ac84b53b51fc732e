package com.vallelia.ajio.services.service;
import android.text.TextUtils;

import com.drarorel.ril.core.errorhandling.APIRequestException;
import com.drarorel.ril.core.network.AnonymousToken;
import com.drarorel.ril.core.network.model.DataError;
import com.calvitro.mobile.lib.http.PersistenceHelper;
import com.calvitro.mobile.lib.http.converter.DataConverter;
import com.calvitro.mobile.lib.http.listener.OnRequestListener;
import com.calvitro.mobile.lib.http.response.Response;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.PaytmTokenInfo;
import com.vallelia.ajio.services.data.Cart.PlaceOrderforPaytm;
import com.vallelia.ajio.services.data.Cart.UserPaymentInfo;
import com.vallelia.ajio.services.data.Cart.pickfromstore.PickUpEligible;
import com.vallelia.ajio.services.data.Home.NewsLetterSubscriptionResponse;
import com.vallelia.ajio.services.data.Login.OTPData;
import com.vallelia.ajio.services.data.NoModel;
import com.vallelia.ajio.services.data.Order.ExternalConstants;
import com.vallelia.ajio.services.data.Order.RazorPayOrderInfo;
import com.vallelia.ajio.services.data.Order.RazorPayPlaceOrderInfo;
import com.vallelia.ajio.services.data.Payment.PlaceOrder;
import com.vallelia.ajio.services.data.Status;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.datastorage.SecuredPreferences;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.services.query.QueryNewsLetterSubscription;
import com.vallelia.ajio.services.query.QueryOrderCost;
import com.vallelia.ajio.services.query.QueryPaytmPlaceOrder;
import com.vallelia.ajio.services.query.QuerySingleData;
import com.vallelia.ajio.services.response.ResponseReceiver;
import com.vallelia.ajio.services.utils.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppLogger;

/**
 * Implements ContentServiceHelper by building request parameters, resolving URLs through UrlHelper
 * and sending them with execute. Most methods dereference mPersistenceHelper and mUserInformation
 * without null checks, so both must be assigned before those calls; refreshToken alone tolerates a
 * null mUserInformation.
 */
public class OCCServiceHelper implements ContentServiceHelper {

    public PersistenceHelper mPersistenceHelper;
    public SecuredPreferences securedPreferences;


    //user related information
    public UserInformation mUserInformation;

    @Override
    public boolean loginAnonymousUser(final ResponseReceiver<User> responseReceiver, final String requestId, boolean useCache, OnRequestListener onRequestListener) throws IllegalStateException {

        Map<String, Object> params = new HashMap<>();
        final Map<String, String> httpHeaderParameters = new HashMap<>();

        final String url = UrlHelper.getInstance().getApiUrl("misc", "oauth_token");

        params.put("grant_type", "client_credentials");
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");

        return execute(new ResponseReceiver<UserInformation>() {
            @Override
            public void onResponse(Response<UserInformation> response) {

                //saving anonymous information
                saveAnonymousUserInformation(response.getData());

                //creating user object
                User user = new User();
                user.setUid("anonymous");
                Response<User> userResponse = Response.createResponse(user, requestId, true, response.getErrorResponse(),
                        response.getRequestTime(), response.getEndTimeInMillis());
                responseReceiver.onResponse(userResponse);
            }

            @Override
            public void onError(Response<DataError> response) {
                responseReceiver.onError(response);
            }
        }, DataConverter.Helper.build(UserInformation.class, DataError.class, null), useCache, requestId, url, params, httpHeaderParameters, null, false, "POST", null, onRequestListener);
    }


    @Override
    public void loginSendOtp(ResponseReceiver<Status> responseReceiver, QueryCustomer query, String requestId, OnRequestListener onRequestListener) {
        Map<String, Object> urlParams = new HashMap<>();
        // Exactly one identifier is sent: the mobile number if one was entered, otherwise the
        // email.
        if (query.isMobileNumberEnterered()) {
            urlParams.put("mobileNumber", query.getMobileNumber());
        } else {
            urlParams.put("emailId", query.getEmail());
        }

        //execute request
        execute(responseReceiver, DataConverter.Helper.build(Status.class, DataError.class, null),
                false, requestId, UrlHelper.getInstance().getApiUrl("login", "send_otp"), urlParams,
                null, null, true, "POST", null, onRequestListener);
    }

    @Override
    public boolean loginUser(final ResponseReceiver<User> responseReceiver, QueryCustomer query, String requestId, boolean useCache, OnRequestListener onRequestListener, boolean socialLogin, String identity) throws IllegalStateException {
        if (query == null)
            throw new IllegalArgumentException();

        Map<String, Object> urlParams = new HashMap<>();
        String url;
        final boolean isSocailLogin;


        // A non-empty query token alone selects the social route, but the value sent as "token" is
        // the identity argument, not query.getToken().
        if (query.getToken() != null && !query.getToken().isEmpty()) {      //social login
            url = UrlHelper.getInstance().getApiUrl("login", "social_login", query.getLogin());
            isSocailLogin = true;
            String loginvia = query.getLoginvia();

            urlParams.put("login", query.getLogin());

            if (loginvia != null && !loginvia.isEmpty()) {
                urlParams.put("loginvia", loginvia);
            }
            if(!TextUtils.isEmpty(identity)){
                urlParams.put("token", identity);
            }
        } else {
            // Password or OTP login goes to the same oauth token endpoint as the anonymous login,
            // and like it passes false as the flag to execute, while the social branch passes
            // true.
            url = UrlHelper.getInstance().getApiUrl("misc", "oauth_token");
            isSocailLogin = false;

            urlParams.put("grant_type", "password");


            // UTF-8 is always available in Java, so the catch is not expected to run; if it did,
            // no "password" key would be put at all, unlike the explicit null entry for an empty
            // password.
            try {
                if (query.getPassword() != null && !query.getPassword().isEmpty()) {
                    urlParams.put("password", URLEncoder.encode(query.getPassword(), "UTF-8"));
                } else
                    urlParams.put("password", null);
            } catch (UnsupportedEncodingException e) {
                AppLogger.tag("OCCServiceHelper").e(e);
            }

            if (query.isMobileNumberEnterered()) {
                urlParams.put("username", query.getMobileNumber());
                // The string "true" marks the username as a mobile number; email logins omit the
                // key entirely.
                urlParams.put("mobileNumber", "true");
                // The login is written back into the query here, before execute, because
                // onResponse reads query.getLogin() to save the user and set the uid.
                query.setLogin(query.getMobileNumber());
            } else {
                urlParams.put("username", query.getEmail());
                query.setLogin(query.getEmail());
            }
            if (!TextUtils.isEmpty(query.getOtp())) {
                urlParams.put("otp", query.getOtp());
            }
            urlParams.put("client_id", "YOUR_CLIENT_ID");
            urlParams.put("client_secret", "YOUR_CLIENT_SECRET");
            // expireOTP is sent only for passwordless (OTP) logins: "false" during registration,
            // "true" otherwise.
            if (query.getPassword() == null || query.getPassword().isEmpty()) {
                urlParams.put("expireOTP", query.isRegistration() ? "false" : "true");
            }
            if (!TextUtils.isEmpty(query.getCaptchaInput())) {
                urlParams.put("captchaInput", query.getCaptchaInput());
            }
            if (query.isRefreshCaptcha()) {
                // Put as a Boolean, not the string "true" used for the other flags.
                urlParams.put("refreshCaptcha", true);
            }
            if (!TextUtils.isEmpty(query.getAdId())) {
                urlParams.put("adId", query.getAdId());
            }
        }


        //execute request
        return execute(new ResponseReceiver<UserInformation>() {
            @Override
            public void onResponse(Response<UserInformation> response) {

                //saving user information
                saveUserInformation(response.getData(), query.getLogin(), null, query.getLoginvia());
                AnonymousToken.setAccessToken(null);

                //creating user object
                User user = new User();
                user.setUid(query.getLogin());
                Response<User> userResponse = Response.createResponse(user, requestId, true, response.getErrorResponse(),
                        response.getRequestTime(), response.getEndTimeInMillis());


                responseReceiver.onResponse(userResponse);

            }

            @Override
            public void onError(Response<DataError> response) {
                responseReceiver.onError(response);
            }
        }, DataConverter.Helper.build(UserInformation.class, DataError.class, null),
                useCache, requestId, url, urlParams, null, null, isSocailLogin, "POST", null, onRequestListener);
    }

    @Override
    public void logoutUser() {
        deleteUserInformation();
    }

    @Override
    public boolean logoutUserApiCall(ResponseReceiver<NoModel> responseReceiver, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {
        // With no stored user id this reports success and sends no request.
        String uid = mUserInformation.getUserId();
        if (TextUtils.isEmpty(uid))
            return true;

        String url = UrlHelper.getInstance().getApiUrl("login", "logout", uid);


        return execute(responseReceiver, DataConverter.Helper.build(NoModel.class, DataError.class, null),
                false, requestId, url, null, null, null, true, "GET", null, onRequestListener);
    }


    @Override
    public boolean mergeCarts(final ResponseReceiver<Cart> responseReceiver, String requestId, boolean useCache, OnRequestListener onRequestListener) {
        // The cache entry is removed before the cart id check, so it is cleared even when no merge
        // request is sent.
        mPersistenceHelper.removeCacheEntry();

        if (mUserInformation.getCartId() != null && mUserInformation.getCartId().length() > 0) {
            Map<String, Object> urlParams = new HashMap<>();
            String userId = mUserInformation.getUserId();
            // The old cart is identified by the cart guid and the cart to merge by the user
            // information guid.
            urlParams.put("oldCartId", mUserInformation.getCartGuId());
            urlParams.put("toMergeCartGuid", mUserInformation.getGuId());
            urlParams.put("fields", "FULL");

            String url = UrlHelper.getInstance().getApiUrl("cart", "merge_cart_id", userId);
            return execute(new ResponseReceiver<Cart>() {
                @Override
                public void onError(Response<DataError> response) {
                    DataError error = response.getData();
                    // Only "CartError" responses are inspected; the subject is compared
                    // case-insensitively with the stored guid and cart id, and if it matches both,
                    // both are removed.
                    if (error.getErrorMessage().getType().equalsIgnoreCase("CartError")) {
                        if (mUserInformation.getGuId() != null && error.getErrorMessage().getSubject().equalsIgnoreCase(mUserInformation.getGuId())) {
                            // the error names the stored cart guid, so it is dropped
                            removeGuID();
                        }

                        if (mUserInformation.getCartId() != null && error.getErrorMessage().getSubject().equalsIgnoreCase(mUserInformation.getCartId())) {
                            // the error names the stored cart id, so it is dropped
                            removeCartID();
                        }
                    }
                    // The caller's receiver is notified before afterRequest(false); this override
                    // calls afterRequest itself only on the error path.
                    responseReceiver.onError(response);
                    if (onRequestListener != null)
                        onRequestListener.afterRequest(false);
                }

                @Override
                public void onResponse(Response<Cart> response) {
                    Cart cart = response.getData();
                    // The merged cart's code replaces the stored cart id before the caller is
                    // notified.
                    mUserInformation.setCartId(cart.getCode());
                    responseReceiver.onResponse(response);
                }
            }, DataConverter.Helper.build(Cart.class, DataError.class, null), useCache, requestId, url, urlParams, null, null, true, "POST", null, onRequestListener);
        } else {
            // With no cart id nothing is sent; the event is logged and false is returned.
            AppLogger.root.e(new APIRequestException("mergeCarts cartId " + mUserInformation.getCartId()));
            return false;
        }
    }



    @Override
    public void newsletterSubscribe(final ResponseReceiver<NewsLetterSubscriptionResponse> responseReceiver, QueryNewsLetterSubscription query, String requestId, OnRequestListener onRequestListener) {
        Map<String, Object> urlParams = new HashMap<>();
        // The whole query object is serialized to JSON and sent as one parameter.
        urlParams.put("subscriptionObject", JsonUtils.toJson(query));
        String url = UrlHelper.getInstance().getApiUrl("homepage", "newsletter_subscribe");

        //execute request
        execute(responseReceiver, DataConverter.Helper.build(NewsLetterSubscriptionResponse.class, DataError.class, null), false, requestId, url, urlParams, null, null, true, "POST", null, onRequestListener);
    }

    @Override
    public boolean otpRequest(final ResponseReceiver<OTPData> responseReceiver, String requestId, QueryCustomer query, boolean useCache, OnRequestListener onRequestListener) {
        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("firstName", query.getFirstName());
        urlParams.put("login", query.getLogin());
        try {
            if (query.getPassword() != null && !query.getPassword().isEmpty()) {
                urlParams.put("password", URLEncoder.encode(query.getPassword(), "UTF-8"));
            } else
                urlParams.put("password", null);
        } catch (Exception e) {
            AppLogger.tag("OCCServiceHelper").e(e);
        }

        urlParams.put("mobileNumber", query.getMobileNumber());
        urlParams.put("genderType", query.getGender());

        // The referral code is added only when non-empty, while requestType is always put, even if
        // null.
        if (query.getReferralCode() != null && !query.getReferralCode().isEmpty())
            urlParams.put("referralCode", query.getReferralCode());
        urlParams.put("requestType", query.getRequestMode());
        // The OTP is included only when the request mode is "AUTHUSER", compared
        // case-insensitively.
        if (query.getRequestMode() != null && query.getRequestMode().equalsIgnoreCase("AUTHUSER")) {
            urlParams.put("otp", query.getOtp());
        }
        if (!TextUtils.isEmpty(query.getToken())) {
            urlParams.put("token", query.getToken());
        }
        if (query.getLoginvia() != null && !query.getLoginvia().isEmpty()) {
            urlParams.put("loginvia", query.getLoginvia());
        }
        String url = UrlHelper.getInstance().getApiUrl("login", "registration");

        //execute request
        return execute(responseReceiver, DataConverter.Helper.build(OTPData.class, DataError.class, null), useCache, requestId, url, urlParams, null, null, true, "POST", null, onRequestListener);
    }

    @Override
    public void pause() {
        // Pauses only the persistence helper.
        mPersistenceHelper.pause();
    }

    @Override
    public boolean pickFromEligibleCheck(ResponseReceiver<PickUpEligible> responseReceiver, String requestId, boolean useCache, OnRequestListener onRequestListener) {
        // Both cart id and user id must be non-empty; otherwise the call is logged and returns
        // false without a request.
        if (mUserInformation.getCartId() != null && mUserInformation.getCartId().length() > 0
                && mUserInformation.getUserId() != null && mUserInformation.getUserId().length() > 0) {


            String url = UrlHelper.getInstance().getApiUrl("cart", "eligible_pick_up_items", mUserInformation.getUserId(), mUserInformation.getCartId());
            // Sent with useCache false whatever the argument says.
            return execute(responseReceiver, DataConverter.Helper.build(PickUpEligible.class, DataError.class, null), false, requestId, url, null, null, null, true, "GET", null, onRequestListener);

        } else {
            AppLogger.tag("OCCServiceHelper").e("pickFromEligibleCheck cart id or user can't be empty");
            return false;
        }
    }

    @Override
    public boolean placeOrder(ResponseReceiver<PlaceOrder> responseReceiver, String paymentTransactions, String adID, String requestId, OnRequestListener onRequestListener) {


        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("paymentTransactions", paymentTransactions);
        // The stored cart id goes both into the body and into the URL.
        urlParams.put("cartId", mUserInformation.getCartId());
        urlParams.put("adId", adID);
        String url = UrlHelper.getInstance().getApiUrl("payment", "place_order", mUserInformation.getCartId());
        return execute(responseReceiver, DataConverter.Helper.build(PlaceOrder.class, DataError.class, null),
                false, requestId, url, urlParams, null, null, true, "POST", null, onRequestListener);
    }

    @Override
    public boolean placeOrderForPaytm(ResponseReceiver<PlaceOrderforPaytm> responseReceiver, QueryPaytmPlaceOrder query, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {


        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("paytmPaymentResponse", query.getPaytmPaymentResponse());
        String url = UrlHelper.getInstance().getApiUrl("payment", "place_order_paytm");
        return execute(responseReceiver, DataConverter.Helper.build(PlaceOrderforPaytm.class, DataError.class, null),
                false, requestId, url, urlParams, null, null, true, "POST", null, onRequestListener);
    }

    @Override
    public boolean placeOrderForRazorPay(ResponseReceiver<RazorPayPlaceOrderInfo> responseReceiver, String razorPayResponse, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {


        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("razorPayResponse", razorPayResponse);
        String url = UrlHelper.getInstance().getApiUrl("payment", "place_order_razorpay");
        return execute(responseReceiver, DataConverter.Helper.build(RazorPayPlaceOrderInfo.class, DataError.class, null),
                false, requestId, url, urlParams, null, null, true, "POST", null, onRequestListener);
    }

    @Override
    public boolean reInitiateSydavikToken(ResponseReceiver<UserPaymentInfo> responseReceiver, QueryOrderCost query, String requestId, String adId, OnRequestListener onRequestListener, String redeemType) throws IllegalArgumentException {
        // A missing or empty user id throws IllegalArgumentException instead of returning false.
        if (mUserInformation.getUserId() == null || mUserInformation.getUserId().length() <= 0)
            throw new IllegalArgumentException();

        Map<String, Object> urlParams = new HashMap<>();
        String userId = mUserInformation.getUserId();


        if (adId != null) {
            urlParams.put(ExternalConstants.AD_ID, adId);
        }
        urlParams.put("redeemType", redeemType);
        // ajioCashFlow is always sent as true; adId is added only when non-null, while redeemType
        // is put even if null.
        urlParams.put("ajioCashFlow",true);
        String url = UrlHelper.getInstance().getApiUrl("payment", "reinitiate_sydavik_token", userId, query.getOrderID());
        return execute(responseReceiver, DataConverter.Helper.build(UserPaymentInfo.class, DataError.class, null), false, requestId, url, urlParams, null, null, true, "GET", null, onRequestListener);
    }

    @Override
    public boolean reInitiatePaytmTokens(ResponseReceiver<PaytmTokenInfo> responseReceiver, QueryOrderCost query, String requestId, String adId, OnRequestListener onRequestListener, String redeemType) throws IllegalArgumentException {
        // Same preconditions and parameters as reInitiateSydavikToken, against the Paytm token
        // endpoint.
        if (mUserInformation.getUserId() == null || mUserInformation.getUserId().length() <= 0)
            throw new IllegalArgumentException();

        Map<String, Object> urlParams = new HashMap<>();

        if (adId != null) {
            urlParams.put(ExternalConstants.AD_ID, adId);
        }
        urlParams.put("redeemType", redeemType);
        urlParams.put("ajioCashFlow",true);
        String userId = mUserInformation.getUserId();

        String url = UrlHelper.getInstance().getApiUrl("payment", "reinitiate_paytm_token", userId, query.getOrderID());
        return execute(responseReceiver, DataConverter.Helper.build(PaytmTokenInfo.class, DataError.class, null), false, requestId, url, urlParams, null, null, true, "GET", null, onRequestListener);
    }

    @Override
    public boolean reInitiateRazorPayOrder(ResponseReceiver<RazorPayOrderInfo> responseReceiver, QueryOrderCost query, String requestId, String adId, OnRequestListener onRequestListener, String redeemType) throws IllegalArgumentException {
        // Same preconditions and parameters as reInitiateSydavikToken, against the RazorPay order
        // endpoint.
        if (mUserInformation.getUserId() == null || mUserInformation.getUserId().length() <= 0)
            throw new IllegalArgumentException();

        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("redeemType", redeemType);
        urlParams.put("ajioCashFlow",true);
        if (adId != null) {
            urlParams.put(ExternalConstants.AD_ID, adId);
        }
        String userId = mUserInformation.getUserId();
        String url = UrlHelper.getInstance().getApiUrl("payment", "reinitiate_razorpay_order", userId, query.getOrderID());
        return execute(responseReceiver, DataConverter.Helper.build(RazorPayOrderInfo.class, DataError.class, null), false, requestId, url, urlParams, null, null, true, "GET", null, onRequestListener);
    }

    @Override
    public boolean recalculateCart(ResponseReceiver<NoModel> responseReceiver, String requestId, OnRequestListener onRequestListener) {

        // The user id must be present even though only the cart id goes into the URL.
        if (mUserInformation.getCartId() != null && mUserInformation.getCartId().length() > 0
                && mUserInformation.getUserId() != null && mUserInformation.getUserId().length() > 0) {
            String url = UrlHelper.getInstance().getApiUrl("payment", "recalculate", mUserInformation.getCartId());
            return execute(responseReceiver, DataConverter.Helper.build(NoModel.class, DataError.class, null), false, requestId, url, null, null, null, true, "GET", null, onRequestListener);
        } else {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("updateItemCountForProduct " + "userId " + mUserInformation.getUserId() + " cartId " + mUserInformation.getCartId()));
            return false;
        }
    }

    @Override
    public boolean refreshToken(ResponseReceiver<UserInformation> responseReceiver, String refreshToken, String requestId) {
        // The network is used only when there is no user information or its token is expired or
        // invalid; otherwise the stored information is returned at once.
        if (mUserInformation == null || mUserInformation.isTokenExpired() || mUserInformation.isTokenInvalid()) {
            Map<String, Object> urlParams = new HashMap<>();
            urlParams.put("grant_type", "refresh_token");
            urlParams.put("refresh_token", refreshToken);

            urlParams.put("client_id", "YOUR_CLIENT_ID");
            urlParams.put("client_secret", "YOUR_CLIENT_SECRET");
            urlParams.put("redirect_uri", UrlHelper.getInstance().getApiUrl("misc", "backend") + "/oauth2_callback");

            String url = UrlHelper.getInstance().getApiUrl("misc", "oauth_token");
            // No request listener is passed, so listener callbacks never fire for a refresh.
            boolean executed = execute(responseReceiver, DataConverter.Helper.build(UserInformation.class, DataError.class, null), false, requestId, url, urlParams, null, null, false, "POST", null, null);
            return executed;
        } else {
            if (responseReceiver != null) {
                // The synchronous reply has a null request id and zero start and end times.
                responseReceiver.onResponse(Response.createResponse(mUserInformation, null, true, null, 0L, 0L));
                return true;
            } else {
                // With a valid token and no receiver there is nothing to deliver, so false is
                // returned.
                return false;
            }
        }
    }

    @Override
    public void registerCustomer(ResponseReceiver<OTPData> responseReceiver, String requestId, QueryCustomer query, boolean useCache, OnRequestListener onRequestListener) {
        // Registration uses the same request as otpRequest; its boolean result is discarded.
        otpRequest(responseReceiver, requestId, query, useCache, onRequestListener);
    }

    @Override
    public void removeCartID() {
        securedPreferences.removeCartId();
    }


    @Override
    public boolean removeCoupon(ResponseReceiver<NoModel> responeReceiver, QuerySingleData query, String requestId, boolean useCache, OnRequestListener onRequestListener) {
        // The cache entry is cleared before the id check, so it is cleared even when the call
        // returns false.
        mPersistenceHelper.removeCacheEntry();

        String userId = mUserInformation.getUserId();
        // Which cart id is used depends on isUserOnline().
        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(cartId)) {
            // The coupon code from query.getData() becomes the last URL segment.
            String url = UrlHelper.getInstance().getApiUrl("cart", "remove_coupon", userId, cartId, query.getData());
            return execute(responeReceiver, DataConverter.Helper.build(NoModel.class, DataError.class, null), useCache, requestId, url, null, null, null, true, "POST", null, onRequestListener);
        } else {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("removeCoupon " + "userId " + userId + " cartId " + cartId));
            return false;
        }
    }

    @Override
    public boolean removeGiftWrap(ResponseReceiver<NoModel> responseReceiver, String requestId, boolean useCache, OnRequestListener onRequestListener) {
        // As in removeCoupon, the cache is cleared before the user and cart ids are checked.
        mPersistenceHelper.removeCacheEntry();


        String userId = mUserInformation.getUserId();
        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(cartId)) {
            String url = UrlHelper.getInstance().getApiUrl("cart", "remove_gift_wrap", userId, cartId);
            return execute(responseReceiver, DataConverter.Helper.build(NoModel.class, DataError.class, null), useCache, requestId, url, null, null, null, true, "POST", null, onRequestListener);
        } else {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("removeGiftWrap cartId " + cartId + " userId " + userId));
            return false;
        }
    }

    @Override
    public void removeGuID() {
        securedPreferences.removeCartGuId();
    }

}
