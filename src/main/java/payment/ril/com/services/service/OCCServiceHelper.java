/*
 * Builds the payment SDK's backend calls and routes their results back to callers. Each public
 * request method gathers data from the shared InstanceData singleton and its own arguments, sends
 * it either as a JSON body or as form parameters, and calls execute, which goes through
 * executeRequest: the relative path gets the backend URL in front, an Accept header is added, the
 * listener is told the request is starting, and a wrapping callback is handed to
 * PersistenceHelper. Successes reach the caller through afterRequestActions; failures first pass
 * through handleGenericError, which broadcasts local alerts, logs analytics and decides whether
 * the caller hears of the error at all. The pay-now methods store their parameter map as the last
 * request, and abortTransaction, resendLpOtp and upiRedirect read it back, so those three carry
 * the pay-now fields only after a pay-now call has run.
 */
package payment.ril.com.services.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import payment.ril.com.InstanceData;
import payment.ril.com.LoggingUtils;
import payment.ril.com.PaymentHelper;
import payment.ril.com.PaymentUtil;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.model.BinRequest;
import payment.ril.com.model.BinResponse;
import payment.ril.com.model.ConstantUtils;
import payment.ril.com.model.DeleteSaveInstrumentQuery;
import payment.ril.com.model.DeleteSaveInstrumentResponse;
import payment.ril.com.model.LpStoredCardBalance;
import payment.ril.com.model.LpStoredCardBalanceList;
import payment.ril.com.model.PEToken;
import payment.ril.com.model.PayNowRequest;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PaymentInstrumentType;
import payment.ril.com.model.PaymentInstruments;
import payment.ril.com.model.PriceRequest;
import payment.ril.com.model.PriceValidation;
import payment.ril.com.model.StoredPaymentInstrument;
import payment.ril.com.model.TransactionGetStatusResponse;
import payment.ril.com.model.TransactionStatusRequest;
import payment.ril.com.network.NetworkError;
import payment.ril.com.network.PersistenceHelper;
import com.vallelia.ajio.payment.utils.SERVERERROR;
import payment.ril.com.network.converter.DataConverter;
import payment.ril.com.network.listener.OnRequestListener;
import payment.ril.com.network.manager.PersistenceManager;
import payment.ril.com.network.response.ErrorResponse;
import payment.ril.com.network.response.Response;
import payment.ril.com.network.response.ResponseCallback;
import payment.ril.com.services.Configuration;
import payment.ril.com.services.data.UserInformation;
import payment.ril.com.services.helper.SecurityHelper;
import payment.ril.com.services.helper.UrlHelper;
import com.vallelia.ajio.payment.query.QueryLPBalance;
import com.vallelia.ajio.payment.query.QueryLPOtp;
import com.vallelia.ajio.payment.query.QueryResendOtp;
import payment.ril.com.services.response.ResponseReceiver;
import payment.ril.com.services.utils.JsonUtils;

import unnamed.AppLogger;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Service Helper is the main class which is used for all network calls
 *
 */
public class OCCServiceHelper implements ContentServiceHelper {

    public static final String TAG = "payment.ril.com.services.service.OCCServiceHelper";

    /**
     * Header name and value that executeRequest puts on every request after copying the caller's
     * headers, so any Accept value the caller passed is replaced by this one.
     */
    public static final String HEADER_ACCEPT = "Accept";

    public static final String HEADER_ACCEPT_VALUE = "application/json";

    /**
     * Data converter instance
     */
    public DataConverter mDataConverter;

    /**
     * Persistence helper instance to handle request execution
     */
    public PersistenceHelper mPersistenceHelper;
    /**
     * Built once in the constructor from the user id and refresh token kept in secure shared
     * preferences; isUserOnline reads the user id from it.
     */
    public UserInformation mUserInformation;
    public Configuration mConfiguration;

    /**
     * Used for shared preferences, local broadcasts and the network status check; the application
     * context is taken from it where preferences and broadcasts need one.
     */
    public Context mContext;

    /**
     * Rejects a null context, configuration, persistence manager or data converter with an
     * IllegalArgumentException, so every other method can use these fields without checking them;
     * isCacheEnabled is passed straight to the PersistenceHelper it creates.
     */
    public OCCServiceHelper(Context context, Configuration configuration, PersistenceManager persistenceManager, DataConverter dataConverter,
                     boolean isCacheEnabled) {
        if ((context == null) || (configuration == null) || (persistenceManager == null) || (dataConverter == null)) {
            throw new IllegalArgumentException();
        }
        mContext = context;
        mConfiguration = configuration;
        mDataConverter = dataConverter;

        // The persistence helper gets the same converter as this class, so responses are parsed
        // the same way whichever object a caller goes through.
        mPersistenceHelper = new PersistenceHelper(context, persistenceManager, dataConverter, isCacheEnabled);

        // A static call, so the URL helper's configuration is set from whichever instance was
        // constructed with this configuration rather than being held per instance.
        UrlHelper.updateConfiguration(configuration);

        // Both values fall back to an empty string when the key is missing, which makes
        // isUserOnline return false for a user who has never signed in; each getSharedPreferences
        // call returns the application's default preferences.
        mUserInformation = new UserInformation(getSharedPreferences(), SecurityHelper
                .getStringFromSecureSharedPreferences(getSharedPreferences(),
                        "USER_ID", ""), SecurityHelper
                .getStringFromSecureSharedPreferences(getSharedPreferences(),
                        "refresh_token", ""));
    }

    public static final String SPLIT_QUALIFIER_COLON = ":";
    /**
     * This method gets called after each execute() request is completed.
     *
     * @param responseCallback        Optional response and error callback
     * @param responseCallbackForList Optional response and error callback for list response
     * @param responseObject          Generic object for the generated response
     * @param responseList            List of generic object
     * @param errorObject             Generic object for error
     * @param dataConverterHelper     Optional helper object
     * @param getCachedResult         Get response from cache or not, set to true to get cached
     *                                response if available
     * @param requestId               Optional unique identifier for the request, POJO class name
     *                                can be used if multiple instances of the same class is not
     *                                required to execute in parallel.
     * @param url                     HTTP absolute or relative url from where service to be fetched
     * @param parameters              Optional parameters to be attached
     * @param headers                 Optional header value if needed
     * @param body                    Optional body for POST or PUT requests
     * @param requestToken            Whether to make this request token based or not
     * @param httpMethodType          HTTP Method type for the request (GET/POST/PUT/DELETE)
     * @param listViewToKeepDisable   List of view needs to be kept disabled on response till the
     *                                parsing is not over
     * @param listener                listener to listen before request and after request event.
     */
    private <T, Z> void afterRequestActions(ResponseCallback<T, Z> responseCallback,
                                            ResponseCallback<List<T>, Z> responseCallbackForList,
                                            Response<T> responseObject, Response<List<T>> responseList,
                                            Response<Z> errorObject, DataConverter.Helper<T, Z> dataConverterHelper,
                                            boolean getCachedResult, String requestId, String url,
                                            Map<String, Object> parameters, Map<String, String> headers,
                                            String body, boolean requestToken, String httpMethodType,
                                            List<View> listViewToKeepDisable, OnRequestListener listener, String contentype) {
        // Runs before the caller's callback, for a success and for any error that
        // handleGenericError lets through, so the listener can restore its state before the result
        // is handled; the argument passed here is the literal false.
        if (listener != null) {
            listener.afterRequest(false);
        }
        // executeRequest fills only one of the two callbacks, so exactly one branch runs; a
        // non-null error object always means failure, and the response object is only read when
        // the error object is null.
        if (responseCallback != null) {
            if (errorObject != null) {
                //Request Failure
                responseCallback.onError(errorObject);
            } else {
                //Request Success
                responseCallback.onResponse(responseObject);
            }
        } else if (responseCallbackForList != null) {
            // List requests follow the same rule: the error object decides between onError and
            // onResponse, and on success the list response is handed over instead of the
            // single-object one.
            if (errorObject != null) {
                //Request Failure
                responseCallbackForList.onError(errorObject);
            } else {
                //Request Success
                responseCallbackForList.onResponse(responseList);
            }
        }
    }

    /**
     * Method to execute HTTP request.
     *
     * @param responseReceiver     Optional response and error callback
     * @param dataConverterHelper  Optional helper object
     * @param getCachedResult      Get response from cache or not, set to true to get cached response
     *                             if available
     * @param requestId            Optional unique identifier for the request, POJO class name can
     *                             be used if multiple instances of the same class is not required to
     *                             execute in parallel.
     * @param url                  HTTP absolute or relative url from where service to be fetched
     * @param parameters           Optional parameters to be attached
     * @param headers              Optional header value if needed
     * @param body                 Optional body for POST or PUT requests
     * @param requestToken         Whether to make this request token based or not
     * @param httpMethodType       HTTP Method type for the request (GET/POST/PUT/DELETE)
     * @param listViewToKeepDisable List of view needs to be kept disabled on response till the
     *                             parsing is not over
     * @param listener             listener to listen before request and after request event.
     */
    private <T, Z> boolean execute(final ResponseCallback<T, Z> responseReceiver,
                                   final DataConverter.Helper<T, Z> dataConverterHelper,
                                   final boolean getCachedResult, final String requestId,
                                   final String url, final Map<String, Object> parameters,
                                   final Map<String, String> headers, final String body,
                                   final boolean requestToken, final String httpMethodType,
                                   final List<View> listViewToKeepDisable,
                                   final OnRequestListener listener, final String contentype) {
        // Passes null for the list callback, which makes executeRequest take its single-object
        // branch.
        return executeRequest(responseReceiver, null, dataConverterHelper, getCachedResult, requestId,
                url, parameters, headers, body, requestToken, httpMethodType,
                listViewToKeepDisable, listener, contentype);
    }

