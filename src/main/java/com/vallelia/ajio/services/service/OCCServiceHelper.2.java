package com.vallelia.ajio.services.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.drarorel.ril.core.errorhandling.APIRequestException;
import com.drarorel.ril.core.errorhandling.APIResponseException;
import com.drarorel.ril.core.network.AnonymousToken;
import com.drarorel.ril.core.network.model.DataError;
import com.calvitro.mobile.lib.http.PersistenceHelper;
import com.calvitro.mobile.lib.http.converter.DataConverter;
import com.calvitro.mobile.lib.http.listener.OnRequestListener;
import com.calvitro.mobile.lib.http.response.ErrorResponse;
import com.calvitro.mobile.lib.http.response.Response;
import com.calvitro.mobile.lib.http.response.ResponseCallback;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.services.NetworkAnalyticsManager.AnalyticsManager;
import com.vallelia.ajio.services.data.AccessProfileOtpResponse;
import com.vallelia.ajio.services.data.Address.PostalCheck;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartStockCheck;
import com.vallelia.ajio.services.data.Cart.LoyaltyPointStatus;
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse;
import com.vallelia.ajio.services.data.NoModel;
import com.vallelia.ajio.services.data.Payment.BaseRequest;
import com.vallelia.ajio.services.data.Payment.ChannelInfo;
import com.vallelia.ajio.services.data.Payment.TenantRequest;
import com.vallelia.ajio.services.data.Payment.UserInfo;
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus;
import com.vallelia.ajio.services.data.Status;
import com.vallelia.ajio.services.data.user.AccountCheckResponse;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.data.user.UserProfileData;
import com.vallelia.ajio.services.datastorage.SecuredPreferences;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.QueryAddress;
import com.vallelia.ajio.services.query.QueryCart;
import com.vallelia.ajio.services.query.QueryCartWithBundle;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.services.query.QueryDeliveryAddress;
import com.vallelia.ajio.services.query.QueryGiftWrap;
import com.vallelia.ajio.services.query.QueryLoyaltyPointStatus;
import com.vallelia.ajio.services.query.QueryOrderCancel;
import com.vallelia.ajio.services.query.QuerySingleData;
import com.vallelia.ajio.services.response.ResponseReceiver;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.services.utils.RequestParams;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsReporter;
import unnamed.AppLogger;
import unnamed.JsonObject;

/**
 * Builds each request's parameter map and endpoint and hands them to execute. Input checks differ
 * by method: some return false after logging, others throw IllegalArgumentException.
 */
public class OCCServiceHelper implements ContentServiceHelper {

    public Context mContext;

    public PersistenceHelper mPersistenceHelper;

    public UserInformation mUserInformation;

    public SecuredPreferences securedPreferences;

    public AnalyticsReporter analyticsReporter;

    /**
     * Insertion order is kept, so queued requests are replayed in the order they were added. The
     * synchronized wrapper makes single calls atomic, but iterating over it still needs a lock on
     * the map.
     */
    public final Map<String, RequestParams> pendingRequestParams = Collections.synchronizedMap(new LinkedHashMap<String, RequestParams>());

    /**
     * The remote flag decides whether the request name is also sent in the screen-name slot. When
     * the flag is off, an empty string is sent there.
     */
    private void pushMessage(String event, String request, int serviceCode, String serviceError) {
        if (ConfigManager.getInstance(mContext.getApplicationContext()).getConfigProvider().getBoolean("android_service_error_events_screen_name_shown")) {
            AnalyticsManager.getInstance(mContext.getApplicationContext()).getGa().pushServiceErrorEvents(event, request, serviceError, request, serviceCode, analyticsReporter);
        } else {
            AnalyticsManager.getInstance(mContext.getApplicationContext()).getGa().pushServiceErrorEvents(event, request, serviceError, "", serviceCode, analyticsReporter);
        }
    }

