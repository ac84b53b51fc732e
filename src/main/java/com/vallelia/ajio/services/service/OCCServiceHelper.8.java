package com.vallelia.ajio.services.service;
import android.content.Context;
import android.text.TextUtils;

import com.drarorel.ril.core.errorhandling.APIRequestException;
import com.drarorel.ril.core.network.model.DataError;
import com.calvitro.mobile.lib.http.PersistenceHelper;
import com.calvitro.mobile.lib.http.converter.DataConverter;
import com.calvitro.mobile.lib.http.listener.OnRequestListener;
import com.calvitro.mobile.lib.http.manager.PersistenceManager;
import com.calvitro.mobile.lib.http.manager.volley.DataPart;
import com.calvitro.mobile.lib.http.manager.volley.VolleyPersistenceManager;
import com.vallelia.ajio.services.data.Cart.UpdateCartEntry;
import com.vallelia.ajio.services.data.CustomerCare.CallMeBackStatus;
import com.vallelia.ajio.services.data.Home.JioPrimePointsSuccessPojo;
import com.vallelia.ajio.services.data.Home.JioPrimeSuccessPojo;
import com.vallelia.ajio.services.data.Login.OTPData;
import com.vallelia.ajio.services.data.Login.QueryResetPassword;
import com.vallelia.ajio.services.data.Login.QueryValidateOTP;
import com.vallelia.ajio.services.data.Login.ValidateOTPData;
import com.vallelia.ajio.services.data.NoModel;
import com.vallelia.ajio.services.data.Order.ImageUploadResponse;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.SimpleStringData;
import com.vallelia.ajio.services.data.sis.StoreMetaData;
import com.vallelia.ajio.services.data.user.ChangeEmail;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.QueryAddress;
import com.vallelia.ajio.services.query.QueryCart;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.services.query.QueryFeedback;
import com.vallelia.ajio.services.query.QueryObjectId;
import com.vallelia.ajio.services.query.QueryProfile;
import com.vallelia.ajio.services.query.QueryReturnUploadImage;
import com.vallelia.ajio.services.query.QuerySetPickFromStore;
import com.vallelia.ajio.services.query.QuerySubmitCallMeBack;
import com.vallelia.ajio.services.response.ResponseReceiver;
import com.vallelia.mp.services.R;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.AnalyticsReporter;

/**
 * Each call here builds a query map and an API URL from UrlHelper, then hands them to execute with
 * a converter for the expected success type and DataError. User and cart ids are read from
 * mUserInformation when each call is made, not stored per request.
 */
public class OCCServiceHelper implements ContentServiceHelper {

    public Context mContext;
    public UserInformation mUserInformation;
    public PersistenceManager mPersistenceManager;
    public PersistenceHelper mPersistenceHelper;
    public AnalyticsReporter analyticsReporter;
    public enum  CUSTOMER_TOKEN{
        CHECK_USER_MODE,OTP_REQUEST_MODE, REGISTER_CUSTOMER_MODE, MOBILE_UPDATE_OTP_REQUEST, SEND_OTP, ACCOUNT_CHECK

    }

    @Override
    public boolean showWishList(ResponseReceiver<ProductsList> responseReceiver, String tag, int currentPage, int pageSize
            , OnRequestListener persistListener) throws IllegalArgumentException {

        HashMap<String, Object> queryHash = new HashMap<>();

        // The page values are passed through unchecked. For example, currentPage 0 with pageSize
        // 20 asks for the first 20 items.
        queryHash.put("fields", "FULL");
        queryHash.put("currentPage", currentPage);
        queryHash.put("pageSize", pageSize);
        return execute(responseReceiver, DataConverter.Helper.<ProductsList, DataError>build(ProductsList.class, DataError.class, null),
                false, tag, UrlHelper.getInstance().getApiUrl("closet", "wishlist", mUserInformation.getUserId()),
                queryHash, null, null, true, "GET", null, persistListener);
    }

