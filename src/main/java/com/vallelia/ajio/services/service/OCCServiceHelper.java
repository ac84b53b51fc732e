/*
 * Sends the app's calls to the shop's backend and to a few outside services. Each public method
 * builds a parameter map, an endpoint and sometimes headers, then passes them through execute to
 * executeRequest. executeRequest either attaches a bearer token and sends the request through
 * PersistenceHelper, or parks it in pendingRequestParams while one shared token refresh runs.
 * Replies come back through afterRequestActions, which sends a request again after a token-type
 * error. handleGenericError first takes connection, timeout and 503 failures away from the caller.
 * Login, refresh, profile and cart callbacks write ids and tokens into the shared
 * mUserInformation, so later calls read the updated values.
 */
package com.vallelia.ajio.services.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import com.drarorel.ril.core.network.AnonymousToken;
import com.drarorel.ril.core.network.model.DataError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.calvitro.mobile.lib.http.PersistenceHelper;
import com.calvitro.mobile.lib.http.converter.DataConverter;
import com.calvitro.mobile.lib.http.listener.OnRequestListener;
import com.calvitro.mobile.lib.http.manager.PersistenceManager;
import com.calvitro.mobile.lib.http.response.ErrorResponse;
import com.calvitro.mobile.lib.http.response.LogCallback;
import com.calvitro.mobile.lib.http.response.Response;
import com.calvitro.mobile.lib.http.response.ResponseCallback;
import com.vallelia.ajio.services.data.SimpleStringData;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.datastorage.SecuredPreferences;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.response.ResponseReceiver;
import com.vallelia.ajio.services.utils.RequestParams;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import android.annotation.SuppressLint;
import com.drarorel.ril.core.errorhandling.APIRequestException;
import com.drarorel.ril.core.errorhandling.APIResponseException;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.analytics.AnalyticsManager;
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
import com.vallelia.ajio.services.data.user.UserProfileData;
import com.vallelia.ajio.services.query.QueryAddress;
import com.vallelia.ajio.services.query.QueryCart;
import com.vallelia.ajio.services.query.QueryCartWithBundle;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.services.query.QueryDeliveryAddress;
import com.vallelia.ajio.services.query.QueryGiftWrap;
import com.vallelia.ajio.services.query.QueryLoyaltyPointStatus;
import com.vallelia.ajio.services.query.QueryOrderCancel;
import com.vallelia.ajio.services.query.QuerySingleData;
import com.vallelia.ajio.services.utils.JsonUtils;
import java.util.ArrayList;
import java.util.Calendar;
import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo;
import com.vallelia.ajio.services.data.Capsule.CapsuleList;
import com.vallelia.ajio.services.data.Cart.AvailableCredit;
import com.vallelia.ajio.services.data.Cart.UserPaymentInfo;
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;
import com.vallelia.ajio.services.data.Credit.CreditDetailsList;
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintAttachInfo;
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintDetailInfo;
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintInfoHelper;
import com.vallelia.ajio.services.data.CustomerCare.CCFaqSearch;
import com.vallelia.ajio.services.data.CustomerCare.CCTicketCreated;
import com.vallelia.ajio.services.data.Home.BottomNavigationData;
import com.vallelia.ajio.services.data.Order.BurnPoint;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.data.Order.ExternalConstants;
import com.vallelia.ajio.services.data.Order.RazorPayOrderInfo;
import com.vallelia.ajio.services.data.Order.ShipmentInvoice;
import com.vallelia.ajio.services.data.addressplacedetail.AddressPlaceDetail;
import com.vallelia.ajio.services.query.CapsuleQuery;
import com.vallelia.ajio.services.query.CustomerCareQuery.CCTicketCreateQuery;
import com.vallelia.ajio.services.query.QueryObjectId;
import com.vallelia.ajio.services.query.QueryShipmentInvoice;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartIdDetails;
import com.vallelia.ajio.services.data.Cart.CartInventory;
import com.vallelia.ajio.services.data.CustomerCare.CCFaq;
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel;
import com.vallelia.ajio.services.data.CustomerCare.CallMeBackInfo;
import com.vallelia.ajio.services.data.CustomerCare.itemstatus.CCCartEntryStatus;
import com.vallelia.ajio.services.data.Home.HomeCategory;
import com.vallelia.ajio.services.data.Home.HomeContentData;
import com.vallelia.ajio.services.data.Home.NavigationParent;
import com.vallelia.ajio.services.data.Order.CancelReasons;
import com.vallelia.ajio.services.data.Order.EarnPoint;
import com.vallelia.ajio.services.data.Order.IfscResponse;
import com.vallelia.ajio.services.data.Order.ImpsData;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.QueryMenu;
import com.vallelia.ajio.services.data.returnexchange.dropatstore.DropAtStoreReturn;
import com.vallelia.ajio.services.data.user.GPSLocationData;
import com.vallelia.ajio.services.data.user.GPSResponse;
import com.vallelia.ajio.services.query.ProductListQuery;
import com.vallelia.ajio.services.query.QueryDropAtStore;
import com.vallelia.ajio.services.query.QueryFilter;
import com.vallelia.ajio.services.query.QueryImps;
import com.vallelia.ajio.services.query.QueryProductDetails;
import com.vallelia.ajio.services.utils.QueryUtils;
import com.vallelia.ajio.services.data.Capsule.Capsule;
import com.vallelia.ajio.services.data.Cart.PaytmAvailable;
import com.vallelia.ajio.services.data.Cart.PaytmTokenInfo;
import com.vallelia.ajio.services.data.Cart.pickfromstore.PickFromStore;
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints;
import com.vallelia.ajio.services.data.Offers.BankOffer;
import com.vallelia.ajio.services.data.Offers.OffersList;
import com.vallelia.ajio.services.data.Order.CartOrders;
import com.vallelia.ajio.services.data.Order.OrderPoints;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory;
import com.vallelia.ajio.services.data.Product.EddResult;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomData;
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse;
import com.vallelia.ajio.services.data.Product.QuickViewProduct;
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts;
import com.vallelia.ajio.services.query.QueryCod;
import com.vallelia.ajio.services.query.QueryCodWithProductCode;
import com.vallelia.ajio.services.query.QueryOrder;
import com.vallelia.ajio.services.query.QueryPickfromStore;
import com.vallelia.ajio.services.query.QueryReturnOrderItemDetail;
import com.vallelia.ajio.services.query.QuerySingleProduct;
import com.vallelia.ajio.services.data.Cart.CartCount;
import com.vallelia.ajio.services.data.Cart.CouponList;
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat;
import com.vallelia.ajio.services.data.Home.PageDetails;
import com.vallelia.ajio.services.data.Login.CustomerType;
import com.vallelia.ajio.services.data.Order.AjioCash;
import com.vallelia.ajio.services.data.Product.SimilarProducts;
import com.vallelia.ajio.services.data.SuggestionList;
import com.vallelia.ajio.services.data.returnexchange.InvoiceCheckData;
import com.vallelia.ajio.services.data.returnexchange.ReturnExchange;
import com.vallelia.ajio.services.data.returnexchange.ReturnExchangeResponse;
import com.vallelia.ajio.services.data.sis.StoreMetaData;
import com.vallelia.ajio.services.data.user.PrimeAnswer;
import com.vallelia.ajio.services.query.QueryIntitateRequestReturn;
import com.vallelia.ajio.services.query.QueryInvoiceCheck;
import com.vallelia.ajio.services.query.QueryText;
import com.vallelia.ajio.services.query.SISQuery;
import com.vallelia.ajio.services.data.Cart.PlaceOrderforPaytm;
import com.vallelia.ajio.services.data.Cart.pickfromstore.PickUpEligible;
import com.vallelia.ajio.services.data.Home.NewsLetterSubscriptionResponse;
import com.vallelia.ajio.services.data.Login.OTPData;
import com.vallelia.ajio.services.data.Order.RazorPayPlaceOrderInfo;
import com.vallelia.ajio.services.data.Payment.PlaceOrder;
import com.vallelia.ajio.services.query.QueryNewsLetterSubscription;
import com.vallelia.ajio.services.query.QueryOrderCost;
import com.vallelia.ajio.services.query.QueryPaytmPlaceOrder;
import com.calvitro.mobile.lib.http.manager.volley.DataPart;
import com.calvitro.mobile.lib.http.manager.volley.VolleyPersistenceManager;
import com.vallelia.ajio.services.data.Cart.UpdateCartEntry;
import com.vallelia.ajio.services.data.CustomerCare.CallMeBackStatus;
import com.vallelia.ajio.services.data.Home.JioPrimePointsSuccessPojo;
import com.vallelia.ajio.services.data.Home.JioPrimeSuccessPojo;
import com.vallelia.ajio.services.data.Login.QueryResetPassword;
import com.vallelia.ajio.services.data.Login.QueryValidateOTP;
import com.vallelia.ajio.services.data.Login.ValidateOTPData;
import com.vallelia.ajio.services.data.Order.ImageUploadResponse;
import com.vallelia.ajio.services.data.user.ChangeEmail;
import com.vallelia.ajio.services.query.QueryFeedback;
import com.vallelia.ajio.services.query.QueryProfile;
import com.vallelia.ajio.services.query.QueryReturnUploadImage;
import com.vallelia.ajio.services.query.QuerySetPickFromStore;
import com.vallelia.ajio.services.query.QuerySubmitCallMeBack;
import com.vallelia.mp.services.R;
import org.json.JSONObject;

import com.drarorel.ril.core.analytics.AnalyticsReporter;
import unnamed.AppLogger;
import unnamed.StringHelper;
import com.google.gson.JsonObject;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Wraps PersistenceHelper for every call. It adds the JSON Accept header and the bearer token,
 * holds authorized requests while a token refresh runs, retries once the server reports a token
 * error, and turns connection, timeout and 503 failures into ACTION_API_FAILURE broadcasts instead
 * of caller errors.
 *
 * Builds each request's parameter map and endpoint and hands them to execute. Input checks differ
 * by method: some return false after logging, others throw IllegalArgumentException.
 *
 * Each call builds a URL with UrlHelper, plus an optional query map and a DataConverter for the
 * model and DataError types, and hands them to execute. Both public fields must be set before any
 * call, because most methods read mUserInformation without a null check.
 *
 * Helps to manage services for OCC.
 *
 * Content service backed by the OCC endpoints. Each call builds a DataConverter for its response
 * type with DataError as the error type, resolves the URL through UrlHelper by group and key, and
 * sends a GET through execute. mUserInformation is read without a null check in most methods, so
 * it must be set before any call here; securedPreferences is needed only by getProductDetails when
 * the user is online.
 *
 * Builds requests for the content, account and order endpoints and hands them to execute. Most
 * methods dereference mUserInformation without a null check, so it must be set before any call;
 * only getSearchProducts tolerates it being null.
 *
 * Implements ContentServiceHelper by building request parameters, resolving URLs through UrlHelper
 * and sending them with execute. Most methods dereference mPersistenceHelper and mUserInformation
 * without null checks, so both must be assigned before those calls; refreshToken alone tolerates a
 * null mUserInformation.
 *
 * Each call here builds a query map and an API URL from UrlHelper, then hands them to execute with
 * a converter for the expected success type and DataError. User and cart ids are read from
 * mUserInformation when each call is made, not stored per request.
 */
public class OCCServiceHelper implements ContentServiceHelper {
    /**
     * Logger tag used when executeRequest finds an empty refresh token; the other log calls in
     * this class write the same class name as a literal string.
     */
    public static final String TAG = "OCCServiceHelper";

    /**
     * The two detail levels the backend accepts for the fields query parameter; the request
     * methods below write the literal strings BASIC and FULL into their maps.
     */
    public static final String FIELD_BASIC = "BASIC";
    public static final String FIELD_FULL = "FULL";

    /**
     * FULL_OPTIONS joins the key and the full level with an equals sign, giving the query fragment
     * fields=FULL.
     */
    public static final String FULL_KEY = "fields";
    public static final String FULL_OPTIONS = FULL_KEY + "=" + FIELD_FULL;

    /**
     * Separators for key=value and key:value text.
     */
    public static final String SPLIT_QUALIFIER_EQUALS = "=";
    public static final String SPLIT_QUALIFIER_COLON = ":";

    /**
     * Header names and values that executeRequest writes into its outgoing header map. The bearer
     * prefix is joined to the token with one space, so a token abc123 is sent as Authorization:
     * Bearer abc123.
     */
    public static final String HEADER_ACCEPT = "Accept";
    public static final String HEADER_ACCEPT_VALUE = "application/json";
    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String HEADER_AUTHORIZATION_BEARER = "Bearer";

    /**
     * Kept as the abstract manager so the SSL pinning, retry interval and ad id setters can reach
     * Volley-specific options behind an instanceof check. With any other manager type those
     * setters do nothing.
     */
    public PersistenceManager mPersistenceManager;

    /**
     * Performs each request and owns the response cache, cancellation by request id and its own
     * pending-request map. Built once in the constructor; most methods here dereference it without
     * a null check.
     */
    public PersistenceHelper mPersistenceHelper;

    //user related information
    public UserInformation mUserInformation;

    /**
     * Context used for local broadcasts, network status, analytics, remote config and string
     * resources; several call sites reach it through getApplicationContext.
     */
    public Context mContext;

    /**
     * Keyed by requestId, so a second request with the same id replaces the queued one and keeps
     * its original slot. LinkedHashMap keeps queued requests replaying in the order they first
     * arrived.
     * Insertion order is kept, so queued requests are replayed in the order they were added. The
     * synchronized wrapper makes single calls atomic, but iterating over it still needs a lock on
     * the map.
     */
    public final Map<String, RequestParams> pendingRequestParams = Collections.synchronizedMap(new LinkedHashMap<String, RequestParams>());
    public boolean isInternetExtraCheckEnabled = false;

    /**
     * Limit on token-error retries for the User_Type request. With 1, the first token error is
     * retried and the second one is handed to the caller, and userTypeRepeatCount goes back to 0.
     */
    public static final int REPEAT_COUNT = 1;
    /**
     * Counts token-error retries of User_Type requests. It is one shared int for all such
     * requests, and any User_Type result that is not retried resets it to 0.
     */
    public int userTypeRepeatCount = 0;
    /**
     * Persistent store read for email, user id, user name, customer UUID, phone, cart id and
     * logged-in status. removeCartID and removeGuID also delete entries from it.
     */
    public SecuredPreferences securedPreferences;
    /**
     * Reporter passed along with every analytics push. It stays null until setAnalyticsReporter is
     * called and is forwarded as it is, null included.
     */
    public AnalyticsReporter analyticsReporter;

    /**
     * @param context            {@link Context}
     * @param persistenceManager {@link PersistenceManager}
     * @param dataConverter      {@link DataConverter}
     * @param isCacheEnable      Set true to enable caching for get request else false
     */
    public OCCServiceHelper(Context context, PersistenceManager persistenceManager, DataConverter dataConverter, boolean isCacheEnable) {
        // All three collaborators are required. A null one throws before any field is assigned, so
        // no helper object is created in a half-set state.
        if (context == null || persistenceManager == null || dataConverter == null) {
            throw new IllegalArgumentException();
        }
        // Initialises UrlHelper's API table with this context before any request method calls
        // getApiUrl; the second argument is passed as null.
        UrlHelper.getInstance().initApiHashMap(context,null);
        mPersistenceManager = persistenceManager;
        mContext = context;
        // isCacheEnable configures the PersistenceHelper as a whole. The getCachedResult flag
        // passed on each execute call is a separate per-request choice.
        mPersistenceHelper = new PersistenceHelper(context, persistenceManager, dataConverter, isCacheEnable);
          securedPreferences = new SecuredPreferences(context);
        // mUserInformation is non-null after construction. Most methods rely on that and
        // dereference it directly, but the field is public and could be reassigned later.
        mUserInformation = new UserInformation(context);
    }

    /**
     * The single-object path used by every endpoint method. It passes a null list receiver, so
     * executeRequest takes its responseReceiver branch. It returns what executeRequest returns:
     * false when the request was queued behind a token refresh or dropped for a missing refresh
     * token.
     */
    private <T, Z> boolean execute(ResponseCallback<T, Z> responseReceiver, DataConverter.Helper<T, Z> dataConverterHelper, boolean getCachedResult, String requestId, String url, Map<String, Object> parameters, Map<String, String> headers, String body, boolean isAuthorizedRequest, String httpMethod, List<View> viewsToDisable, OnRequestListener onRequestListener) {
        return executeRequest(responseReceiver, null, dataConverterHelper, getCachedResult, requestId, url, parameters, headers, body, isAuthorizedRequest, httpMethod, viewsToDisable, onRequestListener);
    }