    /**
     * Refreshes the access token using the stored refresh token. On success it saves the new
     * tokens and replays the queued requests. On failure it retries once or signs the user out.
     */
    private <T,Z>void refreshAccessToken(final ResponseCallback<T,Z> responseReceiver, final ResponseCallback<List<T>,Z> responseReceiverList,
                                 final DataConverter.Helper<T,Z> dataConverterHelper,
                                 final boolean getCachedResult, final String requestId, final String urlEndPoint,
                                 final Map<String, Object> params, final Map<String, String> headers,
                                 final String stringParam, final boolean isSecureRequest,
                                 final String httpMethod, final List<View> viewsToDisable, final OnRequestListener onRequestListener, final boolean needRetry) {

        String refreshToken = mUserInformation.getSecureRefreshToken();


        refreshToken(new ResponseReceiver<UserInformation>() {
            @Override
            public void onResponse(Response<UserInformation> response) {
                // The current user id and cart id are kept, and only tokens and expiry come from
                // the response. The logged-in status is passed as null, so it is overwritten on
                // every refresh.
                saveUserInformation(response.getData(), mUserInformation.getUserId(), mUserInformation.getCartId(), null);

                // New tokens are stored before the queued requests run, so the replayed requests
                // see them.
                executeAllPendingRequestsParams();
            }

            @Override
            public void onError(Response<DataError> response) {

                // The listener hears about the failure on every failed attempt, so it can be told
                // twice when a retry also fails.
                if (onRequestListener != null) {
                    onRequestListener.afterRequest(false);
                }

                // Retries once unless the refresh token itself was rejected; otherwise the user is signed out
                if(response.getData().getErrorMessage().getMessage().contains("Invalid refresh token") || !needRetry) {
                    logoutUser();
                    // Requests whose id starts with "BackGround_" sign the user out without
                    // prompting for login.
                    if(!requestId.startsWith("BackGround_"))
                        launchLoginNotifier();
                    AnalyticsManager.getInstance(mContext.getApplicationContext()).getGa()
                            .pushButtonTapEvent("SIGN OUT USER",
                                    "REFRESH TOKEN SIGN OUT",
                                    "OCCServiceHelper",
                                    analyticsReporter);
                    AppLogger.e("OCCServiceHelper").e(new APIResponseException("Error refreshing the user token. Details:" + response.getData().getErrorMessage().getMessage()));
                    // Queued requests are dropped after sign-out; nothing replays them.
                    pendingRequestParams.clear();

                } else {

                    // The retry passes needRetry as false, so there are at most two refresh
                    // attempts. It also passes isSecureRequest as false.
                    refreshAccessToken(responseReceiver, responseReceiverList, dataConverterHelper, getCachedResult, requestId,
                            urlEndPoint, params, headers, stringParam,
                            false, httpMethod, viewsToDisable, onRequestListener, false);
                }
            }
        }, refreshToken, "refresh_token_request");

    }

    /**
     * Switches to a guest session. Only the access token is read from the argument, and it goes to
     * AnonymousToken, not to mUserInformation. The cart id is cleared.
     */
    private void saveAnonymousUserInformation(UserInformation userInformation) {
        mUserInformation.setUserId("anonymous");
        mUserInformation.setTokenInvalid(false);
        mUserInformation.setLoggedInStatus("Guest");

        AnonymousToken.setAccessToken(userInformation.getAccessToken());

        mUserInformation.setCartId(null);
    }

    /**
     * Overwrites session state after a token response. Tokens are replaced only when the response
     * carries a non-empty value, so a response without a refresh token keeps the old one.
     */
    private void saveUserInformation(UserInformation userInformation, String userId, String cartId, String loggedInStatus) {

        // One timestamp is taken and used for both issuedOn writes, so they always match.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        mUserInformation.setIssuedOn(timeInMillis);

        mUserInformation.setUserId(userId);
        mUserInformation.setCartId(cartId);
        mUserInformation.setExpires_in(userInformation.getExpires_in());
        mUserInformation.setTokenInvalid(false);
        mUserInformation.setLoggedInStatus(loggedInStatus);


        if (userInformation.getRefreshToken() != null && !userInformation.getRefreshToken().isEmpty())
            mUserInformation.setRefreshToken(userInformation.getRefreshToken());

        if (userInformation.getAccessToken() != null && !userInformation.getAccessToken().isEmpty())
            mUserInformation.setAccessToken(userInformation.getAccessToken());

        // A null user id is stored as "".
        if (!TextUtils.isEmpty(userId))
            mUserInformation.setUserId(userId);
        else
            mUserInformation.setUserId("");

        mUserInformation.setExpires_in(userInformation.getExpires_in());
        mUserInformation.setIssuedOn(timeInMillis);

        // An empty cart id goes through removeCartID() rather than just being left null.
        if (cartId != null && cartId.length() > 0) {
            mUserInformation.setCartId(cartId);
        } else {
            removeCartID();
        }
    }