    /**
     * Method to execute HTTP request whose response is a list.
     *
     * @param responseReceiver     Optional response and error callback
     * @param dataConverterHelper  Optional helper object
     * @param getCachedResult      Get response from cache or not, set to true to get cached response
     *                             if available
     * @param requestId            Optional unique identifier for the request, POJO class name can
     *                             be used if multiple instances of the same class is not required to
     *                             execute in parallel.
     * @param url                  HTTP absolute or relative url from where service to be fetched
     * @param parameters           Optional parameters to be attached
     * @param headers              Optional header value if needed
     * @param requestToken         Whether to make this request token based or not
     * @param httpMethodType       HTTP Method type for the request (GET/POST/PUT/DELETE)
     * @param listViewToKeepDisable List of view needs to be kept disabled on response till the
     *                             parsing is not over
     * @param listener             listener to listen before request and after request event.
     */
    public <T, Z> boolean executeForList(final ResponseCallback<List<T>, Z> responseReceiver,
                                          final DataConverter.Helper<T, Z> dataConverterHelper,
                                          final boolean getCachedResult, final String requestId,
                                          final String url, final Map<String, Object> parameters,
                                          final Map<String, String> headers,
                                          final boolean requestToken, final String httpMethodType,
                                          final List<View> listViewToKeepDisable,
                                          final OnRequestListener listener, final String contentype) {
        // Passes null for the single-object callback and for the body, so list requests never send
        // a request body and always take executeRequest's list branch.
        return executeRequest(null, responseReceiver, dataConverterHelper, getCachedResult,
                requestId, url, parameters, headers, null, requestToken, httpMethodType, listViewToKeepDisable,
                listener, contentype);
    }

    /**
     * Method to execute HTTP request.
     *
     * @param responseReceiver        Optional response and error callback
     * @param responseReceiverForList Optional response and error callback
     * @param dataConverterHelper     Optional helper object
     * @param getCachedResult         Get response from cache or not, set to true to get cached
     *                                response if available
     * @param requestId               Optional unique identifier for the request, POJO class name
     *                                can be used if multiple instances of the same class is not
     *                                required to execute in parallel.
     * @param url1                    Url relative to the backend url
     * @param parameters              Optional parameters to be attached
     * @param headers                 Optional header value if needed
     * @param body                    Optional body for POST or PUT requests
     * @param requestToken            Whether to make this request token based or not
     * @param httpMethodType          HTTP Method type for the request (GET/POST/PUT/DELETE)
     * @param listViewToKeepDisable   List of view needs to be kept disabled on response till the
     *                                parsing is not over
     * @param listener                listener to listen before request and after request event.
     */
    private <T, Z> boolean executeRequest(final ResponseCallback<T, Z> responseReceiver,
                                          final ResponseCallback<List<T>, Z> responseReceiverForList,
                                          final DataConverter.Helper<T, Z> dataConverterHelper,
                                          final boolean getCachedResult, final String requestId,
                                          final String url1, final Map<String, Object> parameters,
                                          final Map<String, String> headers, final String body,
                                          final boolean requestToken, final String httpMethodType,
                                          final List<View> listViewToKeepDisable,
                                          final OnRequestListener listener, final String contenttype) {
        // A fresh map is built so the caller's header map is never modified and the Accept header
        // below does not leak into it.
        final Map<String, String> _headers = new HashMap<>();

        // The full URL is a plain concatenation of the backend URL from the configuration held by
        // PaymentHelper's content service helper and the relative path; with backend "B" and path
        // "P" the result is "BP", so the separator must already be in one of the two parts.
        final String url = PaymentHelper.getContentServiceHelper().getConfiguration().getBackendUrl() + url1;
        if (headers != null) {
            // Caller headers are copied first so that the Accept header put next overrides any
            // Accept value among them.
            _headers.putAll(headers);
        }

        _headers.put(HEADER_ACCEPT, HEADER_ACCEPT_VALUE);

        if (listener != null) {
            // Called before the request is handed off, so a listener can show progress or disable
            // input; the matching afterRequest comes from afterRequestActions.
            listener.beforeRequest();
        }

        // A non-null single-object receiver chooses the single-object path; otherwise the list
        // receiver is used, which is what executeForList always supplies.
        if (responseReceiver != null) {
            // Wraps the caller's receiver so that every result first passes through this class
            // before reaching the caller.
            ResponseCallback<T, Z> responseCallback = new ResponseCallback<T, Z>() {
                @Override
                public void onResponse(Response<T> responseObject) {
                    // Success is forwarded with a null error object, which makes
                    // afterRequestActions call onResponse.
                    afterRequestActions(responseReceiver, responseReceiverForList, responseObject, null, null,
                            dataConverterHelper, getCachedResult,
                            requestId, url, parameters, _headers, null, requestToken, httpMethodType,
                            listViewToKeepDisable, listener, contenttype);
                }

                @Override
                public void onError(Response<Z> errorObject) {
                    // The error data is cast to NetworkError, matching the error class that every
                    // request method in this class passes to DataConverter.Helper.build. When
                    // handleGenericError returns false, neither the caller's onError nor the
                    // listener's afterRequest runs; the error is surfaced only through the
                    // broadcast and analytics log sent inside handleGenericError.
                    boolean isInvalidTokenReceived = handleGenericError(errorObject.getErrorResponse(),
                            errorObject.getRequestTime(), requestId, (NetworkError) errorObject.getData());
                    if (isInvalidTokenReceived) {
                        afterRequestActions(responseReceiver, responseReceiverForList, null, null, errorObject,
                                dataConverterHelper, getCachedResult,
                                requestId, url, parameters, _headers, null, requestToken, httpMethodType,
                                listViewToKeepDisable, listener, contenttype);
                    }
                }
            };

            // The boolean returned to the caller is whatever PersistenceHelper.execute reports for
            // accepting the request, not whether it later succeeds.
            return mPersistenceHelper.execute(responseCallback, dataConverterHelper, getCachedResult,
                    requestId, url, parameters, _headers, body, httpMethodType, contenttype);
        } else {
            // Same wrapping for list responses, with the list receiver as the only callback passed
            // on.
            ResponseCallback<List<T>, Z> responseCallback = new ResponseCallback<List<T>, Z>() {
                @Override
                public void onResponse(Response<List<T>> responseObject) {
                    afterRequestActions(null, responseReceiverForList, null, responseObject, null,
                            dataConverterHelper, getCachedResult, requestId, url, parameters, _headers, null,
                            requestToken, httpMethodType, listViewToKeepDisable, listener, contenttype);
                }

                @Override
                public void onError(Response<Z> errorObject) {
                    // Same gate as the single-object path: only errors that handleGenericError
                    // returns true for reach the list receiver and the listener's afterRequest.
                    boolean isInvalidTokenReceived = handleGenericError(errorObject.getErrorResponse(),
                            errorObject.getRequestTime(), requestId, (NetworkError) errorObject.getData());
                    if (isInvalidTokenReceived) {
                        afterRequestActions(null, responseReceiverForList, null, null, errorObject,
                                dataConverterHelper, getCachedResult, requestId, url, parameters,
                                _headers, body, requestToken, httpMethodType, listViewToKeepDisable,
                                listener, contenttype);
                    }
                }
            };

            // Hands the list callback to the persistence helper's list variant, which parses the
            // response into a List of the helper's response type.
            return mPersistenceHelper.executeForList(responseCallback, dataConverterHelper, getCachedResult,
                    requestId, url, parameters, _headers, body, httpMethodType, contenttype);
        }
    }