    /**
     * Execute a pending request params and remove it from pending request
     */
    private void executeAllPendingRequestsParams() {

        // Each replay runs while the map's own lock is held. A put from another thread waits until
        // the whole queue has been resent and cleared.
        synchronized(pendingRequestParams) {
            Iterator<Map.Entry<String, RequestParams>> iterator = pendingRequestParams.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<String, RequestParams> requestParamsEntry = iterator.next();
                RequestParams requestParams = requestParamsEntry.getValue();
                // Each entry is sent again with isAuthorizedRequest forced to true, since only
                // authorized requests get queued. The stored headers are the caller's originals,
                // so Accept and the new Authorization value are added afresh on this pass.
                executeRequest(requestParams.getResponseReceiver(),
                        requestParams.getResponseReceiverList(),
                        requestParams.getDataConverterHelper(),
                        requestParams.isGetCachedResult(),
                        requestParams.getRequestId(),
                        requestParams.getUrl(),
                        requestParams.getParameters(),
                        requestParams.getHeaders(),
                        requestParams.getBody(),
                        true,
                        requestParams.getHttpMethod(),
                        requestParams.getViewsToDisable(),
                        requestParams.getOnRequestListener());
                // Removal goes through the iterator, which is how an entry can be deleted during
                // iteration without a ConcurrentModificationException. Each entry is removed only
                // after its replay has been started.
                iterator.remove();
            }
        }

    }

    /**
     * Execute a persistence helper methods
     */
    private <T, Z> boolean executeRequest(final ResponseCallback<T, Z> responseReceiver, final ResponseCallback<List<T>, Z> responseReceiverList, final DataConverter.Helper<T, Z> dataConverterHelper, final boolean getCachedResult, final String requestId, final String url, final Map<String, Object> parameters, final Map<String, String> headers, final String body, final boolean isAuthorizedRequest, final String httpMethod, final List<View> viewsToDisable, final OnRequestListener onRequestListener) {
        // Stays false for unauthorized requests and for authorized ones that already hold a usable
        // token. Set to true when the request went to the refresh or re-login path, which means
        // nothing is sent below.
        boolean isRefreshTokenRequestMade = false;
        // A fresh map, so the caller's header map is never changed. Caller headers go in first,
        // and the Accept and Authorization values written afterwards replace any caller value
        // under the same key.
        Map<String, String> finalHeader = new HashMap<>();
        if (headers != null) {
            finalHeader.putAll(headers);
        }
        finalHeader.put(HEADER_ACCEPT, HEADER_ACCEPT_VALUE);
        if (isAuthorizedRequest) {
            // A refresh is needed when a signed-in user's token has expired, or when any token was
            // marked invalid by afterRequestActions after a token error. A guest whose token has
            // only expired skips this branch and sends the anonymous token unchanged.
            if ((isUserOnline() && mUserInformation.isTokenExpired()) || mUserInformation.isTokenInvalid()) {

                // Guest path: instead of refreshing, the method logs in anonymously and runs the
                // same request again from the success callback. saveAnonymousUserInformation
                // clears the invalid flag, so that second pass attaches the new anonymous token.
                // The onError here is empty, so if that login fails the original receiver gets no
                // callback.
                if (!isUserOnline()) {
                    return loginAnonymousUser(new ResponseReceiver<User>() {
                        @Override
                        public void onResponse(Response<User> response) {
                            // The replay keeps isAuthorizedRequest true and passes the header map
                            // that so far holds only Accept. The bearer token is added during this
                            // second pass.
                            executeRequest(responseReceiver, responseReceiverList,
                            dataConverterHelper,
                            getCachedResult,
                            requestId,
                            url,
                            parameters,
                            finalHeader,
                            body,
                            true,
                            httpMethod,
                            viewsToDisable,
                            onRequestListener);

                        }

                        @Override
                        public void onError(Response<DataError> errorResponse) {

                        }
                    }, "AnonymousloginRefresh",false, new OnRequestListener() {
                        // The anonymous login gets listener hooks that do nothing. The caller's
                        // own onRequestListener only hears about the replayed request, not about
                        // the login in front of it.
                        @Override
                        public void beforeRequest() {

                        }

                        @Override
                        public void afterRequest(boolean success) {

                        }
                    });
                }

                // Only signed-in users reach this check, because the guest branch has already
                // returned. Without a refresh token there is nothing to renew: the listener gets
                // afterRequest(false), the stored user is reset and a login broadcast is sent, but
                // the receiver gets no callback.
                if (TextUtils.isEmpty(mUserInformation.getSecureRefreshToken())) {
                    AppLogger.tagged(TAG).e("Refresh token empty");
                    if (onRequestListener != null) {
                        onRequestListener.afterRequest(false);
                    }
                    logoutUser();
                    launchLoginNotifier();
                } else {

                    // Queued with the caller's original headers rather than finalHeader, so the
                    // replay rebuilds Accept and Authorization from scratch. The RequestParams
                    // entry keeps both receivers, so a list request is replayed through the list
                    // path.
                    pendingRequestParams.put(requestId, new RequestParams<>(responseReceiverList, responseReceiver, dataConverterHelper, getCachedResult, requestId, url, parameters, headers, body, isAuthorizedRequest, httpMethod, viewsToDisable, onRequestListener));

                    // Only one refresh runs at a time. While PersistenceHelper still holds a
                    // pending request under refresh_token_request, this request just waits in the
                    // queue and is replayed when that refresh succeeds.
                    if (!mPersistenceHelper.getPendingRequest().containsKey("refresh_token_request")) {
                        // needRetry true lets refreshAccessToken try once more if this attempt
                        // fails for any reason other than a rejected refresh token.
                        refreshAccessToken(responseReceiver,
                                            responseReceiverList,
                                              dataConverterHelper,
                                            getCachedResult,
                                            requestId,
                                             url,
                                           parameters,
                                              finalHeader,
                                             body,
                                              true,
                                            httpMethod,
                                           viewsToDisable,
                                            onRequestListener,true);
                    }
                }
                // Set on every branch of this block, including a missing refresh token and a guest
                // re-login, so nothing is sent below and the method ends with false.
                isRefreshTokenRequestMade = true;
            } else {
                // Signed-in users send the stored access token. Guests send the process-wide
                // anonymous token held in AnonymousToken, which loginAnonymousUser sets and
                // loginUser clears.
                if (isUserOnline()) {
                    finalHeader.put(HEADER_AUTHORIZATION, HEADER_AUTHORIZATION_BEARER + " " + mUserInformation.getSecureAccessToken());
                } else {
                    finalHeader.put(HEADER_AUTHORIZATION, HEADER_AUTHORIZATION_BEARER + " " + AnonymousToken.getAccessToken());
                }
                isRefreshTokenRequestMade = false;
            }
        }

        if (!isRefreshTokenRequestMade) {

            // beforeRequest fires only when this method actually sends. Queued requests get it
            // later, when they are replayed.
            if (onRequestListener != null) {
                onRequestListener.beforeRequest();
            }

            // The single-object receiver takes priority. The list path is used only when
            // responseReceiver is null, which is how executeForList calls in.
            if (responseReceiver != null) {
                // Alias of finalHeader for the callbacks. These headers already contain this
                // attempt's Authorization value. If afterRequestActions retries, the stale value
                // is overwritten because put replaces an existing key.
                Map<String, String> finalHeader1 = finalHeader;
                ResponseCallback<T, Z> responseCallback = new ResponseCallback<T, Z>() {

                    @Override
                    public void onResponse(final Response<T> response) {

                        // Success passes no error and a null body. afterRequestActions needs the
                        // body only for a token retry, and a success never triggers one.
                        afterRequestActions(responseReceiver, responseReceiverList, response, null, null,
                                dataConverterHelper, getCachedResult, requestId, url, parameters, finalHeader1, null, isAuthorizedRequest, httpMethod, viewsToDisable, onRequestListener);


                    }

                    @Override
                    public void onError(Response<Z> errorResponse) {
                        // Only errors that handleGenericError did not consume reach
                        // afterRequestActions. For consumed ones (connection, timeout, 503 and
                        // similar) the receiver gets no onError and the listener no afterRequest.
                        // The cast relies on the error payload being a DataError, as every
                        // converter built in this class declares.
                        if (handleGenericError(errorResponse.getErrorResponse(), errorResponse.getRequestTime(), requestId, (DataError) errorResponse.getData())) {
                            afterRequestActions(responseReceiver, responseReceiverList, null, null, errorResponse,
                                    dataConverterHelper, getCachedResult, requestId, url, parameters, finalHeader1, body, isAuthorizedRequest, httpMethod, viewsToDisable, onRequestListener);

                        }
                    }

                };
                // The boolean says whether PersistenceHelper accepted the request for sending. The
                // actual outcome arrives later through the callback above.
                return mPersistenceHelper.execute(responseCallback, dataConverterHelper, getCachedResult, requestId, url, parameters, finalHeader, body, httpMethod);
            } else {
                Map<String, String> finalHeader1 = finalHeader;
                // Same flow for list responses: a success goes to responseReceiverList through the
                // listResponse argument of afterRequestActions, while the single response slot
                // stays null.
                ResponseCallback<List<T>, Z> responseCallback = new ResponseCallback<List<T>, Z>() {
                    @Override
                    public void onResponse(final Response<List<T>> response) {

                        afterRequestActions(null, responseReceiverList, null, response, null,
                                dataConverterHelper, getCachedResult, requestId, url, parameters, finalHeader1, null, isAuthorizedRequest, httpMethod, viewsToDisable, onRequestListener);
                    }

                    @Override
                    public void onError(Response<Z> errorResponse) {
                        if (handleGenericError(errorResponse.getErrorResponse(), errorResponse.getRequestTime(), requestId, (DataError) errorResponse.getData())) {
                            afterRequestActions(null, responseReceiverList, null, null, errorResponse,
                                    dataConverterHelper, getCachedResult, requestId, url, parameters, finalHeader1, body, isAuthorizedRequest, httpMethod, viewsToDisable, onRequestListener);
                        }
                    }
                };
                // Uses PersistenceHelper's list variant so the converter produces a List of the
                // model type.
                return mPersistenceHelper.executeForList(responseCallback, dataConverterHelper, getCachedResult, requestId, url, parameters, finalHeader, body, httpMethod);
            }
        }
        // Reached only when the request was queued, dropped or deferred behind an anonymous login.
        // False tells the caller that nothing was sent by this call.
        return false;
    }

    /**
     * Shared completion step for sent requests. It first calls afterRequest(false) on the
     * listener, false even on success. It then decides whether a token error calls for a retry; if
     * not, it delivers exactly one of error or result to whichever receiver is set.
     */
    private <T, Z> void afterRequestActions(final ResponseCallback<T, Z> responseReceiver, final ResponseCallback<List<T>, Z> responseReceiverList,
                                            Response<T> response, Response<List<T>> listResponse, Response<Z> errorResponse,
                                            DataConverter.Helper<T, Z> dataConverterHelper, boolean getCachedResult, String requestId,
                                            String url, Map<String, Object> parameters, Map<String, String> finalHeader1, String body,
                                            boolean isAuthorizedRequest, String httpMethod, List<View> viewsToDisable, OnRequestListener onRequestListener) {

        if (onRequestListener != null) {
            onRequestListener.afterRequest(false);
        }

        boolean updateToken = false;
        if (errorResponse != null) {
            DataError errorData = null;
            // Both checks guard the cast. A payload that is not a DataError never triggers a token
            // retry and is delivered as an ordinary error.
            if ((errorResponse.getData() != null) && (errorResponse.getData() instanceof DataError)) {
                errorData = (DataError) errorResponse.getData();

                DataError.ErrorMessage errorMessage = errorData.getErrorMessage();
                // Type matching is exact and case-sensitive. An error whose type is
                // InvalidTokenError, UnauthorizedError or ForbiddenError marks the token invalid
                // and the request is sent again; any other type, including a differently cased
                // one, goes straight to the caller.
                if (errorMessage != null && ("InvalidTokenError".equals(errorMessage.getType()) || "UnauthorizedError".equals(errorMessage.getType()) || "ForbiddenError".equals(errorMessage.getType()))) { //Gets token expire event
                    updateToken = true;
                }
            }
        }
        // Only the User_Type request has a retry cap. Every other request is retried on each token
        // error it receives.
        if ("User_Type".equalsIgnoreCase(requestId)
                && updateToken) {
            // The pre-increment counts this error before comparing. On the first error 1 > 1 is
            // false and the request retries; on the second 2 > 1 is true, so the error is
            // delivered and the counter returns to 0.
            if (++userTypeRepeatCount > REPEAT_COUNT) {
                updateToken = false;
                userTypeRepeatCount = 0;
            }
        }
        if (updateToken) {

            // Marking the token invalid sends the next executeRequest into the refresh branch,
            // even for a guest whose token has not timed out, because the invalid check does not
            // depend on being online.
            mUserInformation.setTokenInvalid(true);

            // The retry reuses this attempt's headers, body and requestId. If it gets queued for a
            // refresh, it takes the same key in pendingRequestParams as any entry already there
            // under that id.
            executeRequest(responseReceiver, responseReceiverList,
                    dataConverterHelper,
                    getCachedResult,
                    requestId,
                    url,
                    parameters,
                    finalHeader1,
                    body,
                    isAuthorizedRequest,
                    httpMethod,
                    viewsToDisable,
                    onRequestListener);

        } else {

            // Any User_Type outcome that reaches the caller, success or final error, resets the
            // retry count.
            if ("User_Type".equalsIgnoreCase(requestId)) {
                userTypeRepeatCount = 0;
            }

            // When both receivers are set, only responseReceiver is called. When both are null,
            // the result is dropped.
            if (responseReceiver != null) {
                if (errorResponse != null) {
                    responseReceiver.onError(errorResponse);
                } else {
                    responseReceiver.onResponse(response);
                }
            } else {
                if (responseReceiverList != null) {
                    if (errorResponse != null) {
                        responseReceiverList.onError(errorResponse);
                    } else {
                        responseReceiverList.onResponse(listResponse);
                    }
                }
            }

        }
    }

    /**
     * Sends a request with an access token supplied by the caller rather than the stored one. It
     * skips the refresh logic, the Accept header and handleGenericError. The given views are
     * disabled and deactivated first and are not re-enabled here. With no responseReceiver nothing
     * is sent and false returns.
     */
    @SuppressWarnings("unchecked")
    private <T, Z> boolean executeRequestForSocialLogin(final ResponseReceiver<UserInformation> responseReceiver, final ResponseCallback<List<T>, Z> responseReceiverList,
                                                        final DataConverter.Helper<SimpleStringData, DataError> dataConverterHelper, final boolean getCachedResult, final String requestId,
                                                        final String url, final Map<String, Object> parameters, final Map<String, String> headers, final String body,
                                                        final boolean isAuthorizedRequest, final String httpMethod, final List<View> viewsToDisable,
                                                        final OnRequestListener onRequestListener, String accessToken) {

        Map<String, String> finalHeader = new HashMap<>();
        if (headers != null) {
            finalHeader.putAll(headers);
        }

        if (isAuthorizedRequest) {

            // No expiry check or refresh happens here; whatever accessToken is passed goes out as
            // the bearer value.
            finalHeader.put(HEADER_AUTHORIZATION, HEADER_AUTHORIZATION_BEARER + " " + accessToken);
        }
        if (onRequestListener != null) {
            onRequestListener.beforeRequest();
        }
        if (viewsToDisable != null) {
            for (View view : viewsToDisable) {
                view.setEnabled(false);
                view.setActivated(false);
            }
        }

        if (responseReceiver != null) {
            ResponseCallback<SimpleStringData, DataError> responseCallback = new ResponseCallback<SimpleStringData, DataError>() {
                @Override
                public void onResponse(Response<SimpleStringData> response) {

                    // The response body is not read. The reply is a new UserInformation whose user
                    // id is the requestId, built from mContext.
                    UserInformation userInformation = new UserInformation(mContext);
                    userInformation.setUserId(requestId);

                    // Rewrapped as a success response that keeps the original error field and
                    // timing values. This way the caller sees a UserInformation result instead of
                    // the string payload.
                    Response<UserInformation> newResponse = Response.createResponse(
                            userInformation,
                            requestId,
                            true,
                            response.getErrorResponse(),
                            response.getRequestTime(),
                            response.getEndTimeInMillis());

                    responseReceiver.onResponse(newResponse);

                }

                @Override
                public void onError(Response<DataError> errorResponse) {
                    // afterRequest(false) is called only on this error path. A success does not
                    // call afterRequest at all.
                    responseReceiver.onError(errorResponse);

                    if (onRequestListener != null) {
                        onRequestListener.afterRequest(false);
                    }
                }
            };
            return mPersistenceHelper.execute(responseCallback, dataConverterHelper, getCachedResult, requestId, url, parameters, finalHeader, body, httpMethod);
        }

        return false;
    }

    /**
     * check network status
     *
     * @return Status of network type
     */
    public static String getNetworkStatus(Context context) {
        // Wi-Fi is checked first, so a device connected to both Wi-Fi and mobile data reports
        // Wifi. Only these two transport types are checked, so any other connection reports
        // NoNetwork.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo_wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo_wifi != null && networkInfo_wifi.isConnected()) {
            return "Wifi";
        }
        NetworkInfo networkInfo_mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo_mobile != null && networkInfo_mobile.isConnected()) {
            return "Mobile";
        }
        return "NoNetwork";
    }


    /**
     * Handle generic errors by broadcasting API failure alerts and logging them
     *
     * @param errorResponse   {@link ErrorResponse}
     * @param requestId       Request id for current errorResponse
     * @param errorDatum      error data of the response
     * @return true if the error was not handled here and should be passed on to the caller
     */
    private boolean handleGenericError(ErrorResponse errorResponse, long requestStartTime, String requestId, DataError errorDatum) {
        // errorDatum and its message are read without null checks in several branches. An error
        // response reaching this method is expected to carry a DataError with an ErrorMessage.
        DataError.ErrorMessage errorMessage = errorDatum.getErrorMessage();
        boolean handledError = false;
        // A null ErrorResponse skips every branch and leaves handledError false, so the error goes
        // on to the caller with nothing logged.
        if (errorResponse != null) {

            String errorType = errorResponse.getErrorType();
            // unknownError is only logged here and is not marked handled. Because the checks below
            // form a separate if-chain, it then reaches the final else, is logged a second time
            // and goes to the caller, unless its status is 503.
            if (errorType.equals("unknownError")) {
                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "unknown exception" + " okHttp" + "statusCode:" + errorResponse.getStatusCode() + " " + errorMessage.getMessage());
            }
            // Connection failures are consumed: the caller is never told. Screens learn of them
            // only through the ACTION_API_FAILURE local broadcast and its alert_type extra.
            if (errorType.equals("NoConnectionError")) {
                handledError = true;

                // Request ids starting with BackGround_ suppress the alert broadcast, but the
                // analytics log still runs. Background work therefore fails without any UI alert.
                if (!requestId.startsWith("BackGround_")) {
                    // A message containing EOFException or IOException, or a 304 status, sends
                    // alert_type 6 without the volley extra; every other connection failure sends
                    // alert_type 0 with it. For example, a message that reads java.io.EOFException
                    // selects 6.
                    if (errorMessage.getMessage().contains("EOFException") || errorMessage.getMessage().contains("IOException") || errorResponse.getStatusCode() == 304) {
                        Intent intent = new Intent("ACTION_API_FAILURE");
                        intent.putExtra("alert_type", 6);
                        LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("ACTION_API_FAILURE");
                        intent.putExtra("alert_type", 0);
                        intent.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                        LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intent);
                    }
                }
                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "connection exception" + " okHttp" + "statusCode:" + errorResponse.getStatusCode() + " " + errorMessage.getMessage());
            } else if (errorType.equals("NoConnectionErrorRetryInitiated")) {
                // A notice that a retry has started is consumed like a failure. It broadcasts
                // alert_type 4 unless the request is a background one.
                handledError = true;

                if (!requestId.startsWith("BackGround_")) {
                    Intent intent = new Intent("ACTION_API_FAILURE");
                    intent.putExtra("alert_type", 4);
                    intent.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                    LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intent);
                }
                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "no internet retry initiated" + " okHttp");
            } else if (errorType.equals("NoConnectionErrorRetrySuccess")) {
                // A notice that a retry succeeded is consumed too, with alert_type 5. Its log line
                // puts the status code value after the text retryCount:.
                handledError = true;

                if (!requestId.startsWith("BackGround_")) {
                    Intent intent = new Intent("ACTION_API_FAILURE");
                    intent.putExtra("alert_type", 5);
                    intent.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                    LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intent);
                }
                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "no internet retry success" + " okHttp" + "retryCount:" + errorResponse.getStatusCode());
            } else if (errorType.equals("NetworkErrorError")) {
                // Generic network errors get the same alert_type 0 and the same log wording as a
                // plain connection failure.
                handledError = true;

                if (!requestId.startsWith("BackGround_")) {
                    Intent intent = new Intent("ACTION_API_FAILURE");
                    intent.putExtra("alert_type", 0);
                    intent.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                    LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intent);
                }
                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "connection exception" + " okHttp" + "statusCode:" + errorResponse.getStatusCode() + " " + errorMessage.getMessage());
            } else if (errorType.equals("TimeOutError")) {
                // Timeouts broadcast alert_type 2. Unlike application errors in the final branch,
                // the request id is not removed from PersistenceHelper's pending map here.
                handledError = true;

                if (!requestId.startsWith("BackGround_")) {
                    Intent intent = new Intent("ACTION_API_FAILURE");
                    intent.putExtra("alert_type", 2);
                    intent.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                    LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intent);
                }
                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "SocketTimeOut Exception:" + " okHttp" + "statusCode:" + errorResponse.getStatusCode() + " " + errorMessage.getMessage());
            } else if (errorResponse.getStatusCode() == 503) {
                // A 503 is consumed whatever its error type, as long as no earlier branch matched,
                // and broadcasts alert_type 1.
                handledError = true;

                if (!requestId.startsWith("BackGround_")) {
                    Intent intent = new Intent("ACTION_API_FAILURE");
                    intent.putExtra("alert_type", 1);
                    intent.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                    LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intent);
                }
                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "responseCode " + "okHttp" + errorResponse.getStatusCode());
            } else {
                // Every error that reaches this branch is passed to the caller, whether through
                // the early return below or the return at the end of the method.
                handledError = false;
                // remove pending request after getting non-timeout error
                mPersistenceHelper.getPendingRequest().remove(requestId);

                // An OTP request whose only field error has the subject mobileNumber returns at
                // once. It skips the analytics log below and still reaches the caller.
                if(requestId.equalsIgnoreCase("request_otp_without_mobile") && errorDatum.getErrors().size() == 1 &&
                        errorDatum.getErrors().get(0).getSubject() !=null && !errorDatum.getErrors().get(0).getSubject().isEmpty() &&
                        errorDatum.getErrors().get(0).getSubject().equalsIgnoreCase("mobileNumber")){
                    return true;
                }

                // For a rejected refresh token the log is prefixed with the stored user id. For
                // example, user u123 gives u123:: Invalid refresh token, while other errors log
                // just the message.
                String uid = "";
                if (requestId.equalsIgnoreCase("refresh_token_request")
                        && errorMessage.getMessage().contains("Invalid refresh token")
                        && mUserInformation != null) {
                    uid = mUserInformation.getUserId();
                }
                // The builder starts with uid, which is empty in the usual case. It then appends
                // either the bare message or the :: separator followed by the message.
                String errorMessageToLog = StringHelper.builderOf(uid).append(
                        TextUtils.isEmpty(uid) ? errorMessage.getMessage() : StringHelper.builderOf(":: ").append(errorMessage.getMessage()).toString())
                        .toString();

                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "ApplicationError:" + " okHttp" + "statusCode:" + errorResponse.getStatusCode() + " " + errorMessageToLog);

                // User_Type failures that say Access is denied, in any case, or that return 401
                // are also sent to Crashlytics. The record holds the status, type, message, the
                // stored email and a recorded exception.
                if("User_Type".equalsIgnoreCase(requestId)) {
                    if("Access is denied".equalsIgnoreCase(errorMessage.getMessage())
                        ||errorResponse.getStatusCode() == 401){
                        FirebaseCrashlytics.getInstance().log("User_Type serverError statusCode: " + errorResponse.getStatusCode() + ", errorType: " + errorMessage.getType() + ", errorMessage: " + errorMessage.getMessage() + ", emailID: " + securedPreferences.getUserEmail());
                        FirebaseCrashlytics.getInstance().recordException(new Exception("User_Type"));
                    }
                }
            }
        }

        // Inverted so that true means the error was not consumed here and should go on to the
        // caller.
        return !handledError;
    }

    /**
     * Logs a constructed (never thrown) exception when either non-empty id lacks an @. For
     * example, userId a@b with displayUserId 123 logs userId:- a@b displayUserId:- 123, because
     * 123 has no @. Ids that both contain @ produce no log.
     */
    private void logUserProfileEvent(String userId, String displayUserId) {
        String message = "";
        boolean isLogEvent = false;

        if (!TextUtils.isEmpty(userId)) {
            message = StringHelper.concat("userId:- ", userId);
            if (!userId.contains("@")) {
                isLogEvent = true;
            }
        }

        if (!TextUtils.isEmpty(displayUserId)) {
            message += " displayUserId:- " + displayUserId;

            if (!displayUserId.contains("@")) {
                isLogEvent = true;
            }
        }

        if (isLogEvent) {
            Exception exception = new Exception(message);
            AppLogger.debugLog.e(exception);
        }
    }

    /**
     * The LogCallback is called synchronously just below, so the push happens before this method
     * returns. Because logInTagManager has already prefixed the status, host-lookup messages carry
     * it twice: once as NetworkStatus: and once after checkNetwork:.
     */
    private void checkNetwork(String serviceError, String url, int code, String errorMessage) {
        // The callback is built here and handed the current network status.
        LogCallback callback = new LogCallback() {
            @Override
            public void onResponse(String networkStatus) {
                String message = errorMessage + " checkNetwork: " + networkStatus;
                pushMessage(serviceError, url, code, message);
            }
        };
        callback.onResponse(getNetworkStatus(mContext));
    }

    /**
     * Only calls reset on the shared UserInformation. The anonymous token in AnonymousToken is not
     * cleared by this method.
     */
    private void deleteUserInformation() {
        mUserInformation.reset();
    }








    /**
     * A remote config flag decides whether the request id is also sent in the screen-name slot;
     * otherwise that slot is an empty string. The second argument, which callers fill with the
     * request id, goes into the request field in both cases.
     */
    private void pushMessage(String event, String request, int serviceCode, String serviceError) {
        if (ConfigManager.getInstance(mContext.getApplicationContext()).getConfigProvider().getBoolean("android_service_error_events_screen_name_shown")) {
            AnalyticsManager.getInstance(mContext.getApplicationContext()).getGa().pushServiceErrorEvents(event, request, serviceError, request, serviceCode, analyticsReporter);
        } else {
            AnalyticsManager.getInstance(mContext.getApplicationContext()).getGa().pushServiceErrorEvents(event, request, serviceError, "", serviceCode, analyticsReporter);
        }
    }

    /**
     * Sends the refresh request. On success it stores the new tokens under the current user and
     * cart ids, then replays every queued request. Most parameters are used only to call itself
     * again on failure, because the triggering request is already in pendingRequestParams.
     */
    private <T,Z>void refreshAccessToken(final ResponseCallback<T,Z> responseReceiver, final ResponseCallback<List<T>,Z> responseReceiverList,
                                 final DataConverter.Helper<T,Z> dataConverterHelper,
                                 final boolean getCachedResult, final String requestId, final String urlEndPoint,
                                 final Map<String, Object> params, final Map<String, String> headers,
                                 final String stringParam, final boolean isSecureRequest,
                                 final String httpMethod, final List<View> viewsToDisable, final OnRequestListener onRequestListener, final boolean needRetry) {

        // Read when this attempt starts. The recursive retry reads it again, so a token saved in
        // between would be the one used.
        String refreshToken = mUserInformation.getSecureRefreshToken();


        // refresh_token_request is the id that executeRequest looks for in PersistenceHelper to
        // avoid starting a second refresh while this one is pending.
        refreshToken(new ResponseReceiver<UserInformation>() {
            @Override
            public void onResponse(Response<UserInformation> response) {
                // The current cart id is passed back in. saveUserInformation keeps it when
                // non-empty and otherwise removes the stored cart id.
                saveUserInformation(response.getData(), mUserInformation.getUserId(), mUserInformation.getCartId(), null);

                // The replay runs after the new token is saved, so each queued request attaches
                // the fresh access token when it is resent.
                executeAllPendingRequestsParams();
            }

            @Override
            public void onError(Response<DataError> response) {

                // Only the request that triggered the refresh has its listener told. Listeners of
                // other queued requests get nothing from this callback.
                if (onRequestListener != null) {
                    onRequestListener.afterRequest(false);
                }

                // Retries once unless the refresh token itself was rejected; otherwise the user is signed out
                if(response.getData().getErrorMessage().getMessage().contains("Invalid refresh token") || !needRetry) {
                    // Giving up resets the stored user and pushes an analytics sign-out event. A
                    // background request (BackGround_ prefix) skips the login broadcast, so no
                    // prompt appears for it.
                    logoutUser();
                    if(!requestId.startsWith("BackGround_"))
                        launchLoginNotifier();
                    AnalyticsManager.getInstance(mContext.getApplicationContext()).getGa()
                            .pushButtonTapEvent("SIGN OUT USER",
                                    "REFRESH TOKEN SIGN OUT",
                                    "OCCServiceHelper",
                                    analyticsReporter);
                    AppLogger.e("OCCServiceHelper").e(new APIResponseException("Error refreshing the user token. Details:" + response.getData().getErrorMessage().getMessage()));
                    // Clearing drops every waiting request. Their receivers and listeners never
                    // get a callback.
                    pendingRequestParams.clear();

                } else {

                    // The second attempt passes needRetry false, so if it fails too, for any
                    // reason, the user is signed out.
                    refreshAccessToken(responseReceiver, responseReceiverList, dataConverterHelper, getCachedResult, requestId,
                            urlEndPoint, params, headers, stringParam,
                            false, httpMethod, viewsToDisable, onRequestListener, false);
                }
            }
        }, refreshToken, "refresh_token_request");

    }

    /**
     * Switches the shared state to guest mode: user id anonymous, status Guest, token valid again
     * and no cart id. The guest token lives in the static AnonymousToken rather than in
     * mUserInformation, which is where executeRequest reads it for guests.
     */
    private void saveAnonymousUserInformation(UserInformation userInformation) {
        mUserInformation.setUserId("anonymous");
        mUserInformation.setTokenInvalid(false);
        mUserInformation.setLoggedInStatus("Guest");

        AnonymousToken.setAccessToken(userInformation.getAccessToken());

        mUserInformation.setCartId(null);
    }

    private void saveUserInformation(UserInformation userInformation, String userId, String cartId, String loggedInStatus) {

        // The issue time is the device clock when the response is handled, not a timestamp from
        // the server. It is stored twice in this method with the same value.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        mUserInformation.setIssuedOn(timeInMillis);

        mUserInformation.setUserId(userId);
        mUserInformation.setCartId(cartId);
        mUserInformation.setExpires_in(userInformation.getExpires_in());
        mUserInformation.setTokenInvalid(false);
        mUserInformation.setLoggedInStatus(loggedInStatus);


        // Tokens are replaced only by non-empty values. A refresh response without a new refresh
        // token keeps the old one.
        if (userInformation.getRefreshToken() != null && !userInformation.getRefreshToken().isEmpty())
            mUserInformation.setRefreshToken(userInformation.getRefreshToken());

        if (userInformation.getAccessToken() != null && !userInformation.getAccessToken().isEmpty())
            mUserInformation.setAccessToken(userInformation.getAccessToken());

        // The user id is written again after the token updates; an empty or null id is stored as
        // the empty string rather than null.
        if (!TextUtils.isEmpty(userId))
            mUserInformation.setUserId(userId);
        else
            mUserInformation.setUserId("");

        mUserInformation.setExpires_in(userInformation.getExpires_in());
        mUserInformation.setIssuedOn(timeInMillis);

        // A non-empty cart id is stored. An empty or null one removes the cart id from
        // securedPreferences instead.
        if (cartId != null && cartId.length() > 0) {
            mUserInformation.setCartId(cartId);
        } else {
            removeCartID();
        }
    }

    /**
     * Builds a synthetic error holding one empty ErrorMessage, an ErrorResponse of type
     * ServerError with status 200, and zero timings. getUserProfile uses it to report an
     * incomplete profile through the normal onError path.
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
        // Sends either mobileNumber or emailId, never both, depending on which the user entered.
        // The execute result is not returned to the caller.
        String urlEndPoint = UrlHelper.getInstance().getApiUrl("login", "account_check");

        Map<String, Object> params = new HashMap<>();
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
        // Posts both the mobile number and the email as they are. No listener is attached, so
        // neither beforeRequest nor afterRequest fires.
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
        // adId is added only when non-empty. The OTP and the mobile number are sent as they are,
        // even when null.
        if (!TextUtils.isEmpty(queryCustomer.getAdId())) {
            params.put("adId", queryCustomer.getAdId());
        }
        execute(responseReceiver, DataConverter.Helper.build(AccessProfileOtpResponse.class, DataError.class,null),
                false, requestId, urlEndPoint, params, null, null, true,
                "POST", null, null);
    }

    /**
     * Builds the checkout request from stored values: fixed channel information for the app, user
     * details from securedPreferences and the stored cart id. The whole TenantRequest is
     * serialised to JSON and sent as the single request parameter; address, pickup store and ad id
     * are added only when non-empty.
     */
    @SuppressLint("LogNotTimber")
    @Override
    public boolean checkoutCart(ResponseReceiver<JsonObject> responseReceiver, QueryDeliveryAddress deliveryAddress, String requestId, OnRequestListener onRequestListener) {
        BaseRequest baseStoreRequest = new BaseRequest();
        TenantRequest tenantRequest = new TenantRequest(baseStoreRequest);
        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.setAppType("ANDROID");
        channelInfo.setOsType("ANDROID");
        // The order-on-channel count is always sent as 0.
        channelInfo.setNthOrderOnChannel(0L);
        channelInfo.setChannelType("APP");

        UserInfo userInfo = new UserInfo();

        String email = securedPreferences.getUserEmail();
        String userName = securedPreferences.getUserName();
        String customerUUID = securedPreferences.getCustomerUUID();
        String mobileNumber = securedPreferences.getUserPhoneNumber();

        userInfo.setEmail(email);
        // The customer UUID, not the login id, is sent as the user id, and the stored user name as
        // the profile name.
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
        // Serialised after every setter has run, so later changes to these objects do not reach
        // the request.
        params.put("request", JsonUtils.toJson(tenantRequest));

        if (!TextUtils.isEmpty(deliveryAddress.getAddressId())) {
            params.put("addressId", deliveryAddress.getAddressId());
        }
        if (!TextUtils.isEmpty(deliveryAddress.getStoreId())) {
            // A store id is sent as pickupNode, the same key setPickFromStore uses for the chosen
            // store.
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
        // A null query is logged and rejected with false. Individual fields are not checked, and
        // null values go into the map as they are.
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
        // The country code uses the dotted key country.isocode, which updateAddress sends the same
        // way.
        params.put("country.isocode", queryAddress.getCountryISOCode());

        if(!TextUtils.isEmpty(queryAddress.getSelectedAddressType())){
            params.put("selectedAddressType", queryAddress.getSelectedAddressType());
        }

        if(!TextUtils.isEmpty(queryAddress.getCustomAddressType())){
            params.put("customAddressType", queryAddress.getCustomAddressType());
        }
        // Sent as the text true or false rather than a boolean.
        params.put("defaultAddress", String.valueOf(queryAddress.isDefaultAddress()));

        // The address is created under the user id read from mUserInformation at call time.
        String urlEndPoint = UrlHelper.getInstance().getApiUrl("address", "create_address", mUserInformation.getUserId());

        return execute(responseReceiver, DataConverter.Helper.build(CartDeliveryAddress.class, DataError.class, null),
                false, requestId, urlEndPoint, params, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean addToCart(ResponseReceiver<ProductStockLevelStatus> responseReceiver, QueryCart queryCart, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {

        // Unlike many methods here, a missing query or product code throws instead of returning
        // false.
        if (queryCart == null || TextUtils.isEmpty(queryCart.getProductCode())) {
            throw new IllegalArgumentException();
        }

        // Removes PersistenceHelper's cache entry before the cart changes, as the other
        // cart-changing methods here also do.
        mPersistenceHelper.removeCacheEntry();

        Map<String, Object> params = new HashMap<>();
        params.put("code", queryCart.getProductCode());
        // The quantity is sent as text, so 2 becomes "2".
        params.put("qty", "" + queryCart.getQuantity());
        params.put("fields", "FULL");

        // The cart id comes from getAbsoluteCartId with the current online flag;
        // addToCartWithBundle reads getCartId directly instead.
        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("cart", "add_to_cart", mUserInformation.getUserId(), cartId);
        return execute(responseReceiver, DataConverter.Helper.build(ProductStockLevelStatus.class, DataError.class, null),
                false, requestId, urlEndPoint, params, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean addToCartWithBundle(ResponseReceiver<NoModel> responseReceiver, QueryCartWithBundle queryCartWithBundle, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {

        // Only a null product-code collection is rejected. An empty one is sent to the server as
        // it is.
        if (queryCartWithBundle == null || queryCartWithBundle.getProductCodes() == null) {
            throw new IllegalArgumentException();
        }

        mPersistenceHelper.removeCacheEntry();

        Map<String, Object> params = new HashMap<>();
        params.put("productCodes", queryCartWithBundle.getProductCodes());
        params.put("fields", "FULL");

        // Uses getCartId rather than the online-aware getAbsoluteCartId that addToCart uses.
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
        // The product code goes under the key productCodePost. No cache entry is removed, unlike
        // the cart methods.
        params.put("productCodePost", queryCart.getProductCode());
        params.put("qty", "" + queryCart.getQuantity());

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("closet", "add_to_wishlist");
        return execute(responseReceiver, DataConverter.Helper.build(SaveForLaterResponse.class, DataError.class, null),
                false, requestId, urlEndPoint, params, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean applyCoupon(ResponseReceiver<NoModel> responseReceiver, QuerySingleData querySingleData, String requestId, boolean getCachedResult, OnRequestListener onRequestListener) {

        // The cache entry is removed even when the ids turn out to be empty and nothing is sent.
        mPersistenceHelper.removeCacheEntry();

        String userId = mUserInformation.getUserId();
        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        // Both ids must be non-empty. Otherwise the method logs and returns false, and the
        // receiver gets no callback.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(cartId)) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("applyCoupon cartId " + cartId+ " userId " + userId));

            return false;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("voucherId", querySingleData.getData());

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("cart", "apply_coupon", userId, cartId);
        // getCachedResult is passed straight through, so a caller can ask for a cached result of
        // this POST.
        return execute(responseReceiver, DataConverter.Helper.build(NoModel.class, DataError.class, null),
                getCachedResult, requestId, urlEndPoint, params, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean addGiftWrap(ResponseReceiver<NoModel> responseReceiver, QueryGiftWrap queryGiftWrap, String requestId, boolean getCachedResult, OnRequestListener onRequestListener) {

        mPersistenceHelper.removeCacheEntry();

        String userId = mUserInformation.getUserId();
        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        if (TextUtils.isEmpty(cartId) || TextUtils.isEmpty(userId)) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("addGiftWrap cartId " + cartId+ " userId " + userId));
            return false;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("giftRecepientName", queryGiftWrap.getRecipientName());
        params.put("giftSenderName", queryGiftWrap.getOwnName());
        params.put("giftWrapMessage", queryGiftWrap.getMessage());
        // The charges type is always Flat, and the server keys must stay exactly as written,
        // including giftRecepientName. Names and message are sent as given.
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

        // The order number and product code are both required because they form the URL path. The
        // reason and comment are optional and may be null.
        if (queryCancel == null || (queryCancel.getOrderNo() == null || queryCancel.getOrderNo().isEmpty())
                || (queryCancel.getProductCode() == null || queryCancel.getProductCode().isEmpty())) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("cancelOrder queryOrderCancel " + queryCancel));

            return false;
        }

        Map<String, Object> params = new HashMap<>();

        params.put("cancellationReason", queryCancel.getCancelReason());
        params.put("cancelComment", queryCancel.getCancelDescription());
        // The quantity is sent as text, for example 1 becomes "1".
        params.put("qtyCanceled", "" + queryCancel.getProductQuantity());

        String url = UrlHelper.getInstance().getApiUrl("order", "cancel_order", queryCancel.getOrderNo(), queryCancel.getProductCode());
        // Converted to a plain Object, so the receiver gets whatever untyped structure the
        // converter produces.
        return execute(responseReceiver, DataConverter.Helper.build(Object.class, DataError.class, null),
                false, requestId, url, params, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean checkLoyaltyPointStatus(ResponseReceiver<LoyaltyPointStatus> responseReceiverLoyaltyPoint, String requestId, QueryLoyaltyPointStatus queryLoyaltyPointStatus, OnRequestListener onRequestListener) throws IllegalArgumentException {
        Map<String, Object> params = new HashMap<>();

        // The same token data is sent twice: as the request parameter and as the raw body string.
        // queryLoyaltyPointStatus must be non-null.
        params.put("request", queryLoyaltyPointStatus.getpETokenData());

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("order", "loyalty_point_status", queryLoyaltyPointStatus.getOrderNo());

        // Cached results are allowed here, so a repeated status check may be answered from the
        // cache.
        return execute(responseReceiverLoyaltyPoint, DataConverter.Helper.build(LoyaltyPointStatus.class, DataError.class, null),
                true, requestId, urlEndPoint, params, null, queryLoyaltyPointStatus.getpETokenData(), true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean checkOOS(ResponseReceiver<CartStockCheck> responseReceiverCartStockCheck, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {
        // Both stored ids must be non-empty or the method throws; length() <= 0 is the empty
        // check.
        if (mUserInformation.getCartId() == null || mUserInformation.getCartId().length() <= 0 || mUserInformation.getUserId() == null || mUserInformation.getUserId().length() <= 0) {
            throw new IllegalArgumentException();
        }

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("payment", "stock_check", mUserInformation.getUserId(), mUserInformation.getCartId());
        // No parameters or body are sent; the ids in the path are the whole request.
        return execute(responseReceiverCartStockCheck, DataConverter.Helper.build(CartStockCheck.class, DataError.class, null),
                false, requestId, urlEndPoint, null, null, null, true,
                "POST", null, onRequestListener);
    }

    @Override
    public boolean checkPostalCode(ResponseReceiver<PostalCheck> responseReceiver, QuerySingleData querySingleData, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {
        // A null query, null data or empty data is logged and returns false instead of throwing,
        // even though the signature declares the exception.
        if (querySingleData == null || querySingleData.getData() == null || querySingleData.getData().isEmpty()) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("checkPostalCode querySingleData" + querySingleData));
            return false;
        }

        String urlEndPoint = UrlHelper.getInstance().getApiUrl("address", "check_postalcode", querySingleData.getData());
        // Cached results are allowed, so a repeated check of the same postal code can be answered
        // from the cache.
        return execute(responseReceiver, DataConverter.Helper.build(PostalCheck.class, DataError.class, null),
                true, requestId, urlEndPoint, null, null, null, true,
                "GET", null, onRequestListener);
    }

    @Override
    public void cancel(String requestID) {
        // Cancels by request id in PersistenceHelper only. Requests waiting in
        // pendingRequestParams for a token refresh are not affected.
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

	

	@Override
	public void getBurnPoints(final ResponseReceiver<BurnPoint> receiver, final String requestTag, String isOrderOrCartId,
			final boolean usesCache) {

		Map<String, Object> queryMap = new HashMap<>();

		final String url;
		// A non-empty id is treated as an order id and sends isOrder true. Otherwise the stored
		// cart id is used with isOrder false. For example, passing 1234 resolves the URL with
		// 1234, while passing null or an empty string uses getCartId().
		if (!TextUtils.isEmpty(isOrderOrCartId)) {
			queryMap.put("isOrder", true);
			url = UrlHelper.getInstance().getApiUrl("ajio_cash", "burn_point", isOrderOrCartId);
		} else {
			queryMap.put("isOrder", false);
			url = UrlHelper.getInstance().getApiUrl("ajio_cash", "burn_point", mUserInformation.getCartId());
		}

		Class<BurnPoint> modelClass = BurnPoint.class;
		Class<DataError> errorClass = DataError.class;

		// The execute result is dropped, so the caller learns the outcome only through the
		// receiver.
		execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				true, "GET",null, null);
	}
	@Override
	public boolean getAllCapsuleLists(ResponseReceiver<CapsuleList> receiver, CapsuleQuery capsuleQuery, final String requestTag, boolean usesCache, final OnRequestListener onRequestListener) throws IllegalArgumentException {

		// A missing query or page id is logged and returns false.
		if (capsuleQuery == null || TextUtils.isEmpty(capsuleQuery.getPageId())) {
			AppLogger.e("OCCServiceHelper").e(new APIRequestException("getAllCapsuleLists query "+capsuleQuery));
			return false;
		}

		Map<String, Object> queryMap = new HashMap<>();
		queryMap.put("pageId", capsuleQuery.getPageId());
		queryMap.put("fields", "BASIC");
		final String url = UrlHelper.getInstance().getApiUrl("capsule", "capsule");
		Class<CapsuleList> modelClass = CapsuleList.class;
		Class<DataError> errorClass = DataError.class;

		// Sent unauthorized, so no token is attached and this request can never be queued for a
		// refresh.
		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				false, "GET", null, onRequestListener);
	}

	@Override
	public boolean getCCFaqSearch(ResponseReceiver<CCFaqSearch> receiver, String searchKey, final String requestTag, boolean usesCache, final OnRequestListener onRequestListener) {
		// The search key is sent as it is, null included. Unlike createCCTicket's fields, it is
		// not URL-encoded here.
		Map<String, Object> queryMap = StringHelper.singletonMap("query", searchKey);
		final String url = UrlHelper.getInstance().getApiUrl("customercare", "cc_faq_search");
		Class<CCFaqSearch> modelClass = CCFaqSearch.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				false, "GET", null, onRequestListener);
	}

	@Override
	public boolean getCCComplaintDetail(ResponseReceiver<CCComplaintDetailInfo> receiver, final String requestTag, String incidentId, boolean usesCache, final OnRequestListener onRequestListener) {
		// The incident id goes into the parameter map under incidentid, all lower case.
		Map<String, Object> queryMap = StringHelper.singletonMap("incidentid", incidentId);
		final String url = UrlHelper.getInstance().getApiUrl("customercare", "complaint_details");
		Class<CCComplaintDetailInfo> modelClass = CCComplaintDetailInfo.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				true, "GET", null, onRequestListener);
	}

	@Override
	public boolean getCCComplaintList(ResponseReceiver<CCComplaintInfoHelper> receiver, final String requestTag, boolean usesCache, final OnRequestListener onRequestListener) {
		Map<String, Object> queryMap = new HashMap<>();
		// The customer is identified by the stored user id, sent as customerUID.
		queryMap.put("customerUID",mUserInformation.getUserId());
		
		final String url = UrlHelper.getInstance().getApiUrl("customercare", "ticket_list");
		Class<CCComplaintInfoHelper> modelClass = CCComplaintInfoHelper.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				true, "GET", null, onRequestListener);
	}

	@Override
	public boolean createSydavikOrder(ResponseReceiver<CartOrder> receiver, boolean usesCache, final String requestTag, final String redeemType, final OnRequestListener onRequestListener) {

		// Places an order from the stored cart with the chosen redeem type; the cash-flow flag is
		// always true and the user id goes into the path.
		Map<String, Object> queryMap = new HashMap<>();
		queryMap.put("cartId", mUserInformation.getCartId());
		queryMap.put("redeemType", redeemType);
		queryMap.put("ajioCashFlow", true);

		final String url = UrlHelper.getInstance().getApiUrl("payment", "bill_desk_order", mUserInformation.getUserId());
		Class<CartOrder> modelClass = CartOrder.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				true, "POST", null, onRequestListener);
	}

	@Override
	public boolean createCCTicket(ResponseReceiver<CCTicketCreated> receiver, final String requestTag, CCTicketCreateQuery ticketCreateQuery, boolean usesCache, final OnRequestListener onRequestListener) {

		Map<String, Object> queryMap = new HashMap<>();
	// Every text field is URL-encoded as UTF-8, and empty or null ones become the empty string;
	// incidentToReopen is the only value put in raw. UTF-8 is always available in Java, so the
	// catch is not expected to run.
	try {
		queryMap.put("orderCode",TextUtils.isEmpty(ticketCreateQuery.getOrderCode()) ? "" :URLEncoder.encode((ticketCreateQuery.getOrderCode()), "UTF-8"));
		queryMap.put("category",TextUtils.isEmpty(ticketCreateQuery.getCategory()) ? "" :URLEncoder.encode((ticketCreateQuery.getCategory()), "UTF-8"));
		queryMap.put("subCategory",TextUtils.isEmpty(ticketCreateQuery.getSubCategory()) ? "" :URLEncoder.encode((ticketCreateQuery.getSubCategory()), "UTF-8"));
		queryMap.put("leafCategory",TextUtils.isEmpty(ticketCreateQuery.getLeafCategory()) ? "" :URLEncoder.encode((ticketCreateQuery.getLeafCategory()), "UTF-8"));
		queryMap.put("description", TextUtils.isEmpty(ticketCreateQuery.getDescription()) ?"" : URLEncoder.encode(ticketCreateQuery.getDescription(),"UTF-8"));
		queryMap.put("noOfDays", TextUtils.isEmpty(ticketCreateQuery.getNoOfDays()) ? "" : URLEncoder.encode(ticketCreateQuery.getNoOfDays(),"UTF-8"));
		queryMap.put("workgroup", TextUtils.isEmpty(ticketCreateQuery.getWorkgroup()) ? "" : URLEncoder.encode(ticketCreateQuery.getWorkgroup(),"UTF-8"));
		queryMap.put("contentType", TextUtils.isEmpty(ticketCreateQuery.getContentType()) ? "" : URLEncoder.encode(ticketCreateQuery.getContentType(),"UTF-8"));
		queryMap.put("comments", TextUtils.isEmpty(ticketCreateQuery.getComments()) ? "" : URLEncoder.encode(ticketCreateQuery.getComments(),"UTF-8"));
		queryMap.put("fileName", TextUtils.isEmpty(ticketCreateQuery.getFileName()) ? "" : URLEncoder.encode(ticketCreateQuery.getFileName(),"UTF-8"));
		queryMap.put("base64String", TextUtils.isEmpty(ticketCreateQuery.getBase64String()) ? "" : URLEncoder.encode( ticketCreateQuery.getBase64String(),"UTF-8"));
		// Put in without encoding or an empty check, so its value, null included, is passed on
		// unchanged.
		queryMap.put("incidentToReopen", ticketCreateQuery.getIncidentToReopen());
		queryMap.put("currentIncidentNum", TextUtils.isEmpty(ticketCreateQuery.getCurrentIncidentNum()) ? "": URLEncoder.encode(ticketCreateQuery.getCurrentIncidentNum(),"UTF-8"));

	} catch (UnsupportedEncodingException e) {
		AppLogger.e("OCCServiceHelper").e(e);
	}

		final String url = UrlHelper.getInstance().getApiUrl("customercare", "createnewticket");
		Class<CCTicketCreated> modelClass = CCTicketCreated.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				true, "POST", null, onRequestListener);
	}

	@Override
	public boolean createComplaintTicket(ResponseReceiver<CCTicketCreated> receiver, final String requestTag, CCComplaintAttachInfo attachInfo, boolean usesCache, final OnRequestListener onRequestListener) {

		Map<String, Object> queryMap = new HashMap<>();
		try {

			// Unlike the other fields, incidentId is encoded without an empty check, so the attach
			// request expects an incident id to be present.
			queryMap.put("incidentId",URLEncoder.encode(attachInfo.getIncidentId(),"UTF-8"));
			queryMap.put("base64String", TextUtils.isEmpty(attachInfo.getBase64String()) ? "" :URLEncoder.encode(attachInfo.getBase64String(),"UTF-8"));
			queryMap.put("contentType", TextUtils.isEmpty(attachInfo.getContentType()) ? "" :URLEncoder.encode(attachInfo.getContentType(),"UTF-8"));
			queryMap.put("comments", TextUtils.isEmpty(attachInfo.getComments()) ? "" :URLEncoder.encode(attachInfo.getComments(),"UTF-8"));
			queryMap.put("fileName", TextUtils.isEmpty(attachInfo.getFileName())? "" :URLEncoder.encode(attachInfo.getFileName(),"UTF-8"));

		}catch (Exception e){
			AppLogger.e("OCCServiceHelper").e(e);
		}
		
		final String url = UrlHelper.getInstance().getApiUrl("customercare", "complaint_attach");
		Class<CCTicketCreated> modelClass = CCTicketCreated.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				true, "POST", null, onRequestListener);
	}

	@Override
	public boolean getBottomTabsData(ResponseReceiver<BottomNavigationData> receiver, final String requestTag, final boolean usesCache) {

		// No parameters. The request is unauthorized and may be answered from the cache.
		final String url = UrlHelper.getInstance().getApiUrl("homepage", "bottom_tab");
		Class<BottomNavigationData> modelClass = BottomNavigationData.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, null,
				null, null, false, "GET",null, null);
	}

	@Override
	public boolean getAjioCouponPromotions(ResponseReceiver<CouponPromotion> receiver,
			String requestTag, OnRequestListener onRequestListener) {
		// The path uses the stored user id. Caching is off and the request is authorized.
		final String url = UrlHelper.getInstance().getApiUrl("homepage", "coupon_promotion",mUserInformation.getUserId());
		return execute(receiver, DataConverter.Helper.build(CouponPromotion.class, DataError.class, null),
				false, requestTag, url, null, null, null, true, "GET", null, onRequestListener);

	}

	@Override
	public boolean getAvailableCredit(ResponseReceiver<AvailableCredit> receiver, final String string, final OnRequestListener onRequestListener) throws IllegalArgumentException {

		// An empty or null user id throws rather than returning false.
		if (mUserInformation.getUserId() == null || mUserInformation.getUserId().length() <= 0) {
			throw new IllegalArgumentException();
		}

		final String url = UrlHelper.getInstance().getApiUrl("payment", "available_credit", mUserInformation.getUserId());
		Class<AvailableCredit> modelClass = AvailableCredit.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, string, url, null, null, null,
				true, "GET",null, onRequestListener);
	}

	@Override
	public boolean getAddressPlaceDetail(String placeId, String apiKey, ResponseReceiver<AddressPlaceDetail> receiver, final String string, final OnRequestListener onRequestListener) {
		// Calls the Google Places details service directly instead of a UrlHelper endpoint, with
		// the place id and key formatted into the URL. isAuthorizedRequest is false, so no bearer
		// token is added to this outside request.
		final String url = String.format("https://maps.googleapis.com/maps/api/place/details/json?placeid=%1$s&amp;types=address&amp;language=en&amp;key=%2$s", placeId, apiKey);
		Class<AddressPlaceDetail> modelClass = AddressPlaceDetail.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, string, url, null, null, null,
				false, "GET", null, onRequestListener);
	}

	@Override
	public void executeAllPendingRequests() {
		// Replays PersistenceHelper's own pending queue. The token-refresh queue in
		// pendingRequestParams is replayed separately, by the refresh callback.
		mPersistenceHelper.executeAllPendingRequests();
	}

	@Override
	public boolean deleteProductFromCart(ResponseReceiver<NoModel> responseReceiver, QuerySingleData querySingleData, final String requestTag, final boolean usesCache, final OnRequestListener onRequestListener) {

		mPersistenceHelper.removeCacheEntry();

		final String userId = mUserInformation.getUserId();
		final String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

		// Empty ids are only reported to analytics with status 200 and are not rejected. The
		// request is still sent with whatever ids are present.
		if (TextUtils.isEmpty(userId)) {
			logInTagManager("serviceErrorEvent", requestTag, 200, StringHelper.concatenate("ApplicationError: ", "okHttp ", "user id null:isUserOnline").append(isUserOnline()).toString());
		}
		if (TextUtils.isEmpty(cartId)) {
			logInTagManager("serviceErrorEvent", requestTag, 200, StringHelper.concatenate("ApplicationError: ", "okHttp ", "cart id null:isUserOnline").append(isUserOnline()).toString());
		}

		// The entry to delete is the query data, added to the path after the user and cart ids.
		// querySingleData must be non-null.
		final String url = UrlHelper.getInstance().getApiUrl("cart", "delete_entries", userId, cartId, querySingleData.getData());
		Class<NoModel> modelClass = NoModel.class;
		Class<DataError> errorClass = DataError.class;

		return execute(responseReceiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, null,
				null, null, true, "POST",null, onRequestListener);
	}

	@Override
	public void downloadShipmentInvoice(final ResponseReceiver<ShipmentInvoice> receiver, final QueryShipmentInvoice shipmentInvoice,
			final String requestTag, final boolean usesCache, final OnRequestListener onRequestListener) throws IllegalArgumentException {

		// A missing order id or shipment code throws with a message, because both form the
		// download path.
		if (shipmentInvoice == null || TextUtils.isEmpty(shipmentInvoice.getOrderId()) ||
				TextUtils.isEmpty(shipmentInvoice.getShipmentCode())) {
			throw new IllegalArgumentException("Shipment invoice data cannot be NULL or Empty.");
		}

		Class<ShipmentInvoice> modelClass = ShipmentInvoice.class;
		Class<DataError> errorClass = DataError.class;
		final String url = UrlHelper.getInstance().getApiUrl("order", "download_invoice",
				shipmentInvoice.getOrderId(), shipmentInvoice.getShipmentCode());
		execute(receiver,  DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, null, null, null,
				true, "GET", null, onRequestListener);
	}

	@Override
	public boolean getAddresses(ResponseReceiver<CartDeliveryAddressInfo> responseReceiver, final String requestTag, final OnRequestListener onRequestListener) {

		// The user id is read at call time, and the list is always fetched fresh rather than from
		// the cache.
		final String userId = mUserInformation.getUserId();
		final String url = UrlHelper.getInstance().getApiUrl("address", "address_list", userId);
		Class<CartDeliveryAddressInfo> modelClass = CartDeliveryAddressInfo.class;
		Class<DataError> errorClass = DataError.class;

		return execute(responseReceiver, DataConverter.Helper.build(modelClass, errorClass, null), false, requestTag, url, null,null, null,
				true, "GET",null, onRequestListener);
	}

	@Override
	public boolean deleteAddress(ResponseReceiver<NoModel> receiver, QueryObjectId objectId, final String requestTag, final OnRequestListener onRequestListener) {

		// A null query, null id or empty id is logged and returns false.
		if (objectId == null  || objectId.getObjectId() == null || objectId.getObjectId().isEmpty()) {
			AppLogger.e("OCCServiceHelper").e(new APIRequestException("deleteAddress queryObjectId "+objectId));
			return false;
		}

		Class<NoModel> modelClass = NoModel.class;
		Class<DataError> errorClass = DataError.class;
		String url = UrlHelper.getInstance().getApiUrl("address", "delete_address", mUserInformation.getUserId(),
				objectId.getObjectId());
		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, requestTag, url, null, null, null,
				true, "POST", null, onRequestListener);
	}

	@Override
	public boolean createCODOrders(ResponseReceiver<CartOrder> receiver, String string, OnRequestListener onRequestListener, String adId, String orderId, final String redeemType) throws IllegalArgumentException {
		Map<String, Object> queryMap = new HashMap<>();


		// An explicit order id takes priority. Otherwise both stored ids must be non-empty and the
		// cart id is sent; if neither case holds, the method throws.
		if (orderId != null) {
			queryMap.put("orderId", orderId);
		} else if (mUserInformation.getCartId() != null &&
				mUserInformation.getCartId().length() > 0 &&
				mUserInformation.getUserId() != null &&
				mUserInformation.getUserId().length() > 0) {
			queryMap.put("cartId", mUserInformation.getCartId());
		}else{
			throw new IllegalArgumentException();
		}
		queryMap.put("redeemType", redeemType);
		queryMap.put("ajioCashFlow", true);
		Class<CartOrder> modelClass = CartOrder.class;
		Class<DataError> errorClass = DataError.class;

		// With an ad id, the resolved URL plus & is handed to StringHelper.appendParameter
		// together with the AD_ID key, = and the id. Without one, the plain endpoint is used.
		final String url = (adId != null) ?
				StringHelper.appendParameter(
						new StringBuilder(UrlHelper.getInstance().getApiUrl("payment", "cod_order", mUserInformation.getUserId())).append("&"),
						ExternalConstants.AD_ID,"=", adId): UrlHelper.getInstance().getApiUrl("payment", "cod_order", mUserInformation.getUserId());

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, string, url, queryMap, null,
				null, true, "POST",null, onRequestListener);
	}

	@Override
	public boolean createCreditNoteOrders(ResponseReceiver<CartOrder> receiver, String string, OnRequestListener onRequestListener, String adId, String orderId, final String redeemType) throws IllegalArgumentException {
		Map<String, Object> queryMap = new HashMap<>();

		// Same id rules, URL building and fixed cash-flow flag as createCODOrders, against the
		// credit note endpoint.
		if (orderId != null) {
			queryMap.put("orderId", orderId);
		} else if (mUserInformation.getCartId() != null &&
				mUserInformation.getCartId().length() > 0 &&
				mUserInformation.getUserId() != null &&
				mUserInformation.getUserId().length() > 0) {
			queryMap.put("cartId", mUserInformation.getCartId());
		}else{
			throw new IllegalArgumentException();
		}
		queryMap.put("redeemType", redeemType);
		queryMap.put("ajioCashFlow", true);
		Class<CartOrder> modelClass = CartOrder.class;
		Class<DataError> errorClass = DataError.class;

		final String url = (adId != null) ?
				StringHelper.appendParameter(
						new StringBuilder(UrlHelper.getInstance().getApiUrl("payment", "credit_noteorder", mUserInformation.getUserId())).append("&"),
						ExternalConstants.AD_ID,"=", adId): UrlHelper.getInstance().getApiUrl("payment", "credit_noteorder", mUserInformation.getUserId());
		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, string, url, queryMap, null,
				null, true, "POST",null, onRequestListener);
	}

	@Override
	public boolean createJioCreditNoteOrders(ResponseReceiver<CartOrder> receiver, String string, OnRequestListener onRequestListener, String adId, String orderId) throws IllegalArgumentException {
		Map<String, Object> queryMap = new HashMap<>();

		if (orderId != null) {
			queryMap.put("orderId", orderId);
		} else if (mUserInformation.getCartId() != null &&
				mUserInformation.getCartId().length() > 0 &&
				mUserInformation.getUserId() != null &&
				mUserInformation.getUserId().length() > 0) {
			queryMap.put("cartId", mUserInformation.getCartId());
		}else{
			throw new IllegalArgumentException();
		}
		// Differs from createCreditNoteOrders only in its endpoint and in always sending
		// redeemType JP.
		queryMap.put("redeemType", "JP");
		queryMap.put("ajioCashFlow", true);
		Class<CartOrder> modelClass = CartOrder.class;
		Class<DataError> errorClass = DataError.class;

		final String url = (adId != null) ?
				StringHelper.appendParameter(
						new StringBuilder(UrlHelper.getInstance().getApiUrl("payment", "jio_creditnote_order", mUserInformation.getUserId())).append("&"),
						ExternalConstants.AD_ID,"=", adId): UrlHelper.getInstance().getApiUrl("payment", "jio_creditnote_order", mUserInformation.getUserId());
		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, string, url, queryMap, null,
				null, true, "POST",null, onRequestListener);
	}

	@Override
	public boolean getSydavikToken(ResponseReceiver<UserPaymentInfo> receiver, String string, String adId, OnRequestListener onRequestListener, final String redeemType)
			throws IllegalArgumentException {

		// Both stored ids must be non-empty or the method throws, because both form the token
		// path.
		if (mUserInformation.getCartId() == null
				|| mUserInformation.getCartId().length() <= 0
				|| mUserInformation.getUserId() == null
				|| mUserInformation.getUserId().length() <= 0) {
			throw new IllegalArgumentException();
		}

		Class<UserPaymentInfo> modelClass = UserPaymentInfo.class;
		Class<DataError> errorClass = DataError.class;

		// buildMap sets placeOrder to the text "true" plus the redeem type. The cash-flow flag is
		// then added as a boolean, and the ad id only when non-null.
		Map<String, Object> queryMap = StringHelper.buildMap("placeOrder", "true","redeemType",redeemType);
		queryMap.put("ajioCashFlow",true);

		if (adId!= null){
			queryMap.put(ExternalConstants.AD_ID,adId);
		}
		final String url = UrlHelper.getInstance().getApiUrl("payment", "sydavik_token", mUserInformation.getUserId(),mUserInformation.getCartId());

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, string, url, queryMap,
				null, null, true, "GET",null, onRequestListener);
	}

	@Override
	public boolean createRazorPayOrder(ResponseReceiver<RazorPayOrderInfo> receiver, String string, String adId, OnRequestListener onRequestListener, final String redeemType) throws IllegalArgumentException {

		// Same precondition as getSydavikToken: both stored ids must be non-empty, or the method
		// throws.
		if (mUserInformation.getCartId() == null
				|| mUserInformation.getCartId().length() <= 0
				|| mUserInformation.getUserId() == null
				|| mUserInformation.getUserId().length() <= 0) {
			throw new IllegalArgumentException();
		}

		Class<RazorPayOrderInfo> modelClass = RazorPayOrderInfo.class;
		Class<DataError> errorClass = DataError.class;

		// This builds the same query as the Sydavik token request. A GET goes to the
		// razorpay_order path for the current user and cart.
		Map<String, Object> queryMap = StringHelper.buildMap("placeOrder", "true","redeemType",redeemType);
		queryMap.put("ajioCashFlow",true);

		if (adId!= null){
			queryMap.put(ExternalConstants.AD_ID,adId);
		}
		final String url = UrlHelper.getInstance().getApiUrl("payment", "razorpay_order", mUserInformation.getUserId(),mUserInformation.getCartId());

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, string, url, queryMap,
				null, null, true, "GET", null, onRequestListener);
	}

    @Override
    public boolean getACASHCreditDetails(ResponseReceiver<CreditDetailsList> responseReceiver,boolean usesCache, String tag, int days, OnRequestListener listener) {

        // The number of days is passed to UrlHelper as a path value after the user id.
        final String url = UrlHelper.getInstance().getApiUrl("ajio_cash", "credit_detail_acash",mUserInformation.getUserId(),days);
        return execute(responseReceiver, DataConverter.Helper.build(CreditDetailsList.class, DataError.class, null),usesCache, tag,url, null, null,
                null, true, "GET", null, listener);
    }

	/**
	 * Public list entry point. Its parameters land in different executeRequest slots than their
	 * names suggest: enableCookies becomes getCachedResult and enableCache becomes
	 * isAuthorizedRequest. The body is always null.
	 */
	public <T, Z> boolean executeForList(ResponseCallback<List<T>, Z> responseCallback,
			DataConverter.Helper<T, Z> converter, final boolean enableCookies, String tag, String url, Map<String, Object> queryMap,
			Map<String, String> header, final boolean enableCache, String methodType, List<View> uiViews,
			OnRequestListener onRequestListener) {

		return executeRequest(null, responseCallback, converter, enableCookies, tag, url, queryMap, header, null,
				enableCache, methodType, uiViews, onRequestListener);
	}


    @Override
    public boolean getCCFaqs(ResponseReceiver<CCFaq> receiver,
                             final String requestId,
                             boolean refreshCache,
                             final OnRequestListener onRequestListener) {

        // refreshCache fills the cached-result slot, so passing true lets PersistenceHelper answer
        // from its cache.
        return execute(receiver,
                DataConverter.Helper.build(CCFaq.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("customercare", "cc_faq"),
                null,
                null,
                null,
                true,
                "GET", null,
                onRequestListener);
    }

    @Override
    public boolean getCCItemDetailsQA(ResponseReceiver<CCItemDetailsQAModel> dataResponseReceiver,
                                      final String requestId, String orderId,
                                      String entryNumber, String itemStatus, boolean refreshCache,
                                      final OnRequestListener onRequestListener) {


        // Order number, entry number and item status are sent as given, with full detail
        // requested.
        Map<String, Object> getServiceMap = new HashMap<>();
        getServiceMap.put("orderNumber", orderId);
        getServiceMap.put("entryNumber", entryNumber);
        getServiceMap.put("itemStatus", itemStatus);
        getServiceMap.put("fields", "FULL");

        return execute(dataResponseReceiver,
                DataConverter.Helper.build(CCItemDetailsQAModel.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("customercare", "item_status_qa"),
                getServiceMap,
                null,
                null,
                true,
                "GET", null, onRequestListener);
    }

    @Override
    public boolean getCCSelectedEntryStatus(ResponseReceiver<CCCartEntryStatus> receiver,
                                            final String requestId, String orderId,
                                            String cartEntryId, boolean refreshCache,
                                            final OnRequestListener onRequestListener) {

        // The cart entry id is sent under entryNumber, the same key getCCItemDetailsQA uses.
        Map<String, Object> getServiceMap = new HashMap<>();
        getServiceMap.put("orderNumber", orderId);
        getServiceMap.put("entryNumber", cartEntryId);
        getServiceMap.put("fields", "FULL");


        return execute(receiver,
                DataConverter.Helper.build(CCCartEntryStatus.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("customercare",
                        "item_status"),
                getServiceMap,
                null,
                null,
                true,
                "GET", null, onRequestListener);

    }

    @Override
    public boolean getCallMeBackInfo(ResponseReceiver<CallMeBackInfo> receiver, final String requestId,
                                     boolean refreshCache,
                                     OnRequestListener onRequestListener) throws IllegalArgumentException {


        // No parameters. The call-back details come from an authorized request.
        return execute(receiver,
                DataConverter.Helper.build(CallMeBackInfo.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("customercare", "callmeback_detail"),
                null,
                null,
                null,
                true,
                "GET", null, onRequestListener);

    }

    @Override
    public boolean getCancelReasons(ResponseReceiver<CancelReasons> receiver, final String requestId,
                                    OnRequestListener onRequestListener) throws IllegalArgumentException {

        // Always fetched fresh. The list of reasons does not depend on any order.
        return execute(receiver,
                DataConverter.Helper.build(CancelReasons.class, DataError.class, null),
                false,
                requestId,
                UrlHelper.getInstance().getApiUrl("order", "cancel_reasons"),
                null,
                null,
                null,
                true,
                "GET", null, onRequestListener);
    }

    @Override
    public void getCartInventory(ResponseReceiver<CartInventory> receiver, boolean refreshCache, String requestId) {

        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());
        String userId = mUserInformation.getUserId();

        // The URL is resolved before the empty-cart check. With no cart id nothing is sent and the
        // receiver is never called.
        String url = UrlHelper.getInstance().getApiUrl("cart", "cart_inventory_check", userId, cartId);
        if (TextUtils.isEmpty(cartId)) {
            return;
        }

        execute(receiver,
                DataConverter.Helper.build(CartInventory.class, DataError.class, null),
                refreshCache,
                requestId,
                url,
                null,
                null,
                null,
                true,
                "GET", null,
                null);

    }

    @Override
    public boolean getCarts(ResponseReceiver<Cart> receiver, final String requestId, boolean refreshCache, OnRequestListener onRequestListener) throws IllegalArgumentException {

        Map<String, Object> getServiceMap = new HashMap<>();
        String userId = mUserInformation.getUserId();
        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        // Both ids must be non-empty. Otherwise the method logs and returns false, and the
        // receiver gets no callback.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(cartId)) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getCarts userId " + userId + " cartId " + cartId));
            return false;
        }

        String url = UrlHelper.getInstance().getApiUrl("cart", "cart_list", userId, cartId);

        getServiceMap.put("fields", "FULL");

        return execute(receiver,
                DataConverter.Helper.build(Cart.class, DataError.class, null),
                refreshCache,
                requestId,
                url,
                getServiceMap,
                null,
                null,
                true,
                "GET", null,
                onRequestListener);
    }

    @Override
    public boolean getCategories(ResponseReceiver<NavigationParent> receiver, QueryMenu queryMenu, final String requestId, boolean refreshCache, final OnRequestListener onRequestListener) throws IllegalArgumentException {


        // queryMenu is dereferenced at once, so it must be non-null; getStoreCategories instead
        // throws an explicit IllegalArgumentException for null.
        Map<String, Object> getServiceMap = new HashMap<>();
        getServiceMap.put("componentId", queryMenu.getComponentId());
        getServiceMap.put("pageId", queryMenu.getPageId());

        // The store is sent only when present, and the request goes out unauthorized.
        if (queryMenu.getStoreId() != null) {
            getServiceMap.put("store", queryMenu.getStoreId());
        }


        return execute(receiver,
                DataConverter.Helper.build(NavigationParent.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("homepage", "nav_menu"),
                getServiceMap,
                null,
                null,
                false,
                "GET", null,
                onRequestListener);
    }

    @Override
    public boolean getCategoryProduct(ResponseReceiver<ProductsList> receiver, ProductListQuery queryProductList, String currentOrder, final String requestId, boolean refreshCache, final OnRequestListener onRequestListener, boolean sendUserIdForAll,boolean sendUserIdForCurated) throws IllegalArgumentException {
        // A null query is logged and returns false, before the parameter map is built from it.
        if (queryProductList == null) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getCategoryProduct queryProductList is NULL"));
            return false;
        }
        Map<String, Object> getServiceMap = QueryUtils.getCategoryProductParameter(queryProductList);

        // The sort text is split on =. For example, sort=newest adds sort -> newest, while text
        // without = or with nothing after it adds nothing; a=b=c adds only a -> b.
        if (!TextUtils.isEmpty(currentOrder)) {
            String[] splitOrder = currentOrder.split("=");
            if (splitOrder.length > 1 && !TextUtils.isEmpty(splitOrder[1]))
                getServiceMap.put(splitOrder[0], splitOrder[1]);
        }

        // The customer UUID, not the login id, is what gets sent as userId.
        String customerId = getUserInformation() != null ? getUserInformation().getCustomerUuid() : null;
        if (isUserOnline() && customerId != null) {
            // Curated listings carry the user id only when asked for curated ones, others only when asked for all
            if(getServiceMap.containsKey("curated") && getServiceMap.get("curated") != null &&  getServiceMap.get("curated").toString().equalsIgnoreCase("true")){
                if(sendUserIdForCurated)
                    getServiceMap.put("userId", customerId);
            }else if(sendUserIdForAll){
                getServiceMap.put("userId", customerId);
            }
        }

        return execute(receiver,
                DataConverter.Helper.build(ProductsList.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("plp", "category_product_v3", queryProductList.getCategoryId()),
                getServiceMap,
                null,
                null,
                false,
                "GET", null,
                onRequestListener);
    }

    @Override
    public boolean getCategoryProductsFilter(ResponseReceiver<ProductsList> receiver, ProductListQuery queryProductList, QueryFilter queryFilter, String currentOrder, final String requestId, boolean refreshCache, final OnRequestListener onRequestListener, boolean sendUserIdForAll, boolean sendUserIdForCurated) throws IllegalArgumentException {

        // queryProductList is read for its category id below, so it must be non-null.
        Map<String, Object> getServiceMap = QueryUtils.getCategoryProductsFilterParameter(queryFilter, queryProductList);


        if (!TextUtils.isEmpty(currentOrder)) {
            String[] splitOrder = currentOrder.split("=");
            if (splitOrder.length > 1)
                getServiceMap.put(splitOrder[0], splitOrder[1]);
        }


        String customerId = getUserInformation() != null ? getUserInformation().getCustomerUuid() : null;
        if (isUserOnline() && customerId != null) {
            // Curated listings carry the user id only when asked for curated ones, others only when asked for all
            if(getServiceMap.containsKey("curated") && getServiceMap.get("curated") != null &&  getServiceMap.get("curated").toString().equalsIgnoreCase("true")){
                if(sendUserIdForCurated)
                    getServiceMap.put("userId", customerId);
            }else if(sendUserIdForAll){
                getServiceMap.put("userId", customerId);
            }
        }
        return execute(receiver,
                DataConverter.Helper.build(ProductsList.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("plp", "category_product_v3", queryProductList.getCategoryId()),
                getServiceMap,
                null,
                null,
                false,
                "GET", null,
                onRequestListener);

    }

    @Override
    public boolean getCreditDetails(ResponseReceiver<CreditDetailsList> receiver, boolean refreshCache, String requestId, OnRequestListener onRequestListener) {

        // The credit details are requested under the stored user id.
        String url = UrlHelper.getInstance().getApiUrl("credit", "credit_detail", mUserInformation.getUserId());
        return execute(receiver,
                DataConverter.Helper.build(CreditDetailsList.class, DataError.class, null),
                refreshCache,
                requestId,
                url,
                null,
                null,
                null,
                true,
                "GET", null,
                onRequestListener);

    }

    @Override
    public boolean getDropAtStoreList(ResponseReceiver<DropAtStoreReturn> receiver, String requestId, QueryDropAtStore queryDropAtStore, boolean refresh, OnRequestListener listener) {

        // Throws, rather than returning false, for a missing user id, query or pin code.
        if (TextUtils.isEmpty(mUserInformation.getUserId()) || queryDropAtStore == null || TextUtils.isEmpty(queryDropAtStore.getPinCode())) {
            throw new IllegalArgumentException();
        }

        return execute(receiver, DataConverter.Helper.build(DropAtStoreReturn.class, DataError.class, null),
                false,
                requestId,
                UrlHelper.getInstance().getApiUrl("order", "drop_at_store_list", mUserInformation.getUserId(), queryDropAtStore.getPinCode()),
                null,
                null,
                null,
                true,
                "GET", null,
                listener);
    }

    @Override
    public void getEarnPoints(ResponseReceiver<EarnPoint> receiver, String requestId, String orderId, boolean refreshCache) {

        Map<String, Object> getServiceMap = new HashMap<>();
        String url;

        // Same order-or-cart choice as getBurnPoints. No listener is passed.
        if (!TextUtils.isEmpty(orderId)) {
            getServiceMap.put("isOrder", true);
            url = UrlHelper.getInstance().getApiUrl("ajio_cash", "earn_point", orderId);
        } else {
            getServiceMap.put("isOrder", false);
            url = UrlHelper.getInstance().getApiUrl("ajio_cash", "earn_point", mUserInformation.getCartId());
        }

        execute(receiver,
                DataConverter.Helper.build(EarnPoint.class, DataError.class, null),
                refreshCache,
                requestId,
                url,
                getServiceMap,
                null,
                null,
                true,
                "GET", null,
                null);

    }

    @Override
    public String getEncryptedCustomerName() {
        // Returns the empty string rather than null when there is no user information or no name,
        // so callers can use the value without a null check.
        if (null != mUserInformation) {
            String userName = mUserInformation.getEncryptedUserName();
            if (TextUtils.isEmpty(userName)) return "";
            return userName;
        }
        return "";
    }

    @Override
    public String getEncryptedCustomerUuid() {
        if (null != mUserInformation) {
            String uuid = mUserInformation.getEncryptedUuid();
            if (TextUtils.isEmpty(uuid)) return "";
            return uuid;
        }
        return "";
    }

    @Override
    public boolean getEnsamble(ResponseReceiver<Encapsule> receiver, QueryProductDetails queryProductDetails, final String requestId, boolean refreshCache, boolean isErrorController, final OnRequestListener onRequestListener) throws IllegalArgumentException {

        if (queryProductDetails == null || TextUtils.isEmpty(queryProductDetails.getProductCode())) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getEnsamble queryProduct " + queryProductDetails));
            return false;
        }

        Map<String, Object> getServiceMap = null;
        // Read before the URL is chosen. Without the bundle offer the product-only endpoint is
        // used.
        boolean isOfferApplicable = queryProductDetails.isBundleOfferAvailable();

        if (!TextUtils.isEmpty(queryProductDetails.getStoreId())) {
            getServiceMap = new HashMap<>();
            getServiceMap.put("store", queryProductDetails.getStoreId());
        }

        String productCode = queryProductDetails.getProductCode();
        // Both fall back to the empty string when mUserInformation is null, which makes the check
        // below pick the product-only URL.
        String userId = mUserInformation != null ? mUserInformation.getUserId() : "";
        String cartId = mUserInformation != null ? mUserInformation.getCartId() : "";

        String url;
        // The user-and-cart URL is used only when both ids are present and the bundle offer
        // applies. For example, a signed-in user with a cart but no offer still gets the
        // product-only URL.
        if (userId != null && !userId.isEmpty() && cartId != null && !cartId.isEmpty() && isOfferApplicable) {
            url = UrlHelper.getInstance().getApiUrl("pdp", "ensamble_login_user", userId, cartId, productCode);
        } else {
            url = UrlHelper.getInstance().getApiUrl("pdp", "ensamble", productCode);
        }
        // fields=FULL is appended to the URL text itself rather than put in the parameter map.
        url = url + "?" + "fields=FULL";

        String finalUrl = url;
        // isErrorController fills the isAuthorizedRequest slot, so it decides whether a token is
        // attached.
        return execute(receiver,
                DataConverter.Helper.build(Encapsule.class, DataError.class, null),
                refreshCache,
                requestId,
                finalUrl,
                getServiceMap,
                null,
                null,
                isErrorController,
                "GET", null,
                onRequestListener);

    }


    @Override
    public boolean getGPSData(ResponseReceiver<GPSResponse> receiver, String requestTag, GPSLocationData gpsLocationData, OnRequestListener onRequestListener) {

        // Latitude and longitude are path values, and results may come from the cache. The
        // caller's listener is not passed on to execute.
        return execute(receiver,
                DataConverter.Helper.build(GPSResponse.class, DataError.class, null),
                true,
                requestTag,
                UrlHelper.getInstance().getApiUrl("homepage", "geo_loc", gpsLocationData.getLati(), gpsLocationData.getLongi()),
                null,
                null,
                null,
                false,
                "GET", null,
                null);
    }

    @Override
    public boolean getHomeCategoryContent(ResponseReceiver<HomeCategory> receiver, final String requestId, boolean refreshCache, final OnRequestListener onRequestListener) throws IllegalArgumentException {

        // Unauthorized, with no parameters. refreshCache fills the cached-result slot.
        return execute(receiver,
                DataConverter.Helper.build(HomeCategory.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("homepage", "categories"),
                null,
                null,
                null,
                false,
                "GET", null,
                onRequestListener);
    }

    @Override
    public boolean getHomeContent(ResponseReceiver<HomeContentData> receiver, String contentId, String requestId, boolean refreshCache, OnRequestListener onRequestListener) throws IllegalArgumentException {


        // The content id is a path value. getStoreHomeContent uses this same endpoint with a store
        // id.
        return execute(receiver,
                DataConverter.Helper.build(HomeContentData.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("homepage", "home_content", contentId),
                null,
                null,
                null,
                false,
                "GET", null,
                onRequestListener);
    }

    @Override
    public boolean getIfscData(ResponseReceiver<IfscResponse> receiver, String requestTag, String ifsc, boolean refreshCache, OnRequestListener onRequestListener) {

        // A null code becomes the empty string before upper-casing, so toUpperCase never sees
        // null. For example, abcd0001 becomes ABCD0001.
        String ifscCode = TextUtils.isEmpty(ifsc) ? "" : ifsc;
        ifscCode = ifscCode.toUpperCase();
        String url = UrlHelper.getInstance().getApiUrl("order", "ifsc_check", ifscCode);
        return execute(receiver,
                DataConverter.Helper.build(IfscResponse.class, DataError.class, null),
                refreshCache,
                requestTag,
                url,
                null,
                null,
                null,
                false,
                "GET", null,
                null);
    }

    @Override
    public boolean getImpsData(ResponseReceiver<ImpsData> receiver, String Id, String requestTag, QueryImps sendImpsRequest, boolean refreshCache, OnRequestListener onRequestListener) {

        Map<String, Object> getServiceMap = new HashMap<>();
        // The seven return-payment fields are joined into one JSON object string, sent as the
        // impsJson parameter.
        String jsonString = "{\"ExtnSalesOrderNo\":\"" + sendImpsRequest.getExtnSalesOrderNo() + "\", \"ExtnBeneAccNo\":\"" + sendImpsRequest.getExtnBeneAccNo()
                + "\", \"ExtnBeneIFSC\":\"" + sendImpsRequest.getExtnBeneIFSC()
                + "\", \"ExtnBeneMobileNo\":\"" + sendImpsRequest.getExtnBeneMobileNo() + "\", \"ExtnBeneCustomerMailId\":\"" + sendImpsRequest.getExtnBeneCustomerMailId()
                + "\", \"ExtnAmount\":\"" + sendImpsRequest.getExtnAmount() + "\", \"ExtnReturnOrderNo\":\"" + sendImpsRequest.getExtnReturnOrderNo() + "\"" + "}";
        getServiceMap.put("impsJson", jsonString);
        // The Id argument, when non-empty, is sent as adId.
        if (!TextUtils.isEmpty(Id)) {
            getServiceMap.put("adId", Id);
        }

        return execute(receiver,
                DataConverter.Helper.build(ImpsData.class, DataError.class, null),
                refreshCache,
                requestTag,
                UrlHelper.getInstance().getApiUrl("order", "imps_request"),
                getServiceMap,
                null,
                null,
                true,
                "POST", null,
                null);
    }

    @Override
    public String getLoggedInStatus() {

        // An empty or missing stored status reads as Guest.
        String loggedInStatus = securedPreferences.getLoggedInStatus();
        return TextUtils.isEmpty(loggedInStatus) ? "Guest" : loggedInStatus;
    }

    @Override
    public boolean getLuxeBottomTabsData(ResponseReceiver<BottomNavigationData> dataResponseReceiver, String requestId, boolean refreshCache) {

        // Same request shape as getBottomTabsData, against the alternate bottom-tab endpoint.
        return execute(dataResponseReceiver,
                DataConverter.Helper.build(BottomNavigationData.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("homepage", "luxe_bottom_tab"),
                null,
                null,
                null,
                false,
                "GET", null,
                null);
    }

    @Override
    public boolean getNewCartId(ResponseReceiver<CartIdDetails> receiver, final String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {

        // Wraps the caller's receiver so the new cart code and guid are stored in mUserInformation
        // before the caller sees the response.
        ResponseReceiver<CartIdDetails> responseReceiver = new ResponseReceiver<CartIdDetails>() {

            @Override
            public void onResponse(Response<CartIdDetails> response) {

                CartIdDetails cartIdDetails = response.getData();
                mUserInformation.setCartId(cartIdDetails.getCode());
                mUserInformation.setCartGuId(cartIdDetails.getGuid());
                // A cart code that does not start with FL is reported to analytics, but is still
                // stored and delivered. For example, code AB12 for user u1 logs ApplicationError:
                // okHttp AB12:u1:isUserOnlinetrue, after the network-status prefix.
                if (!cartIdDetails.getCode().startsWith("FL")) {
                    String userId = "ApplicationError: " + "okHttp " + cartIdDetails.getCode() + ":" + mUserInformation.getUserId();
                    userId = userId + ":" + "isUserOnline" + isUserOnline();
                    logInTagManager("serviceErrorEvent", requestId, 200, userId);
                }
                receiver.onResponse(response);
            }

            @Override
            public void onError(Response<DataError> error) {

                receiver.onError(error);
                if (onRequestListener != null)
                    onRequestListener.afterRequest(false);
            }
        };
        String userId = mUserInformation.getUserId();
        String url = UrlHelper.getInstance().getApiUrl("cart", "new_cart_id", userId);
        return execute(responseReceiver,
                DataConverter.Helper.build(CartIdDetails.class, DataError.class, null),
                false,
                requestId,
                url,
                null,
                null,
                null,
                true,
                "POST", null,
                onRequestListener);

    }

    @Override
    public boolean getNewGuId(ResponseReceiver<CartIdDetails> receiver, final String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {

        // Same endpoint as getNewCartId, but only the guid is stored, through setGuId, and the
        // cart id is left as it was.
        ResponseReceiver<CartIdDetails> responseReceiver = new ResponseReceiver<CartIdDetails>() {
            @Override
            public void onError(Response<DataError> error) {
                receiver.onError(error);
                if (onRequestListener != null)
                    onRequestListener.afterRequest(false);
            }

            @Override
            public void onResponse(Response<CartIdDetails> response) {
                CartIdDetails cartIdDetails = response.getData();
                mUserInformation.setGuId(cartIdDetails.getGuid());
                receiver.onResponse(response);
            }

        };

        String userId = mUserInformation.getUserId();
        String url = UrlHelper.getInstance().getApiUrl("cart", "new_cart_id", userId);
        return execute(responseReceiver,
                DataConverter.Helper.build(CartIdDetails.class, DataError.class, null),
                false,
                requestId,
                url,
                null,
                null,
                null,
                true,
                "POST", null,
                onRequestListener);
    }

    @Override
    public boolean getNewOrderDetails(ResponseReceiver<CartOrder> receiver, QuerySingleData cartId, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {

        // A null query or null cart id is logged and returns false.
        if (cartId == null || cartId.getData() == null) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getNewOrderDetails cartId " + cartId));
            return false;
        }

        String userId = mUserInformation.getUserId();
        String url = UrlHelper.getInstance().getApiUrl("order", "new_order_details", userId, cartId.getData());
        return execute(receiver,
                DataConverter.Helper.build(CartOrder.class, DataError.class, null),
                false,
                requestId,
                url,
                null,
                null,
                null,
                true,
                "GET", null,
                onRequestListener);
    }


    @Override
    public boolean getOfferBankList(ResponseReceiver<BankOffer> responseReceiver,
                                    String requestId,
                                    boolean readFormCache,
                                    OnRequestListener listener) {
        boolean result;
        String url;

        result = false;

        DataConverter.Helper<BankOffer, DataError> converter = DataConverter.Helper.build(BankOffer.class, DataError.class, null);

        url = UrlHelper.getInstance().getApiUrl("coupon", "offer_bank_list");

        // Caching is always off for this list.
        result = execute(responseReceiver, converter, false, requestId, url, null, null, null, true, "GET", null, listener);

        return result;
    }

    @Override
    public boolean getOfferCouponList(ResponseReceiver<OffersList> responseReceiver,
                                      String requestId,
                                      boolean readFormCache,
                                      OnRequestListener listener) {
        boolean result;
        String url;

        result = false;

        DataConverter.Helper<OffersList, DataError> converter = DataConverter.Helper.build(OffersList.class, DataError.class, null);

        url = UrlHelper.getInstance().getApiUrl("coupon", "offer_coupon_list");

        result = execute(responseReceiver, converter, false, requestId, url, null, null, null, true, "GET", null, listener);

        return result;
    }
    @SuppressWarnings("unchecked")
    @Override
    public boolean getOldOrders(ResponseReceiver<CartOrders> responseReceiver,
                                QueryOrder queryOrder,
                                String requestId,
                                OnRequestListener listener) {
        boolean result;

        result = false;

        // A null query is logged and returns false. The page number goes into the path.
        if (queryOrder != null) {
            String url;

            DataConverter.Helper<CartOrders, DataError> converter = DataConverter.Helper.build(CartOrders.class, DataError.class, null);

            url = UrlHelper.getInstance().getApiUrl("order", "old_orders_list", mUserInformation.getUserId(), queryOrder.getCurrentPage());

            result = execute(responseReceiver, converter, false, requestId, url, null, null, null, true, "GET", null, listener);
        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getOldOrders queryOrder " +
                    queryOrder));

        return result;
    }

    @Override
    public boolean getOrderDetails(ResponseReceiver<CartOrder> responseReceiver,
                                   QuerySingleData querySingleData,
                                   String requestId,
                                   OnRequestListener onRequestListener) {
        boolean result;

        result = false;

        // Both a query and its order id are required; otherwise the method logs and returns false.
        if (querySingleData != null && querySingleData.getData() != null) {
            String url;

            DataConverter.Helper<CartOrder, DataError> converter = DataConverter.Helper.build(CartOrder.class, DataError.class, null);

            url = UrlHelper.getInstance().getApiUrl("order", "order_details", mUserInformation.getUserId(), querySingleData.getData());

            result = execute(responseReceiver, converter, false, requestId, url, null, null, null, true, "GET", null, onRequestListener);
        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getOrderDetails querySingleData " +
                    querySingleData));

        return result;
    }

    @Override
    public void getOrderPoints(ResponseReceiver<OrderPoints> responseReceiver,
                               String requestId,
                               boolean readFormCache) {
        String url = UrlHelper.getInstance().getApiUrl("ajio_cash", "point_history", mUserInformation.getUserId());

        DataConverter.Helper<OrderPoints, DataError> converter = DataConverter.Helper.build(OrderPoints.class, DataError.class, null);

        // The outcome reaches the caller only through the receiver, since this method returns
        // nothing.
        execute(responseReceiver, converter, readFormCache, requestId, url, null, null, null, true, "GET", null, null);
    }

    @Override
    public boolean getOrders(ResponseReceiver<OrderHistory> responseReceiver,
                             QueryOrder queryOrder,
                             String requestId,
                             OnRequestListener listener) {
        boolean result;

        result = false;

        if (queryOrder != null) {
            String url;
            DataConverter.Helper<OrderHistory, DataError> converter = DataConverter.Helper.build(OrderHistory.class, DataError.class, null);
            // The active flag and the page number are both path values after the user id.
            url = UrlHelper.getInstance().getApiUrl("order", "orders_list", mUserInformation.getUserId(), queryOrder.isActive(), queryOrder.getCurrentPage());

            result = execute(responseReceiver, converter, false, requestId, url, null, null, null, true, "GET", null, listener);
        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getOrders queryOrder " + queryOrder));

        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean getPDPCapsule(ResponseReceiver<Capsule> responseReceiver,
                                 QueryProductDetails queryProduct,
                                 String requestId,
                                 boolean readFormCache,
                                 OnRequestListener listener)
            throws IllegalArgumentException {
        boolean result;

        result = false;
        // A missing product code is logged and returns false. The store is sent only when
        // non-empty.
        if (queryProduct != null && !TextUtils.isEmpty(queryProduct.getProductCode())) {
            String url;
            Map<String, Object> params = new HashMap<>();
            params.put("fields", "FULL");
            String storeId = queryProduct.getStoreId();
            if (!TextUtils.isEmpty(storeId)) {
                params.put("store", storeId);
            }
            DataConverter.Helper<Capsule, DataError> converter = DataConverter.Helper.build(Capsule.class, DataError.class, null);
            url = UrlHelper.getInstance().getApiUrl("pdp", "pdp_capsule", queryProduct.getProductCode());
            result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, false, "GET", null, listener);

        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getPDPCapsule queryProduct " +
                    queryProduct));

        return result;
    }

    @Override
    public boolean getPEToken(ResponseReceiver<JsonObject> responseReceiver,
                              String requestId,
                              OnRequestListener paymentTokenListener) {
        boolean result;

        result = false;
        String url;

        DataConverter.Helper<JsonObject, DataError> converter = DataConverter.Helper.build(JsonObject.class, DataError.class, null);

        url = UrlHelper.getInstance().getApiUrl("payment", "payment_authtoken");

        // No parameters. The authorized token alone identifies who gets the payment token.
        result = execute(responseReceiver, converter, false, requestId, url, null, null, null, true, "GET", null, paymentTokenListener);

        return result;
    }

    @Override
    public boolean getParticularCapsule(ResponseReceiver<Capsule> responseReceiver,
                                        CapsuleQuery queryCapsule,
                                        String requestId,
                                        boolean readFormCache,
                                        OnRequestListener listener)
            throws IllegalArgumentException {
        boolean result = false;
        if (queryCapsule != null && !TextUtils.isEmpty(queryCapsule.getPageId())) {
            String url;
            Map<String, Object> params = new HashMap<>();
            params.put("pageId", queryCapsule.getPageId());
            params.put("fields", "BASIC");
            DataConverter.Helper<Capsule, DataError> converter = DataConverter.Helper.build(Capsule.class, DataError.class, null);
            // The page id is sent twice: in the path and as the pageId parameter.
            url = UrlHelper.getInstance().getApiUrl("capsule", "capsule_products", queryCapsule.getPageId());
            result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, false, "GET", null, listener);

        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getParticularCapsule query " +
                    queryCapsule));

        return result;
    }

    @Override
    public boolean getPayTmTokens(ResponseReceiver<PaytmTokenInfo> responseReceiver,
                                  String requestId,
                                  String adId,
                                  OnRequestListener listener,
                                  String redeemType) throws IllegalArgumentException {
        boolean result;

        result = false;
        // Both stored ids must be present or the method throws. It sends the same parameters as
        // getSydavikToken, built here with twoEntryMap.
        if (mUserInformation.getCartId() != null && mUserInformation.getCartId().length() > 0 && mUserInformation.getUserId() != null && mUserInformation.getUserId().length() > 0) {
            String url;

            Map<String, Object> params = StringHelper.twoEntryMap("placeOrder", "true", "redeemType", redeemType);
            params.put("ajioCashFlow", true);
            if (adId != null) {
                params.put(ExternalConstants.AD_ID, adId);
            }

            DataConverter.Helper<PaytmTokenInfo, DataError> converter = DataConverter.Helper.build(PaytmTokenInfo.class, DataError.class, null);
            url = UrlHelper.getInstance().getApiUrl("payment", "paytm_token", mUserInformation.getUserId(), mUserInformation.getCartId());
            result = execute(responseReceiver, converter, false, requestId, url, params, null, null, true, "GET", null, listener);
        } else {
            throw new IllegalArgumentException();
        }
        return result;
    }

    @Override
    public boolean getPaytmAvailbiityCheck(ResponseReceiver<PaytmAvailable> responseReceiver,
                                           QueryCod queryCod,
                                           String requestId,
                                           boolean readFormCache,
                                           OnRequestListener listener) {
        boolean result;

        result = false;
        // An order id takes priority and adds isOrder true. Otherwise the stored cart id is used
        // with no parameters. With neither, the method only logs and returns false. queryCod must
        // be non-null.
        if (queryCod.getOrderID() != null && queryCod.getOrderID().length() > 0) {
            String url;

            Map<String, Object> params = new HashMap<>();
            params.put("isOrder", true);
            DataConverter.Helper<PaytmAvailable, DataError> converter = DataConverter.Helper.build(PaytmAvailable.class, DataError.class, null);
            url = UrlHelper.getInstance().getApiUrl("payment", "payment_options", queryCod.getOrderID(), queryCod.getCod());

            result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, true, "GET", null, listener);
        } else if (mUserInformation.getCartId() != null && mUserInformation.getCartId().length() > 0) {
            String url;

            DataConverter.Helper<PaytmAvailable, DataError> converter = DataConverter.Helper.build(PaytmAvailable.class, DataError.class, null);
            url = UrlHelper.getInstance().getApiUrl("payment", "payment_options", mUserInformation.getCartId(), queryCod.getCod());
            result = execute(responseReceiver, converter, readFormCache, requestId, url, null, null, null, true, "GET", null, listener);
        } else {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getPaytmAvailbiityCheck mUserInformation " +
                    mUserInformation));
        }

        return result;
    }

    @Override
    public boolean getPickUpStoreList(ResponseReceiver<PickFromStore> responseReceiver,
                                      String requestId,
                                      QueryPickfromStore pickfromStoreQuery,
                                      boolean readFormCache,
                                      OnRequestListener listener) {
        boolean result;

        result = false;
        // A pin code and both stored ids are required; any missing one throws.
        if (pickfromStoreQuery != null && !TextUtils.isEmpty(pickfromStoreQuery.getPinCode())) {
            if (mUserInformation.getCartId() != null && mUserInformation.getCartId().length() > 0 && mUserInformation.getUserId() != null && mUserInformation.getUserId().length() > 0) {
                String url;
                Map<String, Object> params = new HashMap<>();
                params.put("pincode", pickfromStoreQuery.getPinCode());

                DataConverter.Helper<PickFromStore, DataError> converter = DataConverter.Helper.build(PickFromStore.class, DataError.class, null);
                url = UrlHelper.getInstance().getApiUrl("cart", "pick_from_store_list", mUserInformation.getUserId(), mUserInformation.getCartId());
                result = execute(responseReceiver, converter, false, requestId, url, params, null, null, true, "GET", null, listener);
            } else {
                throw new IllegalArgumentException();
            }

        } else
            throw new IllegalArgumentException();

        return result;
    }

    @Override
    public boolean getPrimePendingPoints(ResponseReceiver<JioPendingPoints> responseReceiver,
                                         boolean readFormCache,
                                         String requestId,
                                         int startRowNumber,
                                         int endRowNumber,
                                         OnRequestListener listener)
            throws IllegalArgumentException {
        String url;
        DataConverter.Helper<JioPendingPoints, DataError> converter;
        Map<String, Object> params = new HashMap<>();
        boolean result;

        result = false;

        // The row bounds go into the map as numbers, not text.
        params.put("startRowNum", startRowNumber);
        params.put("endRowNum", endRowNumber);

        converter = DataConverter.Helper.build(JioPendingPoints.class, DataError.class, null);

        url = UrlHelper.getInstance().getApiUrl("jioPrime", "pending_points", mUserInformation.getUserId());

        result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, true, "GET", null, listener);

        return result;
    }

    @Override
    public boolean getPrimeRedeemablePoints(ResponseReceiver<JioPendingPoints> responseReceiver,
                                            boolean readFormCache,
                                            String requestId,
                                            int startRowNumber,
                                            int endRowNumber,
                                            OnRequestListener listener)
            throws IllegalArgumentException {
        String url;
        DataConverter.Helper<JioPendingPoints, DataError> converter;
        Map<String, Object> params = new HashMap<>();
        boolean result;

        result = false;

        params.put("startRowNum", startRowNumber);
        params.put("endRowNum", endRowNumber);

        converter = DataConverter.Helper.build(JioPendingPoints.class, DataError.class, null);

        // Same row parameters as getPrimePendingPoints, against the redeemable points endpoint.
        url = UrlHelper.getInstance().getApiUrl("jioPrime", "redeemable_points", mUserInformation.getUserId());

        result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, true, "GET", null, listener);

        return result;
    }

    @Override
    public boolean getPrimeRedeemedPoints(ResponseReceiver<JioPendingPoints> responseReceiver,
                                          boolean readFormCache,
                                          String requestId,
                                          int startRowNumber,
                                          int endRowNumber,
                                          OnRequestListener listener)
            throws IllegalArgumentException {
        String url;
        DataConverter.Helper<JioPendingPoints, DataError> converter;
        Map<String, Object> params = new HashMap<>();
        boolean result;

        result = false;

        params.put("startRowNum", startRowNumber);
        params.put("endRowNum", endRowNumber);

        converter = DataConverter.Helper.build(JioPendingPoints.class, DataError.class, null);

        // Same row parameters as getPrimePendingPoints, against the redeemed points endpoint.
        url = UrlHelper.getInstance().getApiUrl("jioPrime", "redeemed_points", mUserInformation.getUserId());

        result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, true, "GET", null, listener);

        return result;
    }

    @Override
    public boolean getProductDetails(ResponseReceiver<Product> responseReceiver,
                                     QueryProductDetails queryProduct,
                                     String requestId,
                                     boolean readFormCache,
                                     OnRequestListener onRequestListener)
            throws IllegalArgumentException {
        boolean result;

        result = false;

        if (queryProduct != null && !TextUtils.isEmpty(queryProduct.getProductCode())) {
            String url;
            Map<String, Object> params = new HashMap<>();
            params.put("fields", "FULL");
            Map<String, String> headerMap = null;

            // Signed-in users send their customer UUID in an X-USER-UUID header. The request is
            // unauthorized, so this header is the only user identity it carries.
            if (isUserOnline()) {
                String customerUUID = securedPreferences.getCustomerUUID();

                if (customerUUID != null && !customerUUID.isEmpty()) {
                    headerMap = StringHelper.singleEntryMap("X-USER-UUID", customerUUID);
                }

            }

            DataConverter.Helper<Product, DataError> converter = DataConverter.Helper.build(Product.class, DataError.class, null);

            url = UrlHelper.getInstance().getApiUrl("pdp", "product_detail", queryProduct.getProductCode());


            result = execute(responseReceiver, converter, readFormCache, requestId, url, params, headerMap, null, false, "GET", null, onRequestListener);
        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getProductDetails query " +
                    queryProduct));

        return result;
    }

    @Override
    public boolean getProductEdd(ResponseReceiver<EddResult> responseReceiver,
                                 QueryCodWithProductCode queryCodWithProductCode,
                                 String requestId,
                                 boolean readFormCache,
                                 OnRequestListener listener) throws IllegalArgumentException {
        boolean result;

        result = false;

        if (queryCodWithProductCode != null && !TextUtils.isEmpty(queryCodWithProductCode.getProductCode())) {
            String url;
            DataConverter.Helper<EddResult, DataError> converter = DataConverter.Helper.build(EddResult.class, DataError.class, null);

            // Product code, pin code, quantity and exchange flag are all path values. Only the
            // product code is checked, and a missing one throws.
            url = UrlHelper.getInstance().getApiUrl("edd", "product_edd", queryCodWithProductCode.getProductCode(), queryCodWithProductCode.getPincode(), queryCodWithProductCode.getQuantity(), queryCodWithProductCode.isExchange());

            result = execute(responseReceiver, converter, readFormCache, requestId, url, null, null, null, false, "GET", null, listener);
        } else
            throw new IllegalArgumentException();

        return result;
    }

    @Override
    public boolean getProductSize(ResponseReceiver<Product> responseReceiver,
                                  QueryProductDetails queryProduct,
                                  String requestId,
                                  boolean readFormCache,
                                  OnRequestListener listener)
            throws IllegalArgumentException {
        boolean result;

        result = false;

        if (queryProduct != null && !TextUtils.isEmpty(queryProduct.getProductCode())) {
            String url;

            Map<String, Object> params = new HashMap<>();
            params.put("fields", "FULL");

            DataConverter.Helper<Product, DataError> converter = DataConverter.Helper.build(Product.class, DataError.class, null);

            // Unlike getProductDetails, this size lookup is authorized and sends no UUID header.
            url = UrlHelper.getInstance().getApiUrl("cart", "product_size_auth", queryProduct.getProductCode());

            result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, true, "GET", null, listener);

        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getProductSize query " +
                    queryProduct));
        return result;
    }

    @Override
    public boolean getProductUserRecomSize(ResponseReceiver<ProductUserSizeRecomResponse> productUserSizeRecomResponseResponseReceiver, ProductUserSizeRecomData productUserSizeRecomData,
                                           boolean readFormCache, String requestId) {

        String url;
        Map<String, Object> params = new HashMap<>();
        // productUserSizeRecomData must be non-null. Its fields are sent as they are, with the
        // stored customer UUID as customerId.
        params.put("applicationName", productUserSizeRecomData.getApplicationName());
        params.put("productCode", productUserSizeRecomData.getProductCode());
        params.put("brickCode", productUserSizeRecomData.getBrickCode());
        params.put("brandCode", productUserSizeRecomData.getBrandCode());
        params.put("fittingType", productUserSizeRecomData.getFittingType());
        params.put("styleType", productUserSizeRecomData.getStyleType());
        params.put("vendorCode", productUserSizeRecomData.getVendorCode());
        params.put("seasonCode", productUserSizeRecomData.getSeasonCode());
        params.put("customerId", mUserInformation.getCustomerUuid());

        DataConverter.Helper<ProductUserSizeRecomResponse, DataError> converter = DataConverter.Helper.build(ProductUserSizeRecomResponse.class, DataError.class, null);

        url = UrlHelper.getInstance().getApiUrl("pdp", "size_recommendation");

        return execute(productUserSizeRecomResponseResponseReceiver, converter, false, requestId, url, params, null, null, true, "GET", null, null);

    }

    @Override
    public boolean getProductWithCode(ResponseReceiver<Product> responseReceiver,
                                      QuerySingleProduct querySingleProduct,
                                      String requestId,
                                      OnRequestListener onRequestListener)
            throws IllegalArgumentException {
        boolean result;
        String url;

        result = false;
        if (querySingleProduct != null && !TextUtils.isEmpty(querySingleProduct.getProductCode())) {
            DataConverter.Helper<Product, DataError> converter = DataConverter.Helper.build(Product.class, DataError.class, null);

            // fields=FULL is passed to UrlHelper as a path value rather than as a parameter.
            url = UrlHelper.getInstance().getApiUrl("closet", "product_with_code", querySingleProduct.getProductCode(), "fields=FULL");

            result = execute(responseReceiver, converter, false
                    , requestId, url, null, null,
                    null, false, "GET", null, onRequestListener);
        } else
            throw new IllegalArgumentException();

        return result;
    }

    @Override
    public boolean getProductWithFilter(ResponseReceiver<ProductsList> responseReceiver, ProductListQuery queryProductList, QueryFilter queryFilter, String plpVariantParam, String requestId, boolean readFormCache, OnRequestListener listener, boolean fetchingCachedState) throws IllegalArgumentException {
        boolean result;
        String url;
        String userId = null;

        result = false;

        Map<String, Object> params = QueryUtils.getProductWithFilterParameter(queryFilter, queryProductList);
        // The variant text is split on = in the same way as the sort text in getCategoryProduct.
        if (!TextUtils.isEmpty(plpVariantParam)) {
            String[] variantArray = plpVariantParam.split("=");
            if (variantArray.length > 1 && !TextUtils.isEmpty(variantArray[1])) {
                params.put(variantArray[0], variantArray[1]);
            }
        }
        if (getUserInformation() != null) {
            userId = getUserInformation().getCustomerUuid();
        }
        // userId is added only when fetchingCachedState is true, the user is online and a customer
        // UUID exists.
        if (fetchingCachedState && isUserOnline() && userId != null) {
            params.put("userId", userId);
        }

        // A missing query parameter is logged, but the request still goes out. The log calls
        // queryFilter.toString(), so queryFilter must be non-null.
        if (!params.containsKey("query")) {
            APIRequestException exception = new APIRequestException("Query parameter not present, Request ID: " + requestId + ", PLPVariantParam: " + plpVariantParam + ", QueryFilter: " + queryFilter.toString());
            AppLogger.tree.e(exception);
        }

        DataConverter.Helper<ProductsList, DataError> converter = DataConverter.Helper.build(ProductsList.class, DataError.class, null);
        url = UrlHelper.getInstance().getApiUrl("plp", "search_product_v3");
        result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, false, "GET", null, listener);

        return result;
    }

    @Override
    public boolean getProducts(ResponseReceiver<ProductsList> responseReceiver, ProductListQuery queryProductList, String plpVariantParam, String requestId, boolean readFormCache, OnRequestListener listener, boolean fetchingCachedState) throws IllegalArgumentException {
        boolean result;

        result = false;

        // A null query is logged and returns false.
        if (queryProductList != null) {
            Map<String, Object> params = QueryUtils.getProductsParameter(queryProductList);

            if (!TextUtils.isEmpty(plpVariantParam)) {
                String[] variantArray = plpVariantParam.split("=");
                if (variantArray.length > 1 && !TextUtils.isEmpty(variantArray[1])) {
                    params.put(variantArray[0], variantArray[1]);
                }
            }
            String userId = null;
            if (getUserInformation() != null) {
                userId = getUserInformation().getCustomerUuid();
            }
            if (fetchingCachedState && isUserOnline() && userId != null) {
                params.put("userId", userId);
            }
            String url;

            DataConverter.Helper<ProductsList, DataError> converter = DataConverter.Helper.build(ProductsList.class, DataError.class, null);
            url = UrlHelper.getInstance().getApiUrl("plp", "search_product_v3");

            result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, false, "GET", null, listener);

        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getProducts queryProductList is NULL"));

        return result;
    }

    @Override
    public boolean getQuickView(ResponseReceiver<QuickViewProduct> responseReceiver,
                                String requestId,
                                boolean readFormCache,
                                OnRequestListener listener) {
        boolean result;

        result = false;

        Map<String, Object> params = new HashMap<>();

        String userId = mUserInformation.getUserId();
        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        // Both ids must be non-empty. Otherwise the method logs and returns false.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(cartId)) {
            String url;
            DataConverter.Helper<QuickViewProduct, DataError> converter;

            url = UrlHelper.getInstance().getApiUrl("cart", "quickview_list", userId, cartId);

            converter = DataConverter.Helper.build(QuickViewProduct.class, DataError.class, null);
            params.put("fields", "BASIC");
            result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, true, "GET", null, listener);

        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getQuickView userId " + userId + " cartId " + cartId));

        return result;
    }

    @Override
    public boolean getRecentlyViewedProducts(ResponseReceiver<RecentlyViewedProducts> receiver,
                                             String query,
                                             String requestId,
                                             boolean readFormCache,
                                             OnRequestListener listener)
            throws IllegalArgumentException {
        boolean result;
        String url;

        result = false;
        // The query text is a path value. Empty text is logged and returns false.
        if (!TextUtils.isEmpty(query)) {
            DataConverter.Helper<RecentlyViewedProducts, DataError> converter = DataConverter.Helper.build(RecentlyViewedProducts.class, DataError.class, null);
            url = UrlHelper.getInstance().getApiUrl("pdp", "recently_viewed_list", query);

            result = execute(receiver, converter, readFormCache, requestId, url, null, null, null, false, "GET", null, listener);
        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getRecentlyViewedProducts query " +
                    query));

        return result;
    }

    @Override
    public boolean getReturnOrderItemDetails(ResponseReceiver<ReturnOrderItemDetails> responseReceiver, QueryReturnOrderItemDetail queryReturnOrderItemDetail, String requestId, OnRequestListener onRequestListener) {
        boolean result;
        String url;

        result = false;

        // Order and consignment codes must both be non-empty, because they form the path.
        if (queryReturnOrderItemDetail != null && queryReturnOrderItemDetail.getOrderCode() != null && !queryReturnOrderItemDetail.getOrderCode().isEmpty() && queryReturnOrderItemDetail.getConsignmentCode() != null && !queryReturnOrderItemDetail.getConsignmentCode().isEmpty()) {

            DataConverter.Helper<ReturnOrderItemDetails, DataError> converter = DataConverter.Helper.build(ReturnOrderItemDetails.class, DataError.class, null);

            url = UrlHelper.getInstance().getApiUrl("order", "return_order_item", mUserInformation.getUserId(), queryReturnOrderItemDetail.getOrderCode(), queryReturnOrderItemDetail.getConsignmentCode());

            result = execute(responseReceiver, converter, false, requestId, url, null, null, null, true, "GET", null, onRequestListener);
        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException(String.format("getReturnOrderItemDetails queryReturnOrderItemDetail %s", queryReturnOrderItemDetail)));

        return result;
    }



    @Override
    public boolean getUserProfile(final ResponseReceiver<UserProfileData> responseReceiver, String requestId, boolean forceFetch, OnRequestListener requestListener) throws IllegalArgumentException {
        final DataConverter.Helper<UserProfileData, DataError> converter = DataConverter.Helper.build(UserProfileData.class, DataError.class, null);
        // Wraps the caller's receiver to check the profile and copy it into mUserInformation. The
        // checks run in order: display uid, customer UUID, first name, email, mobile. The first
        // missing field sends the synthetic error, and the fields before it stay stored; a profile
        // with a UUID but no first name keeps the user id and UUID, then reports an error.
        ResponseReceiver<UserProfileData> responseReceiverWithValidation = new ResponseReceiver<UserProfileData>() {
            @Override
            public void onResponse(Response<UserProfileData> response) {
                if (response == null || response.getData() == null || response.getData().getDisplayUid() == null) {
                    sendErrorDataForUserProfile(responseReceiver, requestId);
                    return;
                }

                // The display uid is lower-cased before it is stored, so ABC12 becomes abc12.
                String userId = response.getData().getDisplayUid().toLowerCase();
                String customerUuid = response.getData().getCustomerUuid();

                mUserInformation.setUserId(userId);
                // Logs the raw uid and display uid before any further check, so a profile that
                // later fails a check is still logged.
                logUserProfileEvent(response.getData().getUid(), response.getData().getDisplayUid());
                if (TextUtils.isEmpty(customerUuid)) {
                    sendErrorDataForUserProfile(responseReceiver, requestId);
                    return;
                }
                mUserInformation.setCustomerUuid(customerUuid);

                String firstName = response.getData().getFirstName();
                if (TextUtils.isEmpty(firstName)) {
                    sendErrorDataForUserProfile(responseReceiver, requestId);
                    return;
                }
                mUserInformation.setUserName(firstName);

                String emailAddress = response.getData().getEmailAddress();
                if (TextUtils.isEmpty(emailAddress)) {
                    sendErrorDataForUserProfile(responseReceiver, requestId);
                    return;
                }
                mUserInformation.setUserEmailId(emailAddress);

                String mobileNumber = response.getData().getMobileNumber();
                if (TextUtils.isEmpty(mobileNumber)) {
                    sendErrorDataForUserProfile(responseReceiver, requestId);
                    return;
                }

                mUserInformation.setUserPhoneNumber(mobileNumber);

                // Rewrapped so the caller's response carries this requestId.
                response = Response.createResponse(response.getData(),
                        requestId,
                        true,
                        response.getErrorResponse(),
                        response.getRequestTime(),
                        response.getEndTimeInMillis());

                responseReceiver.onResponse(response);
            }

            @Override
            public void onError(Response<DataError> response) {
                responseReceiver.onError(response);
            }
        };
        String basePath = UrlHelper.getInstance().getApiUrl("my_account", "get_profile");
        HashMap<String, Object> params = null;
        // forceFetch fills the cached-result slot. No parameters are sent; the profile is fetched
        // for the token's owner.
        return execute(responseReceiverWithValidation, converter, forceFetch, requestId, basePath, params, null, null, true, "GET", null, requestListener);
    }

    @Override
    public boolean getWhatAreJioPrimePoints(ResponseReceiver<PrimeAnswer> responseReceiver, String requestId, OnRequestListener requestListener, String statusCode) throws IllegalArgumentException {
        DataConverter.Helper<PrimeAnswer, DataError> converter = DataConverter.Helper.build(PrimeAnswer.class, DataError.class, null);
        HashMap<String, Object> params = new HashMap<>();
        params.put("statusCode", statusCode);
        // The status code is a parameter and the stored user id a path value.
        String basePath = UrlHelper.getInstance().getApiUrl("jioPrime", "jio_prime_qa", this.mUserInformation.getUserId());
        return execute(responseReceiver, converter, false, requestId, basePath, params, null, null, true, "GET", null, requestListener);
    }

    @Override
    public boolean initiateRequestReturn(ResponseReceiver<ReturnExchange> responseReceiver, final QueryIntitateRequestReturn queryIntitateRequestReturn, String requestId, OnRequestListener requestListener) {
        DataConverter.Helper<ReturnExchange, DataError> converter = DataConverter.Helper.build(ReturnExchange.class, DataError.class, null);
        if (queryIntitateRequestReturn == null) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("initiateRequestReturn " + queryIntitateRequestReturn));
            return false;
        }
        HashMap<String, Object> params = new HashMap();
        // The whole query object is serialised to JSON and sent as one returnObject parameter.
        params.put("returnObject", JsonUtils.toJson(queryIntitateRequestReturn));
        String basePath = UrlHelper.getInstance().getApiUrl("order", "initiate_return", this.mUserInformation.getUserId());
        return execute(responseReceiver, converter, false, requestId, basePath, params, null, null, true, "POST", null, requestListener);
    }

    @Override
    public boolean initiateRequestReturnUpdate(ResponseReceiver<ReturnExchangeResponse> responseReceiver, final QueryIntitateRequestReturn queryIntitateRequestReturn, String productCode, String requestId, OnRequestListener requestListener) {
        DataConverter.Helper<ReturnExchangeResponse, DataError> converter = DataConverter.Helper.build(ReturnExchangeResponse.class, DataError.class, null);
        if (queryIntitateRequestReturn == null) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("initiateRequestReturnUpdate " + queryIntitateRequestReturn));
            return false;
        }
        HashMap<String, Object> params = new HashMap();
        params.put("returnObject", JsonUtils.toJson(queryIntitateRequestReturn));
        // A non-empty productCode argument is sent under the key adId.
        if (!TextUtils.isEmpty(productCode)) {
            params.put("adId", productCode);
        }
        String basePath = UrlHelper.getInstance().getApiUrl("order", "initiate_return_update", this.mUserInformation.getUserId());
        return execute(responseReceiver, converter, false, requestId, basePath, params, null, null, true, "POST", null, requestListener);
    }

    @Override
    public boolean getStaticLinks(ResponseReceiver<NavigationParent> responseReceiver, String requestId, boolean forceFetch,
                                  OnRequestListener requestListener) throws IllegalArgumentException {
        DataConverter.Helper<NavigationParent, DataError> converter = DataConverter.Helper.build(NavigationParent.class, DataError.class, null);
        // Unauthorized, and forceFetch fills the cached-result slot.
        String basePath = UrlHelper.getInstance().getApiUrl("my_account", "account_nav_bar");
        return execute(responseReceiver, converter, forceFetch, requestId, basePath, null, null, null, false, "GET", null, requestListener);
    }

    @Override
    public boolean invoiceCheck(ResponseReceiver<InvoiceCheckData> responseReceiver, final QueryInvoiceCheck queryInvoiceCheck, String requestId, OnRequestListener requestListener) {
        // Query, order code, consignment code and invoice number are all required, because they
        // form the path.
        if (queryInvoiceCheck == null || TextUtils.isEmpty(queryInvoiceCheck.getOrderCode()) || TextUtils.isEmpty(queryInvoiceCheck.getConsignmentCode()) || TextUtils.isEmpty(queryInvoiceCheck.getInvoiceNumber())) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("invoiceCheck queryInvoiceCheck" + queryInvoiceCheck));
            return false;
        }
        DataConverter.Helper<InvoiceCheckData, DataError> converter = DataConverter.Helper.build(InvoiceCheckData.class, DataError.class, null);
        String basePath = UrlHelper.getInstance().getApiUrl("order", "invoice_check", this.mUserInformation.getUserId(),
                queryInvoiceCheck.getOrderCode(), queryInvoiceCheck.getConsignmentCode(), queryInvoiceCheck.getInvoiceNumber());
        return execute(responseReceiver, converter, false, requestId, basePath, null, null, null, true, "GET", null, requestListener);
    }

    @Override
    public void getStoreInfo(ResponseReceiver<StoreMetaData> responseReceiver, String requestId, SISQuery sisQuery, boolean forceFetch, OnRequestListener
            requestListener) {
        // A missing store id is logged and nothing is sent. The method returns nothing.
        if (sisQuery == null || TextUtils.isEmpty(sisQuery.getStoreId())) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("getStoreInfo sisQuery " + sisQuery));
            return;
        }
        DataConverter.Helper<StoreMetaData, DataError> converterStoreMeta = DataConverter.Helper.build(StoreMetaData.class, DataError.class, null);
        String basePath = UrlHelper.getInstance().getApiUrl("homepage", "sis_store_info_store", sisQuery.getStoreId());
        execute(responseReceiver, converterStoreMeta, forceFetch, requestId, basePath, null, null, null, false, "GET", null, requestListener);
    }

    @Override
    public boolean getSearchProducts(ResponseReceiver<ProductsList> responseReceiver, ProductListQuery query, String plpVariantParam, String requestId,
                                     boolean forceFetch, OnRequestListener requestListener, String params, String additionalParams, boolean shouldUserId) throws IllegalArgumentException {
        if (query == null) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("getSearchProducts queryProductList is NULL"));
            return false;
        }
        DataConverter.Helper<ProductsList, DataError> converter = DataConverter.Helper.build(ProductsList.class, DataError.class, null);
        Map<String, Object> parameters = QueryUtils.getSearchProductsParameter(query);
        // The store is added only when non-null.
        if (query.getStoreId() != null) {
            parameters.put("store", query.getStoreId());
        }
        if (!TextUtils.isEmpty(plpVariantParam)) {
            String[] filterSplit = plpVariantParam.split("=");
            if(filterSplit.length > 1 && !TextUtils.isEmpty(filterSplit[1])) {
                parameters.put(filterSplit[0], filterSplit[1]);
            }
        }
        if (params != null) {
            // Only Men or Women, in any case, are forwarded as genderFilter. Other values are
            // ignored.
            if (params.equalsIgnoreCase("Men") || params.equalsIgnoreCase("Women")) {
                parameters.put("genderFilter", params);
            }
        }
        String customerId = null;
        if (getUserInformation() != null) {
            customerId = getUserInformation().getCustomerUuid();
        }
        // userId is sent only when shouldUserId is true, the user is online and a customer UUID
        // exists.
        if (shouldUserId) {
            if (isUserOnline() && customerId != null) {
                parameters.put("userId", customerId);
            }
        }
        String basePath = UrlHelper.getInstance().getApiUrl("plp", "search_product_v3");
        // Extra parameters are appended to the URL text: after & when the URL already contains
        // one, otherwise after ?. For example, a base of /search with a=1 becomes /search?a=1.
        if (!TextUtils.isEmpty(additionalParams) && !TextUtils.isEmpty(basePath)) {
            if (basePath.contains("&")) {
                basePath = basePath.concat("&" + additionalParams);
            } else {
                basePath = basePath.concat("?" + additionalParams);
            }
        }
        // A missing query parameter is only logged. The request still goes out.
        if (!parameters.containsKey("query")) {
            APIRequestException apiException = new APIRequestException("Query parameter not present, Request ID: "+requestId+", PLPVariantParam: "+ plpVariantParam +", Parameters: "+parameters.toString());
            AppLogger.DEFAULT.e(apiException);
        }
        return execute(responseReceiver, converter, forceFetch, requestId, basePath, parameters, null, null, false, "GET", null, requestListener);
    }


    @Override
    public boolean getShippingEdd(ResponseReceiver<EddResult> responseReceiver, final QueryCodWithProductCode cartId, String requestId,
                                  boolean forceFetch, OnRequestListener requestListener) throws IllegalArgumentException {
        // The cart id and pin code come from the query, while the user id comes from
        // mUserInformation.
        if (cartId == null || TextUtils.isEmpty(cartId.getCartId()) || TextUtils.isEmpty(cartId.getPincode())) {
            throw new IllegalArgumentException();
        }
        DataConverter.Helper<EddResult, DataError> converter = DataConverter.Helper.build(EddResult.class, DataError.class, null);
        String basePath = UrlHelper.getInstance().getApiUrl("edd", "shipping_edd", this.mUserInformation.getUserId(), cartId.getCartId(),cartId.getPincode());
        return execute(responseReceiver, converter, forceFetch, requestId, basePath, null, null, null, true, "GET", null, requestListener);
    }

    @Override
    public boolean getSimilarProducts(ResponseReceiver<SimilarProducts> responseReceiver, final QueryProductDetails queryProduct, String plpVariantParam, String requestId,
                                      boolean forceFetch, OnRequestListener requestListener) throws IllegalArgumentException {
        if (queryProduct == null || TextUtils.isEmpty(queryProduct.getProductCode())) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("getSimilarProducts queryProduct " + queryProduct));
            return false;
        }
        DataConverter.Helper<SimilarProducts, DataError> converter = DataConverter.Helper.build(SimilarProducts.class, DataError.class, null);
        HashMap<String, Object> params = new HashMap();
        // The store is added only when non-null.
        if (queryProduct.getStoreId() != null) {
            params.put("store", queryProduct.getStoreId());
        }
        if (!TextUtils.isEmpty(plpVariantParam)) {
            String filterQuery = plpVariantParam;
            String[] filterSplit = filterQuery.split("=");
            // The variant text is split on = and added only when a value follows.
            if(filterSplit.length > 1) {
                params.put(filterSplit[0], filterSplit[1]);
            }
        }
        String basePath = UrlHelper.getInstance().getApiUrl("pdp", "similar_list",queryProduct.getProductCode());
        return execute(responseReceiver, converter, forceFetch, requestId, basePath, params, null, null, false, "GET", null, requestListener);
    }

    @Override
    public boolean loadCapsuleProducts(ResponseReceiver<Capsule> receiver, CapsuleQuery query, String requestId, boolean useCache, OnRequestListener requestListener) throws IllegalArgumentException {
        if (query == null || TextUtils.isEmpty(query.getPageId())) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("loadCapsuleProducts query " + query));
            return false;
        }
        DataConverter.Helper<Capsule, DataError> transformer = DataConverter.Helper.build(Capsule.class, DataError.class, null);
        // Same endpoint as getParticularCapsule, but without the pageId and fields parameters.
        String basePath = UrlHelper.getInstance().getApiUrl("capsule", "capsule_products", query.getPageId());
        return execute(receiver, transformer, useCache, requestId, basePath, null, null, null, false, "GET", null,requestListener);
    }

    @Override
    public boolean getWebLinkData(ResponseReceiver<PageDetails> responseReceiver, String requestId, boolean forceFetch, String pageId, OnRequestListener requestListener) throws IllegalArgumentException {
        DataConverter.Helper<PageDetails, DataError> converter = DataConverter.Helper.build(PageDetails.class, DataError.class, null);
        // The page id is a path value, and the request is unauthorized.
        return execute(responseReceiver, converter, forceFetch, requestId, UrlHelper.getInstance().getApiUrl("misc", "weblink", pageId), null, null, null, false, "GET", null, requestListener);
    }

    @Override
    public void getStoreCategories(ResponseReceiver<NavigationParent> responseReceiver, QueryMenu queryMenu, String requestId,
                                   boolean forceFetch, OnRequestListener requestListener) throws IllegalArgumentException {
        // A null menu throws. Otherwise the parameters match getCategories, sent to the store
        // categories endpoint.
        if (queryMenu == null) {
            throw new IllegalArgumentException("QueryMenu cannot be NULL or Empty.");
        }

        DataConverter.Helper<NavigationParent, DataError> menuJsonDataTransformer = DataConverter.Helper.build(NavigationParent.class, DataError.class, null);
        HashMap<String, Object> params = new HashMap();
        params.put("componentId", queryMenu.getComponentId());
        params.put("pageId", queryMenu.getPageId());
        if (queryMenu.getStoreId() != null) {
            params.put("store",queryMenu.getStoreId());
        }
        String basePath = UrlHelper.getInstance().getApiUrl("homepage", "sis_categories");
        execute(responseReceiver, menuJsonDataTransformer, forceFetch, requestId, basePath, params, null, null, false, "GET", null, requestListener);
    }

    @Override
    public boolean getStoreHomeContent(ResponseReceiver<HomeContentData> responseReceiver, String storeId, String requestId,
                                       boolean forceFetch, OnRequestListener requestListener) {
        if (TextUtils.isEmpty(storeId)) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("getStoreHomeContent storeId " + storeId));
            return false;
        }
        DataConverter.Helper<HomeContentData, DataError> converter = DataConverter.Helper.build(HomeContentData.class, DataError.class, null);
        // Same endpoint as getHomeContent, with the store id as the content id.
        String basePath = UrlHelper.getInstance().getApiUrl("homepage", "home_content", storeId);
        return execute(responseReceiver, converter, forceFetch, requestId, basePath, null, null, null, false, "GET", null, requestListener);
    }


    @Override
    public boolean initiateChat(ResponseReceiver<InitiateChat> responseReceiver, String requestId, boolean forceFetch, OnRequestListener requestListener) throws IllegalArgumentException {
        DataConverter.Helper<InitiateChat, DataError> converter = DataConverter.Helper.build(InitiateChat.class, DataError.class, null);
        HashMap<String, Object> params = new HashMap();
        // The stored user id is sent as customerUID, as in getCCComplaintList.
        params.put("customerUID", this.mUserInformation.getUserId());
        return execute(responseReceiver, converter, forceFetch, requestId, UrlHelper.getInstance().getApiUrl("customercare", "initiate_chat"), params, null, null, true, "GET", null, requestListener);
    }

    @Override
    public boolean getWishListCount(ResponseReceiver<CartCount> responseReceiver, String requestId, boolean forceFetch, OnRequestListener requestListener) throws IllegalArgumentException {
        HashMap<String, Object> params = null;
        // Guests need a stored guid, sent as a parameter; without one nothing is sent and false
        // returns. Signed-in users send no parameters.
        if (!isUserOnline()) {
            if (TextUtils.isEmpty(this.mUserInformation.getGuId())) {
                return false;
            }
            params = new HashMap();
            params.put("guid", this.mUserInformation.getGuId());
        }
        DataConverter.Helper<CartCount, DataError> converter = DataConverter.Helper.build(CartCount.class, DataError.class, null);
        String basePath = UrlHelper.getInstance().getApiUrl("closet", "wishlist_count", this.mUserInformation.getUserId());
        return execute(responseReceiver, converter, forceFetch, requestId, basePath, params, null, null, true, "GET", null, requestListener);
    }

    @Override
    public boolean getSortedListsOfCoupons(ResponseReceiver<CouponList> responseReceiver, String requestId, boolean forceFetch, OnRequestListener requestListener) {
        DataConverter.Helper<CouponList, DataError> converter = DataConverter.Helper.build(CouponList.class, DataError.class, null);
        String userId = this.mUserInformation.getUserId();
        String cartId = this.mUserInformation.getAbsoluteCartId(isUserOnline());
        // Both ids must be non-empty. Otherwise the method logs and returns false.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(cartId)) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("getSortedListsOfCoupons userId " + userId + " cartId " + cartId));
            return false;
        }
        String basePath = UrlHelper.getInstance().getApiUrl("cart", "coupon_list", userId, cartId);
        return execute(responseReceiver, converter, forceFetch, requestId, basePath, null, null, null, true, "GET", null, requestListener);
    }

    @Override
    public void getWalletDetails(ResponseReceiver<AjioCash> responseReceiver, String requestId, boolean forceFetch) {
        DataConverter.Helper<AjioCash, DataError> converter = DataConverter.Helper.build(AjioCash.class, DataError.class, null);
        // The outcome reaches the caller only through the receiver.
        String basePath = UrlHelper.getInstance().getApiUrl("ajio_cash", "cash_bonus", this.mUserInformation.getUserId());
        execute(responseReceiver, converter, forceFetch, requestId, basePath, null, null, null, true, "GET", null, null);
    }

    @Override
    public boolean getSpellingSuggestions(ResponseReceiver<SuggestionList> responseReceiver, QueryText query, String requestId,
                                          OnRequestListener requestListener, String requestUrl) throws IllegalArgumentException {
        // A null query or null query text throws.
        if (query == null || query.getQueryText() == null) {
            throw new IllegalArgumentException();
        }
        DataConverter.Helper<SuggestionList, DataError> converter = DataConverter.Helper.build(SuggestionList.class, DataError.class, null);

        HashMap<String, Object> params = new HashMap();
        if (!TextUtils.isEmpty(query.getStoreId())) {
            params.put("store", query.getStoreId());
        }
        String basePath = UrlHelper.getInstance().getApiUrl("plp", "search_suggestions", query.getQueryText());
        // Uses the same & or ? rule as getSearchProducts' additionalParams.
        if(!TextUtils.isEmpty(requestUrl)) {
            if(basePath.contains("&")){
                basePath = basePath.concat("&" + requestUrl);
            }else{
                basePath = basePath.concat("?" + requestUrl);
            }
        }
        return execute(responseReceiver, converter, false, requestId, basePath, params, null, null, false, "GET", null, requestListener);
    }

    @Override
    public boolean initiateBuyCouponRequest(ResponseReceiver<ReturnExchange> ticketResponseReceiver,
                                            String couponCodes,
                                            String requestId,
                                            OnRequestListener requestListener) {

        DataConverter.Helper<ReturnExchange, DataError> converter = DataConverter.Helper.build(ReturnExchange.class, DataError.class, null);

        HashMap<String, Object> params = new HashMap<>();
        // The coupon codes string is sent unchanged as one parameter.
        params.put("couponCodes", couponCodes);
        String basePath = UrlHelper.getInstance().getApiUrl("homepage", "buy_coupon_promotion", this.mUserInformation.getUserId());
        return execute(ticketResponseReceiver, converter, false, requestId, basePath, params, null, null, true, "POST", null, requestListener);
    }

    @Override
    public String getUserId() {
        return mUserInformation.getUserId();
    }

    @Override
    public UserInformation getUserInformation() {
        return mUserInformation;
    }

    @Override
    public boolean isUserOnline() {
        return mUserInformation.isUserOnline();
    }

    @Override
    public boolean isCartIdPresent() {
        String cartId = mUserInformation.getCartId();
        return cartId != null && cartId.length() > 0;
    }

    @Override
    public boolean isGuIdPresent() {
        String guId = mUserInformation.getGuId();
        return guId != null && guId.length() > 0;
    }

    @Override
    public boolean isDeveloperUser(String emailId) {
        // Case-insensitive match against the stored user id, which must be non-null.
        return mUserInformation.getUserId().equalsIgnoreCase(emailId);
    }


    @Override
    public boolean getUserType(ResponseReceiver<CustomerType> responseReceiver, String requestId, String customerId, OnRequestListener requestListener)
            throws IllegalArgumentException {

        DataConverter.Helper<CustomerType, DataError> converter =
                DataConverter.Helper.build(CustomerType.class, DataError.class, null);

        String basePath = UrlHelper.getInstance().getApiUrl("login", "customertype", customerId);
        // Results may be cached. A requestId of User_Type, in any case, gets the capped token
        // retry and the extra error logging.
        return execute(responseReceiver, converter, true, requestId, basePath, null, null, null, true, "GET", null, requestListener);
    }

    // Returns true when no access token is stored.
    @Override
    public boolean isAccessTokenPresent() {

        String accessToken = this.mUserInformation.getAccessToken();
        if (accessToken != null && accessToken.length() > 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void launchLoginNotifier() {
        // Receivers must register for this exact action string to react to token expiry. Delivery
        // goes through LocalBroadcastManager for mContext.
        Intent intent = new Intent("refresh_token_expire");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public void logInTagManager(String serviceError, String url, int code, String errorMessage) {
        // Every message is prefixed with the current network status, for example
        // NetworkStatus:Wifi connection exception, before it is routed.
        if (mContext != null) {
            errorMessage = "NetworkStatus:" + getNetworkStatus(mContext) + " " + errorMessage;
        }
        // Host lookup failures are routed to the network check instead of being pushed directly
        if (errorMessage != null && (errorMessage.contains("UnknownHostException") || errorMessage.contains("No address associated with hostname"))) {
            checkNetwork(serviceError, url, code, errorMessage);
        } else {
            pushMessage(serviceError, url, code, errorMessage);
        }
    }





    @Override
    public boolean loginAnonymousUser(final ResponseReceiver<User> responseReceiver, final String requestId, boolean useCache, OnRequestListener onRequestListener) throws IllegalStateException {

        Map<String, Object> params = new HashMap<>();
        // An empty header map; executeRequest still adds Accept to it.
        final Map<String, String> httpHeaderParameters = new HashMap<>();

        final String url = UrlHelper.getInstance().getApiUrl("misc", "oauth_token");

        // Client-credentials grant for a guest token. The request is unauthorized, so it never
        // triggers a refresh itself.
        params.put("grant_type", "client_credentials");
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");

        // On success the token is stored through AnonymousToken, and the caller gets a User whose
        // uid is anonymous rather than the token data.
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
        // Sends mobileNumber or emailId, whichever was entered. The execute result is not
        // returned.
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
        // A null query throws IllegalArgumentException.
        if (query == null)
            throw new IllegalArgumentException();

        Map<String, Object> urlParams = new HashMap<>();
        String url;
        final boolean isSocailLogin;


        // A non-empty query token selects social login, sent as an authorized request. Otherwise a
        // password grant goes unauthorized to the token endpoint.
        if (query.getToken() != null && !query.getToken().isEmpty()) {      //social login
            url = UrlHelper.getInstance().getApiUrl("login", "social_login", query.getLogin());
            isSocailLogin = true;
            String loginvia = query.getLoginvia();

            urlParams.put("login", query.getLogin());

            if (loginvia != null && !loginvia.isEmpty()) {
                urlParams.put("loginvia", loginvia);
            }
            // For social login, the identity argument is what gets sent as token, not the query
            // token.
            if(!TextUtils.isEmpty(identity)){
                urlParams.put("token", identity);
            }
        } else {
            url = UrlHelper.getInstance().getApiUrl("misc", "oauth_token");
            isSocailLogin = false;

            urlParams.put("grant_type", "password");


            try {
                // The password is URL-encoded. An empty one is put as a null value, and expireOTP
                // is added further down.
                if (query.getPassword() != null && !query.getPassword().isEmpty()) {
                    urlParams.put("password", URLEncoder.encode(query.getPassword(), "UTF-8"));
                } else
                    urlParams.put("password", null);
            } catch (UnsupportedEncodingException e) {
                AppLogger.tag("OCCServiceHelper").e(e);
            }

            // Sets the login later stored as the user id: the mobile number or the email.
            if (query.isMobileNumberEnterered()) {
                urlParams.put("username", query.getMobileNumber());
                urlParams.put("mobileNumber", "true");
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
            // Logins without a password state whether to expire the OTP: false for registration,
            // true otherwise.
            if (query.getPassword() == null || query.getPassword().isEmpty()) {
                urlParams.put("expireOTP", query.isRegistration() ? "false" : "true");
            }
            if (!TextUtils.isEmpty(query.getCaptchaInput())) {
                urlParams.put("captchaInput", query.getCaptchaInput());
            }
            if (query.isRefreshCaptcha()) {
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
                // The save just above passes a null cart id, which removes the stored cart id, and
                // stores the login-via value as the status. The guest token is then cleared.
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
        // Local only: resets the stored user. logoutUserApiCall is the server-side call.
        deleteUserInformation();
    }

    @Override
    public boolean logoutUserApiCall(ResponseReceiver<NoModel> responseReceiver, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {
        String uid = mUserInformation.getUserId();
        // With no user id there is nothing to log out, so true returns without a request or any
        // callback.
        if (TextUtils.isEmpty(uid))
            return true;

        String url = UrlHelper.getInstance().getApiUrl("login", "logout", uid);


        return execute(responseReceiver, DataConverter.Helper.build(NoModel.class, DataError.class, null),
                false, requestId, url, null, null, null, true, "GET", null, onRequestListener);
    }


    @Override
    public boolean mergeCarts(final ResponseReceiver<Cart> responseReceiver, String requestId, boolean useCache, OnRequestListener onRequestListener) {
        mPersistenceHelper.removeCacheEntry();

        // Only the stored cart id is checked. The merge sends the old cart guid and the guid to
        // merge into it.
        if (mUserInformation.getCartId() != null && mUserInformation.getCartId().length() > 0) {
            Map<String, Object> urlParams = new HashMap<>();
            String userId = mUserInformation.getUserId();
            urlParams.put("oldCartId", mUserInformation.getCartGuId());
            urlParams.put("toMergeCartGuid", mUserInformation.getGuId());
            urlParams.put("fields", "FULL");

            String url = UrlHelper.getInstance().getApiUrl("cart", "merge_cart_id", userId);
            return execute(new ResponseReceiver<Cart>() {
                @Override
                public void onError(Response<DataError> response) {
                    DataError error = response.getData();
                    // On a CartError whose subject names the stored guid or cart id, ignoring
                    // case, that id is removed from preferences. The subject must be non-null for
                    // this comparison.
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
                    responseReceiver.onError(response);
                    if (onRequestListener != null)
                        onRequestListener.afterRequest(false);
                }

                @Override
                public void onResponse(Response<Cart> response) {
                    Cart cart = response.getData();
                    // The merged cart's code becomes the stored cart id.
                    mUserInformation.setCartId(cart.getCode());
                    responseReceiver.onResponse(response);
                }
            }, DataConverter.Helper.build(Cart.class, DataError.class, null), useCache, requestId, url, urlParams, null, null, true, "POST", null, onRequestListener);
        } else {
            AppLogger.root.e(new APIRequestException("mergeCarts cartId " + mUserInformation.getCartId()));
            return false;
        }
    }



    @Override
    public void newsletterSubscribe(final ResponseReceiver<NewsLetterSubscriptionResponse> responseReceiver, QueryNewsLetterSubscription query, String requestId, OnRequestListener onRequestListener) {
        Map<String, Object> urlParams = new HashMap<>();
        // The whole query is serialised to JSON under subscriptionObject.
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
                // The password is URL-encoded. An empty one is put as a null value.
                urlParams.put("password", URLEncoder.encode(query.getPassword(), "UTF-8"));
            } else
                urlParams.put("password", null);
        } catch (Exception e) {
            AppLogger.tag("OCCServiceHelper").e(e);
        }

        urlParams.put("mobileNumber", query.getMobileNumber());
        urlParams.put("genderType", query.getGender());

        if (query.getReferralCode() != null && !query.getReferralCode().isEmpty())
            urlParams.put("referralCode", query.getReferralCode());
        urlParams.put("requestType", query.getRequestMode());
        // The OTP is sent only in AUTHUSER mode, in any case.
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
        mPersistenceHelper.pause();
    }

    @Override
    public boolean pickFromEligibleCheck(ResponseReceiver<PickUpEligible> responseReceiver, String requestId, boolean useCache, OnRequestListener onRequestListener) {
        // Both stored ids must be non-empty. Otherwise the method logs and returns false.
        if (mUserInformation.getCartId() != null && mUserInformation.getCartId().length() > 0
                && mUserInformation.getUserId() != null && mUserInformation.getUserId().length() > 0) {


            String url = UrlHelper.getInstance().getApiUrl("cart", "eligible_pick_up_items", mUserInformation.getUserId(), mUserInformation.getCartId());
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
        // The cart id is sent both in the path and as a parameter. The ad id is put even when
        // null.
        urlParams.put("cartId", mUserInformation.getCartId());
        urlParams.put("adId", adID);
        String url = UrlHelper.getInstance().getApiUrl("payment", "place_order", mUserInformation.getCartId());
        return execute(responseReceiver, DataConverter.Helper.build(PlaceOrder.class, DataError.class, null),
                false, requestId, url, urlParams, null, null, true, "POST", null, onRequestListener);
    }

    @Override
    public boolean placeOrderForPaytm(ResponseReceiver<PlaceOrderforPaytm> responseReceiver, QueryPaytmPlaceOrder query, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {


        Map<String, Object> urlParams = new HashMap<>();
        // The payment response text is forwarded unchanged. query must be non-null.
        urlParams.put("paytmPaymentResponse", query.getPaytmPaymentResponse());
        String url = UrlHelper.getInstance().getApiUrl("payment", "place_order_paytm");
        return execute(responseReceiver, DataConverter.Helper.build(PlaceOrderforPaytm.class, DataError.class, null),
                false, requestId, url, urlParams, null, null, true, "POST", null, onRequestListener);
    }

    @Override
    public boolean placeOrderForRazorPay(ResponseReceiver<RazorPayPlaceOrderInfo> responseReceiver, String razorPayResponse, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {


        Map<String, Object> urlParams = new HashMap<>();
        // The raw response string is forwarded unchanged.
        urlParams.put("razorPayResponse", razorPayResponse);
        String url = UrlHelper.getInstance().getApiUrl("payment", "place_order_razorpay");
        return execute(responseReceiver, DataConverter.Helper.build(RazorPayPlaceOrderInfo.class, DataError.class, null),
                false, requestId, url, urlParams, null, null, true, "POST", null, onRequestListener);
    }

    @Override
    public boolean reInitiateSydavikToken(ResponseReceiver<UserPaymentInfo> responseReceiver, QueryOrderCost query, String requestId, String adId, OnRequestListener onRequestListener, String redeemType) throws IllegalArgumentException {
        if (mUserInformation.getUserId() == null || mUserInformation.getUserId().length() <= 0)
            throw new IllegalArgumentException();

        Map<String, Object> urlParams = new HashMap<>();
        String userId = mUserInformation.getUserId();


        if (adId != null) {
            urlParams.put(ExternalConstants.AD_ID, adId);
        }
        urlParams.put("redeemType", redeemType);
        urlParams.put("ajioCashFlow",true);
        // The query's order id forms the path, so query must be non-null.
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

        // Both ids are checked, but only the cart id is used in the URL.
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
        // Refreshes only when needed. With a valid, unexpired token, mUserInformation is handed
        // straight back as a success and no request is sent. If no receiver was given in that
        // case, false returns.
        if (mUserInformation == null || mUserInformation.isTokenExpired() || mUserInformation.isTokenInvalid()) {
            Map<String, Object> urlParams = new HashMap<>();
            urlParams.put("grant_type", "refresh_token");
            urlParams.put("refresh_token", refreshToken);

            urlParams.put("client_id", "YOUR_CLIENT_ID");
            urlParams.put("client_secret", "YOUR_CLIENT_SECRET");
            // The redirect URI is the backend URL with /oauth2_callback appended.
            urlParams.put("redirect_uri", UrlHelper.getInstance().getApiUrl("misc", "backend") + "/oauth2_callback");

            String url = UrlHelper.getInstance().getApiUrl("misc", "oauth_token");
            // Unauthorized, so a refresh never waits in pendingRequestParams behind itself.
            boolean executed = execute(responseReceiver, DataConverter.Helper.build(UserInformation.class, DataError.class, null), false, requestId, url, urlParams, null, null, false, "POST", null, null);
            return executed;
        } else {
            if (responseReceiver != null) {
                responseReceiver.onResponse(Response.createResponse(mUserInformation, null, true, null, 0L, 0L));
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void registerCustomer(ResponseReceiver<OTPData> responseReceiver, String requestId, QueryCustomer query, boolean useCache, OnRequestListener onRequestListener) {
        otpRequest(responseReceiver, requestId, query, useCache, onRequestListener);
    }

    @Override
    public void removeCartID() {
        securedPreferences.removeCartId();
    }


    @Override
    public boolean removeCoupon(ResponseReceiver<NoModel> responeReceiver, QuerySingleData query, String requestId, boolean useCache, OnRequestListener onRequestListener) {
        mPersistenceHelper.removeCacheEntry();

        String userId = mUserInformation.getUserId();
        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(cartId)) {
            // The voucher to remove is the query data, used as a path value.
            String url = UrlHelper.getInstance().getApiUrl("cart", "remove_coupon", userId, cartId, query.getData());
            return execute(responeReceiver, DataConverter.Helper.build(NoModel.class, DataError.class, null), useCache, requestId, url, null, null, null, true, "POST", null, onRequestListener);
        } else {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("removeCoupon " + "userId " + userId + " cartId " + cartId));
            return false;
        }
    }

    @Override
    public boolean removeGiftWrap(ResponseReceiver<NoModel> responseReceiver, String requestId, boolean useCache, OnRequestListener onRequestListener) {
        mPersistenceHelper.removeCacheEntry();


        String userId = mUserInformation.getUserId();
        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(cartId)) {
            // Both ids must be non-empty; otherwise the method logs and returns false.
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


    public enum  CUSTOMER_TOKEN{
        CHECK_USER_MODE,OTP_REQUEST_MODE, REGISTER_CUSTOMER_MODE, MOBILE_UPDATE_OTP_REQUEST, SEND_OTP, ACCOUNT_CHECK

    }

    @Override
    public boolean showWishList(ResponseReceiver<ProductsList> responseReceiver, String tag, int currentPage, int pageSize
            , OnRequestListener persistListener) throws IllegalArgumentException {

        HashMap<String, Object> queryHash = new HashMap<>();

        // The page number and page size go in as numbers.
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
        if (queryCart == null || TextUtils.isEmpty(queryCart.getProductCode())) {
            throw new IllegalArgumentException();
        }

        // The product code goes into the path prefixed with productCodePost=.
        return execute(responseReceiver,DataConverter.Helper.<NoModel, DataError>build(NoModel.class, DataError.class, null),false, tag,
                UrlHelper.getInstance().getApiUrl("closet", "remove_from_wishlist", "productCodePost=" + queryCart.getProductCode())
                , null, null, null, true, "POST", null, persistListener);
    }

    @Override
    public boolean sendRTBRequest(ResponseReceiver<NoModel> resultReceiver, String tag, String androidID, String deviceID) {
        // The URL comes from a string resource formatted with three values. The request is
        // unauthorized.
        return execute(resultReceiver, DataConverter.Helper.<NoModel, DataError>build(NoModel.class, DataError.class, null),
                false, tag, mContext.getString(R.string.rtb_url,'A'+"A"+"I"+"D", deviceID, androidID), null, null,
                null, false, "GET", null, null);
    }

    @Override
    public boolean setDeliveryAddress(ResponseReceiver<NoModel> responseReceiver ,QueryObjectId objectId,
                                      String tag, OnRequestListener persistListener) throws IllegalArgumentException {
        // A null query or an empty id is logged and returns false. The id itself must be non-null.
        if (objectId == null || objectId.getObjectId().isEmpty()) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("setDeliveryAddress queryObjectId" + objectId));
            return false;
        }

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
        // addToErrors fills the cached-result slot.
        return execute(responseReceiver, DataConverter.Helper.<JioPrimePointsSuccessPojo, DataError>build(JioPrimePointsSuccessPojo.class, DataError.class, null),
                addToErrors, tag, UrlHelper.getInstance().getApiUrl("jioPrime", "points", mUserInformation.getUserId()),
                null, null, null, true, "GET", null, onRequestListener);
    }

    @Override
    public boolean reqRegAndLinkJioPrime(ResponseReceiver<JioPrimeSuccessPojo> responseReceiver, String tag, boolean regToJio,
                                         boolean linktoAjio, boolean addToErrors, OnRequestListener onRequestListener) {
        HashMap<String, Object> queryHash = new HashMap<>();
        // Both flags are sent as the text true or false.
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
        // persist fills the cached-result slot.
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
        // The request id is always UPDATE_PROFILE_MOBILE_OTP, whatever tag is passed.
        return execute(responseReceiver, DataConverter.Helper.<OTPData, DataError>build(OTPData.class, DataError.class, null),
                addToErrors, "UPDATE_PROFILE_MOBILE_OTP",
                UrlHelper.getInstance().getApiUrl("my_account", "mobile_update"),
                queryHash, null, null, true, "GET", null, onRequestListener);
    }

    @Override
    public boolean updateItemCountForProduct(ResponseReceiver<UpdateCartEntry> responseReceiver ,QueryCart queryCart,
                                             String tag, boolean addToErrors, OnRequestListener persistListener) throws IllegalArgumentException {

        mPersistenceHelper.removeCacheEntry();

        String userId = mUserInformation.getUserId();
        String absoluteCartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        // Entry numbers that are missing, non-numeric or negative are rejected: "2" passes, while
        // "x" parses to -1 and fails. queryCart must be non-null.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(absoluteCartId) || parseEntryNumber(queryCart.getCartEntryNumber()) < 0) {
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

    /** The cart entry number a query carries (as text); a missing or unreadable one counts as -1. */
    private static int parseEntryNumber(String cartEntryNumber) {
        // parseInt(null) also throws NumberFormatException, so a null entry number maps to -1 too.
        try {
            return Integer.parseInt(cartEntryNumber);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public boolean updateUserProfile(ResponseReceiver<SimpleStringData> responseReceiver ,QueryProfile queryProfile,
                                     boolean persist, String customToken, OnRequestListener persistListener) {

        HashMap<String, Object> queryHash = new HashMap<>();
        queryHash.put("firstName", queryProfile.getFirstName());
        queryHash.put("lastName", queryProfile.getLastName());
        queryHash.put("screenName", queryProfile.getScreenName());
        try {
            // Passwords are URL-encoded. Empty ones are sent as the empty string here, while
            // verifyOTP sends null.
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

        // Same fields and endpoint as updateUserProfile, but the reply is read as OTPData.
        HashMap<String, Object> queryHash = new HashMap<>();
        queryHash.put("firstName", queryProfile.getFirstName());
        queryHash.put("lastName", queryProfile.getLastName());
        queryHash.put("screenName", queryProfile.getScreenName());
        try {
            if ((queryProfile.getNewPassword() != null) && (!queryProfile.getNewPassword().isEmpty())) {
                queryHash.put("newPassword", URLEncoder.encode(queryProfile.getNewPassword(), "UTF-8"));
            } else {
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
            if ((queryResetPassword.getNewpassword() != null) && (!queryResetPassword.getNewpassword().isEmpty())) {
                queryHash.put("newPassword", URLEncoder.encode(queryResetPassword.getNewpassword(), "UTF-8"));
            } else {
                queryHash.put("newPassword", null);
            }
        } catch (Exception ex) {
            AppLogger.tag("OCCServiceHelper").e(ex);
        }
        // Sent unauthorized; the token parameter identifies the reset.
        return execute(responseReceiver, DataConverter.Helper.<SimpleStringData, DataError>build(SimpleStringData.class, DataError.class, null),
                addToErrors, customToken, UrlHelper.getInstance().getApiUrl("my_account", "reset_password"),
                queryHash, null, null, false, "POST", null, onRequestListener);
    }

    @Override
    public void setSSLPinningEnabled(boolean isEnabled) {
        // Only a Volley manager has this option. With any other manager the call does nothing.
        if (mPersistenceManager instanceof VolleyPersistenceManager) {
            ((VolleyPersistenceManager) mPersistenceManager).setEnableSSLPinning(isEnabled);
        }
    }

    @Override
    public void setInternetCheckRetryAndInterval(int retryAttempts, int interval) {
        // Like the SSL setter, this has no effect unless the manager is Volley-based.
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
        // Sent with an empty MultiPart entry and the image bytes as a DataPart under avatar, named
        // after the query's image name.
        queryHash.put("MultiPart", "");
        DataPart profileImagePart = new DataPart(queryReturnUploadImage.getImageName(), queryReturnUploadImage.getByteArray(), "file");
        queryHash.put("avatar", profileImagePart);

        return execute(responseReceiver, DataConverter.Helper.<ImageUploadResponse, DataError>build(ImageUploadResponse.class, DataError.class, null),
                false, tag, UrlHelper.getInstance().getApiUrl("order", "return_upload_image", mUserInformation.getUserId()),
                queryHash, null, null, true, "POST",
                null, onRequestListener);
    }

    @Override
    public boolean setPickFromStore(ResponseReceiver<com.vallelia.ajio.services.data.Cart.pickfromstore.Status> responseReceiver, String Tag, QuerySetPickFromStore querySetPickFromStore, boolean addToErrors, OnRequestListener onRequestListener) {
        // A null query throws, and so do empty stored ids.
        if (querySetPickFromStore == null)
            throw new IllegalArgumentException();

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
        // Every field is sent as given, under the key names written here.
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
        queryHash.put("rating", queryFeedback.getRating());
        // The channel is always APP, and the stored user id is sent as loginId.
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

        if (queryValidateOTP == null || TextUtils.isEmpty(queryValidateOTP.getEmailId()) || TextUtils.isEmpty(queryValidateOTP.getOtpReceived())) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("setPassword queryValidateOTP " + queryValidateOTP));
            return false;
        }

        HashMap<String, Object> queryHash = new HashMap<>();
        queryHash.put("emailId", queryValidateOTP.getEmailId());
        try {
            // newPass is sent only when non-empty.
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

        // Passes mode as the tag, which requestOTPForMobileUpdate replaces with its fixed request
        // id.
        requestOTPForMobileUpdate(responseReceiver, mode, queryCustomer, addToErrors, onRequestListener);
    }

    @Override
    public void setAdID(String adID) {
        // A no-op unless the manager is Volley-based.
        if (mPersistenceManager instanceof VolleyPersistenceManager) {
            ((VolleyPersistenceManager) mPersistenceManager).setAdId(adID);
        }
    }

    @Override
    public void requestOtpCustomerToken(ResponseReceiver<OTPData> responseReceiver, String mode, QueryCustomer queryCustomer, boolean addToErrors, OnRequestListener onRequestListener) {
        // mode becomes otpRequest's requestId, and addToErrors its cache flag.
        otpRequest(responseReceiver, mode, queryCustomer, addToErrors, onRequestListener);
    }

    @Override
    public void setAnalyticsReporter(AnalyticsReporter analyticsReporter) {
        this.analyticsReporter = analyticsReporter;
    }

    @Override
    public boolean updateAddress(ResponseReceiver<NoModel> responseReceiver, QueryAddress queryAddress, String tag,
                                 OnRequestListener onRequestListener) {
        // A null query or a missing address id is logged and returns false.
        if (queryAddress == null || queryAddress.getAddressId() == null || queryAddress.getAddressId().isEmpty()) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("updateAddress queryAddress " + queryAddress));
            return false;
        }

        HashMap<String, Object> queryHash = new HashMap<>();
        // The address id is sent both as the id parameter and in the path.
        queryHash.put("id", queryAddress.getAddressId());
        queryHash.put("addressPoc", queryAddress.getAddressPOC());
        queryHash.put("line1", queryAddress.getAddressLine1());
        queryHash.put("line2", queryAddress.getAddressLine2());
        queryHash.put("town", queryAddress.getTown());
        queryHash.put("postalCode", queryAddress.getPostCode());
        queryHash.put("district", queryAddress.getCity());
        queryHash.put("state", queryAddress.getState());
        queryHash.put("landmark", queryAddress.getLandmark());
        queryHash.put("phone", queryAddress.getPhone());
        queryHash.put("country.isocode", queryAddress.getCountryISOCode());
        String selectedAddressType = queryAddress.getSelectedAddressType();
        if (!TextUtils.isEmpty(selectedAddressType)) {
            queryHash.put("selectedAddressType", selectedAddressType);
        }
        String customAddressType = queryAddress.getCustomAddressType();
        if (!TextUtils.isEmpty(customAddressType)) {
            queryHash.put("customAddressType", customAddressType);
        }
        queryHash.put("defaultAddress", String.valueOf(queryAddress.isDefaultAddress()));

        return execute(responseReceiver, DataConverter.Helper.<NoModel, DataError>build(NoModel.class, DataError.class, null),
                false, tag, UrlHelper.getInstance().getApiUrl("address", "update_address",
                        mUserInformation.getUserId(), queryAddress.getAddressId()), queryHash, null, null,
                true, "POST", null, onRequestListener);
    }

    @Override
    public void start() {
        mPersistenceHelper.start();
    }

    @Override
    public void getStoreInfo(ResponseReceiver<StoreMetaData> storeInfoResult, String tag,
                         boolean persist, OnRequestListener persistListener) throws IllegalArgumentException {
        // This overload takes no store query and always calls the store navigation menu endpoint.
        String urlString = UrlHelper.getInstance().getApiUrl("homepage", "sis_store_nav_menu");
        execute(storeInfoResult,
                DataConverter.Helper.<StoreMetaData, DataError>build(StoreMetaData.class, DataError.class, null),
                persist, tag, urlString, null, null, null, false, "GET", null, persistListener);

    }
}