    /**
     * Sends the receiver a synthetic error: one ErrorMessage with no fields set, labelled
     * "ServerError" with code 200 and zero timings. Callers reading the first error will find an
     * entry, but its message is unset.
     */
    private void sendErrorDataForUserProfile(ResponseReceiver<UserProfileData> receiver, String requestId) {
        DataError dataError = new DataError();
        DataError.ErrorMessage errorMessage = new DataError.ErrorMessage();
        ArrayList<DataError.ErrorMessage> errorMessages = new ArrayList<DataError.ErrorMessage>();
        errorMessages.add(errorMessage);
        dataError.setErrors(errorMessages);
        receiver.onError(Response.createResponse(dataError,
                requestId,
                false,
                new ErrorResponse("ServerError", 200),
                0L, 0L));
    }

    /**
     * True only when all five stored values are non-empty. Null and "" both count as missing.
     */
    @Override
    public boolean checkUserParams() {
        String email = securedPreferences.getUserEmail();
        String userName = securedPreferences.getUserId();
        String userNameForRequest = securedPreferences.getUserName();
        String customerUUID = securedPreferences.getCustomerUUID();
        String mobileNumber = securedPreferences.getUserPhoneNumber();

        return !TextUtils.isEmpty(email) && !TextUtils.isEmpty(userNameForRequest)
                && !TextUtils.isEmpty(customerUUID)
                && !TextUtils.isEmpty(mobileNumber)
                && !TextUtils.isEmpty(userName);
    }

    @Override
    public void accountCheck(ResponseReceiver<AccountCheckResponse> responseReceiver, QueryCustomer queryCustomer, String requestId, OnRequestListener onRequestListener) {
        String urlEndPoint = UrlHelper.getInstance().getApiUrl("login", "account_check");

        Map<String, Object> params = new HashMap<>();
        // Exactly one identifier is sent. The mobile number wins when it was entered; otherwise
        // the email is used.
        if (queryCustomer.isMobileNumberEnterered()) {
            params.put("mobileNumber", queryCustomer.getMobileNumber());
        } else {
            params.put("emailId", queryCustomer.getEmail());
        }

        execute(responseReceiver, DataConverter.Helper.build(AccountCheckResponse.class, DataError.class, null),
                false, requestId, urlEndPoint, params, null, null,
                true, "POST", null, onRequestListener);

    }

    @Override
    public void accessProfileSendOtp(ResponseReceiver<Status> responseReceiver, String requestId, QueryCustomer queryCustomer) {
        String urlEndPoint = UrlHelper.getInstance().getApiUrl("my_account", "access_profile_otp_request");

        Map<String, Object> params = new HashMap<>();
        params.put("mobileNumber", queryCustomer.getMobileNumber());
        params.put("emailId", queryCustomer.getEmail());
        execute(responseReceiver, DataConverter.Helper.build(Status.class,  DataError.class, null),
                false, requestId, urlEndPoint, params, null, null, true,
                "POST", null, null);
    }

    @Override
    public void accessProfileVerifyOtp(ResponseReceiver<AccessProfileOtpResponse> responseReceiver, String requestId, QueryCustomer queryCustomer) {
        String urlEndPoint = UrlHelper.getInstance().getApiUrl("my_account", "access_profile_otp_verify");

        Map<String, Object> params = new HashMap<>();
        params.put("mobileNumber", queryCustomer.getMobileNumber());
        params.put("otp", queryCustomer.getOtp());
        // adId is left out when null or empty rather than being sent blank.
        if (!TextUtils.isEmpty(queryCustomer.getAdId())) {
            params.put("adId", queryCustomer.getAdId());
        }
        execute(responseReceiver, DataConverter.Helper.build(AccessProfileOtpResponse.class, DataError.class,null),
                false, requestId, urlEndPoint, params, null, null, true,
                "POST", null, null);
    }

