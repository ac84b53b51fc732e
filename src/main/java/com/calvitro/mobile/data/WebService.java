/*
 * Wraps a commerce backend's REST API for users, carts, orders, addresses, payments, wishlists,
 * capsules and product search. Each public method builds an endpoint URL and packs form fields
 * into a Bundle, then passes both, a boolean flag and an HTTP verb to WebServiceDataProvider and
 * returns the raw response text. The URLs come from baseUrl(boolean) plus the user name and cart
 * id read from shared preferences through the static mContext. Because of that, initWebService
 * must run before any other call. Most methods log a failure and rethrow it wrapped in a new
 * Exception, and several replace an empty body with a small success JSON.
 */
package com.calvitro.mobile.data;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.calvitro.mobile.SDKSettings;
import com.calvitro.mobile.logging.LoggingUtils;
import com.calvitro.mobile.model.ForgotPasswordMain;
import com.calvitro.mobile.model.InitiateRequestReturnErrorResponse;
import com.calvitro.mobile.model.ResetPasswordErrorResponse;
import com.calvitro.mobile.model.ReturnOrderItemErrorResponse;
import com.calvitro.mobile.model.TokenLogin;
import com.calvitro.mobile.query.Query;
import com.calvitro.mobile.query.QueryCart;
import com.calvitro.mobile.query.QueryCategory;
import com.calvitro.mobile.query.QueryCod;
import com.calvitro.mobile.query.QueryCreditNote;
import com.calvitro.mobile.query.QueryFeedback;
import com.calvitro.mobile.query.QueryFilter;
import com.calvitro.mobile.query.QueryForgotPassword;
import com.calvitro.mobile.query.QueryGiftWrap;
import com.calvitro.mobile.query.QueryIntitateRequestReturn;
import com.calvitro.mobile.query.QueryLangingCode;
import com.calvitro.mobile.query.QueryOrderCancel;
import com.calvitro.mobile.query.QueryOrderCost;
import com.calvitro.mobile.query.QueryPartialCredit;
import com.calvitro.mobile.query.QueryProfile;
import com.calvitro.mobile.query.QueryRegisteredUser;
import com.calvitro.mobile.query.QueryResetPassword;
import com.calvitro.mobile.query.QueryReturnOrderItemDetail;
import com.calvitro.mobile.query.QuerySingleData;
import com.calvitro.mobile.query.QuerySingleProduct;
import com.calvitro.mobile.utility.HTTPConstants;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.query.QueryCodWithProductCode;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.collection.ArrayMap;

/**
 * This is the main service class, implement task to fetch data through http calls
 */
public final class WebService implements HYOCCInterface {
    
    /**
     * Shared-preference key for the logged-in user name. getUser reads it, and every user-scoped
     * URL below embeds the stored value as a path segment.
     */
    public static final String USER_NAME_CONSTANT = "user_name";// Prefrance
                                                                // constant
    public static final String USER_PASSWORD_CONSTANT = "password";// Prefrance
                                                                   // constant
    private static final String LOG_CAT = WebService.class.getSimpleName();
    
    /**
     * Set only by the private constructor, so it stays null until initWebService runs. Until then
     * every static helper that reads preferences through it fails with a NullPointerException.
     */
    private static Context mContext;
    /**
     * {@link WebService} instance.
     * 
     */
    private static HYOCCInterface mWebService;
    
    /**
     * Hide public constructor.
     * 
     * @param context
     * 
     */
    private WebService(final Context context) {
        // The constructor writes a static field. initWebService only constructs once, so the
        // context from the first call is kept for the life of the process and later contexts are
        // ignored.
        mContext = context;
    }
    
    /**
     * Applying Voucher
     * 
     */
    private static String applyCouponURL() {
        // Example: user "u1" and cart "c9" give "<secure base>/users/u1/carts/c9/vouchers".
        // applyCoupon POSTs the voucher id to this address.
        return String.format("%s/users/%s/carts/%s/vouchers",
                WebService.baseUrl(true), getUser(), getCartId());
    }
    
    /**
     * Builds a text dump of a request and its response
     * 
     * @param url
     * @param params
     * @param response
     * @return
     */
    public static String backStoreData(final String url, final Bundle params,
            final String response) {
        // Produces a plain-text record with the URL, then one "key: value" line per Bundle entry,
        // then the response.
        StringBuilder result = new StringBuilder();
        result.append("Url: " + url + "\n");
        // A null Bundle is skipped, so a request without parameters prints only its URL and
        // response.
        if (params != null) {
            for (String key : params.keySet()) {
                // Bundle.getString returns null for entries that are not strings, so such values
                // print as the text "null".
                result.append(key + ": " + params.getString(key) + "\n");
            }
        }
        result.append("response: \n" + response);
        
        return result.toString();
    }
    
    /**
     * Generate random file name
     * 
     * @return random file name as string
     */
    public static String backupFileName() {
        // Math.random yields a double in [0,1), and the dot is replaced to keep the file name
        // plain. For example 0.5123 becomes "0_5123", and a tiny value such as 1.0E-4 becomes
        // "1_0E-4".
        String randomNumber = Double.toString(Math.random()).replace('.', '_');
        // The name is the current epoch milliseconds, then "JSON_", then the random part, then
        // ".json", for example "<millis>JSON_0_5123.json". The random suffix keeps two names made
        // in the same millisecond apart.
        return Long.toString(new Date().getTime()) + "JSON_" + randomNumber
                + ".json";
    }
    
    /**
     * Get base url endpoint
     * 
     * @return Base Url
     */
    public static String baseUrl(boolean isSecure) {
        // Both branches append the same versioned path; the flag only chooses the HTTPS host
        // constant or the plain one. The baseUrl field written by setBaseUrl is not read here;
        // only getBaseUrl uses it.
        return isSecure ? String.format("%s/rilfnlwebservices/v2/rilfnl",
                HTTPConstants.HTTPS_BASE_URL) : String.format(
                "%s/rilfnlwebservices/v2/rilfnl", HTTPConstants.BASE_URL);
    }
    
    /**
     * Merges the selected facet values into one colon-separated tag and puts the category tag in
     * front of it. getProducts, getSearchProducts and getCategoryProducts use the result as the
     * facet part of their query.
     */
    private String generateQueryTagForProduct(List<FacetValue> facetes,
            String categoryTag) {
        String queryTags = "";
        
        // Null or empty facet lists add nothing. Unselected facets are skipped. Each selected
        // facet adds its nested query value followed by a colon.
        if (facetes != null && !facetes.isEmpty()) {
            for (FacetValue aValue : facetes) {
                if (aValue.getSelected()) {
                    queryTags += aValue.getQuery().getQuery().getValue() + ":";
                }
            }
        }
        
        // A null category tag becomes "" so that the concatenation below never prints the text
        // "null".
        if (TextUtils.isEmpty(categoryTag)) {
            categoryTag = "";
        }
        
        // The trailing colon is dropped and the category tag is joined with no separator. Example:
        // tag "t" with selected values "a" and "b" gives "a:b:", trimmed to "a:b", and the result
        // is "ta:b".
        return (categoryTag + (queryTags.length() > 0 ? queryTags.substring(0,
                queryTags.length() - 1) : queryTags));
    }
    
    /**
     * Get the current update time from shared preferences
     * 
     * @return The stored update time, "0" if none
     */
    public static String getAppUpdateTime() {
        // Uses the application context so that the read does not depend on the lifetime of the
        // context passed to initWebService.
        String updateTime = SDKSettings.getSharedPreferenceString(mContext
                .getApplicationContext(), "update_time");
        // A missing or empty value is reported as "0". Callers therefore always get a non-null
        // string they can treat as "never updated".
        if (updateTime == null || updateTime.length() <= 0) {
            updateTime = "0";
        }
        
        return updateTime;
    }
    
    /**
     * Get base url set through setBaseUrl, or the production url
     * 
     * @return Base Url
     */
    public static String getBaseUrl() {
        // A null or empty override falls back to HTTPConstants.getProdUrl(). Example: after
        // setBaseUrl(""), the production URL is returned.
        return baseUrl != null && baseUrl.length() > 0 ? baseUrl : HTTPConstants
                .getProdUrl();
    }
    
    /**
     * Get the cart id
     * 
     * @return The current cart id
     */
    public static String getCartId() {
        // Every cart-scoped URL helper reads this at call time. If the stored value is null,
        // String.format renders it as the text "null" inside the path.
        return SDKSettings.getSharedPreferenceString(mContext
                .getApplicationContext(), "cart_id");
    }
    