    @Override
    public boolean removeProductFromWishlist(ResponseReceiver<NoModel> responseReceiver ,QueryCart queryCart,
                                             String tag, OnRequestListener persistListener) throws IllegalArgumentException {
        // Here a missing product code throws rather than returning false, unlike the address and
        // OTP calls.
        if (queryCart == null || TextUtils.isEmpty(queryCart.getProductCode())) {
            throw new IllegalArgumentException();
        }

        // The product code is passed inside the URL as the text productCodePost=<code>, not
        // through the query map.
        return execute(responseReceiver,DataConverter.Helper.<NoModel, DataError>build(NoModel.class, DataError.class, null),false, tag,
                UrlHelper.getInstance().getApiUrl("closet", "remove_from_wishlist", "productCodePost=" + queryCart.getProductCode())
                , null, null, null, true, "POST", null, persistListener);
    }

    @Override
    public boolean sendRTBRequest(ResponseReceiver<NoModel> resultReceiver, String tag, String androidID, String deviceID) {
        // The char 'A' plus the String "A" is string concatenation, not char arithmetic, because
        // the right operand is a String. The result fills the first format slot of rtb_url,
        // followed by the device id and then the Android id.
        return execute(resultReceiver, DataConverter.Helper.<NoModel, DataError>build(NoModel.class, DataError.class, null),
                false, tag, mContext.getString(R.string.rtb_url,'A'+"A"+"I"+"D", deviceID, androidID), null, null,
                null, false, "GET", null, null);
    }

