/*
 * Each execute wraps its arguments in a Call and starts it at once on the caller's thread. start
 * checks connectivity first. An offline call is either queued in the shared LAST_CALLS list and
 * announced by broadcast, or failed straight to the observer. An online call may show a blocking
 * progress dialog, then runs the blocking server call on the shared thread pool and posts the
 * result back to the main looper. request maps each WebserviceMethodEnums value to one
 * HYOCCInterface method and casts the query to the type that method takes. LAST_CALLS is the only
 * mutable shared state, and it is touched only while holding its own lock.
 */
package com.calvitro.mobile.loader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.data.HYOCCInterface;
import com.calvitro.mobile.data.WebService;
import com.calvitro.mobile.lib.http.SERVERERROR;
import com.calvitro.mobile.logging.LoggingUtils;
import com.calvitro.mobile.query.Query;
import com.calvitro.mobile.query.QueryAddress;
import com.calvitro.mobile.query.QueryCart;
import com.calvitro.mobile.query.QueryCartWithBundle;
import com.calvitro.mobile.query.QueryCod;
import com.calvitro.mobile.query.QueryCreditNote;
import com.calvitro.mobile.query.QueryCustomer;
import com.calvitro.mobile.query.QueryFeedback;
import com.calvitro.mobile.query.QueryFilter;
import com.calvitro.mobile.query.QueryForgotPassword;
import com.calvitro.mobile.query.QueryGiftWrap;
import com.calvitro.mobile.query.QueryLangingCode;
import com.calvitro.mobile.query.QueryObjectId;
import com.calvitro.mobile.query.QueryOrderCost;
import com.calvitro.mobile.query.QueryPartialCredit;
import com.calvitro.mobile.query.QueryProducts;
import com.calvitro.mobile.query.QueryProfile;
import com.calvitro.mobile.query.QueryRegisteredUser;
import com.calvitro.mobile.query.QueryResetPassword;
import com.calvitro.mobile.query.QuerySingleData;
import com.calvitro.mobile.query.QuerySingleProduct;
import com.calvitro.mobile.query.QueryText;
import com.calvitro.mobile.query.QueryWebLinkCode;
import com.vallelia.ajio.services.query.QueryCodWithProductCode;
import com.vallelia.ajio.services.query.QueryProductDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs one commerce-server call off the main thread and tells the observer on the main thread:
 * code 1 with the reply (and the parser's model, when a parser was given), or code 0 with the
 * error text. While offline a call is not sent: when asked to, the loader broadcasts
 * "no_internet_connection" and keeps the call, which executeLastCalls sends again.
 */
public final class RESTLoader {

    /**
     * Tag for the error logged when a server call throws.
     */
    private static final String LOG_CAT = RESTLoader.class.getSimpleName();

    /**
     * A cached pool reuses an idle thread or makes a new one, so several calls can run at once and
     * their answers can come back in any order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Bound to the main looper, so dismissing the dialog and notifying the observer happen on the
     * UI thread whichever thread ran the call.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Calls that found no connection, in the order they were made. */
    private static final List<Call> LAST_CALLS = new ArrayList<>();

    /**
     * Only static entry points; never instantiated.
     */
    private RESTLoader() {
    }

    public static void execute(Context context, WebserviceMethodEnums method, Object query,
                               RESTLoaderObserver observer, boolean notifyNoConnection, boolean showProgress) {
        // No parser, so a successful result carries the reply text and a null model.
        execute(context, method, query, observer, notifyNoConnection, showProgress, null);
    }

    public static void execute(Context context, WebserviceMethodEnums method, Object query,
                               RESTLoaderObserver observer, boolean notifyNoConnection, boolean showProgress,
                               RESTResponseParserCallBack parser) {
        // The connectivity check and any ProgressDialog.show run here on the caller's thread,
        // which must have a Looper for the dialog, in practice the main thread. Only the server
        // call itself is deferred.
        new Call(context, method, query, observer, notifyNoConnection, showProgress, parser).start();
    }

    /** Sends again every call that found no connection; each is kept again if it still finds none. */
    public static void executeLastCalls() {
        List<Call> calls;
        // The list is copied and cleared under the lock before any call starts, because start adds
        // a call still offline back to LAST_CALLS. Looping over the live list would change it
        // mid-iteration.
        synchronized (LAST_CALLS) {
            calls = new ArrayList<>(LAST_CALLS);
            LAST_CALLS.clear();
        }
        // For example, with queued calls A and B still offline, A is re-added and then B, so their
        // order is kept for the next retry.
        for (Call call : calls) {
            call.start();
        }
    }

    /**
     * Keeps every argument of one request, so executeLastCalls can restart a queued Call
     * unchanged.
     */
    private static final class Call {
        final Context context;
        final WebserviceMethodEnums method;
        final Object query;
        final RESTLoaderObserver observer;
        final boolean notifyNoConnection;
        final boolean showProgress;
        /**
         * May be null, and then no parsed model is produced.
         */
        final RESTResponseParserCallBack parser;

        Call(Context context, WebserviceMethodEnums method, Object query, RESTLoaderObserver observer,
             boolean notifyNoConnection, boolean showProgress, RESTResponseParserCallBack parser) {
            this.context = context;
            this.method = method;
            this.query = query;
            this.observer = observer;
            this.notifyNoConnection = notifyNoConnection;
            this.showProgress = showProgress;
            this.parser = parser;
        }

        void start() {
            // Checked once per start. A connection lost after this point is not caught here.
            if (!isConnected(context)) {
                if (notifyNoConnection) {
                    // In this branch the observer hears nothing now. It gets an answer only when
                    // executeLastCalls restarts this call.
                    synchronized (LAST_CALLS) {
                        LAST_CALLS.add(this);
                    }
                    Intent intent = new Intent("no_internet_connection");
                    // The enum travels as a Serializable extra under "alert_type" for whoever
                    // listens to this action.
                    intent.putExtra("alert_type", SERVERERROR.NO_INTERNET_CONNECTION);
                    LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
                } else {
                    // Without notification the call fails at once with no text and no model, and
                    // no dialog is shown.
                    deliver(new RESTLoaderResponse(RESTLoaderResponse.CODE_FAILURE, null, null));
                }
                return;
            }
            // The dialog is shown only for an Activity that is not finishing, since it needs that
            // window. It is indeterminate and cannot be cancelled, so the user waits for the
            // reply.
            final ProgressDialog progress = showProgress && context instanceof Activity
                    && !((Activity) context).isFinishing() ? ProgressDialog.show(context, null, null, true, false) : null;
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    RESTLoaderResponse response;
                    try {
                        // Blocking server call on a pool thread. The service instance is fetched
                        // on every run.
                        String data = request(WebService.getWebService(), method, query);
                        // The parser runs only on a non-null reply. A null reply gives
                        // CODE_SUCCESS with null data and a null model.
                        Object parsed = parser != null && data != null ? parser.parserResponse(data) : null;
                        response = new RESTLoaderResponse(RESTLoaderResponse.CODE_SUCCESS, data, parsed);
                    } catch (Exception e) {
                        LoggingUtils.e(LOG_CAT, String.valueOf(e.getMessage()), null);
                        response = new RESTLoaderResponse(RESTLoaderResponse.CODE_FAILURE, e.getMessage(), null);
                    }
                    // Copied to a final local so the posted Runnable can capture it.
                    final RESTLoaderResponse result = response;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked because the dialog may no longer be showing by the time the
                            // post runs.
                            if (progress != null && progress.isShowing()) {
                                progress.dismiss();
                            }
                            // Already on the main thread here, so deliver calls the observer
                            // directly.
                            deliver(result);
                        }
                    });
                }
            });
        }

        void deliver(final RESTLoaderResponse response) {
            // A call with no observer still runs and still shows its dialog. Only the result is
            // dropped.
            if (observer == null) {
                return;
            }
            // An offline failure started from the main thread is delivered synchronously, before
            // execute returns. From any other thread it is posted.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                observer.onReceiveResult(response, method);
            } else {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        observer.onReceiveResult(response, method);
                    }
                });
            }
        }
    }

    private static boolean isConnected(Context context) {
        // A missing ConnectivityManager and a missing active network both count as offline.
        // Connected means the active network says so, not that the server is reachable.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** The server call each method stands for, with the query's values as that call takes them. */
    private static String request(HYOCCInterface service, WebserviceMethodEnums method, Object query)
            throws Exception {
        // Each case casts query to what its server call takes. A wrong query type throws, and
        // start reports it as CODE_FAILURE.
        switch (method) {
            case METHOD_ADD_GIFT_PACK:
                return service.addGiftWrap((QueryGiftWrap) query);
            case METHOD_ADD_PRODUCT_TO_CART:
                // This method accepts either QueryProductDetails or QueryCart, and both supply
                // product code and quantity.
                if (query instanceof QueryProductDetails) {
                    QueryProductDetails details = (QueryProductDetails) query;
                    return service.addProductToCart(details.getProductCode(), details.getQuantity());
                }
                return service.addProductToCart(((QueryCart) query).getProductCode(), ((QueryCart) query).getQuantity());
            case METHOD_ADD_PRODUCT_TO_CART_WITHBUNDLE:
                return service.addProductToCartWithBundle(((QueryCartWithBundle) query).getProductCodes());
            case METHOD_APPLY_COUPON:
                return service.applyCoupon((QuerySingleData) query);
            case METHOD_CART_WISHLIST_COUNT:
                return service.getCartWishlistCount();
            case METHOD_CHECK_REGISTERED_USER:
                return service.checkRegisteredUser((QueryRegisteredUser) query);
            case METHOD_COD_AVAILABLE:
                return service.getCodAvailability((QueryCodWithProductCode) query);
            case METHOD_COD_PAYMENT_AVAILABLE:
                return service.getCodAvailabilityForPayment((QueryCod) query);
            case METHOD_CREATE_ADDRESS: {
                QueryAddress a = (QueryAddress) query;
                // The arguments follow createAddress's order, with the landmark before the city.
                return service.createAddress(a.getFirstName(), a.getLastName(), a.getAddressLine1(),
                        a.getAddressLine2(), a.getTown(), a.getPostCode(), a.getLandmark(), a.getCity(),
                        a.getState(), a.getPhone(), a.getCountryISOCode(), a.isDefaultAddress());
            }
            case METHOD_UPDATE_ADDRESS: {
                QueryAddress a = (QueryAddress) query;
                // updateAddress takes city and state before the landmark, and the address id comes
                // last.
                return service.updateAddress(a.getFirstName(), a.getLastName(), a.getAddressLine1(),
                        a.getAddressLine2(), a.getTown(), a.getPostCode(), a.getCity(), a.getState(),
                        a.getLandmark(), a.getPhone(), a.getCountryISOCode(), a.isDefaultAddress(), a.getAddressId());
            }
            case METHOD_CREATE_ORDER:
                return service.createOrders();
            case METHOD_CREATE_SYDAVIK_ORDER:
                return service.createSydavikOrders();
            case METHOD_CREDIT_AVAILABLE:
                return service.getCreditAvailable();
            case METHOD_CREDIT_SUCCESS:
                return service.getCreditDetails();
            case METHOD_CREDIT_NOTE_PAYMENT:
                return service.payThroughCreditNote((QueryCreditNote) query);
            case METHOD_CREDIT_RESET:
                return service.resetCredits();
            case METHOD_DELETE_PRODUCT_IN_CART:
                return service.deleteProductInCartAtEntry(((QueryObjectId) query).getObjectId());
            case METHOD_FETCH_COUPON_LIST:
                return service.fetchCouponList();
            case METHOD_FORGOT_PASSWORD:
                return service.forgotPassword((QueryForgotPassword) query);
            case METHOD_RESET_PASSWORD:
                return service.resetPassword((QueryResetPassword) query);
            case METHOD_GET_CAPSULE:
                return service.getPDPCapsule((QuerySingleData) query);
            case METHOD_GET_CART:
                return service.getCart((QueryCart) query);
            case METHOD_GET_CATEGORY_PRODUCT: {
                QueryProducts p = (QueryProducts) query;
                // The query text comes before the facet values here. getProducts and
                // getSearchProducts take the two the other way round.
                return service.getCategoryProducts(p.getCategoryId(), sortCode(p), p.getQueryText(),
                        p.getSelectedFacetValues(), p.getPageSize(), p.getCurrentPage());
            }
            case METHOD_GET_PRODUCTS: {
                QueryProducts p = (QueryProducts) query;
                return service.getProducts(p.getCategoryId(), sortCode(p), p.getSelectedFacetValues(),
                        p.getQueryText(), p.getPageSize(), p.getCurrentPage());
            }
            case METHOD_GET_SEARCH_PRODUCTS: {
                QueryProducts p = (QueryProducts) query;
                return service.getSearchProducts(p.getCategoryId(), sortCode(p), p.getSelectedFacetValues(),
                        p.getQueryText(), p.getPageSize(), p.getCurrentPage());
            }
            case METHOD_GET_CATEGORY_PRODUCT_FILTER:
                return service.getCategoryProductsFilter((QueryFilter) query);
            case METHOD_GET_SEARCH_PRODUCTS_FILTER:
                return service.getSearchProductsFilter((QueryFilter) query);
            case METHOD_GET_CATGORIES:
                return service.getCategories((Query) query);
            case METHOD_GET_ENSAMBLE:
                return service.getEnsambleList((QuerySingleProduct) query);
            case METHOD_GET_LANDING:
                return service.getLandingContent((QueryLangingCode) query);
            case METHOD_GET_PRODUCT_WITH_CODE: {
                QuerySingleProduct product = (QuerySingleProduct) query;
                // Options are passed before the product code.
                return service.getProductWithCode(product.getOptions(), product.getProductCode());
            }
            case METHOD_GET_PROFILE:
                return service.getProfile();
            case METHOD_HOME_PAGE:
                return service.getHomePageResponse();
            // Login and temporary-token registration share one server call with the same
            // QueryCustomer fields.
            case METHOD_LOGIN:
            case METHOD_REGISTER_TEMP_TOKEN: {
                QueryCustomer c = (QueryCustomer) query;
                return service.loginUser(c.getLogin(), c.getPassword(), c.getLoginvia(), c.getToken());
            }
            case METHOD_MY_ACCOUNT_LINKS:
                return service.getStaticLinks();
            case METHOD_NEW_CART_ID:
                return service.getNewCartId();
            case METHOD_OOS_CHECK:
                return service.checkOOS();
            case METHOD_PAYMENT_TOKEN_REQUEST:
                return service.getSydavikPaymentInfo((QueryOrderCost) query);
            case METHOD_PLACE_ORDER:
                return service.placeOrder();
            case METHOD_POSTAL_CODE:
                return service.checkPostalCode((QuerySingleData) query);
            // Mobile and profile updates both go through putProfile with the same query.
            case METHOD_PUT_MOBILE:
            case METHOD_PUT_PROFILE:
                return service.putProfile((QueryProfile) query);
            case METHOD_RECALCULATE_CART:
                return service.recalculateCart((QueryCart) query);
            case METHOD_REDEEM_CREDIT:
                return service.redeemCredits((QueryPartialCredit) query);
            case METHOD_REGISTER_CUSTOMER: {
                QueryCustomer c = (QueryCustomer) query;
                return service.registerCustomer(c.getFirstName(), c.getLogin(), c.getPassword(), c.getMobileNumber(),
                        c.getGender(), c.getOtp(), c.getReferralCode(), c.getLoginvia(), c.getToken());
            }
            case METHOD_VALIDATEDATA_REQUEST_OTP: {
                QueryCustomer c = (QueryCustomer) query;
                // Same fields as registerCustomer except the OTP, which this call asks the server
                // to send.
                return service.requestOTPforRegistration(c.getFirstName(), c.getLogin(), c.getPassword(),
                        c.getMobileNumber(), c.getGender(), c.getReferralCode(), c.getLoginvia(), c.getToken());
            }
            case METHOD_REQUEST_OTP: {
                QueryCustomer c = (QueryCustomer) query;
                return service.requestOTP(c.getFirstName(), c.getMobileNumber());
            }
            case METHOD_REMOVE_COUPON:
                return service.removeCoupon((QuerySingleData) query);
            case METHOD_REMOVE_GIFT_PACK:
                return service.removeGiftWrap();
            case METHOD_REQUEST_WEBLINK:
                return service.requestUrl(((QueryWebLinkCode) query).getUrlCode());
            case METHOD_SAVE_FOR_LATER:
                return service.addProductToWishlist(((QueryCart) query).getProductCode(), ((QueryCart) query).getQuantity());
            // Only the product code identifies the wishlist item to remove.
            case MTHOD_REMOVE_ITEM_FROM_WISH_LIST:
                return service.removeItemFromWishlist(((QueryCart) query).getProductCode());
            case SHOW_WISH_LIST:
                return service.showWishList();
            case METHOD_SPELLING_SUGGESTIONS:
                return service.spellingSuggestions(((QueryText) query).getQueryText());
            case METHOD_SUBMIT_FEEDBACK:
                return service.submitFeedback((QueryFeedback) query);
            case METHOD_UPDATE_PRODUCT_IN_CART:
                // Quantity comes first and the cart entry number second.
                return service.updateProductInCartAtEntry(((QueryCart) query).getQuantity(),
                        ((QueryCart) query).getCartEntryNumber());
            default:
                // An enum value without a case ends here. Its message, such as "No server call for
                // " plus the constant's name, reaches the observer as the failure text.
                throw new IllegalArgumentException("No server call for " + method);
        }
    }

    private static String sortCode(QueryProducts products) {
        // With no sort selected, the server call receives a null sort code.
        return products.getSelectedSort() != null ? products.getSelectedSort().getCode() : null;
    }
}