    /**
     * Requests an OAuth client-credentials token from WebServiceAuthProvider.tokenURL() with the
     * flag false. checkRegisteredUser, loginUser, registerCustomer, requestOTP,
     * requestOTPforRegistration and requestPassword parse the returned JSON into TokenLogin and
     * use its access token for calls made without a user session.
     */
    private String getCustomerToken() throws Exception {
        // Form fields for the client-credentials grant. They are sent as the POST body of the
        // token request.
        Bundle parameters = new Bundle();
        parameters.putString("grant_type", "client_credentials");
        parameters.putString("client_id", "trusted_client");
        parameters.putString("client_secret", "<client-secret>");
        String responce = "";
        try {
            responce = WebServiceDataProvider.getResponse(mContext,
                    WebServiceAuthProvider.tokenURL(), false,
                    "POST", parameters);
        } catch (Exception ex) {
            // Failures are logged and rethrown wrapped, so callers see an Exception whose cause is
            // the original error.
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Reads the stored password through mContext directly rather than its application context,
     * under USER_PASSWORD_CONSTANT.
     */
    public static String getPassword() {
        return SDKSettings.getSharedPreferenceString(mContext,
                USER_PASSWORD_CONSTANT);
    }
    
    /**
     * Maps three promotion codes to relative image paths. Example: 1001 gives
     * "_ui/mobile/common/images/plp-off.png". Any other code gives "", so callers must handle an
     * empty path and add a host themselves.
     */
    public static String getPromotionImageURL(int promotionType) {
        String imageURL = "";
        switch (promotionType) {
        case 1000: {
            imageURL = "_ui/mobile/common/images/offer-tag.png";
            break;
        }
        case 1001: {
            imageURL = "_ui/mobile/common/images/plp-off.png";
            break;
        }
        case 1002: {
            imageURL = "_ui/mobile/common/images/offer-tag-filled.png";
            break;
        }
        default:
            break;
        }
        
        return imageURL;
        
    }
    
    /**
     * Get the logged in user
     * 
     * @return The string representing a logged in user
     */
    public static String getUser() {
        // Returns the stored user name. User-scoped URLs embed it as is, without URL encoding.
        return SDKSettings.getSharedPreferenceString(mContext
                .getApplicationContext(), USER_NAME_CONSTANT);
    }
    
    /**
     * We use single instance. Returns the {@link WebService} instance.
     * 
     * @return {@link WebService} instance
     * @throws Exception
     */
    public static HYOCCInterface getWebService() throws Exception {
        // Fails fast with a clear message instead of returning null when initWebService has not
        // run.
        if (mWebService == null) {
            LoggingUtils.e(LOG_CAT, "You must call initWebService first", null);
            throw new Exception("You must call initWebService first");
        }
        return mWebService;
    }
    
    /**
     * Init {@link WebService} for using it
     * 
     * @param context
     * 
     */
    public static void initWebService(final Context context) {
        // Only the first call creates the instance and sets mContext. Repeat calls return without
        // changing anything.
        if (mWebService == null) {
            mWebService = new WebService(context);
        }
    }
    
    /**
     * Remove Voucher
     * 
     */
    private static String removeCouponURL() {
        // Ends with a slash because removeCoupon appends the voucher id right after it.
        return String.format("%s/users/%s/carts/%s/vouchers/",
                WebService.baseUrl(true), getUser(), getCartId());
    }
    
    /**
     * Save the new update time
     */
    public static void setAppUpdateTime(String updateTime) {
        // Writes through the application context. getAppUpdateTime reads the same "update_time"
        // key.
        SDKSettings.setSharedPreferenceString(mContext.getApplicationContext(),
                "update_time", updateTime);
    }
    
    /**
     * Save the new url for the base url.
     * 
     * @param base
     *            The new base url
     */
    public static void setBaseUrl(String base) {
        // Only getBaseUrl reads this value. The URL helpers in this class build from
        // baseUrl(boolean) and HTTPConstants instead.
        baseUrl = base;
    }
    
    /**
     * Save the new cart Id
     * 
     * @param cartId
     *            The new cart id
     */
    public static void setCartId(String cartId) {
        // Changing this switches every later cart request (entries, vouchers, delivery, payment,
        // gift wrap) to the new cart, because the URL helpers read the id each time.
        SDKSettings.setSharedPreferenceString(mContext.getApplicationContext(),
                "cart_id", cartId);
    }
    
    /**
     * Redeem Credits
     * 
     */
    private static String urForRedeemCredits() {
        // Used by redeemCredits, which appends "?PartialCredits=<amount>" to this address.
        return String.format("%s/users/%s/carts/%s/redeemCredits",
                WebService.baseUrl(true), getUser(), getCartId());
    }
    
    /**
     * GET NEW CART ID
     * 
     */
    private static String urlFoNewCart() {
        // getNewCartId POSTs with no body to this user carts collection; the response is returned
        // raw and is not stored by this class.
        return String.format("%s/users/%s/carts", WebService.baseUrl(true),
                getUser());
    }
    
    /**
     * Get Capsules Data
     * 
     */
    private static String urlForAllCapsules() {
        // Uses the non-secure base. getAllCapsules adds the pageId and fields query string.
        return String.format("%s/capsule/capsuleNewIn",
                WebService.baseUrl(false));
    }
    
    /**
     * Get available credits
     * 
     */
    private static String urlForAvailableCredits() {
        // The user name sits right after "payment", with no "users" segment. Example: "<secure
        // base>/payment/u1/availablecredit".
        return String.format("%s/payment/%s/availablecredit",
                WebService.baseUrl(true), getUser());
    }
    
    /**
     * Sydavik order
     * 
     */
    private static String urlForSydavikOrders() {
        // Endpoint to which createSydavikOrders POSTs the stored cart id, with "?fields=FULL"
        // added by the caller.
        return String.format("%s/users/%s/submitSydaVikOrder",
                WebService.baseUrl(true), getUser(),
                SDKSettings
                        .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * COD order
     * 
     */
    private static String urlForCODOrders() {
        // Endpoint for cash-on-delivery order creation. createOrders adds "?fields=FULL" and posts
        // the cart id.
        return String.format("%s/users/%s/codorders",
                WebService.baseUrl(true), getUser(),
                SDKSettings
                        .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * Get order item cancel reasons
     * 
     */
    private static String urlForCancelReasons() {
        // Built from the secure base, although getCancelReasons sends the request with the flag
        // false.
        return String.format("%s/cancelorderitemreasons",
                WebService.baseUrl(true));
    }
    
    private static String urlForCapsule() {
        // The trailing slash lets getPDPCapsule append the id directly.
        return String.format("%s/capsule/productCapsule/",
                WebService.baseUrl(false));
        
    }
    
    private static String urlForCapsuleProduct() {
        // getCapsuleProducts adds "/" and the id itself, so there is no trailing slash here.
        return String.format("%s/capsule", WebService.baseUrl(false));
    }
    
    /**
     * Base URL for cards
     * 
     */
    private static String urlForCardTypes() {
        // The catalog suffix setting is inserted directly before "cardtypes/" with no slash
        // between them, so any separator must be part of the setting value.
        return String
                .format("%s/%scardtypes/",
                        WebService.baseUrl(false),
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * Ends with a slash so that callers can append "authorize", "paymentinfo", "deliverymodes",
     * "placeorder" and similar without one. Example: "<secure base>/users/u1/carts/c9/".
     */
    private static String urlForCart() {
        return String.format(
                "%s/%s/%s/carts/%s/",
                WebService.baseUrl(true),
                "users",
                getUser(),
                getCartId(),
                SDKSettings
                        .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /** Cart entries url. */
    private static String urlForCartEntry() {
        // Has no trailing slash, so callers add "/" plus the entry number. addProductToCart POSTs
        // straight to this collection.
        return String.format(
                "%s/users/%s/carts/%s/entries",
                WebService.baseUrl(true),
                getUser(),
                getCartId(),
                SDKSettings
                        .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    private static String urlForCartEntryWithBundle() {
        // Same cart path as urlForCartEntry but under "bundle/entries". addProductToCartWithBundle
        // posts the code list here.
        return String.format(
                "%s/users/%s/carts/%s/bundle/entries",
                WebService.baseUrl(true),
                getUser(),
                getCartId(),
                SDKSettings
                        .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    private static String urlForCartWishlistCount() {
        // The user name follows the non-secure base directly, without a "users" segment. Example:
        // "<base>/u1/cartWishListCount".
        return String.format("%s/%s/cartWishListCount",
                WebService.baseUrl(false), getUser());
    }
    
    private static String urlForCheckRegisteredUser() {
        // The trailing slash lets checkRegisteredUser append "<userid>/checkUser".
        return String.format("%s/users/", WebService.baseUrl(true));
    }
    
    /**
     * Get COD check Method
     * 
     */
    private static String urlForCod() {
        // The cart id, not the user, follows "payment". getCodAvailabilityForPayment appends
        // "/<cod>".
        return String.format("%s/payment/%s/codCheck",
                WebService.baseUrl(false), getCartId());
    }
    
    /**
     * Get COD check Method With Product Code
     * 
     */
    private static String urlForCodWithProductCode() {
        // getCodAvailability appends "/<productCode>/<cod>".
        return String.format("%s/productdeliverycheck",
                WebService.baseUrl(false));
    }
    
    /**
     * Home page content Url
     * 
     */
    private static String urlForContent() {
        // The query string is part of the literal path segment, so this URL already carries
        // "?pageId=homepage".
        return String.format(
                "%s/%s",
                WebService.baseUrl(false),
                "homepage?pageId=homepage",
                SDKSettings
                        .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * Get Credit Details
     * 
     */
    private static String urlForCreditDetails() {
        // Example: "<secure base>/users/u1/creditDetails".
        return String.format("%s/%s/%s/creditDetails",
                WebService.baseUrl(true), "users", getUser());
    }
    
    /**
     * Credit note order
     * 
     */
    private static String urlForCreditNote() {
        // Written out from HTTPS_BASE_URL with the same versioned path that baseUrl(true)
        // produces, and with "?fields=FULL" already attached.
        return String
                .format("%s/rilfnlwebservices/v2/rilfnl/users/%s/creditnoteorder?fields=FULL",
                        HTTPConstants.HTTPS_BASE_URL,
                        getUser());
    }
    
    /**
     * Reset credits
     * 
     */
    private static String urlForCreditReset() {
        // User-level reset endpoint. resetCredits still sends the current cart id in the body.
        return String.format("%s/users/%s/resetCredits",
                WebService.baseUrl(true), getUser());
    }
    
    /**
     * Create URL for currencies request.
     * 
     * @return
     */
    private static String urlForCurrencies() {
        // The suffix setting sits directly before "currencies/", as in the other catalogue list
        // URLs.
        return String
                .format("%s/%scurrencies/",
                        WebService.baseUrl(false),
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /** Base URL endpoint for users. */
    private static String urlForCustomer() {
        // Root of user resources. Callers add "/<user>/..." or "/current/..." segments.
        return String.format("%s/users", WebService.baseUrl(true));
    }
    
    /**
     * URL for delivery country request
     * 
     */
    private static String urlForDeliveryCountries() {
        // Catalogue suffix and "deliverycountries/" with no separator, on the non-secure base.
        return String
                .format("%s/%sdeliverycountries/",
                        WebService.baseUrl(false),
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * URL for getting ensamble request
     * 
     */
    private static String urlForEnsamble() {
        // Chooses between a cart-aware path and a generic one so that getEnsambleList can run
        // before login or cart creation.
        String ensambleUrl = "";
        // Both the user name and the cart id must be non-null and non-empty. If either is missing,
        // the generic "<base>/ensamble/" path is used.
        if (getUser() != null && !getUser().isEmpty() && getCartId() != null
                && !getCartId().isEmpty()) {
            // Example: user "u1" and cart "c9" give "<base>/users/u1/carts/c9/ensamble/". The
            // trailing slash lets the product code follow.
            ensambleUrl = String.format("%s/users/%s/carts/%s/ensamble/",
                    WebService.baseUrl(false), getUser(), getCartId());
        } else {
            ensambleUrl = String.format("%s/ensamble/",
                    WebService.baseUrl(false));
        }
        return ensambleUrl;
    }
    
    /**
     * Fetching coupon
     * 
     */
    private static String urlForFetchingCoupon() {
        // fetchCouponList GETs this list of vouchers for the current cart.
        return String.format("%s/users/%s/carts/%s/listofvouchers",
                WebService.baseUrl(true), getUser(), getCartId());
    }
    
    /**
     * Forgotten password tokens
     * 
     */
    private static String urlForForgetPassword() {
        // forgotPassword POSTs the user id here. urlForResetPassword extends the same resource.
        return String.format("%s/forgottenpasswordtokens",
                WebService.baseUrl(true));
    }
    
    /**
     * FullCart
     * 
     */
    private static String urlForFullCart() {
        // Without a cart id this addresses the user's cart collection, which getCart uses when no
        // QueryCart is given.
        return String
                .format("%s/%s/%s/carts",
                        WebService.baseUrl(true),
                        "users",
                        getUser(),
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * FullCart
     * 
     */
    private static String urlForFullCartByid(String cartId) {
        // Takes the cart id as an argument instead of reading preferences, so getCart can fetch a
        // cart other than the stored one.
        return String.format("%s/%s/%s/carts/%s", WebService.baseUrl(true),
                "users", getUser(), cartId);
    }
    
    /**
     * Add GiftWrap
     * 
     */
    private static String urlForGiftWrap() {
        // Built on HTTPConstants.BASE_HTTPS_URL instead of baseUrl(true), so the path prefix comes
        // from that constant. The trailing slash suits addGiftWrap's POST.
        return String
                .format("%s/users/%s/carts/%s/giftwrap/",
                        HTTPConstants.BASE_HTTPS_URL,
                        getUser(),
                        getCartId(),
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * Remove giftwrap
     * 
     */
    private static String urlForGiftWrapRemove() {
        // Same address as urlForGiftWrap. removeGiftWrap adds "delete" after the trailing slash.
        return String
                .format("%s/users/%s/carts/%s/giftwrap/",
                        HTTPConstants.BASE_HTTPS_URL,
                        getUser(),
                        getCartId(),
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * Home page url
     * 
     */
    private static String urlForHomePage() {
        // getHomePageResponse adds "?pageId=homepage".
        return String.format("%s/homepage", WebService.baseUrl(false));
    }
    
    /**
     * initiate Order Retruen
     * 
     */
    private static String urlForInitiateRequestReturn() {
        // Returns only the user root. initiateReturnRequest adds "/returns/initiate-return" and
        // the query.
        return String.format("%s/users/%s", WebService.baseUrl(true), getUser());
    }
    
    /**
     * Landing page url
     * 
     */
    private static String urlForLandingPage() {
        // getLandingContent adds "?categoryCode=<code>".
        return String.format("%s/categorypage", WebService.baseUrl(false));
    }
    
    /**
     * Create URL for languages request.
     * 
     * @return
     */
    private static String urlForLanguages() {
        // Catalogue suffix plus "languages/" on the non-secure base.
        return String
                .format("%s/%slanguages/",
                        WebService.baseUrl(false),
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * Get OOS items list
     * 
     */
    private static String urlForOOS() {
        // Stock confirmation for the current cart, built on the non-secure base although checkOOS
        // sends it with the flag true.
        return String.format("%s/users/%s/carts/%s/confirmstockcheck",
                WebService.baseUrl(false), getUser(), getCartId());
    }
    
    private static String urlForOTP() {
        // Ends in "?" so that requestOTP can append "firstName=..." directly.
        return String.format("%s/sendotp?", WebService.baseUrl(false));
    }
    
    /**
     * Cancel Order Item
     * 
     */
    private static String urlForOrderCancel() {
        // cancelOrder appends "/<orderNo>/<productCode>".
        return String.format("%s/cancelorderitem", WebService.baseUrl(true));
    }
    
    /**
     * Get order details
     * 
     */
    private static String urlForOrderDetails() {
        // getOrder and getOrderDetails append "/<orderId>".
        return String.format("%s/users/%s/orders", WebService.baseUrl(true),
                getUser());
    }
    
    /**
     * Get logged In user's all orders
     * 
     */
    private static String urlForOrders() {
        // The query string is already open with fields=BASIC, so getOrders adds paging with "&",
        // not "?".
        return String.format("%s/users/%s/orders?fields=BASIC",
                WebService.baseUrl(true), getUser());
    }
    
    /**
     * Get Payment Request method
     * 
     */
    private static String urlForPaymentRequest() {
        // getSydavikPaymentInfo adds "?amount=<total>".
        return String.format("%s/payment/%s/carts/%s/sydavik",
                WebService.baseUrl(true), getUser(), getCartId());
    }
    
    /**
     * Chech for Postal Code
     * 
     */
    private static String urlForPostalCheck(String postalCode) {
        // The postal code is placed into the path as given, without URL encoding. Example:
        // "560001" gives "<secure base>/checkPostalCode/560001".
        return String.format("%s/checkPostalCode/%s", WebService.baseUrl(true),
                postalCode);
    }
    
    /**
     * Base URL endpoint PRODUCTS url for search.
     * 
     */
    private static String urlForProducts() {
        // Shared by getProducts, getSearchProducts and getSearchProductsFilter. Their query, sort
        // and paging travel as Bundle parameters.
        return String
                .format("%s/products/search",
                        WebService.baseUrl(false),
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * Base URL endpoint PRODUCTS suggestions autocomplete url search.
     * 
     */
    private static String urlForProductsSuggestions() {
        // spellingSuggestions adds "?term=<text>&max=10".
        return String
                .format("%s/products/suggestions",
                        WebService.baseUrl(false),
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * Base URL endpoint for products.
     * 
     */
    private static String urlForProductsWithCode() {
        // The trailing slash lets getProductWithCode append the code string and "?fields=FULL".
        return String
                .format("%s/products/",
                        WebService.baseUrl(false),
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * Recalculate Cart
     * 
     */
    private static String urlForRecalculateCartByid(String cartId) {
        // Example: cart "c9" gives "<secure base>/payment/c9/paymentpagecartcheck".
        return String.format("%s/payment/%s/paymentpagecartcheck",
                WebService.baseUrl(true), cartId);
    }
    
    /**
     * Reset Password
     * 
     */
    private static String urlForResetPassword() {
        // Sub-resource of the forgotten-password tokens endpoint. resetPassword POSTs the token
        // and new password here.
        return String.format("%s/forgottenpasswordtokens/change/password",
                WebService.baseUrl(true));
    }
    
    /**
     * Return Order Item
     * 
     */
    private static String urlForReturnOrderItem() {
        // Returns the user root. getReturnOrderItemDetails adds "/returns/returnorderitem" and the
        // query.
        return String.format("%s/users/%s", WebService.baseUrl(true), getUser());
    }
    
    private static String urlForSocialLogin() {
        // loginUser appends "<userName>/socialLogin" for token-based logins.
        return String.format("%s/users/", WebService.baseUrl(true));
    }
    
    /**
     * PDP capsule
     * 
     */
    private static String urlForSpecificCapsule(String capsuleId) {
        // The capsule id is the final path segment. getParticularCapsule passes the same value
        // again as pageId.
        return String.format("%s/capsule/%s", WebService.baseUrl(false),
                capsuleId);
    }
    
    /**
     * Static Links URL
     * 
     */
    private static String urlForStaticLinks() {
        // The component and page ids are fixed, so this always requests the same navigation block.
        return String.format("%s/navigation?%s", WebService.baseUrl(false),
                "componentId=AppNavBar&pageId=MYACCOUNT");
    }
    
    /**
     * Base URL endpoint for stores.
     * 
     */
    private static String urlForStores() {
        // Store search uses the secure base. stores and storesFromLocation add their own query
        // strings.
        return String
                .format("%s/%sstores/",
                        WebService.baseUrl(true),
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * Submit Notification Feedback
     * 
     */
    private static String urlForSubmitFeedback() {
        // Ends in "?" so that submitFeedback can append "rating=..." directly.
        return String.format("%s/orderConfirmation/feedback?",
                WebService.baseUrl(true));
    }
    
    /**
     * Base URL for titles request.
     * 
     */
    private static String urlForTitles() {
        // Catalogue suffix plus "titles/" on the non-secure base.
        return String
                .format("%s/%stitles/",
                        WebService.baseUrl(false),
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * Web Link
     * 
     */
    private static String urlForWebLink() {
        // Ends in "?" so that requestUrl can append "url=<value>".
        return String.format("%s/category?", WebService.baseUrl(false));
    }
    
    /**
     * Base URL endpoint for ADDING TO wishlist.
     * 
     */
    private static String urlForWishlistAdd() {
        // Wishlist add endpoint with no user segment. addProductToWishlist sends the product code
        // and quantity as POST fields.
        return String
                .format("%s/%s",
                        WebService.baseUrl(true),
                        "fnladdtowishlist",
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * Base URL endpoint for removing from wishlist.
     * 
     */
    private static String urlToRemoveWishlistItem() {
        // removeItemFromWishlist puts its fields in this URL's query string instead of the body.
        return String
                .format("%s/%s",
                        WebService.baseUrl(true),
                        "fnlremovefromwishlist",
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * Show wishlist here
     * 
     */
    private static String urlToShowWishlistAdd() {
        // The user name follows the secure base directly. Example: "<secure base>/u1/wishlist".
        return String
                .format("%s/%s/%s",
                        WebService.baseUrl(true),
                        getUser(),
                        "wishlist",
                        SDKSettings
                                .getSettingValue("web_services_catalog_url_suffix_preference"));
    }
    
    /**
     * POSTs recipient, sender and message for the current cart's gift wrap and returns the raw
     * response.
     */
    @Override
    public final String addGiftWrap(QueryGiftWrap queryGiftWrap)
            throws Exception {
        Bundle parms = new Bundle();
        parms.putString("giftRecepientName",
                queryGiftWrap.getRecipientName());
        parms.putString("giftSenderName",
                queryGiftWrap.getOwnName());
        parms.putString("giftWrapMessage",
                queryGiftWrap.getMessage());
        // The charge type is fixed to "Flat" for every request; "fields=FULL" asks for the full
        // representation.
        parms.putString("giftchargesType", "Flat");
        parms.putString("fields", "FULL");
        String responce = "";
        try {
            String addGiftWrap = urlForGiftWrap();
            
            responce = WebServiceDataProvider.getResponse(mContext,
                    addGiftWrap, true, "POST", parms);
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            new StringBuilder("HTTPS :Exception : ").append(ex.getMessage());
            throw new Exception(ex);
        }
        
        return responce;
    }
    
    /**
     * Adds one product line to the stored cart. The quantity travels as decimal text, for example
     * 2 becomes "2".
     */
    @Override
    public final String addProductToCart(String productCode, int quantity)
            throws Exception {
        
        Bundle parameters = new Bundle();
        parameters.putString("code", productCode);
        parameters.putString("qty",
                String.valueOf(quantity));
        parameters.putString("fields", "FULL");
        String responce = "";
        try {
            responce = WebServiceDataProvider.getResponse(mContext,
                    urlForCartEntry(), true, "POST", parameters);
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * productCodes is passed through as one string, so any joining of several codes must be done
     * by the caller.
     */
    @Override
    public final String addProductToCartWithBundle(String productCodes)
            throws Exception {
        
        Bundle parameters = new Bundle();
        parameters.putString("productCodes", productCodes);
        parameters.putString("fields", "FULL");
        String responce = "";
        try {
            responce = WebServiceDataProvider.getResponse(mContext,
                    urlForCartEntryWithBundle(), true, "POST",
                    parameters);
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * The product code uses the field name "productCodePost", and no fields parameter is sent,
     * unlike the cart additions.
     */
    @Override
    public final String addProductToWishlist(String productCode, int quantity)
            throws Exception {
        
        Bundle parameters = new Bundle();
        parameters.putString("productCodePost", productCode);
        parameters.putString("qty",
                String.valueOf(quantity));
        String responce = "";
        try {
            responce = WebServiceDataProvider.getResponse(mContext,
                    urlForWishlistAdd(), true, "POST",
                    parameters);
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Applies the voucher id from query.getData() to the current cart.
     */
    @Override
    public final String applyCoupon(QuerySingleData query) throws Exception {
        String request = "";
        String responce = "";
        try {
            request = applyCouponURL();
            Bundle parameters = new Bundle();
            parameters.putString("voucherId", query.getData());
            responce = WebServiceDataProvider.getResponse(mContext, request,
                    true, "POST", parameters);
            // An empty body is turned into a fixed success JSON so that callers can parse every
            // reply the same way.
            if (responce.length() == 0) {
                responce = "{   \"success\" : [ {"
                        + "      \"message\" : \"Voucher applied\",      \"type\" : \"VoucherOperationSuccess\"   } ]}\n";
            }
        } catch (Exception ex) {
            ex.getMessage();
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Asks the cart to authorize the card with the given security code.
     */
    @Override
    public final String authorizeCreditCard(String securityCode)
            throws Exception {
        try {
            String request = WebService.urlForCart() + "authorize";
            Bundle params = new Bundle();
            params.putString("securityCode", securityCode);
            String responceString = WebServiceDataProvider.getResponse(
                    mContext, request, true, "POST", params);
            // The reply must be a JSON object. The presence of a "code" key counts as success and
            // returns the text.
            JSONObject responce = new JSONObject(responceString);
            if (responce.has("code")) {
                return responceString;
            } else {
                // Any other JSON object is thrown with the body as its message. Non-JSON text
                // fails in the JSONObject constructor instead, and both cases reach the catch
                // below.
                throw new Exception(responceString);
            }
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Cancels a quantity of one product in an order, with a reason code and a free-text comment.
     */
    @Override
    public final String cancelOrder(QueryOrderCancel query) throws Exception {
        String url = "";
        String responce = "";
        try {
            Bundle parameters = new Bundle();
            parameters.putString("cancellationReason",
                    query.getCancelReason());
            parameters.putString("cancelComment",
                    query.getCancelDescription());
            parameters.putString("qtyCanceled",
                    String.valueOf(query.getProductQuantity()));
            // Example: order "O1" and product "P2" give "<secure base>/cancelorderitem/O1/P2".
            url = WebService.urlForOrderCancel() + "/" + query.getOrderNo()
                    + "/" + query.getProductCode();
            responce = WebServiceDataProvider.getResponse(mContext, url, true,
                    "POST", parameters);
            
        } catch (Exception ex) {
            ex.getMessage();
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Fetches the list of card types with the flag false and no parameters.
     */
    @Override
    public final String cardTypes() throws Exception {
        try {
            String responce = WebServiceDataProvider.getResponse(mContext,
                    urlForCardTypes(), false, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * POSTs with no body. The stock check works only from the stored user and cart in the URL.
     */
    @Override
    public final String checkOOS() throws Exception {
        String responce = "";
        try {
            responce = WebServiceDataProvider.getResponse(mContext,
                    urlForOOS(), true, "POST", null);
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * The postal code from query.getData() goes into the path through urlForPostalCheck.
     */
    @Override
    public final String checkPostalCode(QuerySingleData query) throws Exception {
        String url = "";
        String responce = "";
        try {
            url = urlForPostalCheck(query.getData());
            responce = WebServiceDataProvider.getResponse(mContext, url, true,
                    "GET", null);
        } catch (Exception ex) {
            ex.getMessage();
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Works in two steps: it first gets a client-credentials token, then checks the user id with
     * that token through getCheckUserResponse.
     */
    @Override
    public final String checkRegisteredUser(QueryRegisteredUser query)
            throws Exception {
        String url = "";
        String responce = "";
        try {
            // A token reply without an access_token field leaves accessToken null, which is passed
            // on unchanged.
            TokenLogin token = JsonUtils.fromJson(getCustomerToken(),
                    TokenLogin.class);
            String accessToken = token.getAccess_token();
            try {
                url = urlForCheckRegisteredUser() + query.getUserid()
                        + "/checkUser";
                responce = WebServiceDataProvider.getCheckUserResponse(
                        mContext, url, accessToken, "GET", null);
            } catch (Exception ex) {
                // Inner failures are wrapped here and again by the outer catch, so the original
                // error sits two causes deep.
                LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
                throw new Exception(ex);
            }
        } catch (Exception ex) {
            ex.getMessage();
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        
        return responce;
    }
    
    /**
     * The boolean defaultAddress is sent as "true" or "false". The parameter order differs from
     * updateAddress, where landmark follows state.
     */
    @Override
    public final String createAddress(String firstName, String lastName,
            String line1, String line2, String town, String postalcode,
            String landmark, String district, String state, String phone,
            String countryIsocode, boolean defaultAddress) throws Exception {
        
        Bundle parms = new Bundle();
        parms.putString("firstName", firstName);
        parms.putString("lastName", lastName);
        parms.putString("line1", line1);
        parms.putString("line2", line2);
        parms.putString("town", town);
        parms.putString("postalCode", postalcode);
        parms.putString("district", district);
        parms.putString("state", state);
        parms.putString("landmark", landmark);
        parms.putString("phone", phone);
        // The dotted key "country.isocode" sends the country as a nested field of the address
        // form.
        parms.putString("country.isocode", countryIsocode);
        parms.putString("defaultAddress",
                String.valueOf(defaultAddress));
        String responce = "";
        try {
            // Example: user "u1" gives "<secure base>/users/u1/addresses".
            String url = urlForCustomer() + "/" + getUser() + "/addresses";
            
            responce = WebServiceDataProvider.getResponse(mContext, url, true,
                    "POST", parms);
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        
        return responce;
    }
    
    /**
     * Creates an order for the stored cart through the Sydavik order endpoint.
     */
    @Override
    public final String createSydavikOrders() throws Exception {
        String request;
        
        try {
            
            Bundle params = new Bundle();
            String cartId = getCartId();
            // The cart id is read once from preferences and sent in the body, so it must be set
            // before this call.
            params.putString("cartId", cartId);
            request = urlForSydavikOrders() + "?fields=FULL";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "POST", params);
            return responce;
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        
    }
    
    /**
     * Creates a cash-on-delivery order for the stored cart; the structure matches
     * createSydavikOrders.
     */
    @Override
    public final String createOrders() throws Exception {
        
        try {
            Bundle params = new Bundle();
            params.putString("cartId", getCartId());
            String request = WebService.urlForCODOrders();
            request = request + "?fields=FULL";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "POST", params);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Create payment info for the current cart.
     * 
     */
    @Override
    public final String createPaymentInfoForCart(String accountHolderName,
            String cardNumber, String cardType, String expiryMonth,
            String expiryYear, boolean saved, boolean defaultPaymentInfo,
            String billingAddressTitleCode,
            String billingAddressFirstName, String billingAddressLastName,
            String billingAddressLine1, String billingAddressLine2,
            String billingAddressPostalCode, String billingAddressTown,
            String billingAddressCountryIsocode) throws Exception {
        
        try {
            // Targets the current cart's "paymentinfo" resource; urlForCart already ends with a
            // slash.
            String request = WebService.urlForCart() + "paymentinfo";
            Bundle params = new Bundle();
            params.putString("accountHolderName", accountHolderName);
            params.putString("cardNumber", cardNumber);
            params.putString("cardType", cardType);
            params.putString("expiryMonth",
                    expiryMonth);
            params.putString("expiryYear",
                    expiryYear);
            // Both flags are sent as the words "true" or "false".
            params.putString("saved", Boolean.toString(saved));
            params.putString("defaultPaymentInfo",
                    Boolean.toString(defaultPaymentInfo));
            // The billing address fields use dotted "billingAddress." keys, so they arrive as a
            // nested address of the payment info.
            params.putString("billingAddress.titleCode",
                    billingAddressTitleCode);
            params.putString("billingAddress.firstName",
                    billingAddressFirstName);
            params.putString("billingAddress.lastName",
                    billingAddressLastName);
            params.putString("billingAddress.line1",
                    billingAddressLine1);
            params.putString("billingAddress.line2",
                    billingAddressLine2);
            params.putString("billingAddress.postalCode",
                    billingAddressPostalCode);
            params.putString("billingAddress.town", billingAddressTown);
            params.putString("billingAddress.country.isocode",
                    billingAddressCountryIsocode);
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "POST", params);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Fetches the currency list from the catalogue endpoint with the flag false.
     */
    @Override
    public final String currencies() throws Exception {
        try {
            String responce = WebServiceDataProvider.getResponse(mContext,
                    urlForCurrencies(), false, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Deletes one address by POSTing to "<user>/addresses/<id>/delete".
     */
    @Override
    public final String deleteAddress(String id) throws Exception {
        try {
            String request = WebService.urlForCustomer() + "/" + getUser()
                    + "/addresses/" + id + "/delete";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "POST", null);
            
            // Success here means an empty body. Any text returned is treated as an error and
            // thrown.
            if (responce.length() > 0) {
                throw new Exception(responce);
            }
            // Callers receive this fixed JSON on success instead of the empty body.
            return "{\"Success\" : \"Success\"}";
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Remove the delivery address from the current cart.
     * 
     * @throws Exception
     * 
     */
    @Override
    public final String deleteCartDeliveryAddress() throws Exception {
        // POSTs to "address/delivery/delete" under the current cart and returns the body as is.
        try {
            String request = WebService.urlForCart() + "address/delivery/delete";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "POST", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Delete delivery mode for cart.
     * 
     * @throws Exception
     * 
     */
    @Override
    public final String deleteCartDeliveryMode() throws Exception {
        // POSTs to "deliverymodes/delete" under the current cart.
        try {
            String request = WebService.urlForCart() + "deliverymodes/delete";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "POST", null);
            
            // if there is deliverymodes, that means it is delivery mode list,
            // is not valid
            JSONObject responceJSONObj = new JSONObject(responce);
            // A reply that cannot be parsed, such as an empty body, makes the JSONObject
            // constructor throw, so it is also reported as a failure.
            if (responceJSONObj.has("deliveryModes")) {
                throw new Exception(responce);
            }
            
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Uses the "current" path segment instead of the stored user name, and the real DELETE verb.
     */
    @Override
    public final String deletePaymentInfo(String paymentInfoId)
            throws Exception {
        try {
            String request = WebService.urlForCustomer()
                    + "/current/paymentinfos/" + paymentInfoId;
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "DELETE", null);
            // Only an empty reply counts as success, so the value returned on success is always
            // empty.
            if (!TextUtils.isEmpty(responce)) {
                throw new Exception(responce);
            }
            
            return responce;
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Example: entry "3" gives ".../carts/c9/entries/3/delete", sent as a POST with no body.
     */
    @Override
    public final String deleteProductInCartAtEntry(String entryNumber)
            throws Exception {
        String url;
        String responce = "";
        try {
            
            url = urlForCartEntry() + "/" + entryNumber + "/delete";
            
            responce = WebServiceDataProvider.getResponse(mContext, url, true,
                    "POST", null);
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Fetches the delivery country list with the flag false.
     */
    @Override
    public final String deliveryCountries() throws Exception {
        try {
            String responce = WebServiceDataProvider.getResponse(mContext,
                    urlForDeliveryCountries(), false, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * GETs the vouchers available to the current cart.
     */
    @Override
    public final String fetchCouponList() throws Exception {
        
        try {
            String request = urlForFetchingCoupon();
            
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            return responce;
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            new StringBuilder("HTTPS :Exception : ").append(ex.getMessage());
            throw new Exception(ex);
        }
        
    }
    
    /**
     * Forgot Password
     * 
     */
    @Override
    public final String forgotPassword(QueryForgotPassword queryPassword)
            throws Exception {
        // Starts the forgotten-password flow for queryPassword's user id.
        String url = "";
        String responce = "";
        try {
            Bundle parameters = new Bundle();
            parameters.putString("userId",
                    queryPassword.getUserId());
            
            url = WebService.urlForForgetPassword();
            
            responce = WebServiceDataProvider.getResponse(mContext, url, true,
                    "POST", parameters);
            // Any reply containing "errors" in any case is rewritten. It is parsed into
            // ForgotPasswordMain, stamped with the code from getLastRequestResponseCode, and
            // serialized back. Replies without that word pass through unchanged.
            if (responce.toLowerCase().contains(
                    "errors".toLowerCase())) {
                ForgotPasswordMain mainobj = JsonUtils.fromJson(responce,
                        ForgotPasswordMain.class);
                mainobj.setHttpStatusCode(WebServiceDataProvider
                        .getLastRequestResponseCode());
                responce = JsonUtils.toJson(mainobj);
                
            }
        } catch (Exception ex) {
            ex.getMessage();
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Get user addresses
     * 
     */
    @Override
    public final String getAddresses() throws Exception {
        // Lists the stored user's addresses with fields=FULL.
        try {
            String request = WebService.urlForCustomer() + "/" + getUser()
                    + "/addresses?fields=FULL";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Get All Capsule
     * 
     */
    @Override
    public final String getAllCapsules(QuerySingleData query) throws Exception {
        // Example: data "p1" gives "<base>/capsule/capsuleNewIn?pageId=p1&fields=BASIC". The page
        // id is not URL-encoded.
        try {
            String request = urlForAllCapsules() + "?"
                    + "pageId" + "=" + query.getData() + "&"
                    + "fields=BASIC";
            
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, false, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    @Override
    public final String getSydavikPaymentInfo(QueryOrderCost query)
            throws Exception {
        // Example: total cost 499 gives ".../payment/u1/carts/c9/sydavik?amount=499".
        try {
            String request = WebService.urlForPaymentRequest() + "?"
                    + "amount" + "=" + query.getTotalCost();
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            // An empty reply is thrown as an error, so callers never receive an empty success.
            if (responce.length() <= 0) {
                throw new Exception(responce);
            }
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        
    }
    
    /**
     * Fetches order cancellation reasons with the flag false.
     */
    @Override
    public final String getCancelReasons() throws Exception {
        try {
            String request = urlForCancelReasons();
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, false, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * The capsule id from query.getData() becomes the last path segment, and the request is sent
     * with the flag true.
     */
    @Override
    public final String getCapsuleProducts(QuerySingleData query)
            throws Exception {
        String request;
        String responce = "";
        try {
            
            request = urlForCapsuleProduct() + "/" + query.getData();
            responce = WebServiceDataProvider.getResponse(mContext, request,
                    true, "GET", null);
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * A null query fetches the user's cart collection. Otherwise the cart with the given id is
     * fetched. Both requests ask for fields=FULL.
     */
    @Override
    public final String getCart(QueryCart query) throws Exception {
        
        String request;
        String responce = "";
        try {
            if (query == null) {
                request = urlForFullCart();
            } else {
                request = urlForFullCartByid(query.getCartId());
            }
            request = request + "?fields=FULL";
            responce = WebServiceDataProvider.getResponse(mContext, request,
                    true, "GET", null);
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * GETs the delivery modes available to the current cart.
     */
    @Override
    public final String getCartDeliveryModes() throws Exception {
        try {
            String request = WebService.urlForCart() + "deliverymodes";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Unlike most methods, failures here are wrapped and rethrown without being logged.
     */
    @Override
    public final String getCartWishlistCount() throws Exception {
        String url = "";
        String responce = "";
        try {
            url = urlForCartWishlistCount();
            responce = WebServiceDataProvider.getResponse(mContext, url, true,
                    "GET", null);
        } catch (Exception ex) {
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Selects the sub-category URL when a category URL is given, otherwise the top-level category
     * URL.
     */
    @Override
    public final String getCategories(Query query) {
        
        String responce = null;
        
        try {
            
            String endPoint = null;
            // A Query of another subtype fails this cast with a ClassCastException, which the
            // catches below do not handle.
            QueryCategory inputCate = (QueryCategory) query;
            if (inputCate != null && inputCate.getCategoryUrl() != null) {
                endPoint = String.format(HTTPConstants.GET_SUB_CATEGORY_URL,
                        inputCate.getCategoryUrl());
            } else {
                endPoint = HTTPConstants.GET_CATEGORY_URL;
            }
            
            responce = WebServiceDataProvider.getResponse(mContext, endPoint,
                    false, "GET", null);
        } catch (IOException e) {
            Log.getStackTraceString(e);
        } catch (JSONException e) {
            Log.getStackTraceString(e);
            
        }
        return responce;
    }
    
    /**
     * Lists the products of one category. The free text and the selected facets are merged into
     * the query, which processQueryString may split into extra parameters.
     */
    @Override
    public final String getCategoryProducts(String categoryId, String sort,
            String query, List<FacetValue> facets, int pageSize, int currentPage)
            throws Exception {
        
        try {
            StringBuffer newQuery = new StringBuffer();
            String queryTag = generateQueryTagForProduct(facets, null);
            if (!TextUtils.isEmpty(query)) {
                newQuery.append(query);
            }
            if (!TextUtils.isEmpty(queryTag)) {
                // A comma separates the free text from the facet tag only when there is text.
                // Example: "q1" plus tag "a:b" gives "q1,a:b"; with no text it is just "a:b".
                newQuery.append((newQuery.toString().trim().length() > 0 ? ","
                        : "") + queryTag);
            }
            Bundle parms = new Bundle();
            // The query value is the raw query when it already contains the sort text, otherwise
            // ":" plus the sort, for example ":price-asc".
            if (!TextUtils.isEmpty(sort)) {
                if (query != null && query.contains(sort)) {
                    parms.putString("query", query);
                } else {
                    parms.putString("query", ":" + sort);
                }
            }
            
            // This runs after the sort step, so when the merged query gives a non-empty first
            // segment its "query" entry overwrites the sort-based value.
            ArrayMap<String, String> sample = processQueryString(newQuery
                    .toString());
            for (int i = 0; i < sample.size(); i++) {
                parms.putString(sample.keyAt(i),
                        sample.valueAt(i));
            }
            parms.putString("pageSize", String.valueOf(pageSize));
            parms.putString("currentPage",
                    String.valueOf(currentPage));
            parms.putString("fields", "FULL");
            
            // The category id fills the single format slot of GET_CATEGORY_PRODUCT.
            String endPoint = String.format(
                    HTTPConstants.GET_CATEGORY_PRODUCT, categoryId);
            String responce = WebServiceDataProvider.getResponse(mContext,
                    endPoint, false, "GET", parms);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Builds the category query from a QueryFilter's search text, category tag and facet
     * selection, then requests one page of that category's products.
     */
    @Override
    public final String getCategoryProductsFilter(QueryFilter query)
            throws Exception {
        
        String reqURL = "";
        String respnsString = "";
        try {
            String tempQueryStr = new String();
            // filter field
            if (query.getSearchCategoryTag().isExist()
                    && query.getFacetSelectionQuery().isExist()) {
                tempQueryStr = query.getSearchCategoryTag().decoded()
                        + ":"
                        + query.getFacetSelectionQuery().decoded();
            }
            // facet selected except search
            else if (!query.getSearchCategoryTag().isExist()
                    && query.getFacetSelectionQuery().isExist()) {
                tempQueryStr = query.getFacetSelectionQuery().decoded();
            } else if (query.getSearchCategoryTag().isExist()
                    && !query.getFacetSelectionQuery().isExist()) {
                tempQueryStr = query.getSearchCategoryTag().decoded();
            }
            // search text field
            if (query.getQuery().isExist()) {
                tempQueryStr = query.getQuery().decoded()
                        + "," + tempQueryStr;
            }
            
            Bundle parms = new Bundle();
            ArrayMap<String, String> sample = processQueryString(tempQueryStr);
            for (int i = 0; i < sample.size(); i++) {
                parms.putString(sample.keyAt(i),
                        sample.valueAt(i));
            }
            parms.putString("pageSize", query.getPageSize() + "");
            parms.putString("currentPage",
                    query.getCurrentPage() + "");
            // The sort code is sent in its encoded form and only when it exists. The category id
            // is also encoded for the URL.
            if (query.getSortCode().isExist()) {
                parms.putString("sort", query.getSortCode().encoded());
            }
            parms.putString("fields", "FULL");
            reqURL = String.format(HTTPConstants.GET_CATEGORY_PRODUCT,
                    query.getCategoryId().encoded());
            
            respnsString = WebServiceDataProvider.getResponse(mContext,
                    reqURL, false, "GET", parms);
        } catch (Exception e) {
            // Failures are wrapped without being logged.
            throw new Exception(e);
        }
        return respnsString;
    }
    
    /**
     * Get the COD Availability
     * with Product Code
     * 
     */
    @Override
    public final String getCodAvailability(QueryCodWithProductCode cod)
            throws Exception {
        // Example: product "P2" and cod "C1" give "<base>/productdeliverycheck/P2/C1".
        try {
            String request = WebService.urlForCodWithProductCode() + "/"
                    + cod.getProductCode() + "/" + cod.getCod();
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            // An empty reply counts as failure and is thrown.
            if (responce.length() <= 0) {
                throw new Exception(responce);
            }
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Get the COD Availability
     * For Payment
     * 
     */
    @Override
    public final String getCodAvailabilityForPayment(QueryCod query)
            throws Exception {
        // Example: cart "c9" and cod "C1" give "<base>/payment/c9/codCheck/C1".
        try {
            String request = WebService.urlForCod() + "/" + query.getCod();
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            // An empty reply counts as failure and is thrown.
            if (responce.length() <= 0) {
                throw new Exception(responce);
            }
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * GETs the available credit for the stored user with the flag true.
     */
    @Override
    public final String getCreditAvailable() throws Exception {
        
        try {
            
            String responce = WebServiceDataProvider.getResponse(mContext,
                    urlForAvailableCredits(), true, "GET", null);
            return responce;
            
        } catch (Exception e) {
            Log.getStackTraceString(e);
            throw new Exception(e);
        }
        
    }
    
    /**
     * GETs the credit details of the stored user.
     */
    @Override
    public final String getCreditDetails() throws Exception {
        try {
            String request = WebService.urlForCreditDetails();
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Get Ensamble List
     * 
     */
    @Override
    public final String getEnsambleList(QuerySingleProduct query)
            throws Exception {
        // The product code follows urlForEnsamble's trailing slash, then "?fields=FULL" is added.
        // Example: "<base>/ensamble/P2?fields=FULL".
        try {
            String request = WebService.urlForEnsamble()
                    + query.getProductCode();
            request += "?";
            request += "fields=FULL";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Requests "<base>/homepage?pageId=homepage" with the flag false.
     */
    @Override
    public final String getHomePageResponse() throws Exception {
        try {
            String url = urlForHomePage();
            url = url + "?pageId=homepage";
            String responce = WebServiceDataProvider.getResponse(mContext, url,
                    false, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    @Override
    public final String getLandingContent(QueryLangingCode query)
            throws Exception {
        // Example: code "men" gives "<base>/categorypage?categoryCode=men". The code is not
        // URL-encoded.
        String url;
        String responce = "";
        try {
            url = urlForLandingPage();
            url = url + "?categoryCode";
            url += "=" + query.getLandingCode();
            
            responce = WebServiceDataProvider.getResponse(mContext, url, false,
                    "GET", null);
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Created New Cart
     * 
     */
    @Override
    public final String getNewCartId() throws Exception {
        // Creates a new cart for the stored user. The reply is returned raw, and the stored cart
        // id is not updated here.
        String request;
        String responce = "";
        try {
            request = WebService.urlFoNewCart();
            responce = WebServiceDataProvider.getResponse(mContext, request,
                    true, "POST", null);
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Fetches one order by id without a fields parameter.
     */
    @Override
    public final String getOrder(String orderId) throws Exception {
        
        try {
            String request = urlForOrderDetails() + "/" + orderId;
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        
    }
    
    /**
     * Same path as getOrder, with "?fields=FULL" added for the full order representation.
     */
    @Override
    public final String getOrderDetails(QuerySingleData query) throws Exception {
        try {
            String request = WebService.urlForOrderDetails() + "/"
                    + query.getData() + "?fields=FULL";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            return responce;
        } catch (Exception ex) {
            ex.getMessage();
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Example: page 2, size 20 give ".../orders?fields=BASIC&currentPage=2&pageSize=20".
     */
    @Override
    public final String getOrders(String query, int page, int pageSize)
            throws Exception {
        try {
            String orders = WebService.urlForOrders() + "&currentPage=" + page
                    + "&pageSize=" + pageSize;
            String responce = WebServiceDataProvider.getResponse(mContext,
                    orders, true, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * The data value follows "productCapsule/" directly, for example
     * "<base>/capsule/productCapsule/P2".
     */
    @Override
    public final String getPDPCapsule(QuerySingleData query) throws Exception {
        try {
            String request = urlForCapsule() + query.getData();
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * The same value is used as both path segment and pageId. Example: "k1" gives
     * "<base>/capsule/k1?pageId=k1&fields=BASIC".
     */
    @Override
    public final String getParticularCapsule(QuerySingleData query)
            throws Exception {
        try {
            String request = urlForSpecificCapsule(query.getData()) + "?"
                    + "pageId" + "=" + query.getData();
            request = request + "&fields=BASIC";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, false, "GET", null);
            return responce;
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Addresses the payment info through "current" instead of the stored user name.
     */
    @Override
    public final String getPaymentInfo(String paymentInfoId) throws Exception {
        try {
            String request = WebService.urlForCustomer() + "/current/paymentinfos/"
                    + paymentInfoId;
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Lists all payment infos of the current user.
     */
    @Override
    public final String getPaymentInfos() throws Exception {
        try {
            String request = WebService.urlForCustomer() + "/current/paymentinfos";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Get Product With Product Code
     * 
     */
    @Override
    public final String getProductWithCode(String[] productCodes, String codes)
            throws Exception {
        String request;
        String responce = "";
        try {
            String productcodes = "";
            // Joins the array with commas, for example {"a","b"} becomes "a,b". A null array
            // leaves "".
            if (productCodes != null) {
                for (String code : productCodes) {
                    if (productcodes.length() != 0)
                        productcodes += "," + code;
                    else
                        productcodes = code;
                }
            }
            
            request = WebService.urlForProductsWithCode();
            // The request path uses the codes argument as given, followed by "?fields=FULL".
            request = request + codes;
            request = request + "?fields=FULL";
            
            responce = WebServiceDataProvider.getResponse(mContext, request,
                    false, "GET", null);
            // An empty body is turned into an exception so that it reaches the fallback below.
            if (TextUtils.isEmpty(responce)) {
                throw new Exception();
            }
        } catch (Exception ex) {
            // Every failure, including the empty-body case, is swallowed and the text "200" is
            // returned instead of an exception.
            responce = "200";
        }
        return responce;
    }
    
    /**
     * Searches products with the product code and the facet tag (with match as category tag)
     * merged into one encoded query value. Sort is sent as a separate parameter.
     */
    @Override
    public final String getProducts(String productCode, String sort,
            List<FacetValue> values, String match, int pagesize,
            int currentpage) throws Exception {
        try {
            StringBuffer newQuery = new StringBuffer();
            String queryTag = generateQueryTagForProduct(values, match);
            if (!TextUtils.isEmpty(productCode)) {
                newQuery.append(productCode);
            }
            if (!TextUtils.isEmpty(queryTag)) {
                newQuery.append((newQuery.toString().trim().length() > 0 ? ","
                        : "") + queryTag);
            }
            Bundle parms = new Bundle();
            if (!TextUtils.isEmpty(sort)) {
                parms.putString("sort", sort);
            }
            
            QueryFilter queryFilter = new QueryFilter();
            // Here "query" carries productCode and the facet tag, after passing through
            // queryFilter.enc. sort is sent as its own parameter.
            parms.putString("query",
                    queryFilter.enc(newQuery.toString()));
            
            parms.putString("pageSize", String.valueOf(pagesize));
            parms.putString("currentPage",
                    String.valueOf(currentpage));
            parms.putString("fields", "FULL");
            String url = urlForProducts();
            String responce = WebServiceDataProvider.getResponse(mContext, url,
                    false, "GET", parms);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * GETs the profile of the stored user.
     */
    @Override
    public final String getProfile() throws Exception {
        try {
            String request = WebService.urlForCustomer() + "/" + getUser();
            
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Get returnOrderItem detail
     * 
     */
    @Override
    public final String getReturnOrderItemDetails(QueryReturnOrderItemDetail query)
            throws Exception {
        // Fetches the returnable items of one consignment in an order.
        String url = "";
        String responce = "";
        try {
            // Example: order "O1" and consignment "K1" give
            // ".../users/u1/returns/returnorderitem?orderCode=O1&consignmentCode=K1".
            url = urlForReturnOrderItem() + "/returns/returnorderitem"
                    + "?orderCode=" + query.getOrderCode() + "&"
                    + "consignmentCode=" + query.getConsignmentCode();
            responce = WebServiceDataProvider.getResponse(mContext, url, true,
                    "GET", null);
            // A reply mentioning "errors" is rebuilt as a ReturnOrderItemErrorResponse carrying
            // the last HTTP status code, then serialized back to JSON.
            if (responce.toLowerCase().contains(
                    "errors".toLowerCase())) {
                ReturnOrderItemErrorResponse mainobj = JsonUtils.fromJson(
                        responce, ReturnOrderItemErrorResponse.class);
                mainobj.setHttpStatusCode(WebServiceDataProvider
                        .getLastRequestResponseCode());
                responce = JsonUtils.toJson(mainobj);
                
            }
        } catch (Exception ex) {
            ex.getMessage();
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Like getProducts, but the merged query goes through processQueryString. Any "&key=" segments
     * inside it therefore become separate request parameters instead of one encoded value.
     */
    @Override
    public final String getSearchProducts(String productCode, String sort,
            List<FacetValue> values, String searchtext, int pagesize,
            int currentpage) throws Exception {
        try {
            StringBuffer newQuery = new StringBuffer();
            String queryTag = generateQueryTagForProduct(values, searchtext);
            if (!TextUtils.isEmpty(productCode)) {
                newQuery.append(productCode);
            }
            if (!TextUtils.isEmpty(queryTag)) {
                newQuery.append((newQuery.toString().trim().length() > 0 ? ","
                        : "") + queryTag);
            }
            Bundle parms = new Bundle();
            // Example: merged text "s1&sort=x" gives a "query" entry for "s1" and a "sort" entry
            // for "x". A non-empty sort argument then replaces that "sort" entry.
            ArrayMap<String, String> sample = processQueryString(newQuery
                    .toString());
            for (int i = 0; i < sample.size(); i++) {
                parms.putString(sample.keyAt(i),
                        sample.valueAt(i));
            }
            
            if (!TextUtils.isEmpty(sort)) {
                parms.putString("sort", sort);
            }
            parms.putString("pageSize", String.valueOf(pagesize));
            parms.putString("currentPage",
                    String.valueOf(currentpage));
            parms.putString("fields", "FULL");
            String url = urlForProducts();
            String responce = WebServiceDataProvider.getResponse(mContext, url,
                    false, "GET", parms);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Get Search Products
     * 
     */
    @Override
    public final String getSearchProductsFilter(QueryFilter query)
            throws Exception {
        
        // Builds the same tag and facet combination as getCategoryProductsFilter but sends it to
        // the product search endpoint. The search text is not put in front here.
        String reqURL = "";
        String respnsString = "";
        try {
            String tempQueryStr = new String();
            // filter field
            if (query.getSearchCategoryTag().isExist()
                    && query.getFacetSelectionQuery().isExist()) {
                tempQueryStr = query.getSearchCategoryTag().decoded()
                        + ":"
                        + query.getFacetSelectionQuery().decoded();
            }
            // facet selected except search
            else if (!query.getSearchCategoryTag().isExist()
                    && query.getFacetSelectionQuery().isExist()) {
                tempQueryStr = query.getFacetSelectionQuery().decoded();
            } else if (query.getSearchCategoryTag().isExist()
                    && !query.getFacetSelectionQuery().isExist()) {
                tempQueryStr = query.getSearchCategoryTag().decoded();
            }
            query.getQuery().isExist();
            
            Bundle parms = new Bundle();
            ArrayMap<String, String> sample = processQueryString(tempQueryStr);
            for (int i = 0; i < sample.size(); i++) {
                parms.putString(sample.keyAt(i),
                        sample.valueAt(i));
            }
            
            // The sort code is added after the query split, so it replaces any "sort" key that
            // came out of the query string.
            if (query.getSortCode().isExist()) {
                parms.putString("sort", query.getSortCode().encoded());
            }
            parms.putString("pageSize", query.getPageSize() + "");
            parms.putString("currentPage",
                    query.getCurrentPage() + "");
            parms.putString("fields", "FULL");
            reqURL = urlForProducts();
            
            respnsString = WebServiceDataProvider.getResponse(mContext,
                    reqURL, false, "GET", parms);
        } catch (Exception e) {
            LoggingUtils.e(LOG_CAT, e.getLocalizedMessage(), null);
            throw new Exception(e);
        }
        return respnsString;
    }
    
    /**
     * Fetches the fixed navigation links with the flag false.
     */
    @Override
    public final String getStaticLinks() throws Exception {
        try {
            String url = WebService.urlForStaticLinks();
            String response = WebServiceDataProvider.getResponse(mContext, url,
                    false, "GET", null);
            return response;
        } catch (IOException e) {
            throw new Exception(e);
        }
    }
    
    /**
     * Initiate Order Return
     * 
     */
    @Override
    public final String initiateReturnRequest(
            QueryIntitateRequestReturn accountReturnOrder) throws Exception {
        // Sends a return request as a GET with the whole request object in the URL.
        String url = "";
        String responce = "";
        try {
            // The request object is serialized to JSON and URL-encoded as UTF-8, so that quotes
            // and braces survive inside the returnObject query value.
            url = urlForInitiateRequestReturn()
                    + "/returns/initiate-return?returnObject="
                    + URLEncoder.encode(JsonUtils.toJson(accountReturnOrder),
                            "UTF-8");
            responce = WebServiceDataProvider.getResponse(mContext, url, true,
                    "GET", null);
            
            // A reply mentioning "errors" is rebuilt as an InitiateRequestReturnErrorResponse with
            // the last HTTP status code and serialized again.
            if (responce.toLowerCase().contains(
                    "errors".toLowerCase())) {
                InitiateRequestReturnErrorResponse mainobj = JsonUtils
                        .fromJson(responce,
                                InitiateRequestReturnErrorResponse.class);
                mainobj.setHttpStatusCode(WebServiceDataProvider
                        .getLastRequestResponseCode());
                responce = JsonUtils.toJson(mainobj);
                
            }
        } catch (Exception ex) {
            ex.getMessage();
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Fetches the language list from the catalogue with the flag false.
     */
    @Override
    public final String languages() throws Exception {
        
        try {
            String reslut = WebServiceDataProvider.getResponse(mContext,
                    urlForLanguages(), false, "GET", null);
            return reslut;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Supports two logins. With a non-empty token it sends login, loginvia and token to the
     * social-login URL. Otherwise it sends an OAuth password grant to the token URL.
     */
    @Override
    public final String loginUser(String userName, String password,
            String loginVia, String token) throws Exception {
        
        Bundle parms = new Bundle();
        // The token decides the mode. loginvia is added only when it is non-empty.
        if (token != null && !token.isEmpty()) {
            parms.putString("login", userName);
            if (loginVia != null && !loginVia.isEmpty()) {
                parms.putString("loginvia", loginVia);
            }
            
            if (token != null && !token.isEmpty()) {
                parms.putString("token", token);
            }
        } else {
            // The password grant carries the user's credentials plus the same client id used for
            // client-credentials tokens.
            parms.putString("grant_type", "password");
            parms.putString("username", userName);
            parms.putString("password", password);
            parms.putString("client_id", "trusted_client");
            parms.putString("client_secret", "<client-secret>");
        }
        
        try {
            String accessToken = null;
            // A client-credentials token is fetched first in both modes and passed to
            // getLoginResponse with the form.
            TokenLogin token1 = JsonUtils.fromJson(getCustomerToken(),
                    TokenLogin.class);
            accessToken = token1.getAccess_token();
            String url = WebServiceAuthProvider.tokenURL();
            if (token != null && !token.isEmpty()) {
                
                // Example: user "u1" gives "<secure base>/users/u1/socialLogin".
                url = urlForSocialLogin() + userName + "/socialLogin";
            }
            String responce = WebServiceDataProvider.getLoginResponse(mContext,
                    parms, accessToken, url);
            // A reply equal to "no internet", ignoring case, skips parsing and is returned to the
            // caller as is.
            if (!responce.equalsIgnoreCase("no internet")) {
                TokenLogin token2 = JsonUtils.fromJson(responce,
                        TokenLogin.class);
                // Tokens are saved only when the reply holds a non-empty access token. Error
                // replies are returned without changing the stored tokens.
                if (token2 != null
                        && !TextUtils.isEmpty(token2.getAccess_token())) {
                    WebServiceAuthProvider.saveTokens(mContext, token2);
                }
            }
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Logs the user out through the provider and then drops the stored tokens.
     */
    @Override
    public final String logoutUser() throws Exception {
        try {
            String responce = WebServiceDataProvider.getLogoutResponse(mContext);
            // Tokens are cleared before the reply is checked, so they are gone even when the
            // server reply lacks "success" and an exception follows.
            WebServiceAuthProvider.clearTokens(mContext);
            if (JsonUtils.has(responce, "success")) {
                return responce;
            } else {
                throw new Exception(responce);
            }
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Credits Payment
     * 
     */
    @Override
    public final String payThroughCreditNote(QueryCreditNote query)
            throws Exception {
        // Pays with credit notes for the cart id carried in the query, not the one stored in
        // preferences.
        String request;
        String responce = "";
        try {
            request = urlForCreditNote();
            Bundle params = new Bundle();
            params.putString("cartId", query.getCartId());
            responce = WebServiceDataProvider.getResponse(mContext, request,
                    true, "POST", params);
        } catch (Exception ex) {
            ex.getMessage();
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Places the order for the current cart with an empty POST to its "placeorder" resource.
     */
    @Override
    public final String placeOrder() throws Exception {
        try {
            String url = WebService.urlForCart() + "placeorder";
            String response = WebServiceDataProvider.getResponse(mContext, url,
                    true, "POST", null);
            return response;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Splits a query string of the form "text&key=value&key2=value2" into a map. The leading text
     * goes under "query", each later segment goes under its own key, and every value is re-encoded
     * with QueryFilter.enc.
     */
    public final ArrayMap<String, String> processQueryString(
            String inputString) {
        ArrayMap<String, String> key_values = new ArrayMap<String, String>();
        QueryFilter qFilter = new QueryFilter();
        // The input is first decoded with QueryFilter.de, so encoded separators become real "&"
        // and "=" before splitting.
        inputString = qFilter.de(inputString);
        // Example: "shirt&sort=price" splits into ["shirt", "price"] at the "&sort=" marker.
        String[] values = inputString.split("&\\w+=");
        List<String> key = new ArrayList<String>();
        // The first value always pairs with "query", so the key list starts with it. The matches
        // below then add one key per marker, in order.
        key.add("query");
        Pattern MY_PATTERN = Pattern.compile("&\\w+=");
        Matcher m = MY_PATTERN.matcher(inputString);
        String keyWithDelim;
        while (m.find()) {
            keyWithDelim = m.group();
            if (keyWithDelim.charAt(0) == '&'
                    && keyWithDelim.charAt(keyWithDelim.length() - 1) == '=') {
                // Strips the "&" and "=" from each marker, so "&sort=" becomes "sort" and stays
                // aligned with the value at the same index.
                keyWithDelim = keyWithDelim.substring(1,
                        keyWithDelim.length() - 1);
            }
            key.add(keyWithDelim);
        }
        for (int i = 0; i < values.length; i++) {
            String valuetest = values[i];
            // Empty values are skipped, so input starting with "&sort=x" gives only a "sort"
            // entry. A repeated key keeps the last value, because put replaces.
            if (valuetest != null && !valuetest.isEmpty()) {
                key_values.put(key.get(i),
                        qFilter.enc(valuetest));
            }
        }
        return key_values;
    }
    
    /**
     * Update user profile
     * 
     */
    @Override
    public final String putProfile(QueryProfile aQueryProfile) throws Exception {
        try {
            Bundle parms = new Bundle();
            parms.putString("firstName",
                    aQueryProfile.getFirstName());
            parms.putString("lastName",
                    aQueryProfile.getLastName());
            parms.putString("screenName",
                    aQueryProfile.getScreenName());
            parms.putString("newPassword",
                    aQueryProfile.getNewPassword());
            parms.putString("confirmPassword",
                    aQueryProfile.getConfirmPassword());
            parms.putString("gender", aQueryProfile.getGender());
            parms.putString("dateOfBirth",
                    aQueryProfile.getDateOfBirth());
            parms.putString("mobileNumber",
                    aQueryProfile.getMobileNumber());
            parms.putString("otp", aQueryProfile.getOtp());
            
            String url = WebService.urlForCustomer() + "/" + getUser() + "/put";
            String result = WebServiceDataProvider.getResponse(mContext, url,
                    true, "POST", parms);
            // An empty body is replaced by a fixed "Profile Updated" success JSON, the same text
            // that updateProfile uses.
            if (result.length() == 0) {
                result = "{   \"success\" : [ {      \"message\" : \"Profile Updated\""
                        + ",      \"type\" : \"ProfileUpdateSuccess\"   } ]}\n"
                        + "";
            }
            return result;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Recalculte cart api
     * 
     */
    @Override
    public final String recalculateCart(QueryCart query) throws Exception {
        
        // GETs the payment-page check for the cart id carried by query.
        try {
            String request = urlForRecalculateCartByid(query.getCartId());
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "GET", null);
            return responce;
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        
    }
    
    /**
     * Redeem credits
     */
    @Override
    public final String redeemCredits(QueryPartialCredit query)
            throws Exception {
        
        // Redeems part of the user's credits against the current cart.
        String responce = "";
        try {
            Bundle params = new Bundle();
            params.putString("PartialCredits",
                    query.getPartialCredit());
            // The amount travels in the URL query, unencoded, and the request is a GET without
            // body parameters. Example: "50" gives ".../carts/c9/redeemCredits?PartialCredits=50".
            String endPoint = urForRedeemCredits() + "?"
                    + "PartialCredits" + "="
                    + query.getPartialCredit();
            responce = WebServiceDataProvider.getResponse(mContext, endPoint,
                    true, "GET", null);
            return responce;
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
            throw new Exception(ex);
        }
    }
    
    /**
     * Completes a registration with the OTP, sent with a client-credentials token, since no user
     * session exists yet.
     */
    @Override
    public final String registerCustomer(String firstName, String login,
            String password, String mobileNumber, String gender, String otp,
            String referralCode, String loginVia, String token) throws Exception {
        String responce = "";
        try {
            TokenLogin token2 = JsonUtils.fromJson(getCustomerToken(),
                    TokenLogin.class);
            String accessToken = token2.getAccess_token();
            String url = WebService.urlForCustomer();
            // Null password and gender are sent as "", which suits social sign-ups that have
            // neither.
            if (password == null) {
                password = "";
            }
            
            if (gender == null) {
                gender = "";
            }
            
            Bundle params = new Bundle();
            params.putString("firstName", firstName);
            params.putString("login", login);
            params.putString("password", password);
            params.putString("mobileNumber", mobileNumber);
            params.putString("genderType", gender);
            params.putString("otp", otp);
            // Referral code, loginvia and token are added only when non-empty, so the server sees
            // them as absent rather than blank.
            if (referralCode != null && !referralCode.isEmpty()) {
                params.putString("referralCode", referralCode);
            }
            
            // "AUTHUSER" marks this call as the final registration step. requestOTPforRegistration
            // sends "SENDOTP" to the same endpoint.
            params.putString("requestType", "AUTHUSER");
            if (loginVia != null && !loginVia.isEmpty()) {
                params.putString("loginvia", loginVia);
            }
            
            if (token != null && !token.isEmpty()) {
                params.putString("token", token);
                
            }
            
            responce = WebServiceDataProvider.getClientCredentialsResponse(
                    mContext, url, accessToken, "POST", params);
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Remove Voucher
     * 
     */
    @Override
    public final String removeCoupon(QuerySingleData query) throws Exception {
        // The voucher id from query.getData() follows removeCouponURL's trailing slash.
        String request = "";
        String responce = "";
        try {
            request = removeCouponURL() + query.getData();
            responce = WebServiceDataProvider.getResponse(mContext, request,
                    true, "POST", null);
            
            // An empty body is replaced by a fixed "Voucher removed" success JSON so that callers
            // parse it like applyCoupon's reply.
            if (responce.length() == 0) {
                responce = "{   \"success\" : [ {      \"message\" : \"Voucher  removed\""
                        + ",      \"type\" : \"VoucherOperationSuccess\"   } ]}\n"
                        + "";
            }
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * remove GiftWrap
     * 
     */
    @Override
    public final String removeGiftWrap() throws Exception {
        
        // POSTs to the gift wrap URL plus "delete" and returns the raw reply.
        try {
            
            String request = urlForGiftWrapRemove() + "delete";
            
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "POST", null);
            return responce;
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            new StringBuilder("HTTPS :Exception : ").append(ex.getMessage());
            throw new Exception(ex);
        }
        
    }
    
    /**
     * Remove a product from the wishlist
     * 
     */
    @Override
    public final String removeItemFromWishlist(String productCode)
            throws Exception {
        
        // Removes one product from the wishlist. The product code is sent in the URL instead of
        // the body.
        String responce = "";
        try {
            Bundle parms = new Bundle();
            parms.putString("productCodePost", productCode);
            // encodePostBody turns the Bundle into form-encoded text, which becomes the query
            // string of a POST with no body.
            String endPoint = urlToRemoveWishlistItem() + "?"
                    + WebServiceDataProvider.encodePostBody(parms);
            responce = WebServiceDataProvider.getResponse(mContext, endPoint,
                    true, "POST", null);
            
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Requests an OTP for a mobile number using a client-credentials token.
     */
    @Override
    public final String requestOTP(String firstName, String mobileNumber)
            throws Exception {
        String responce = "";
        // The token is fetched outside the try, so a failure there propagates as getCustomerToken
        // threw it and is not logged again here.
        TokenLogin token = JsonUtils.fromJson(getCustomerToken(),
                TokenLogin.class);
        String accessToken = token.getAccess_token();
        try {
            // Example: name "A" and number "9000000000" give
            // "<base>/sendotp?firstName=A&mobileNumber=9000000000". Neither value is URL-encoded.
            String endPoint = WebService.urlForOTP()
                    + "firstName=" + firstName;
            endPoint += "&mobileNumber=" + mobileNumber;
            
            responce = WebServiceDataProvider.getOTPResponse(mContext, endPoint,
                    accessToken, "GET", null);
            responce.equalsIgnoreCase("no internet");
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        
    }
    
    /**
     * First registration step: sends the sign-up fields with requestType "SENDOTP" so that the
     * server issues an OTP. registerCustomer later repeats the fields with the OTP.
     */
    @Override
    public final String requestOTPforRegistration(String firstName, String login,
            String password, String mobileNumber, String gender,
            String referralCode, String loginVia, String token) throws Exception {
        String responce = "";
        try {
            TokenLogin token2 = JsonUtils.fromJson(getCustomerToken(),
                    TokenLogin.class);
            String accessToken = token2.getAccess_token();
            
            Bundle params = new Bundle();
            params.putString("firstName", firstName);
            params.putString("login", login);
            // Unlike registerCustomer, null password and gender are passed to the Bundle as null
            // rather than replaced by "".
            params.putString("password", password);
            params.putString("mobileNumber", mobileNumber);
            params.putString("genderType", gender);
            if (referralCode != null && !referralCode.isEmpty()) {
                params.putString("referralCode", referralCode);
            }
            
            params.putString("requestType", "SENDOTP");
            if (loginVia != null && !loginVia.isEmpty()) {
                params.putString("loginvia", loginVia);
            }
            
            if (token != null && !token.isEmpty()) {
                params.putString("token", token);
                
            }
            String url = WebService.urlForCustomer();
            
            responce = WebServiceDataProvider.getClientCredentialsResponse(
                    mContext, url, accessToken, "POST", params);
            
        } catch (Exception ex) {
            
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
        
    }
    
    /**
     * Asks for a password reminder for a login, using a client-credentials token instead of a user
     * session.
     */
    @Override
    public final String requestPassword(String login) throws Exception {
        try {
            TokenLogin token = JsonUtils.fromJson(getCustomerToken(),
                    TokenLogin.class);
            String accessToken = token.getAccess_token();
            Bundle params = new Bundle();
            params.putString("login", login);
            String request = WebService.urlForCustomer()
                    + "/current/forgottenpassword";
            String responce = WebServiceDataProvider.getClientCredentialsResponse(
                    mContext, request, accessToken, "POST", params);
            
            // An empty reply is treated as failure and thrown, so a successful call always returns
            // text.
            if (TextUtils.isEmpty(responce)) {
                throw new Exception(responce);
            }
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Example: url "x" gives "<base>/category?url=x". The value is not URL-encoded, so a url
     * containing "&" or "?" changes the query.
     */
    @Override
    public final String requestUrl(String url) throws Exception {
        String responce = "";
        try {
            String endPoint = WebService.urlForWebLink() + "url=" + url;
            responce = WebServiceDataProvider.getResponse(mContext, endPoint,
                    false, "GET", null);
            responce.equalsIgnoreCase("no internet");
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Reset Credits
     * 
     */
    @Override
    public final String resetCredits() throws Exception {
        // Resets credits for the stored user and sends the current cart id in the body with
        // fields=FULL.
        String request;
        
        try {
            Bundle params = new Bundle();
            String cartId = getCartId();
            params.putString("cartId", cartId);
            request = urlForCreditReset() + "?fields=FULL";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "POST", params);
            return responce;
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Reset Password
     * 
     */
    @Override
    public final String resetPassword(QueryResetPassword querypassword)
            throws Exception {
        
        // Submits the reset token and the new password to the change-password endpoint.
        String reqURL = "";
        String respnsString = "";
        try {
            Bundle parms = new Bundle();
            parms.putString("token", querypassword.getToken());
            parms.putString("newPassword",
                    querypassword.getNewpassword());
            
            reqURL = urlForResetPassword();
            
            respnsString = WebServiceDataProvider.getResponse(mContext, reqURL,
                    true, "POST", parms);
            
            // A reply mentioning "errors" is rebuilt as a ResetPasswordErrorResponse with the last
            // HTTP status code and serialized again.
            if (respnsString.toLowerCase().contains(
                    "errors".toLowerCase())) {
                ResetPasswordErrorResponse mainobj = JsonUtils.fromJson(
                        respnsString, ResetPasswordErrorResponse.class);
                mainobj.setHttpStatusCode(WebServiceDataProvider
                        .getLastRequestResponseCode());
                respnsString = JsonUtils.toJson(mainobj);
                
            }
        } catch (Exception e) {
            e.getMessage();
            LoggingUtils.e(LOG_CAT, e.getLocalizedMessage(), null);
            throw new Exception(e);
        }
        return respnsString;
    }
    
    /**
     * Selects a delivery mode for the current cart by PUT to "deliverymodes/<id>".
     */
    @Override
    public final String setCartDeliveryMode(String deliveryModeId)
            throws Exception {
        try {
            String request = WebService.urlForCart() + "deliverymodes/"
                    + deliveryModeId;
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "PUT", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        
    }
    
    /**
     * Marks an address as default through the "current" user path. The id follows "default/".
     */
    @Override
    public final String setDefaultAddress(String id) throws Exception {
        try {
            String request = WebService.urlForCustomer() + "/current/addresses/default/";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request + id, true, "PUT", null);
            // Success means an empty body. Any text is thrown as an error, so the return value on
            // success is always "".
            if (responce.length() > 0) {
                throw new Exception(responce);
            }
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Sets the current cart's delivery address by POSTing the address id to
     * "addresses/delivery/put".
     */
    @Override
    public final String setDeliveryAddress(String addressId) throws Exception {
        
        try {
            Bundle params = new Bundle();
            params.putString("addressId", addressId);
            String request = WebService.urlForCart() + "addresses/delivery/put";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "POST", params);
            
            // An empty reply becomes {"success" : "success"}. Note the lower-case key, unlike the
            // "Success" that deleteAddress and updateAddress return.
            if (responce.equalsIgnoreCase("")) {
                responce = "{\"success\" : \"success\"}";
            }
            
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Attaches a saved payment info to the current cart by PUT with the id in the path.
     */
    @Override
    public final String setPaymentInfoForCart(String paymentInfoId)
            throws Exception {
        try {
            String request = WebService.urlForCart() + "paymentinfo/" + paymentInfoId;
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "PUT", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Show Wishlist here
     * 
     */
    @Override
    public final String showWishList() throws Exception {
        
        // GETs the stored user's wishlist with fields=FULL passed as a request parameter.
        String responce = "";
        try {
            Bundle parms = new Bundle();
            parms.putString("fields", "FULL");
            responce = WebServiceDataProvider.getResponse(mContext,
                    urlToShowWishlistAdd(), true, "GET", parms);
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Example: query "shi" gives ".../products/suggestions?term=shi&max=10". At most ten
     * suggestions are asked for, and the term is not encoded.
     */
    @Override
    public final String spellingSuggestions(String query) throws Exception {
        
        try {
            String url = WebService.urlForProductsSuggestions();
            url = String.format("%s?term=%s&max=10", url, query);
            String responce = WebServiceDataProvider.getResponse(mContext, url,
                    false, "GET", null);
            return responce;
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Example: query "x", page 0, size 10 give
     * ".../stores/?query=x&options=HOURS&currentPage=0&pageSize=10". The ints print through %s.
     */
    @Override
    public final String stores(String query, int currentPage, int pageSize)
            throws Exception {
        
        try {
            String url = "";
            
            url = String.format(
                    "%s?query=%s&options=HOURS&currentPage=%s&pageSize=%s",
                    WebService.urlForStores(), query, currentPage, pageSize);
            
            String responce = WebServiceDataProvider.getResponse(mContext, url,
                    false, "GET", null);
            return responce;
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Longitude comes before latitude in both the argument list and the URL. Distance is sent as
     * the radius.
     */
    @Override
    public final String storesFromLocation(double longitude, double latitude,
            float distance, float accuracy, int currentPage) throws Exception {
        try {
            // %f prints six decimals with Locale.US, so the separator is '.'. Example: a
            // radius of 5 becomes "5.000000".
            String url = String
                    .format(Locale.US, "%s?longitude=%f&latitude=%f&radius=%f&accuracy=%f&options=HOURS&currentPage=%s",
                            WebService.urlForStores(), longitude, latitude,
                            distance, accuracy, currentPage);
            
            String responce = WebServiceDataProvider.getResponse(mContext, url,
                    false, "GET", null);
            return responce;
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Submit Feedbacks
     * 
     */
    @Override
    public final String submitFeedback(QueryFeedback query) throws Exception {
        // Sends order feedback as a POST whose fields all travel in the URL query.
        try {
            String url = "";
            String responce = "";
            // Only the comments are URL-encoded. String.valueOf turns null comments into the text
            // "null". Rating, order id and login id are inserted as given.
            url = WebService.urlForSubmitFeedback() + "rating="
                    + query.getRating() + "&channel=APP&orderId="
                    + query.getOrderID() + "&loginId=" + getUser() + "&comments="
                    + URLEncoder.encode(String.valueOf(query.getComments()), "UTF-8");
            responce = WebServiceDataProvider.getResponse(mContext, url, true,
                    "POST", null);
            return responce;
            
        } catch (Exception ex) {
            // The inner try rethrows at once into its own catch, so the error is logged twice and
            // ends up wrapped twice.
            try {
                LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
                throw new Exception(ex);
            } catch (Exception ex1) {
                ex1.getMessage();
                LoggingUtils.e(LOG_CAT, ex1.getLocalizedMessage(), null);
                throw new Exception(ex1);
            }
        }
    }
    
    /**
     * Fetches the list of name titles from the catalogue with the flag false.
     */
    @Override
    public final String titles() throws Exception {
        try {
            String responce = WebServiceDataProvider.getResponse(mContext,
                    urlForTitles(), false, "GET", null);
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Updates an address by POST to "<user>/addresses/<id>/put". The id is sent both in the path
     * and as a form field.
     */
    @Override
    public final String updateAddress(String firstName, String lastName,
            String line1, String line2, String town, String postalcode,
            String district, String state, String landmark, String phone,
            String countryIsocode, boolean defaultAddress, String id)
            throws Exception {
        
        Bundle parms = new Bundle();
        parms.putString("id", id);
        parms.putString("firstName", firstName);
        parms.putString("lastName", lastName);
        parms.putString("line1", line1);
        parms.putString("line2", line2);
        parms.putString("town", town);
        parms.putString("postalCode", postalcode);
        parms.putString("district", district);
        parms.putString("state", state);
        parms.putString("landmark", landmark);
        parms.putString("phone", phone);
        parms.putString("country.isocode", countryIsocode);
        parms.putString("defaultAddress",
                String.valueOf(defaultAddress));
        try {
            String url = WebService.urlForCustomer() + "/" + getUser()
                    + "/addresses/" + id + "/put";
            String responce = WebServiceDataProvider.getResponse(mContext, url,
                    true, "POST", parms);
            // An empty reply becomes {"Success" : "Success"}, matching what deleteAddress returns.
            if (responce.isEmpty()) {
                responce = "{\"Success\" : \"Success\"}";
            }
            return responce;
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        
    }
    
    /**
     * Replaces the billing address of a stored payment info. The country uses the dotted
     * "country.isocode" key.
     */
    @Override
    public final String updateBillingAddress(String firstName, String lastName,
            String titleCode, String line1, String line2, String town,
            String postalCode, String countryIsoCode,
            boolean defaultPaymentInfo, String paymentInfoId) throws Exception {
        try {
            Bundle params = new Bundle();
            params.putString("firstName", firstName);
            params.putString("lastName", lastName);
            params.putString("titleCode", titleCode);
            params.putString("line1", line1);
            params.putString("line2", line2);
            params.putString("town", town);
            params.putString("postalCode", postalCode);
            params.putString("country.isocode", countryIsoCode);
            params.putString("defaultPaymentInfo",
                    Boolean.toString(defaultPaymentInfo));
            String request = WebService.urlForCustomer() + "/current/paymentinfos/"
                    + paymentInfoId + "/address";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "POST", params);
            // An empty reply means success. Any text is thrown as an error.
            if (responce.length() > 0) {
                throw new Exception(responce);
            }
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Changes the login name of the current user. The password is sent with the request.
     */
    @Override
    public final String updateLogin(String login, String password)
            throws Exception {
        try {
            Bundle params = new Bundle();
            params.putString("newLogin", login);
            params.putString("password", password);
            String request = WebService.urlForCustomer() + "/current/login";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "POST", params);
            // Only an empty reply counts as success, as in the other "current" user updates.
            if (responce.length() > 0) {
                throw new Exception(responce);
            }
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * The old and new passwords go under the short keys "old" and "new".
     */
    @Override
    public final String updatePassword(String oldPassword, String newPassword)
            throws Exception {
        try {
            Bundle params = new Bundle();
            params.putString("old", oldPassword);
            params.putString("new", newPassword);
            String request = WebService.urlForCustomer() + "/current/password";
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "POST", params);
            // An empty reply means success, and any text is thrown as an error.
            if (responce.length() > 0) {
                throw new Exception(responce);
            }
            return responce;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Updates card details of a stored payment info by PUT. The flags are sent as "true" or
     * "false".
     */
    @Override
    public final String updatePaymentInfo(String accountHolderName,
            String cardNumber, String cardType, String expiryMonth,
            String expiryYear, boolean saved, boolean defaultPaymentInfo,
            String paymentInfoId) throws Exception {
        try {
            Bundle params = new Bundle();
            params.putString("accountHolderName", accountHolderName);
            params.putString("cardNumber", cardNumber);
            params.putString("cardType", cardType);
            params.putString("expiryMonth",
                    expiryMonth);
            params.putString("expiryYear",
                    expiryYear);
            params.putString("saved", Boolean.toString(saved));
            
            params.putString("defaultPaymentInfo",
                    Boolean.toString(defaultPaymentInfo));
            String request = WebService.urlForCustomer() + "/current/paymentinfos/"
                    + paymentInfoId;
            String responce = WebServiceDataProvider.getResponse(mContext,
                    request, true, "PUT", params);
            // An empty reply means success, and any text is thrown as an error.
            if (responce.length() > 0) {
                throw new Exception(responce);
            }
            return responce;
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Example: entry 2, quantity 3 give ".../carts/c9/entries/2/update?qty=3", sent as a GET with
     * no body.
     */
    @Override
    public final String updateProductInCartAtEntry(int quantity, int entry)
            throws Exception {
        String url;
        String responce = "";
        try {
            
            url = urlForCartEntry() + "/" + entry + "/update?" + "qty="
                    + quantity;
            
            responce = WebServiceDataProvider.getResponse(mContext, url, true,
                    "GET", null);
            
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
        return responce;
    }
    
    /**
     * Updates the title, names, language and currency of the current user by PUT to
     * "current/profile/".
     */
    @Override
    public final String updateProfile(String firstname, String lastname,
            String title, String language, String currency) throws Exception {
        Bundle parms = new Bundle();
        parms.putString("titleCode", title);
        parms.putString("firstName", firstname);
        parms.putString("lastName", lastname);
        parms.putString("language", language);
        parms.putString("currency", currency);
        try {
            String url = WebService.urlForCustomer() + "/current/profile/";
            String result = WebServiceDataProvider.getResponse(mContext, url,
                    true, "PUT", parms);
            // An empty reply becomes the same "Profile Updated" success JSON that putProfile uses.
            if (result.length() == 0) {
                result = "{   \"success\" : [ {      \"message\" : \"Profile Updated\""
                        + ",      \"type\" : \"ProfileUpdateSuccess\"   } ]}\n"
                        + "";
            }
            return result;
        } catch (Exception ex) {
            LoggingUtils.e(LOG_CAT, ex.getLocalizedMessage(), null);
            throw new Exception(ex);
        }
    }
    
    /**
     * Optional override written by setBaseUrl and read only by getBaseUrl. It stays null until
     * set.
     */
    private static String baseUrl;
}