    /**
     * The whole tenant request is serialized to JSON and sent as the single "request" parameter,
     * next to the optional address fields.
     */
    @SuppressLint("LogNotTimber")
    @Override
    public boolean checkoutCart(ResponseReceiver<JsonObject> responseReceiver, QueryDeliveryAddress deliveryAddress, String requestId, OnRequestListener onRequestListener) {
        BaseRequest baseStoreRequest = new BaseRequest();
        TenantRequest tenantRequest = new TenantRequest(baseStoreRequest);
        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.setAppType("ANDROID");
        channelInfo.setOsType("ANDROID");
        channelInfo.setNthOrderOnChannel(0L);
        channelInfo.setChannelType("APP");

        UserInfo userInfo = new UserInfo();

        String email = securedPreferences.getUserEmail();
        String userName = securedPreferences.getUserName();
        String customerUUID = securedPreferences.getCustomerUUID();
        String mobileNumber = securedPreferences.getUserPhoneNumber();

        userInfo.setEmail(email);
        // The customer UUID is sent as the user id, and the stored user name is sent as the
        // profile name.
        userInfo.setUserId(customerUUID);
        userInfo.setProfileName(userName);
        userInfo.setPhoneNumber(mobileNumber);

        baseStoreRequest.setChannelInfo(channelInfo);
        baseStoreRequest.setUserInfo(userInfo);
        baseStoreRequest.setCartId(securedPreferences.getCartId());
        baseStoreRequest.setTenantId("AJIO");
        baseStoreRequest.setConsumerType("STOREFRONT");
        baseStoreRequest.setPageType("String");

        tenantRequest.setBaseRequest(baseStoreRequest);
        Map<String, Object> params = new HashMap<>();
        params.put("request", JsonUtils.toJson(tenantRequest));

        // addressId and pickupNode are each added only when non-empty. Both can be sent, or
        // neither.
        if (!TextUtils.isEmpty(deliveryAddress.getAddressId())) {
            params.put("addressId", deliveryAddress.getAddressId());
        }
        if (!TextUtils.isEmpty(deliveryAddress.getStoreId())) {
            params.put("pickupNode", deliveryAddress.getStoreId());
        }

        if (!TextUtils.isEmpty(deliveryAddress.getAdID())) {
            params.put("adId", deliveryAddress.getAdID());
        }
        String urlEndPoint = UrlHelper.getInstance().getApiUrl("payment", "cart_checkout");
        return execute(responseReceiver, DataConverter.Helper.build(JsonObject.class, DataError.class, null),
                false, requestId, urlEndPoint, params, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean createAddress(ResponseReceiver<CartDeliveryAddress> responseReceiver, QueryAddress queryAddress, String requestId, OnRequestListener onRequestListener) {
        // A null address logs and returns false instead of throwing.
        if (queryAddress == null) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("createAddress queryAddress: " + queryAddress));

            return false;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("addressPoc", queryAddress.getAddressPOC());
        params.put("line1", queryAddress.getAddressLine1());
        params.put("line2", queryAddress.getAddressLine2());
        params.put("town", queryAddress.getTown());
        params.put("postalCode", queryAddress.getPostCode());
        params.put("district", queryAddress.getCity());
        params.put("state", queryAddress.getState());
        params.put("landmark", queryAddress.getLandmark());
        params.put("phone", queryAddress.getPhone());
        params.put("country.isocode", queryAddress.getCountryISOCode());

        if(!TextUtils.isEmpty(queryAddress.getSelectedAddressType())){
            params.put("selectedAddressType", queryAddress.getSelectedAddressType());
        }

        if(!TextUtils.isEmpty(queryAddress.getCustomAddressType())){
            params.put("customAddressType", queryAddress.getCustomAddressType());
        }
        // Sent as the string "true" or "false".
        params.put("defaultAddress", String.valueOf(queryAddress.isDefaultAddress()));

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("address", "create_address", mUserInformation.getUserId());

        return execute(responseReceiver, DataConverter.Helper.build(CartDeliveryAddress.class, DataError.class, null),
                false, requestId, urlEndPoint, params, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean addToCart(ResponseReceiver<ProductStockLevelStatus> responseReceiver, QueryCart queryCart, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {

        // Throws instead of returning false, so callers must handle IllegalArgumentException.
        if (queryCart == null || TextUtils.isEmpty(queryCart.getProductCode())) {
            throw new IllegalArgumentException();
        }

        // The cached entry is dropped before the cart changes.
        mPersistenceHelper.removeCacheEntry();

        Map<String, Object> params = new HashMap<>();
        params.put("code", queryCart.getProductCode());
        // The quantity goes out as text; for example, 2 becomes "2".
        params.put("qty", "" + queryCart.getQuantity());
        params.put("fields", "FULL");

        // The cart id depends on the online state. addToCartWithBundle uses getCartId() directly
        // instead.
        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("cart", "add_to_cart", mUserInformation.getUserId(), cartId);
        return execute(responseReceiver, DataConverter.Helper.build(ProductStockLevelStatus.class, DataError.class, null),
                false, requestId, urlEndPoint, params, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean addToCartWithBundle(ResponseReceiver<NoModel> responseReceiver, QueryCartWithBundle queryCartWithBundle, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {

        // Only a null product-code list is rejected; an empty one is still sent.
        if (queryCartWithBundle == null || queryCartWithBundle.getProductCodes() == null) {
            throw new IllegalArgumentException();
        }

        mPersistenceHelper.removeCacheEntry();

        Map<String, Object> params = new HashMap<>();
        params.put("productCodes", queryCartWithBundle.getProductCodes());
        params.put("fields", "FULL");

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("cart", "add_product_bundle", mUserInformation.getUserId(), mUserInformation.getCartId());
        return execute(responseReceiver, DataConverter.Helper.build(NoModel.class, DataError.class, null),
                false, requestId, urlEndPoint, params, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean addToCloset(ResponseReceiver<SaveForLaterResponse> responseReceiver, QueryCart queryCart, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {

        if (queryCart == null || TextUtils.isEmpty(queryCart.getProductCode())) {
            throw new IllegalArgumentException();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("productCodePost", queryCart.getProductCode());
        params.put("qty", "" + queryCart.getQuantity());

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("closet", "add_to_wishlist");
        return execute(responseReceiver, DataConverter.Helper.build(SaveForLaterResponse.class, DataError.class, null),
                false, requestId, urlEndPoint, params, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean applyCoupon(ResponseReceiver<NoModel> responseReceiver, QuerySingleData querySingleData, String requestId, boolean getCachedResult, OnRequestListener onRequestListener) {

        // The cache is cleared even when the id check below fails and no request is made.
        mPersistenceHelper.removeCacheEntry();

        String userId = mUserInformation.getUserId();
        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        // Both ids go into the URL path, so an empty value returns false before any request.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(cartId)) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("applyCoupon cartId " + cartId+ " userId " + userId));

            return false;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("voucherId", querySingleData.getData());

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("cart", "apply_coupon", userId, cartId);
        return execute(responseReceiver, DataConverter.Helper.build(NoModel.class, DataError.class, null),
                getCachedResult, requestId, urlEndPoint, params, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean addGiftWrap(ResponseReceiver<NoModel> responseReceiver, QueryGiftWrap queryGiftWrap, String requestId, boolean getCachedResult, OnRequestListener onRequestListener) {

        mPersistenceHelper.removeCacheEntry();

        String userId = mUserInformation.getUserId();
        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        // Same rule as applyCoupon: an empty cart id or user id logs and returns false.
        if (TextUtils.isEmpty(cartId) || TextUtils.isEmpty(userId)) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("addGiftWrap cartId " + cartId+ " userId " + userId));
            return false;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("giftRecepientName", queryGiftWrap.getRecipientName());
        params.put("giftSenderName", queryGiftWrap.getOwnName());
        params.put("giftWrapMessage", queryGiftWrap.getMessage());
        params.put("giftchargesType", "Flat");
        params.put("fields", "FULL");

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("cart", "add_gift_wrap", userId, cartId);
        return execute(responseReceiver, DataConverter.Helper.build(NoModel.class, DataError.class, null),
                getCachedResult, requestId, urlEndPoint, params, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean cancelOrder(ResponseReceiver<Object> responseReceiver, QueryOrderCancel queryCancel, String requestId,
                               OnRequestListener onRequestListener) {

        // The order number and product code form the URL path, so both must be non-empty. The
        // reason and comment fields are not checked.
        if (queryCancel == null || (queryCancel.getOrderNo() == null || queryCancel.getOrderNo().isEmpty())
                || (queryCancel.getProductCode() == null || queryCancel.getProductCode().isEmpty())) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("cancelOrder queryOrderCancel " + queryCancel));

            return false;
        }

        Map<String, Object> params = new HashMap<>();

        params.put("cancellationReason", queryCancel.getCancelReason());
        params.put("cancelComment", queryCancel.getCancelDescription());
        // The quantity is sent as text; for example, 1 becomes "1".
        params.put("qtyCanceled", "" + queryCancel.getProductQuantity());

        String url = UrlHelper.getInstance().getApiUrl("order", "cancel_order", queryCancel.getOrderNo(), queryCancel.getProductCode());
        return execute(responseReceiver, DataConverter.Helper.build(Object.class, DataError.class, null),
                false, requestId, url, params, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean checkLoyaltyPointStatus(ResponseReceiver<LoyaltyPointStatus> responseReceiverLoyaltyPoint, String requestId, QueryLoyaltyPointStatus queryLoyaltyPointStatus, OnRequestListener onRequestListener) throws IllegalArgumentException {
        Map<String, Object> params = new HashMap<>();

        // The same token data is sent both as the "request" parameter and as the string body
        // passed to execute.
        params.put("request", queryLoyaltyPointStatus.getpETokenData());

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("order", "loyalty_point_status", queryLoyaltyPointStatus.getOrderNo());

        // Cached results are allowed for this call (getCachedResult is true).
        return execute(responseReceiverLoyaltyPoint, DataConverter.Helper.build(LoyaltyPointStatus.class, DataError.class, null),
                true, requestId, urlEndPoint, params, null, queryLoyaltyPointStatus.getpETokenData(), true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean checkOOS(ResponseReceiver<CartStockCheck> responseReceiverCartStockCheck, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {
        // A missing or empty cart id or user id throws, unlike the false return used by
        // applyCoupon.
        if (mUserInformation.getCartId() == null || mUserInformation.getCartId().length() <= 0 || mUserInformation.getUserId() == null || mUserInformation.getUserId().length() <= 0) {
            throw new IllegalArgumentException();
        }

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("payment", "stock_check", mUserInformation.getUserId(), mUserInformation.getCartId());
        // POST with no parameters; the user and cart ids are carried only in the URL.
        return execute(responseReceiverCartStockCheck, DataConverter.Helper.build(CartStockCheck.class, DataError.class, null),
                false, requestId, urlEndPoint, null, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean checkPostalCode(ResponseReceiver<PostalCheck> responseReceiver, QuerySingleData querySingleData, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {
        // A null or empty postal code logs and returns false.
        if (querySingleData == null || querySingleData.getData() == null || querySingleData.getData().isEmpty()) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("checkPostalCode querySingleData" + querySingleData));
            return false;
        }

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("address", "check_postalcode", querySingleData.getData());
        // The only GET here, and it allows a cached result for the postal code.
        return execute(responseReceiver, DataConverter.Helper.build(PostalCheck.class, DataError.class, null),
                true, requestId, urlEndPoint, null, null, null, true,
                "GET", null, onRequestListener);
    }

    @Override
    public void cancel(String requestID) {
        mPersistenceHelper.cancel(requestID);
    }

    @Override
    public void cancelAll() {
        mPersistenceHelper.cancelAll();
    }

    @Override
    public void clearNetworkCache() {
        mPersistenceHelper.removeAllCache();
    }
}