    @Override
    public boolean setDeliveryAddress(ResponseReceiver<NoModel> responseReceiver ,QueryObjectId objectId,
                                      String tag, OnRequestListener persistListener) throws IllegalArgumentException {
        // A null or empty object id is logged and reported as false. Callers must check the return
        // value, because no exception is thrown.
        if (objectId == null || objectId.getObjectId().isEmpty()) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("setDeliveryAddress queryObjectId" + objectId));
            return false;
        }

        // The cache entry is cleared only after the id check passes, so a rejected call leaves the
        // cache as it was.
        mPersistenceHelper.removeCacheEntry();

        HashMap<String, Object> queryHash = new HashMap<>();
        queryHash.put("addressId", objectId.getObjectId());

        return execute(responseReceiver, DataConverter.Helper.<NoModel, DataError>build(NoModel.class, DataError.class, null),false, tag,
                UrlHelper.getInstance().getApiUrl("address",
                        "set_deliveryaddress" , mUserInformation.getUserId(), mUserInformation.getCartId()), queryHash, null,
                null, true, "POST", null, persistListener);
    }

    @Override
    public boolean reqPrimePoints(ResponseReceiver<JioPrimePointsSuccessPojo> responseReceiver, String tag,
                                  boolean addToErrors, OnRequestListener onRequestListener) {
        return execute(responseReceiver, DataConverter.Helper.<JioPrimePointsSuccessPojo, DataError>build(JioPrimePointsSuccessPojo.class, DataError.class, null),
                addToErrors, tag, UrlHelper.getInstance().getApiUrl("jioPrime", "points", mUserInformation.getUserId()),
                null, null, null, true, "GET", null, onRequestListener);
    }

    @Override
    public boolean reqRegAndLinkJioPrime(ResponseReceiver<JioPrimeSuccessPojo> responseReceiver, String tag, boolean regToJio,
                                         boolean linktoAjio, boolean addToErrors, OnRequestListener onRequestListener) {
        HashMap<String, Object> queryHash = new HashMap<>();
        // Both flags are sent as the strings "true" or "false".
        queryHash.put("registeredToJio", String.valueOf(regToJio));
        queryHash.put("linktoAjio", String.valueOf(linktoAjio));

        return execute(responseReceiver, DataConverter.Helper.<JioPrimeSuccessPojo, DataError>build(JioPrimeSuccessPojo.class, DataError.class, null),
                addToErrors, tag, UrlHelper.getInstance().getApiUrl("jioPrime", "jio_prime_opt_in", mUserInformation.getUserId()),
                queryHash, null, null, true, "GET", null, onRequestListener);
    }

    @Override
    public boolean requestEmailChange(ResponseReceiver<SimpleStringData> responseReceiver, String tag, ChangeEmail changeEmail,
                                      boolean persist, OnRequestListener persistListener) {
        HashMap<String, Object> queryHash = new HashMap<>();
        try {
            // values are JSON-quoted so that quotes or backslashes in them cannot break the profile object
            queryHash.put("customerProfile", URLEncoder.encode("{\"emailAddress\":" + JSONObject.quote(changeEmail.getEmail())
                    + ", \"password\":" + JSONObject.quote(changeEmail.getPassword()) + "}", "UTF-8"));
        } catch (Exception e) {
            AppLogger.tree.e(e);
        }
        return execute(responseReceiver, DataConverter.Helper.<SimpleStringData, DataError>build(SimpleStringData.class, DataError.class, null),
                persist, tag, UrlHelper.getInstance().getApiUrl("my_account", "change_email",
                        mUserInformation.getUserId()), queryHash, null, null, true, "POST", null, persistListener);
    }

    @Override
    public boolean requestOTPForMobileUpdate(ResponseReceiver<OTPData> responseReceiver, String tag, QueryCustomer queryCustomer,
                                             boolean addToErrors, OnRequestListener onRequestListener) {
        HashMap<String, Object> queryHash = new HashMap<String, Object>();
        queryHash.put("firstName", queryCustomer.getFirstName());
        queryHash.put("mobileNumber", queryCustomer.getMobileNumber());
        // The tag argument is not used. Every call goes out under the fixed tag
        // "UPDATE_PROFILE_MOBILE_OTP", including calls that come through requestOTPToken.
        return execute(responseReceiver, DataConverter.Helper.<OTPData, DataError>build(OTPData.class, DataError.class, null),
                addToErrors, "UPDATE_PROFILE_MOBILE_OTP",
                UrlHelper.getInstance().getApiUrl("my_account", "mobile_update"),
                queryHash, null, null, true, "GET", null, onRequestListener);
    }

    @Override
    public boolean updateItemCountForProduct(ResponseReceiver<UpdateCartEntry> responseReceiver ,QueryCart queryCart,
                                             String tag, boolean addToErrors, OnRequestListener persistListener) throws IllegalArgumentException {

        // This runs before the checks below, so the cache entry is cleared even when the call then
        // returns false without sending anything.
        mPersistenceHelper.removeCacheEntry();

        String userId = mUserInformation.getUserId();
        String absoluteCartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        // Entry number 0 is accepted and only negative numbers are rejected. The cart id comes
        // from getAbsoluteCartId with the current online state, not from getCartId as in the other
        // cart calls.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(absoluteCartId) || queryCart.getCartEntryNumber() < 0) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("updateItemCountForProduct userId " + userId
                    + " cartId " + absoluteCartId + " Cart Entry Number " + queryCart.getCartEntryNumber()));
            return false;
        }

        HashMap<String, Object> queryHash = new HashMap<>();
        queryHash.put("qty", queryCart.getQuantity());
        queryHash.put("updatedProduct", queryCart.getProductCode());
        queryHash.put("fields", "FULL");

        return execute(responseReceiver, DataConverter.Helper.<UpdateCartEntry, DataError>build(UpdateCartEntry.class, DataError.class, null),
                addToErrors, tag, UrlHelper.getInstance().getApiUrl("cart",
                        "update_entries", userId, absoluteCartId, queryCart.getCartEntryNumber()), queryHash, null,
                null, true, "GET", null, persistListener);
    }

    @Override
    public boolean updateUserProfile(ResponseReceiver<SimpleStringData> responseReceiver ,QueryProfile queryProfile,
                                     boolean persist, String customToken, OnRequestListener persistListener) {

        HashMap<String, Object> queryHash = new HashMap<>();
        queryHash.put("firstName", queryProfile.getFirstName());
        queryHash.put("lastName", queryProfile.getLastName());
        queryHash.put("screenName", queryProfile.getScreenName());
        try {
            // Only the two password fields are URL-encoded here. For example "a b&c" becomes
            // "a+b%26c". A null or empty password is sent as an empty string, so the key is always
            // present.
            if ((queryProfile.getNewPassword() != null) && (!queryProfile.getNewPassword().isEmpty())) {
                queryHash.put("newPassword", URLEncoder.encode(queryProfile.getNewPassword(), "UTF-8"));
            } else {
                queryHash.put("newPassword", "");
            }
            if ((queryProfile.getConfirmPassword() != null) && (!queryProfile.getConfirmPassword().isEmpty())) {
                queryHash.put("confirmPassword", URLEncoder.encode(queryProfile.getConfirmPassword(), "UTF-8"));
            } else {
                queryHash.put("confirmPassword", "");
            }
        } catch (Exception ex) {
            AppLogger.tag("OCCServiceHelper").e(ex);
        }
        queryHash.put("gender", queryProfile.getGender());
        queryHash.put("dateOfBirth", queryProfile.getDateOfBirth());
        queryHash.put("mobileNumber", queryProfile.getMobileNumber());
        queryHash.put("otp", queryProfile.getOtp());
        return execute(responseReceiver, DataConverter.Helper.<SimpleStringData, DataError>build(SimpleStringData.class, DataError.class, null),
                persist, customToken, UrlHelper.getInstance().getApiUrl("my_account", "profile_update",
                        mUserInformation.getUserId()), queryHash, null, null,
                true, "POST", null, persistListener);
    }

    @Override
    public boolean verifyOTP(ResponseReceiver<OTPData> responseReceiver, QueryProfile queryProfile, boolean addToErrors,
                             String customToken, OnRequestListener onRequestListener) {

        HashMap<String, Object> queryHash = new HashMap<>();
        queryHash.put("firstName", queryProfile.getFirstName());
        queryHash.put("lastName", queryProfile.getLastName());
        queryHash.put("screenName", queryProfile.getScreenName());
        try {
            if ((queryProfile.getNewPassword() != null) && (!queryProfile.getNewPassword().isEmpty())) {
                queryHash.put("newPassword", URLEncoder.encode(queryProfile.getNewPassword(), "UTF-8"));
            } else {
                // Unlike updateUserProfile, a blank password is stored as a null value here rather
                // than as an empty string.
                queryHash.put("newPassword", null);
            }
            if ((queryProfile.getConfirmPassword() != null) && (!queryProfile.getConfirmPassword().isEmpty())) {
                queryHash.put("confirmPassword", URLEncoder.encode(queryProfile.getConfirmPassword(), "UTF-8"));
            } else {
                queryHash.put("confirmPassword", null);
            }
        } catch (Exception ex) {
            AppLogger.tag("OCCServiceHelper").e(ex);
        }
        queryHash.put("gender", queryProfile.getGender());
        queryHash.put("dateOfBirth", queryProfile.getDateOfBirth());
        queryHash.put("mobileNumber", queryProfile.getMobileNumber());
        queryHash.put("otp", queryProfile.getOtp());
        return execute(responseReceiver, DataConverter.Helper.<OTPData, DataError>build(OTPData.class, DataError.class, null),
                addToErrors, customToken, UrlHelper.getInstance().getApiUrl("my_account", "profile_update",
                        mUserInformation.getUserId()), queryHash, null, null,
                true, "POST", null, onRequestListener);
    }

    @Override
    public boolean resetPassword(ResponseReceiver<SimpleStringData> responseReceiver, QueryResetPassword queryResetPassword,
                                 boolean addToErrors, String customToken, OnRequestListener onRequestListener) {
        HashMap<String, Object> queryHash = new HashMap<>();
        queryHash.put("token", queryResetPassword.getToken());
        try {
            // A blank new password is stored as a null value. The token is added exactly as given.
            if ((queryResetPassword.getNewpassword() != null) && (!queryResetPassword.getNewpassword().isEmpty())) {
                queryHash.put("newPassword", URLEncoder.encode(queryResetPassword.getNewpassword(), "UTF-8"));
            } else {
                queryHash.put("newPassword", null);
            }
        } catch (Exception ex) {
            AppLogger.tag("OCCServiceHelper").e(ex);
        }
        return execute(responseReceiver, DataConverter.Helper.<SimpleStringData, DataError>build(SimpleStringData.class, DataError.class, null),
                addToErrors, customToken, UrlHelper.getInstance().getApiUrl("my_account", "reset_password"),
                queryHash, null, null, false, "POST", null, onRequestListener);
    }

    @Override
    public void setSSLPinningEnabled(boolean isEnabled) {
        // Only a VolleyPersistenceManager takes this setting. With any other manager the call does
        // nothing and reports nothing.
        if (mPersistenceManager instanceof VolleyPersistenceManager) {
            ((VolleyPersistenceManager) mPersistenceManager).setEnableSSLPinning(isEnabled);
        }
    }

    @Override
    public void setInternetCheckRetryAndInterval(int retryAttempts, int interval) {
        // Like the other setters, this is ignored unless the manager is a
        // VolleyPersistenceManager.
        if (mPersistenceManager instanceof VolleyPersistenceManager) {
            ((VolleyPersistenceManager) mPersistenceManager).setInternetCheckRetryAndInterval(retryAttempts, interval);
        }
    }

    @Override
    public boolean uploadReturnImage(ResponseReceiver<ImageUploadResponse> responseReceiver, String tag, QueryReturnUploadImage queryReturnUploadImage, OnRequestListener onRequestListener) throws IllegalArgumentException {

        if (queryReturnUploadImage == null || TextUtils.isEmpty(queryReturnUploadImage.getImageName())) {
            return false;
        }

        HashMap<String, Object> queryHash = new HashMap<String, Object>();
        queryHash.put("MultiPart", "");
        // The image bytes go under the key "avatar" as a DataPart named after the image, next to
        // an empty "MultiPart" entry. A null or blank image name returns false before anything is
        // built.
        DataPart profileImagePart = new DataPart(queryReturnUploadImage.getImageName(), queryReturnUploadImage.getByteArray(), "file");
        queryHash.put("avatar", profileImagePart);

        return execute(responseReceiver, DataConverter.Helper.<ImageUploadResponse, DataError>build(ImageUploadResponse.class, DataError.class, null),
                false, tag, UrlHelper.getInstance().getApiUrl("order", "return_upload_image", mUserInformation.getUserId()),
                queryHash, null, null, true, "POST",
                null, onRequestListener);
    }

    @Override
    public boolean setPickFromStore(ResponseReceiver<com.vallelia.ajio.services.data.Cart.pickfromstore.Status> responseReceiver, String Tag, QuerySetPickFromStore querySetPickFromStore, boolean addToErrors, OnRequestListener onRequestListener) {
        // This call throws IllegalArgumentException both for a null query and for a missing cart
        // or user id, instead of logging and returning false.
        if (querySetPickFromStore == null)
            throw new IllegalArgumentException();

        // The check length() <= 0 rejects empty ids, and the null checks run first so that
        // length() is never called on null.
        if ((mUserInformation.getCartId() == null) || (mUserInformation.getCartId().length() <= 0)
                || (mUserInformation.getUserId() == null) || (mUserInformation.getUserId().length() <= 0))
            throw new IllegalArgumentException();

        HashMap<String, Object> queryHash = new HashMap<>();
        queryHash.put("customerName", querySetPickFromStore.getCustomerName());
        queryHash.put("mobileNumber", querySetPickFromStore.getMobileNumber());

        queryHash.put("pickupNode", querySetPickFromStore.getPickupNode());

        return execute(responseReceiver, DataConverter.Helper.<com.vallelia.ajio.services.data.Cart.pickfromstore.Status, DataError>build(com.vallelia.ajio.services.data.Cart.pickfromstore.Status.class, DataError.class, null),
                false, Tag, UrlHelper.getInstance().getApiUrl("cart",
                        "set_pick_up_store", mUserInformation.getUserId(), mUserInformation.getCartId()), queryHash, null, null, true, "POST", null, onRequestListener);

    }

    @Override
    public boolean submitCallMeBackDetail(ResponseReceiver<CallMeBackStatus> responseReceiver, QuerySubmitCallMeBack querySubmitCallMeBack, String tag, boolean addToErrors, OnRequestListener onRequestListener) throws IllegalArgumentException {

        HashMap<String, Object> queryHash = new HashMap<>();
        queryHash.put("language", querySubmitCallMeBack.getLanguage());
        queryHash.put("comments", querySubmitCallMeBack.getComments());
        queryHash.put("issue_topic", querySubmitCallMeBack.getIssueTopic());
        queryHash.put("issue_category", querySubmitCallMeBack.getIssueCategory());
        queryHash.put("issue_subcategory", querySubmitCallMeBack.getIssueSubcategory());
        queryHash.put("order_number", querySubmitCallMeBack.getOrderNumber());
        queryHash.put("order_status", querySubmitCallMeBack.getOrderStatus());
        queryHash.put("Intervention_intent", querySubmitCallMeBack.getInterventionIntent());
        queryHash.put("product", querySubmitCallMeBack.getProductId());
        queryHash.put("other_information", querySubmitCallMeBack.getOtherInformation());
        queryHash.put("phoneNumber", querySubmitCallMeBack.getPhoneNumber());

        return execute(responseReceiver, DataConverter.Helper.<CallMeBackStatus, DataError>build(CallMeBackStatus.class, DataError.class, null),
                addToErrors, tag, UrlHelper.getInstance().getApiUrl(
                        "customercare", "submit_callmeback"), queryHash, null, null, true, "POST", null, onRequestListener);
    }

    @Override
    public boolean submitFeedback(ResponseReceiver<NoModel> responseReceiver, QueryFeedback queryFeedback, boolean addToErrors, String tag, OnRequestListener onRequestListener) {

        HashMap<String, Object> queryHash = new HashMap<>();
        // The channel is always "APP", and loginId comes from the current user, not from the
        // feedback query.
        queryHash.put("rating", queryFeedback.getRating());
        queryHash.put("channel", "APP");
        queryHash.put("orderId", queryFeedback.getOrderID());
        queryHash.put("loginId", mUserInformation.getUserId());
        queryHash.put("comments", queryFeedback.getComments());

        return execute(responseReceiver, DataConverter.Helper.<NoModel, DataError>build(NoModel.class, DataError.class, null),
                addToErrors, tag, UrlHelper.getInstance().getApiUrl("order", "feedback_url"), queryHash,
                null, null, true, "POST", null, onRequestListener);
    }

    @Override
    public boolean setPassword(ResponseReceiver<ValidateOTPData> responseReceiver, QueryValidateOTP queryValidateOTP, boolean addToErrors, String customToken, OnRequestListener onRequestListener) {

        // The email and the received OTP must both be non-empty. Only the email is sent in the
        // query, and the OTP is used only for this check.
        if (queryValidateOTP == null || TextUtils.isEmpty(queryValidateOTP.getEmailId()) || TextUtils.isEmpty(queryValidateOTP.getOtpReceived())) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("setPassword queryValidateOTP " + queryValidateOTP));
            return false;
        }

        HashMap<String, Object> queryHash = new HashMap<>();
        queryHash.put("emailId", queryValidateOTP.getEmailId());
        try {
            // newPass is left out of the map entirely when it is blank, unlike the profile calls,
            // which always add the key.
            if (!TextUtils.isEmpty(queryValidateOTP.getNewPass())) {
                queryHash.put("newPass", URLEncoder.encode(queryValidateOTP.getNewPass(), "UTF-8"));
            }
        } catch (Exception ex) {
            AppLogger.tag("OCCServiceHelper").e(ex);
        }

        return execute(responseReceiver, DataConverter.Helper.<ValidateOTPData, DataError>build(ValidateOTPData.class, DataError.class, null),
                addToErrors, customToken, UrlHelper.getInstance().getApiUrl("login",
                        "set_password"), queryHash, null, null, true, "POST", null, onRequestListener);

    }

    @Override
    public void requestOTPToken(ResponseReceiver<OTPData> responseReceiver, String mode, QueryCustomer queryCustomer, boolean addToErrors, OnRequestListener onRequestListener) {

        // The mode given here becomes the tag argument, which requestOTPForMobileUpdate replaces
        // with its own fixed tag.
        requestOTPForMobileUpdate(responseReceiver, mode, queryCustomer, addToErrors, onRequestListener);
    }

    @Override
    public void setAdID(String adID) {
        // The ad id is passed on only to a VolleyPersistenceManager. Otherwise it is silently
        // dropped.
        if (mPersistenceManager instanceof VolleyPersistenceManager) {
            ((VolleyPersistenceManager) mPersistenceManager).setAdId(adID);
        }
    }

    @Override
    public void requestOtpCustomerToken(ResponseReceiver<OTPData> responseReceiver, String mode, QueryCustomer queryCustomer, boolean addToErrors, OnRequestListener onRequestListener) {
        otpRequest(responseReceiver, mode, queryCustomer, addToErrors, onRequestListener);
    }

    @Override
    public void setAnalyticsReporter(AnalyticsReporter analyticsReporter) {
        this.analyticsReporter = analyticsReporter;
    }

    @Override
    public boolean updateAddress(ResponseReceiver<NoModel> responseReceiver, QueryAddress queryAddress, String tag,
                                 OnRequestListener onRequestListener) {
        // An address id is required because it is used twice, once in the URL path and once as the
        // "id" query value.
        if (queryAddress == null || queryAddress.getAddressId() == null || queryAddress.getAddressId().isEmpty()) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("updateAddress queryAddress " + queryAddress));
            return false;
        }

        HashMap<String, Object> queryHash = new HashMap<>();
        queryHash.put("id", queryAddress.getAddressId());
        queryHash.put("addressPoc", queryAddress.getAddressPOC());
        queryHash.put("line1", queryAddress.getAddressLine1());
        queryHash.put("line2", queryAddress.getAddressLine2());
        queryHash.put("town", queryAddress.getTown());
        queryHash.put("postalCode", queryAddress.getPostCode());
        // The city value is sent under the key "district".
        queryHash.put("district", queryAddress.getCity());
        queryHash.put("state", queryAddress.getState());
        queryHash.put("landmark", queryAddress.getLandmark());
        queryHash.put("phone", queryAddress.getPhone());
        queryHash.put("country.isocode", queryAddress.getCountryISOCode());
        // Both address type fields are added only when they are non-empty. The other fields are
        // added even when they are null.
        String selectedAddressType = queryAddress.getSelectedAddressType();
        if (!TextUtils.isEmpty(selectedAddressType)) {
            queryHash.put("selectedAddressType", selectedAddressType);
        }
        String customAddressType = queryAddress.getCustomAddressType();
        if (!TextUtils.isEmpty(customAddressType)) {
            queryHash.put("customAddressType", customAddressType);
        }
        // This is sent as the text "true" or "false", not as a boolean.
        queryHash.put("defaultAddress", String.valueOf(queryAddress.isDefaultAddress()));

        return execute(responseReceiver, DataConverter.Helper.<NoModel, DataError>build(NoModel.class, DataError.class, null),
                false, tag, UrlHelper.getInstance().getApiUrl("address", "update_address",
                        mUserInformation.getUserId(), queryAddress.getAddressId()), queryHash, null, null,
                true, "POST", null, onRequestListener);
    }

    @Override
    public void start() {
        // Starts the persistence helper, which the same helper's removeCacheEntry calls elsewhere
        // in this class rely on.
        mPersistenceHelper.start();
    }

    @Override
    public void getStoreInfo(ResponseReceiver<StoreMetaData> storeInfoResult, String tag,
                         boolean persist, OnRequestListener persistListener) throws IllegalArgumentException {
        String urlString = UrlHelper.getInstance().getApiUrl("homepage", "sis_store_nav_menu");
        // The boolean from execute is discarded, so the result reaches the caller only through
        // storeInfoResult.
        execute(storeInfoResult,
                DataConverter.Helper.<StoreMetaData, DataError>build(StoreMetaData.class, DataError.class, null),
                persist, tag, urlString, null, null, null, false, "GET", null, persistListener);

    }
}