    /**
     * Gets the network status if connected over WiFi/mobile/none
     *
     * @param context The context
     * @return Network status
     */
    public static String getNetworkStatus(Context context) {
        // Wi-Fi is checked before mobile, so a device connected over both reports "Wifi";
        // "NoNetwork" is returned when neither network info exists or neither is connected, and
        // the strings are used as a prefix in analytics messages.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((activeNetwork != null) && activeNetwork.isConnected()) {
            return "Wifi";
        } else {
            activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((activeNetwork != null) && activeNetwork.isConnected()) {
                return "Mobile";
            } else {
                return "NoNetwork";
            }
        }
    }

    /**
     * Returns shared preference instance
     *
     * @return default shared preferences of the application
     */
    private SharedPreferences getSharedPreferences() {

        // The application context is used so the preferences lookup does not depend on the
        // lifetime of the context passed to the constructor.
        return PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext());
    }

    /**
     * Handles all the generic error for payment
     *
     * @param errorResponse Error object
     * @param requestid     time of the request
     * @param requestId     request ID for the error response
     * @param networkError  error data of the response
     * @return true if the error is to be passed on to the caller
     */
    private boolean handleGenericError(ErrorResponse errorResponse,
                                          long requestid, String requestId,
                                          NetworkError networkError) {


        // The error message is read before any branch, so networkError must be non-null here. The
        // return value tells the wrapping callback whether to pass the error on to the caller: it
        // is the inverse of isDefaultErrorHandlerCalled, which each handled branch sets. For
        // example, a TimeOutError on a request id without "PAYMENT_PayNow" broadcasts a timeout
        // alert and returns false, so the caller is not told.
        NetworkError.ErrorMessage errorMessage = networkError.getErrorMessage();
        boolean isDefaultErrorHandlerCalled = false;
        // Stays 0 in the analytics log only if no branch runs; every branch reads the status code
        // from the error response.
        int responseCode = 0;

        // With no error response nothing is handled, isDefaultErrorHandlerCalled stays false and
        // the method returns true, so the caller receives the error.
        if (errorResponse != null) {
            String errorType = errorResponse.getErrorType();
            responseCode = errorResponse.getStatusCode();
            // Connection failure: the event is logged first, then pay-now requests return true
            // early so their caller gets the error and no alert is broadcast; any other request
            // broadcasts the no-internet alert and returns false.
            if (errorType.equals("NoConnectionError")) {
                isDefaultErrorHandlerCalled = true;

                logInTagManager("serviceErrorEvent", requestId,
                        responseCode,
                        "connection exception statusCode:" + responseCode + " "
                                + errorMessage.getMessage());
                // Matching is a substring test on the request id, so any id containing this text,
                // such as one with a prefix or suffix around it, gets the pay-now handling; the
                // request id must be non-null.
                if (requestId.contains("PAYMENT_PayNow")) {
                    return true;
                }
                // The alert goes through LocalBroadcastManager, so only receivers registered for
                // this action in the same process see it; the alert_type extra tells the receiver
                // which kind of alert to show.
                Intent intentAlert = new Intent("pe_no_internet_connection");
                intentAlert.putExtra("alert_type", SERVERERROR.NO_INTERNET_CONNECTION);
                intentAlert.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intentAlert);
            } else if (errorType.equals("NoConnectionErrorFailed")) {

                // Unlike the plain connection failure, this branch broadcasts the no-internet
                // alert for every request, pay-now included, and then returns false.
                Intent intentAlert = new Intent("pe_no_internet_connection");
                intentAlert.putExtra("alert_type", SERVERERROR.NO_INTERNET_CONNECTION);
                intentAlert.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intentAlert);
                logInTagManager("serviceErrorEvent", requestId,
                        responseCode,
                        "connection exception statusCode:" + responseCode + " "
                                + errorMessage.getMessage());
                isDefaultErrorHandlerCalled = true;
            } else if (errorType.equals("NoConnectionErrorRetryInitiated")) {
                Intent intentAlert = new Intent("pe_no_internet_connection");
                intentAlert.putExtra("alert_type", SERVERERROR.NO_INTERNET_RETRY_INITIATED);
                intentAlert.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intentAlert);
                logInTagManager("serviceErrorEvent", requestId,
                        responseCode,
                        "no internet retry initiated ");
                isDefaultErrorHandlerCalled = true;
            } else if (errorType.equals("NoConnectionErrorRetrySuccess")) {
                Intent intentAlert = new Intent("pe_no_internet_connection");
                intentAlert.putExtra("alert_type", SERVERERROR.NO_INTERNET_RETRY_SUCCESS);
                intentAlert.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intentAlert);
                logInTagManager("serviceErrorEvent", requestId,
                        responseCode,
                        "no internet retry success retryCount:"
                                + responseCode);
                isDefaultErrorHandlerCalled = true;
            } else if (errorType.equals("NetworkErrorError")) {
                responseCode = errorResponse.getStatusCode();
                logInTagManager("serviceErrorEvent", requestId,
                        responseCode,
                        "connection exception volley statusCode:" + responseCode + " "
                                + errorMessage.getMessage());
                if (requestId.contains("PAYMENT_PayNow")) {
                    return true;
                }

                Intent intentAlert = new Intent("pe_no_internet_connection");
                intentAlert.putExtra("alert_type", SERVERERROR.NO_INTERNET_CONNECTION);
                intentAlert.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intentAlert);
                isDefaultErrorHandlerCalled = false;
            } else if (errorType.equals("TimeOutError")) {
                isDefaultErrorHandlerCalled = true;
                responseCode = errorResponse.getStatusCode();
                logInTagManager("serviceErrorEvent", requestId,
                        responseCode,
                        "SocketTimeOut Exception: statusCode:" + responseCode + " "
                                + errorMessage.getMessage());
                if (requestId.contains("PAYMENT_PayNow")) {
                    return true;
                }

                Intent intentAlert = new Intent("pe_no_internet_connection");

                intentAlert.putExtra("alert_type", SERVERERROR.API_TIME_OUT);
                intentAlert.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intentAlert);
            } else if (errorResponse.getStatusCode() == 503) {
                responseCode = errorResponse.getStatusCode();
                logInTagManager("serviceErrorEvent", requestId,
                        responseCode,
                        "responseCode" + responseCode);
                if (requestId.contains("PAYMENT_PayNow")) {
                    return true;
                }
                Intent intentAlert = new Intent("pe_no_internet_connection");
                intentAlert.putExtra("alert_type", SERVERERROR.NO_SERVER_CONNECTION);
                intentAlert.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intentAlert);
                isDefaultErrorHandlerCalled = true;
            } else {
                // This is the only branch that removes the request id from the persistence
                // helper's pending requests, so an application error is not re-sent by
                // executeAllPendingRequests while connection-type errors stay pending.
                mPersistenceHelper.getPendingRequest().remove(requestId); //remove from pending list
                String message = "";
                // message starts empty, so the condition always picks the bare server message and
                // the appended "" only forces a string; a message "Card declined" gives errorMsg
                // "Card declined", and a null message gives "null".
                String errorMsg =
                        message += (TextUtils.isEmpty(message) ? errorMessage.getMessage()
                                : ":: " + errorMessage.getMessage())
                                + "";
                responseCode = errorResponse.getStatusCode();
                logInTagManager("serviceErrorEvent", requestId,
                        responseCode,
                        "ApplicationError: statusCode:" + responseCode +
                                " " + errorMsg);
            }
        }

        // True means the caller's onError runs; false means the error was handled here by a
        // broadcast.
        return !isDefaultErrorHandlerCalled;
    }

    /**
     * Checks if the user is online or not.
     *
     * @return true if online otherwise false
     */
    public boolean isUserOnline() {
        // Online means a non-empty user id that is not "anonymous" in any letter case: "" and
        // "Anonymous" both give false, while any other id such as "u1" gives true.
        return (!TextUtils.isEmpty(mUserInformation.getUserId()) && !(mUserInformation
                .getUserId().equalsIgnoreCase("anonymous")));
    }

    /**
     * Fills the caller's PriceRequest from InstanceData, so fields the caller set for order,
     * channel, tenant, access token, amount and internal wallets are replaced; the order in
     * InstanceData must be non-null because its amount is read. The request is posted as JSON with
     * an empty parameter map and parsed as PriceValidation.
     */
    @Override
    public boolean calculatePrice(ResponseReceiver<PriceValidation> responseReceiver, PriceRequest priceRequest,
                                  String requestId, boolean getCachedResult, OnRequestListener listener)
            throws IllegalArgumentException {
        Map<String, Object> paramsMap = new HashMap<>();
        String url = ConstantUtils.CALCULATE_PRICE;
        priceRequest.setOrder(InstanceData.getmInstance().getOrder());
        priceRequest.setPaymentChanneInformation(InstanceData.getmInstance().getPaymentChanneInformation());
        priceRequest.setTenant(InstanceData.getmInstance().getTenant());
        if (InstanceData.getmInstance().getTenantResponse() != null) {
            priceRequest.setAccessToken(InstanceData.getmInstance().getTenantResponse().getAccessToken());
        } else {
            // With no tenant response the missing state is only logged and the request is still
            // sent without an access token.
            AppLogger.d.e(new IllegalStateException("TenantResponse is null"));
        }
        // The amount always comes from the stored order, overriding any amount the caller placed
        // on the request.
        priceRequest.setAmount(InstanceData.getmInstance().getOrder().getAmount());
        PaymentInstruments paymentInstruments = InstanceData.getmInstance().getPaymentInstruments();
        PaymentInstrumentType paymentInstrumentType = PaymentUtil
                .getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments);
        // Wallets are attached only when the internal-wallet instrument type exists and has at
        // least one entry; the selection uses the two internal-wallet flags stored in
        // InstanceData.
        if (paymentInstrumentType != null && paymentInstrumentType.getPaymentInstrumentsInfo() != null
                && paymentInstrumentType.getPaymentInstrumentsInfo().size() > 0) {
            List<PaymentInstrumentInfo> list = PaymentUtil.getSelectedInternalWallets(paymentInstrumentType, InstanceData.getmInstance().isAjioInternalWalletSelected(), InstanceData.getmInstance().isR1InternalWalletSelected());
            // An empty selection is sent as null rather than as an empty list, so the request
            // carries the same value as when no internal wallet instrument exists at all.
            if (list.isEmpty()) {
                priceRequest.setInternalWallets(null);
            } else
                priceRequest.setInternalWallets(list);
        } else {
            priceRequest.setInternalWallets(null);
        }
        String body = JsonUtils.toJson(priceRequest);
        LoggingUtils.d("PaymentSDK calculate price", body);
        // No extra headers, no token-based request and no views to keep disabled; the persistence
        // helper's boolean is returned as is.
        return execute(responseReceiver, DataConverter.Helper
                        .build(PriceValidation.class,
                                NetworkError.class, null), getCachedResult, requestId, url, paramsMap, null,
                body, false, "POST", null, listener, "application/json");
    }

    /**
     * Differs from calculatePrice in two ways: it builds its own PriceRequest instead of filling
     * the caller's, and the wallet selection comes from the two boolean arguments rather than from
     * the flags stored in InstanceData.
     */
    @Override
    public boolean calculateAjioPrice(ResponseReceiver<PriceValidation> responseReceiver, boolean singleClickWallet, boolean singleClickR1Wallet, String requestid, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        Map<String, Object> paramsMap = new HashMap<>();
        String url = ConstantUtils.CALCULATE_PRICE;
        PriceRequest priceRequest = new PriceRequest();
        PaymentInstruments paymentInstruments = InstanceData.getmInstance().getPaymentInstruments();
        PaymentInstrumentType paymentInstrumentType = PaymentUtil
                .getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments);
        if (paymentInstrumentType != null && paymentInstrumentType.getPaymentInstrumentsInfo() != null
                && paymentInstrumentType.getPaymentInstrumentsInfo().size() > 0) {
            // Each argument stands in for the matching stored selection flag, so a caller can
            // price a wallet choice without changing the stored flags.
            List<PaymentInstrumentInfo> list = PaymentUtil.getSelectedInternalWallets(paymentInstrumentType, singleClickWallet, singleClickR1Wallet);
            if (list.isEmpty()) {
                priceRequest.setInternalWallets(null);
            } else
                priceRequest.setInternalWallets(list);
        } else {
            priceRequest.setInternalWallets(null);
        }
        // The rest is filled exactly as in calculatePrice, including the logged-only handling of a
        // missing tenant response and the order amount taken from InstanceData.
        priceRequest.setOrder(InstanceData.getmInstance().getOrder());
        priceRequest.setPaymentChanneInformation(InstanceData.getmInstance().getPaymentChanneInformation());
        priceRequest.setTenant(InstanceData.getmInstance().getTenant());
        if (InstanceData.getmInstance().getTenantResponse() != null) {
            priceRequest.setAccessToken(InstanceData.getmInstance().getTenantResponse().getAccessToken());
        } else {
            AppLogger.d.e(new IllegalStateException("TenantResponse is null"));
        }
        priceRequest.setAmount(InstanceData.getmInstance().getOrder().getAmount());
        String body = JsonUtils.toJson(priceRequest);
        LoggingUtils.d("PaymentSDK transaction", body);
        return execute(responseReceiver, DataConverter.Helper
                        .build(PriceValidation.class,
                                NetworkError.class, null), getCachedResult, requestid, url, paramsMap, null,
                body, false, "POST", null, listener, "application/json");
    }

    /**
     * Reuses the stored last pay-now parameters when present, so the abort carries the same
     * identifiers as the payment it cancels; otherwise a parameter set with the same keys is
     * rebuilt from InstanceData. The reason and any error details are added to whichever map is
     * used, and the request goes out as a form-encoded POST with no body.
     */
    @Override
    public boolean abortTransaction(final ResponseReceiver<JsonObject> responseReceiver, String reason, payment.ril.com.model.Error error, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {

        Map<String, Object> paramsMap = InstanceData.getmInstance().getLastRequest();
        // The rebuilt set mirrors the pay-now fields, skipping customer, order and tenant-response
        // fields whose source objects are null.
        if (paramsMap == null) {
            paramsMap = new HashMap<String, Object>();
            paramsMap.put(ConstantUtils.AppType, "ANDROID");
            paramsMap.put("accessToken", InstanceData.getmInstance().getAccessToken());
            if (InstanceData.getmInstance().getCustomer() != null) {
                paramsMap.put(ConstantUtils.Customer_Email, InstanceData.getmInstance().getCustomer().getEmail());
                paramsMap.put(ConstantUtils.Customer_Mobile, InstanceData.getmInstance().getCustomer().getMobile());
                paramsMap.put(ConstantUtils.Customer_Uuid, InstanceData.getmInstance().getCustomer().getUuid());
            }
            if (InstanceData.getmInstance().getOrder() != null) {
                paramsMap.put(ConstantUtils.Order_Amount, InstanceData.getmInstance().getOrder().getAmount());
                paramsMap.put(ConstantUtils.Order_OrderId, InstanceData.getmInstance().getOrder().getOrderId());
            }
            paramsMap.put(ConstantUtils.PaymentChannel, "APP");
            if (InstanceData.getmInstance().getTenantResponse() != null) {
                if (InstanceData.getmInstance().getTenantResponse().getTenant() != null) {
                    paramsMap.put(ConstantUtils.Tenant_Code, InstanceData.getmInstance().getTenantResponse().getTenant().getCode());
                }
                paramsMap.put(ConstantUtils.TenantTransactionId, InstanceData.getmInstance().getTenantResponse().getTenantTransactionId());
                paramsMap.put(ConstantUtils.TenantRequestChecksum, InstanceData.getmInstance().getTenantResponse().getRequestChecksum());
                paramsMap.put(ConstantUtils.TenantTransactionToken, InstanceData.getmInstance().getTenantResponse().getTransactionToken());
                paramsMap.put(ConstantUtils.TenantCartCheckSum, InstanceData.getmInstance().getTenantResponse().getCartCheckSum());
            }
            paramsMap.put(ConstantUtils.Order_NetPayableAmount, InstanceData.getmInstance().getNET_PAYABLE());
        }
        paramsMap.put("reason", reason);
        if (error != null) {
            // Missing error parts are sent as empty strings so each error key is present whenever
            // an error object was given.
            paramsMap.put(ConstantUtils.Error_Code, error.getCode() != null ? error.getCode() : "");
            paramsMap.put(ConstantUtils.Error_Description, error.getDescription() != null ? error.getDescription() : "");
            paramsMap.put(ConstantUtils.Error_SubReason, error.getSubReason() != null ? error.getSubReason() : "");
        }
        String url = ConstantUtils.transaction_abort;
        // paramsForLog drops card number, CVV and access token from the logged copy; the map sent
        // to the server keeps them.
        LoggingUtils.d("PaymentSDK params" + " requestId:" + requestId, paramsForLog(paramsMap).toString());
        return execute(responseReceiver, DataConverter.Helper
                        .build(JsonObject.class, NetworkError.class, null),
                getCachedResult, requestId, url, paramsMap, null, null, false,
                "POST", null, listener, "application/x-www-form-urlencoded");
    }

    /**
     * Posts the caller's status request as JSON after setting its tenant, access token and a
     * checksum from the tenant response; the checksum used is getStatusChecksum, whereas
     * transactionGetStatusRequest uses getStatusGetChecksum.
     */
    @Override
    public boolean transactionStatusRequest(ResponseReceiver<JsonObject> responseReceiver, TransactionStatusRequest transactionStatusRequest, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        Map<String, Object> paramsMap = new HashMap<>();
        String url = ConstantUtils.transaction_status;
        transactionStatusRequest.setTenant(InstanceData.getmInstance().getTenant());
        if (InstanceData.getmInstance().getTenantResponse() != null) {
            transactionStatusRequest.setAccessToken(InstanceData.getmInstance().getTenantResponse().getAccessToken());
            transactionStatusRequest.setRequestChecksum(InstanceData.getmInstance().getTenantResponse().getStatusChecksum());
        } else {
            AppLogger.d.e(new IllegalStateException("TenantResponse is null"));
        }
        String body = JsonUtils.toJson(transactionStatusRequest);
        LoggingUtils.d("PaymentSDK transaction", body);
        return execute(responseReceiver, DataConverter.Helper
                        .build(JsonObject.class, NetworkError.class, null), getCachedResult, requestId, url, paramsMap, null,
                body, false, "POST", null, listener, "application/json");

    }

    /**
     * The stored tenant response string is sent unchanged as the JSON body, and the reply is
     * parsed as PaymentInstruments.
     */
    @Override
    public boolean getPaymentInstruments(ResponseReceiver<PaymentInstruments> responseReceiver, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        Map<String, Object> paramsMap = new HashMap<>();
        String url = ConstantUtils.INSTRUMENTS_URL;
        String body = InstanceData.getmInstance().getTenantResponseAsString();
        LoggingUtils.d("PaymentSDK body banners", body);
        return execute(responseReceiver, DataConverter.Helper
                        .build(PaymentInstruments.class,
                                NetworkError.class, null), getCachedResult, requestId, url, paramsMap, null,
                body, false, "POST", null, listener, "application/json");
    }

    /**
     * The stored saved-card token string is the JSON body; the same token is parsed in
     * deleteSavedInstrument to fill the delete request.
     */
    @Override
    public boolean getSavedCard(ResponseReceiver<StoredPaymentInstrument> responseReceiver, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        Map<String, Object> paramsMap = new HashMap<>();
        String url = ConstantUtils.saved_card;
        String body = InstanceData.getmInstance().getPESavedCardToken();
        LoggingUtils.d("PaymentSDK body", body);
        return execute(responseReceiver, DataConverter.Helper
                        .build(StoredPaymentInstrument.class,
                                NetworkError.class, null), getCachedResult, requestId, url, paramsMap, null,
                body, false, "POST", null, listener, "application/json");

    }

    @Override
    public boolean getLPOtp(ResponseReceiver<JsonObject> responseReceiver, QueryLPOtp queryLPOtp, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        String url = ConstantUtils.LP_OTP;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("display_message", queryLPOtp.getDisplayMessage());
        paramsMap.put("MD", queryLPOtp.getMD());
        paramsMap.put("otpdata", queryLPOtp.getOtpdata());
        paramsMap.put("transactionId", queryLPOtp.getTransactionId());
        // The request content is the JSON serialization of the query object, sent as the body;
        // null is passed for the parameters, so the map built above is not sent.
        String body = JsonUtils.toJson(queryLPOtp);
        return execute(responseReceiver, DataConverter.Helper
                        .build(JsonObject.class, NetworkError.class, null),
                getCachedResult, requestId, url, null, null, body, false,
                "POST", null, listener, "application/json");
    }

    @Override
    public boolean resendLpOtp(ResponseReceiver<JsonObject> responseReceiver, QueryResendOtp queryResendOtp, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        // Without stored pay-now parameters no request is made and false is returned, matching the
        // false returned when a request cannot be started.
        Map<String, Object> paramsBody = InstanceData.getmInstance().getLastRequest();
        if (paramsBody == null) {
            return false;
        }
        String url = ConstantUtils.LP_RESEND_OTP;

        // Tenant and customer in InstanceData must be non-null here, since their fields are read
        // without checks.
        String tenantCode = InstanceData.getmInstance().getTenant().getCode();
        String uuid = InstanceData.getmInstance().getCustomer().getUuid();
        String token = InstanceData.getmInstance().getAccessToken();

        JsonObject tenantJson = new JsonObject();
        tenantJson.addProperty("code", tenantCode);
        // The terms URL is sent as an empty string while the callback URL comes from the stored
        // tenant.
        tenantJson.addProperty("tncUrl", "");
        tenantJson.addProperty("callbackUrl", InstanceData.getmInstance().getTenant().getCallbackUrl());

        String registeredMobile = null;
        // A registered mobile is present in the stored parameters only when payNowByCard ran with
        // loyalty details, since that is where the key is put.
        if (paramsBody.get(ConstantUtils.RegisteredMobile) != null) {
            registeredMobile = paramsBody.get(ConstantUtils.RegisteredMobile).toString();
        }

        JsonObject customerJson = new JsonObject();
        customerJson.addProperty("uuid", uuid);
        customerJson.addProperty("email", InstanceData.getmInstance().getCustomer().getEmail());
        customerJson.addProperty("firstName", InstanceData.getmInstance().getCustomer().getFirstName());
        customerJson.addProperty("lastName", InstanceData.getmInstance().getCustomer().getLastName());

        // The registered mobile wins over the customer's mobile: with "9000000001" stored it is
        // sent, while with no stored value or an empty one the customer's own mobile is used.
        if (!TextUtils.isEmpty(registeredMobile))
            customerJson.addProperty("mobile", registeredMobile);
        else
            customerJson.addProperty("mobile", InstanceData.getmInstance().getCustomer().getMobile());


        JsonObject paymentChannelInformationJson = new JsonObject();
        paymentChannelInformationJson.addProperty("appType", "ANDROID");
        paymentChannelInformationJson.addProperty("paymentChannel", "APP");

        JsonObject jsonObject = new JsonObject();
        // Checksum and transaction token are added only when a tenant response exists; without one
        // the body goes out without them.
        if (InstanceData.getmInstance().getTenantResponse() != null) {
            jsonObject.addProperty(ConstantUtils.TenantRequestChecksum, InstanceData.getmInstance().getTenantResponse().getRequestChecksum());
            jsonObject.addProperty("transactionToken", InstanceData.getmInstance().getTenantResponse().getTransactionToken());
        } else {
            AppLogger.d.e(new IllegalStateException("TenantResponse is null"));
        }
        jsonObject.add("tenant", tenantJson);
        jsonObject.add("customer", customerJson);
        jsonObject.add("paymentChannelInformation", paymentChannelInformationJson);
        jsonObject.addProperty("accessToken", token);
        // The caller's transaction id is sent under the key splitUpId.
        jsonObject.addProperty("splitUpId", queryResendOtp.getTransactionId());

        String body = jsonObject.toString();
        return execute(responseReceiver, DataConverter.Helper
                        .build(JsonObject.class, NetworkError.class, null),
                getCachedResult, requestId, url, null, null, body, false,
                "POST", null, listener, "application/json");
    }

    @Override
    public boolean upiRedirect(ResponseReceiver<JsonObject> responseReceiver, String transId, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {

        // Reuses the stored pay-now parameters so the redirect carries the payment's identifiers;
        // with none stored an empty map is used and only the transaction id is sent.
        Map<String, Object> params = InstanceData.getmInstance().getLastRequest();
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("paymentEngineTransactionId", transId);

        LoggingUtils.d("PaymentSDK params" + " requestId:" + requestId, paramsForLog(params).toString());
        String url = ConstantUtils.transaction_upi_redirect;
        // Sent as form fields with no body, like the pay-now calls whose parameters it reuses.
        return execute(responseReceiver, DataConverter.Helper
                        .build(JsonObject.class, NetworkError.class, null),
                getCachedResult, requestId, url, params, null, null, false,
                "POST", null, listener, "application/x-www-form-urlencoded");
    }

    @Override
    public boolean getBinInfo(ResponseReceiver<BinResponse> _responseReceiverForBean, BinRequest binRequest, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        Map<String, Object> paramsMap = new HashMap<>();
        String url = ConstantUtils.BIN_INFO;
        // Fills the caller's BinRequest with the stored tenant and, when a tenant response exists,
        // its access token, then posts it as JSON and parses the reply as BinResponse.
        binRequest.setTenant(InstanceData.getmInstance().getTenant());
        if (InstanceData.getmInstance().getTenantResponse() != null) {
            binRequest.setAccessToken(InstanceData.getmInstance().getTenantResponse().getAccessToken());
        } else {
            AppLogger.d.e(new IllegalStateException("TenantResponse is null"));
        }
        String body = JsonUtils.toJson(binRequest);
        LoggingUtils.d("getBinInfo", body);
        return execute(_responseReceiverForBean, DataConverter.Helper
                        .build(BinResponse.class, NetworkError.class, null),
                getCachedResult, requestId, url, paramsMap, null,
                body, false,
                "POST", null, listener, "application/json");
    }

    @Override
    public boolean getLPbalance(ResponseReceiver<LpStoredCardBalance> responseReceiver, QueryLPBalance lpBalance, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        String url = ConstantUtils.LP_BALANCE;

        String tenantCode = InstanceData.getmInstance().getTenant().getCode();
        String tenantName = InstanceData.getmInstance().getTenant().getName();
        String uuid = InstanceData.getmInstance().getCustomer().getUuid();
        String token = InstanceData.getmInstance().getAccessToken();

        // The query is turned into a JSON tree first so tenant, customer and access token can be
        // added as members; a member of the same name already in the tree is replaced by the added
        // one.
        JsonObject jsonLpBalance = JsonUtils.getGson().toJsonTree(lpBalance).getAsJsonObject();

        JsonObject tenant = new JsonObject();
        tenant.addProperty("code", tenantCode);
        // Only the tenant code and name and the customer uuid are sent, not the full tenant and
        // customer objects; both must be non-null in InstanceData.
        tenant.addProperty("name", tenantName);

        JsonObject customer = new JsonObject();
        customer.addProperty("uuid", uuid);

        jsonLpBalance.add("tenant", tenant);
        jsonLpBalance.add("customer", customer);
        jsonLpBalance.addProperty("accessToken", token);
        String body = jsonLpBalance.toString();

        LoggingUtils.d("getLPbalance PaymentSDK body ", body);
        return execute(responseReceiver, DataConverter.Helper
                        .build(LpStoredCardBalance.class, NetworkError.class, null),
                getCachedResult, requestId, url, null, null, body, false,
                "POST", null, listener, "application/json");
    }

    @Override
    public boolean getBulkStoredCardLPbalance(ResponseReceiver<LpStoredCardBalanceList> responseReceiver, ArrayList<QueryLPBalance> lpBalanceRequests, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        String url = ConstantUtils.LP_BULK_STORED_CARD_BALANCE_LIST;

        String tenantCode = InstanceData.getmInstance().getTenant().getCode();
        String tenantName = InstanceData.getmInstance().getTenant().getName();
        String uuid = InstanceData.getmInstance().getCustomer().getUuid();
        String token = InstanceData.getmInstance().getAccessToken();

        // The whole list is serialized as one JSON array and placed under "requests", so an empty
        // list sends an empty array.
        JsonArray _requests = JsonUtils.getGson().toJsonTree(lpBalanceRequests).getAsJsonArray();

        JsonObject tenant = new JsonObject();
        tenant.addProperty("code", tenantCode);
        tenant.addProperty("name", tenantName);

        JsonObject customer = new JsonObject();
        customer.addProperty("uuid", uuid);
        JsonObject request = new JsonObject();

        request.add("requests", _requests);

        request.add("tenant", tenant);
        request.add("customer", customer);
        // Tenant, customer and token are added once at the top level and apply to every entry in
        // the array.
        request.addProperty("accessToken", token);
        String body = request.toString();

        LoggingUtils.d("getStoredCardLPbalance PaymentSDK body ", body);
        return execute(responseReceiver, DataConverter.Helper
                        .build(LpStoredCardBalanceList.class, NetworkError.class, null),
                getCachedResult, requestId, url, null, null, body, false,
                "POST", null, listener, "application/json");
    }

    @Override
    public boolean deleteSavedInstrument(ResponseReceiver<DeleteSaveInstrumentResponse> responseReceiver, DeleteSaveInstrumentQuery deleteSaveInstrumentQuery, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        Map<String, Object> paramsMap = new HashMap<>();
        String url = ConstantUtils.delete_instrument;
        // Tenant, access token and customer for the delete come from the stored saved-card token
        // rather than from the tenant response used elsewhere, so the token must have been stored
        // and must parse into a PEToken.
        PEToken peToken = JsonUtils.fromJson(InstanceData.getmInstance().getPESavedCardToken(), PEToken.class);
        deleteSaveInstrumentQuery.setTenant(peToken.getTenant());
        deleteSaveInstrumentQuery.setAccessToken(peToken.getAccessToken());
        deleteSaveInstrumentQuery.setCustomer(peToken.getCustomer());
        String body = JsonUtils.toJson(deleteSaveInstrumentQuery);
        LoggingUtils.d("deleteSavedcard", body);
        // One of the few calls here sent with DELETE, carrying its data as a JSON body.
        return execute(responseReceiver, DataConverter.Helper
                        .build(DeleteSaveInstrumentResponse.class, NetworkError.class, null), getCachedResult, requestId, url, paramsMap, null,
                body, false, "DELETE", null, listener, "application/json");

    }

    @Override
    public boolean transactionGetStatusRequest(ResponseReceiver<TransactionGetStatusResponse> responseReceiver, TransactionStatusRequest transactionStatusRequest, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        Map<String, Object> paramsMap = new HashMap<>();
        String url = ConstantUtils.transaction_getstatus;
        // Same steps as transactionStatusRequest, but with the getStatusGetChecksum value and a
        // reply parsed as TransactionGetStatusResponse.
        transactionStatusRequest.setTenant(InstanceData.getmInstance().getTenant());
        if (InstanceData.getmInstance().getTenantResponse() != null) {
            transactionStatusRequest.setAccessToken(InstanceData.getmInstance().getTenantResponse().getAccessToken());
            transactionStatusRequest.setRequestChecksum(InstanceData.getmInstance().getTenantResponse().getStatusGetChecksum());
        } else {
            AppLogger.d.e(new IllegalStateException("TenantResponse is null"));
        }
        String body = JsonUtils.toJson(transactionStatusRequest);
        LoggingUtils.d("PaymentSDK transaction", body);
        return execute(responseReceiver, DataConverter.Helper
                        .build(TransactionGetStatusResponse.class, NetworkError.class, null), getCachedResult, requestId, url, paramsMap, null,
                body, false, "POST", null, listener, "application/json");
    }

    /**
     * Net-banking pay-now. Returns false without a request when the customer or order is missing;
     * the net-banking, tenant and payment instrument parts must be non-null too. Fields go out as
     * form parameters, and the final map is stored as the last request for abort, OTP resend and
     * UPI redirect to reuse.
     */
    @Override
    public boolean payNowByNB(ResponseReceiver<JsonObject> responseReceiver, PayNowRequest payNowRequest, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        Map<String, Object> paramsMap = new HashMap<>();
        if ((payNowRequest.getCustomer() == null) || (payNowRequest.getOrder() == null)) {
            return false;
        }
        paramsMap.put("accessToken", InstanceData.getmInstance().getAccessToken());
        paramsMap.put(ConstantUtils.AppType, "ANDROID");
        paramsMap.put(ConstantUtils.Customer_Email, payNowRequest.getCustomer().getEmail());
        paramsMap.put(ConstantUtils.Customer_Mobile, payNowRequest.getCustomer().getMobile());
        paramsMap.put(ConstantUtils.Customer_Uuid, payNowRequest.getCustomer().getUuid());
        paramsMap.put(ConstantUtils.NetBanking_Code, payNowRequest.getNetBanking().getCode());
        paramsMap.put(ConstantUtils.Order_Amount, payNowRequest.getOrder().getAmount());
        paramsMap.put(ConstantUtils.PaymentChannel, "APP");
        paramsMap.put(ConstantUtils.PaymentInstrument, payNowRequest.getPaymentInstrument());
        paramsMap.put(ConstantUtils.Tenant_Code, payNowRequest.getTenant().getCode());
        paramsMap.put(ConstantUtils.Order_OrderId, payNowRequest.getOrder().getOrderId());
        paramsMap.put(ConstantUtils.Order_NetPayableAmount, InstanceData.getmInstance().getNET_PAYABLE());
        if (InstanceData.getmInstance().getTenantResponse() != null) {
            paramsMap.put(ConstantUtils.TenantTransactionId, InstanceData.getmInstance().getTenantResponse().getTenantTransactionId());
            paramsMap.put(ConstantUtils.TenantRequestChecksum, InstanceData.getmInstance().getTenantResponse().getRequestChecksum());
            paramsMap.put(ConstantUtils.TenantTransactionToken, InstanceData.getmInstance().getTenantResponse().getTransactionToken());
            paramsMap.put(ConstantUtils.TenantCartCheckSum, InstanceData.getmInstance().getTenantResponse().getCartCheckSum());
        } else {
            AppLogger.d.e(new IllegalStateException("TenantResponse is null"));
        }
        // Logged before the wallet and loyalty fields are added, so the log omits those; the map
        // sent still includes them.
        LoggingUtils.d("PaymentSDK params", paramsForLog(paramsMap).toString());
        String url = ConstantUtils.BASE_URL_PAYNOW;
        // The pay-now flag is set before the request is sent, so it is true even if the request
        // fails or is not accepted.
        InstanceData.getmInstance().setPayNowClicked(true);
        if (InstanceData.getmInstance().isAjioInternalWalletSelected() || InstanceData.getmInstance().isR1InternalWalletSelected()) {
            // Wallet parameters are merged when either internal wallet is selected; a key that
            // already exists is replaced by the wallet value.
            paramsMap.putAll(PaymentUtil.getWalletParams());
        }
        // Sent as the string "true" only when eligible; otherwise the key is left out.
        if (isEligibleToEarnLoyalty()) {
            paramsMap.put("eligibleToEarnLoyalty", "true");
        }
        // Stored after all fields are added, so later calls that read the last request see the
        // complete set, including wallet and loyalty fields.
        InstanceData.getmInstance().setLastRequest(paramsMap);
        return execute(responseReceiver, DataConverter.Helper
                        .build(JsonObject.class, NetworkError.class, null),
                getCachedResult, requestId, url, paramsMap, null, null, false,
                "POST", null, listener, "application/x-www-form-urlencoded");
    }

    @Override
    public boolean payNowByUPI(ResponseReceiver<JsonObject> responseReceiver, PayNowRequest payNowRequest, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        Map<String, Object> paramsMap = new HashMap<>();
        if ((payNowRequest.getCustomer() == null) || (payNowRequest.getOrder() == null)) {
            return false;
        }
        paramsMap.put(ConstantUtils.AppType, "ANDROID");
        paramsMap.put("accessToken", InstanceData.getmInstance().getAccessToken());
        paramsMap.put(ConstantUtils.Customer_Email, payNowRequest.getCustomer().getEmail());
        paramsMap.put(ConstantUtils.Customer_Mobile, payNowRequest.getCustomer().getMobile());
        paramsMap.put(ConstantUtils.Customer_Uuid, payNowRequest.getCustomer().getUuid());
        paramsMap.put(ConstantUtils.Order_Amount, payNowRequest.getOrder().getAmount());
        paramsMap.put(ConstantUtils.PaymentChannel, "APP");
        paramsMap.put(ConstantUtils.PaymentInstrument, payNowRequest.getPaymentInstrument());
        // Only one UPI mode is sent, chosen in order: intent flag first, then a saved instrument
        // id, and otherwise the typed VPA with its save flag; an intent request with a saved id
        // sends only the intent flag.
        if (payNowRequest.getUpi().isIntent()) {
            paramsMap.put(ConstantUtils.UPI_INTENT, payNowRequest.getUpi().isIntent());
        } else if (payNowRequest.getUpi().getPaymentInstrumentId() != null) {
            paramsMap.put(ConstantUtils.UPI_PAYMENTINSTRUMENT_ID, payNowRequest.getUpi().getPaymentInstrumentId());
        } else {
            paramsMap.put(ConstantUtils.UPI_VPA, payNowRequest.getUpi().getVpa());
            paramsMap.put(ConstantUtils.UPI_SAVEUPI, payNowRequest.getUpi().isSaveUPI());
        }

        paramsMap.put(ConstantUtils.Tenant_Code, payNowRequest.getTenant().getCode());
        paramsMap.put(ConstantUtils.Order_OrderId, payNowRequest.getOrder().getOrderId());
        paramsMap.put(ConstantUtils.Order_NetPayableAmount, InstanceData.getmInstance().getNET_PAYABLE());
        if (InstanceData.getmInstance().getTenantResponse() != null) {
            paramsMap.put(ConstantUtils.TenantTransactionId, InstanceData.getmInstance().getTenantResponse().getTenantTransactionId());
            paramsMap.put(ConstantUtils.TenantRequestChecksum, InstanceData.getmInstance().getTenantResponse().getRequestChecksum());
            paramsMap.put(ConstantUtils.TenantTransactionToken, InstanceData.getmInstance().getTenantResponse().getTransactionToken());
            paramsMap.put(ConstantUtils.TenantCartCheckSum, InstanceData.getmInstance().getTenantResponse().getCartCheckSum());
        } else {
            AppLogger.d.e(new IllegalStateException("TenantResponse is null"));
        }
        String url = ConstantUtils.BASE_URL_PAYNOW;
        if (InstanceData.getmInstance().isAjioInternalWalletSelected() || InstanceData.getmInstance().isR1InternalWalletSelected()) {
            // Wallet and loyalty fields are added before logging here, so unlike net banking the
            // log includes them.
            paramsMap.putAll(PaymentUtil.getWalletParams());
        }
        if (isEligibleToEarnLoyalty()) {
            paramsMap.put("eligibleToEarnLoyalty", "true");
        }
        InstanceData.getmInstance().setPayNowClicked(true);
        LoggingUtils.d("PaymentSDK params", paramsForLog(paramsMap).toString());
        // Stored as the last request so that a later abort or redirect reuses the UPI fields.
        InstanceData.getmInstance().setLastRequest(paramsMap);
        return execute(responseReceiver, DataConverter.Helper
                        .build(JsonObject.class, NetworkError.class, null),
                getCachedResult, requestId, url, paramsMap, null, null, false,
                "POST", null, listener, "application/x-www-form-urlencoded");
    }

    @Override
    public boolean payNowByWallet(ResponseReceiver<JsonObject> responseReceiver, PayNowRequest payNowRequest, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        Map<String, Object> paramsMap = new HashMap<>();
        String url;

        if ((payNowRequest.getCustomer() == null) || (payNowRequest.getOrder() == null)) {
            return false;
        }
        paramsMap.put(ConstantUtils.AppType, "ANDROID");
        paramsMap.put("accessToken", InstanceData.getmInstance().getAccessToken());
        paramsMap.put(ConstantUtils.Customer_Email, payNowRequest.getCustomer().getEmail());
        paramsMap.put(ConstantUtils.Customer_Mobile, payNowRequest.getCustomer().getMobile());
        paramsMap.put(ConstantUtils.Customer_Uuid, payNowRequest.getCustomer().getUuid());

        // The only field specific to this method is the wallet code, so the wallet on the request
        // must be non-null.
        paramsMap.put(ConstantUtils.WALLET_CODE, payNowRequest.getWallet().getCode());
        paramsMap.put(ConstantUtils.Order_Amount, payNowRequest.getOrder().getAmount());
        paramsMap.put(ConstantUtils.PaymentChannel, "APP");
        paramsMap.put(ConstantUtils.PaymentInstrument, payNowRequest.getPaymentInstrument());
        paramsMap.put(ConstantUtils.Tenant_Code, payNowRequest.getTenant().getCode());
        paramsMap.put(ConstantUtils.Order_OrderId, payNowRequest.getOrder().getOrderId());
        paramsMap.put(ConstantUtils.Order_NetPayableAmount, InstanceData.getmInstance().getNET_PAYABLE());
        if (InstanceData.getmInstance().getTenantResponse() != null) {
            paramsMap.put(ConstantUtils.TenantTransactionId, InstanceData.getmInstance().getTenantResponse().getTenantTransactionId());
            paramsMap.put(ConstantUtils.TenantRequestChecksum, InstanceData.getmInstance().getTenantResponse().getRequestChecksum());
            paramsMap.put(ConstantUtils.TenantTransactionToken, InstanceData.getmInstance().getTenantResponse().getTransactionToken());
            paramsMap.put(ConstantUtils.TenantCartCheckSum, InstanceData.getmInstance().getTenantResponse().getCartCheckSum());
        } else {
            AppLogger.d.e(new IllegalStateException("TenantResponse is null"));
        }
        LoggingUtils.d("PaymentSDK params", paramsForLog(paramsMap).toString());
        InstanceData.getmInstance().setPayNowClicked(true);
        url = ConstantUtils.BASE_URL_PAYNOW;
        if ((InstanceData.getmInstance().isAjioInternalWalletSelected())
                || (InstanceData.getmInstance().isR1InternalWalletSelected())) {
            // Internal-wallet parameters are still merged when selected, so a split payment can
            // send them alongside the external wallet code.
            paramsMap.putAll(PaymentUtil.getWalletParams());
        }
        if (isEligibleToEarnLoyalty()) {
            paramsMap.put("eligibleToEarnLoyalty", "true");
        }
        InstanceData.getmInstance().setLastRequest(paramsMap);
        return execute(responseReceiver, DataConverter.Helper
                        .build(JsonObject.class, NetworkError.class, null),
                getCachedResult, requestId, url, paramsMap, null, null, false,
                "POST", null, listener, "application/x-www-form-urlencoded");
    }

    @Override
    public boolean payNowByCOD(ResponseReceiver<JsonObject> responseReceiver, PayNowRequest payNowRequest, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        Map<String, Object> paramsMap = new HashMap<>();

        // Cash-on-delivery sends only the common pay-now fields with no instrument-specific
        // values.
        if ((payNowRequest.getCustomer() == null)
                || (payNowRequest.getOrder() == null)) {
            return false;
        }
        paramsMap.put(ConstantUtils.AppType, "ANDROID");
        paramsMap.put("accessToken", InstanceData.getmInstance().getAccessToken());
        paramsMap.put(ConstantUtils.Customer_Email, payNowRequest.getCustomer().getEmail());
        paramsMap.put(ConstantUtils.Customer_Mobile, payNowRequest.getCustomer().getMobile());
        paramsMap.put(ConstantUtils.Customer_Uuid, payNowRequest.getCustomer().getUuid());
        paramsMap.put(ConstantUtils.Order_Amount, payNowRequest.getOrder().getAmount());
        paramsMap.put(ConstantUtils.PaymentChannel, "APP");
        paramsMap.put(ConstantUtils.PaymentInstrument, payNowRequest.getPaymentInstrument());
        paramsMap.put(ConstantUtils.Tenant_Code, payNowRequest.getTenant().getCode());
        paramsMap.put(ConstantUtils.Order_OrderId, payNowRequest.getOrder().getOrderId());
        paramsMap.put(ConstantUtils.Order_NetPayableAmount, InstanceData.getmInstance().getNET_PAYABLE());
        if (InstanceData.getmInstance().getTenantResponse() != null) {
            paramsMap.put(ConstantUtils.TenantTransactionId, InstanceData.getmInstance().getTenantResponse().getTenantTransactionId());
            paramsMap.put(ConstantUtils.TenantRequestChecksum, InstanceData.getmInstance().getTenantResponse().getRequestChecksum());
            paramsMap.put(ConstantUtils.TenantTransactionToken, InstanceData.getmInstance().getTenantResponse().getTransactionToken());
            paramsMap.put(ConstantUtils.TenantCartCheckSum, InstanceData.getmInstance().getTenantResponse().getCartCheckSum());
        } else {
            AppLogger.d.e(new IllegalStateException("TenantResponse is null"));
        }
        InstanceData.getmInstance().setPayNowClicked(true);
        String url = ConstantUtils.BASE_URL_PAYNOW;
        if (InstanceData.getmInstance().isAjioInternalWalletSelected() || InstanceData.getmInstance().isR1InternalWalletSelected()) {
            paramsMap.putAll(PaymentUtil.getWalletParams());
        }
        if (isEligibleToEarnLoyalty()) {
            paramsMap.put("eligibleToEarnLoyalty", "true");
        }
        LoggingUtils.d("PaymentSDK params", paramsForLog(paramsMap).toString());
        InstanceData.getmInstance().setLastRequest(paramsMap);
        return execute(responseReceiver, DataConverter.Helper
                        .build(JsonObject.class, NetworkError.class, null),
                getCachedResult, requestId, url, paramsMap, null, null, false,
                "POST", null, listener, "application/x-www-form-urlencoded");
    }

    /**
     * Internal-wallet-only pay-now: wallet parameters are always merged, without checking the
     * stored selection flags as the other pay-now methods do.
     */
    @Override
    public boolean payNowByInternalWallet(ResponseReceiver<JsonObject> responseReceiver, PayNowRequest payNowRequest, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        Map<String, Object> paramsMap = new HashMap<>();
        if ((payNowRequest.getCustomer() == null)
                || (payNowRequest.getOrder() == null)) {
            return false;
        }
        paramsMap.put(ConstantUtils.AppType, "ANDROID");
        paramsMap.put("accessToken", InstanceData.getmInstance().getAccessToken());
        paramsMap.put(ConstantUtils.Customer_Email, payNowRequest.getCustomer().getEmail());
        paramsMap.put(ConstantUtils.Customer_Mobile, payNowRequest.getCustomer().getMobile());
        paramsMap.put(ConstantUtils.Customer_Uuid, payNowRequest.getCustomer().getUuid());
        paramsMap.put(ConstantUtils.Order_Amount, payNowRequest.getOrder().getAmount());
        paramsMap.put(ConstantUtils.PaymentChannel, "APP");
        paramsMap.put(ConstantUtils.PaymentInstrument, payNowRequest.getPaymentInstrument());
        paramsMap.put(ConstantUtils.Tenant_Code, payNowRequest.getTenant().getCode());
        paramsMap.put(ConstantUtils.Order_OrderId, payNowRequest.getOrder().getOrderId());
        // This 0 does not reach the server, because the later put of the stored net payable amount
        // replaces it.
        paramsMap.put(ConstantUtils.Order_NetPayableAmount, 0);
        // Merged before the net payable amount is set, so a value getWalletParams puts under that
        // key is replaced as well.
        paramsMap.putAll(PaymentUtil.getWalletParams());
        if (isEligibleToEarnLoyalty()) {
            paramsMap.put("eligibleToEarnLoyalty", "true");
        }
        // Final net payable value: the stored amount wins over both the 0 above and any
        // wallet-supplied value.
        paramsMap.put(ConstantUtils.Order_NetPayableAmount, InstanceData.getmInstance().getNET_PAYABLE());
        if (InstanceData.getmInstance().getTenantResponse() != null) {
            paramsMap.put(ConstantUtils.TenantTransactionId, InstanceData
                    .getmInstance().getTenantResponse().getTenantTransactionId());
            paramsMap.put(ConstantUtils.TenantRequestChecksum, InstanceData.getmInstance().getTenantResponse().getRequestChecksum());
            paramsMap.put(ConstantUtils.TenantTransactionToken, InstanceData.getmInstance().getTenantResponse().getTransactionToken());
            paramsMap.put(ConstantUtils.TenantCartCheckSum, InstanceData.getmInstance().getTenantResponse().getCartCheckSum());
        } else {
            AppLogger.d.e(new IllegalStateException("TenantResponse is null"));
        }

        LoggingUtils.d("PaymentSDK params", paramsForLog(paramsMap).toString());
        String url = ConstantUtils.BASE_URL_PAYNOW;
        InstanceData.getmInstance().setPayNowClicked(true);

        InstanceData.getmInstance().setLastRequest(paramsMap);
        return execute(responseReceiver, DataConverter.Helper
                        .build(JsonObject.class, NetworkError.class, null),
                getCachedResult, requestId, url, paramsMap, null, null, false,
                "POST", null, listener, "application/x-www-form-urlencoded");
    }

    /**
     * Card pay-now. The card on the request must be non-null and its number, expiry and CVV are
     * sent as form parameters; the net payable amount comes from the request rather than from
     * InstanceData. Loyalty fields, wallet parameters and offer details are added, and the map is
     * stored as the last request.
     */
    @Override
    public boolean payNowByCard(ResponseReceiver<JsonObject> responseReceiver, PayNowRequest payNowRequest, String requestId, boolean getCachedResult, OnRequestListener listener) throws IllegalArgumentException {
        Map<String, Object> paramsMap = new HashMap<>();
        if ((payNowRequest.getCustomer() == null) || (payNowRequest.getOrder() == null)) {
            return false;
        }
        paramsMap.put(ConstantUtils.PaymentInstrument, payNowRequest.getPaymentInstrument());
        paramsMap.put(ConstantUtils.CARD_PAYMENTINSTRUMENT_ID, payNowRequest.getCard().getPaymentInstrumentId());
        paramsMap.put(ConstantUtils.Card_NameOnCard, payNowRequest.getCard().getNameOnCard());
        paramsMap.put(ConstantUtils.Card_CardNumber, payNowRequest.getCard().getCardNumber());
        paramsMap.put(ConstantUtils.Card_ExpiryYear, payNowRequest.getCard().getExpiryYear());
        paramsMap.put(ConstantUtils.Card_ExpiryMonth, payNowRequest.getCard().getExpiryMonth());
        paramsMap.put(ConstantUtils.Card_CVV, payNowRequest.getCard().getCvv());
        paramsMap.put(ConstantUtils.CARD_SAVE, payNowRequest.getCard().isSaveCard());
        paramsMap.put(ConstantUtils.AppType, "ANDROID");
        paramsMap.put("accessToken", InstanceData.getmInstance().getAccessToken());
        paramsMap.put(ConstantUtils.Customer_Email, payNowRequest.getCustomer().getEmail());
        paramsMap.put(ConstantUtils.Customer_Mobile, payNowRequest.getCustomer().getMobile());
        paramsMap.put(ConstantUtils.Customer_Uuid, payNowRequest.getCustomer().getUuid());
        paramsMap.put(ConstantUtils.Order_Amount, payNowRequest.getOrder().getAmount());
        paramsMap.put(ConstantUtils.PaymentChannel, "APP");
        paramsMap.put(ConstantUtils.Tenant_Code, payNowRequest.getTenant().getCode());
        paramsMap.put(ConstantUtils.Order_OrderId, payNowRequest.getOrder().getOrderId());
        paramsMap.put(ConstantUtils.Order_NetPayableAmount, payNowRequest.getNetPayableAmount());
        // Loyalty fields, including the registered mobile that resendLpOtp later reads from the
        // stored request, are added only when loyalty details exist.
        if (payNowRequest.getLoyalty() != null) {
            paramsMap.put(ConstantUtils.Loyalty_LoyaltyPoints, payNowRequest.getLoyalty().getLoyaltyPoints());
            paramsMap.put(ConstantUtils.Loyalty_EarnPoints, payNowRequest.getLoyalty().getEarnPoints());
            paramsMap.put(ConstantUtils.Loyalty_Status, payNowRequest.getLoyalty().getStatus());
            paramsMap.put(ConstantUtils.ISLRMANAGED,payNowRequest.getIsLRManaged());
            // Sent as false whenever loyalty details are present, whatever the card's actual
            // status.
            paramsMap.put("isPaymentInstrumentActive", Boolean.FALSE);
            paramsMap.put(ConstantUtils.RegisteredMobile, payNowRequest.getRegisteredMobile());
        }
        if (InstanceData.getmInstance().getTenantResponse() != null) {
            paramsMap.put(ConstantUtils.TenantTransactionId, InstanceData
                    .getmInstance().getTenantResponse().getTenantTransactionId());
            paramsMap.put(ConstantUtils.TenantRequestChecksum, InstanceData
                    .getmInstance().getTenantResponse().getRequestChecksum());
            paramsMap.put(ConstantUtils.TenantTransactionToken, InstanceData
                    .getmInstance().getTenantResponse().getTransactionToken());
            paramsMap.put(ConstantUtils.TenantCartCheckSum, InstanceData
                    .getmInstance().getTenantResponse().getCartCheckSum());
        } else {
            AppLogger.d.e(new IllegalStateException("TenantResponse is null"));
        }

        String url = ConstantUtils.BASE_URL_PAYNOW;
        InstanceData.getmInstance().setPayNowClicked(true);
        if ((InstanceData.getmInstance().isAjioInternalWalletSelected())
                || (InstanceData.getmInstance().isR1InternalWalletSelected())) {
            paramsMap.putAll(PaymentUtil.getWalletParams());
        }
        if (isEligibleToEarnLoyalty()) {
            paramsMap.put("eligibleToEarnLoyalty", "true");
        }
        // Offer details are merged last, so any key they share with an earlier field replaces it;
        // the offer map must be non-null.
        paramsMap.putAll(payNowRequest.getOfferDetails());
        InstanceData.getmInstance().setPayNowClicked(true);
        // The log copy drops card number, CVV and access token; expiry, name on card and the other
        // fields stay in the logged copy.
        LoggingUtils.d("PaymentSDK params", paramsForLog(paramsMap).toString());
        InstanceData.getmInstance().setLastRequest(paramsMap);
        return execute(responseReceiver, DataConverter.Helper
                        .build(JsonObject.class, NetworkError.class, null),
                getCachedResult, requestId, url, paramsMap, null, null, false,
                "POST", null, listener, "application/x-www-form-urlencoded");

    }

    /**
     * Eligible only in single-page checkout and when the revamp or luxury flag is set: single-page
     * with luxury gives true, while revamp without single-page gives false.
     */
    private boolean isEligibleToEarnLoyalty() {
        return InstanceData.getmInstance().isSinglePageCheckout() &&
                (InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury());
    }

    /**
     * Copy of the request parameters without card number, CVV and access token, for logging
     */
    private static Map<String, Object> paramsForLog(Map<String, Object> params) {
        // Shallow copy, so removing keys leaves the map that is sent untouched; for example a map
        // with card number, CVV, access token and order id yields a copy holding only the order
        // id.
        Map<String, Object> loggable = new HashMap<>(params);
        loggable.remove(ConstantUtils.Card_CardNumber);
        loggable.remove(ConstantUtils.Card_CVV);
        loggable.remove("accessToken");
        return loggable;
    }

    @Override
    public void cancel(String requestId) {
        // Cancellation is by request id, so it reaches the request started with that id through
        // the persistence helper.
        mPersistenceHelper.cancel(requestId);
    }

    public void cancelAll() {
        // Cancels every request the persistence helper tracks, not just those from one caller.
        mPersistenceHelper.cancelAll();
    }

    public DataConverter getDataConverter() {
        return mDataConverter;
    }

    @Override
    public Configuration getConfiguration() {
        return mConfiguration;
    }

    public void pause() {
        // Pausing and starting are forwarded to the persistence helper, which owns the request
        // queue.
        mPersistenceHelper.pause();
    }

    @Override
    public void start() {
        mPersistenceHelper.start();
    }

    @Override
    public void executeAllPendingRequests() {
        // Re-sends the requests the persistence helper still holds as pending;
        // handleGenericError's application-error branch removes a request id from that pending
        // set, so such requests are not sent again here.
        mPersistenceHelper.executeAllPendingRequests();
    }

    /**
     * Sends a service error event to analytics, prefixed with the current network status
     */
    @Override
    public void logInTagManager(String action, String serviceName, int code, String msg) {

        // The constructor rejects a null context, but the field is public, so the prefix is
        // skipped if it has since been set to null. For example, a message "ApplicationError:
        // statusCode:400 x" on Wi-Fi becomes "NetworkStatus:Wifi ApplicationError: statusCode:400
        // x".
        if (mContext != null) {
            msg = "NetworkStatus:" +
                    getNetworkStatus(mContext) + " " + msg;
        }
        PaymentAnalyticsManager.INSTANCE.sendServiceErrorLogEvent(action, serviceName, code, msg);
    }


}
