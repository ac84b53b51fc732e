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

import unnamed.AnalyticsReporter;
import unnamed.AppLogger;
import unnamed.StringHelper;
import unnamed.oj;

/**
 * Wraps PersistenceHelper for every call. It adds the JSON Accept header and the bearer token,
 * holds authorized requests while a token refresh runs, retries once the server reports a token
 * error, and turns connection, timeout and 503 failures into ACTION_API_FAILURE broadcasts instead
 * of caller errors.
 */
public class OCCServiceHelper implements ContentServiceHelper {
    public static final String TAG = "OCCServiceHelper";

    public static final String FIELD_BASIC = "BASIC";
    public static final String FIELD_FULL = "FULL";

    public static final String FULL_KEY = "fields";
    public static final String FULL_OPTIONS = FULL_KEY + "=" + FIELD_FULL;

    public static final String SPLIT_QUALIFIER_EQUALS = "=";
    public static final String SPLIT_QUALIFIER_COLON = ":";

    public static final String HEADER_ACCEPT = "Accept";
    public static final String HEADER_ACCEPT_VALUE = "application/json";
    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String HEADER_AUTHORIZATION_BEARER = "Bearer";

    public PersistenceManager mPersistenceManager;

    public PersistenceHelper mPersistenceHelper;

    public UserInformation mUserInformation;

    public Context mContext;

    /**
     * Keyed by requestId, so a second request with the same id replaces the queued one and keeps
     * its original slot. LinkedHashMap keeps queued requests replaying in the order they first
     * arrived.
     */
    public final Map<String, RequestParams> pendingRequestParams = Collections.synchronizedMap(new LinkedHashMap<String, RequestParams>());
    public boolean isInternetExtraCheckEnabled = false;

    /**
     * A User_Type request is retried at most this many times in a row after a token error. Other
     * request ids have no such cap.
     */
    public static final int REPEAT_COUNT = 1;
    public int userTypeRepeatCount = 0;
    public SecuredPreferences securedPreferences;
    public AnalyticsReporter analyticsReporter;

    /**
     * @param context            {@link Context}
     * @param persistenceManager {@link PersistenceManager}
     * @param dataConverter      {@link DataConverter}
     * @param isCacheEnable      Set true to enable caching for get request else false
     */
    public OCCServiceHelper(Context context, PersistenceManager persistenceManager, DataConverter dataConverter, boolean isCacheEnable) {
        // All three are dereferenced right away or by PersistenceHelper, so fail fast here rather
        // than on the first request.
        if (context == null || persistenceManager == null || dataConverter == null) {
            throw new IllegalArgumentException();
        }
        // The API map is initialised before the helpers below, which resolve URLs through
        // UrlHelper.
        UrlHelper.getInstance().initApiHashMap(context,null);
        mPersistenceManager = persistenceManager;
        mContext = context;
        mPersistenceHelper = new PersistenceHelper(context, persistenceManager, dataConverter, isCacheEnable);
          securedPreferences = new SecuredPreferences(context);
        mUserInformation = new UserInformation(context);
    }

    private <T, Z> boolean execute(ResponseCallback<T, Z> responseReceiver, DataConverter.Helper<T, Z> dataConverterHelper, boolean getCachedResult, String requestId, String url, Map<String, Object> parameters, Map<String, String> headers, String body, boolean isAuthorizedRequest, String httpMethod, List<View> viewsToDisable, OnRequestListener onRequestListener) {
        return executeRequest(responseReceiver, null, dataConverterHelper, getCachedResult, requestId, url, parameters, headers, body, isAuthorizedRequest, httpMethod, viewsToDisable, onRequestListener);
    }



    /**
     * Execute a pending request params and remove it from pending request
     */
    private void executeAllPendingRequestsParams() {

        // A synchronizedMap does not lock its iterators, so iteration must hold the map's own
        // monitor. Entries may only be removed through the iterator while looping.
        synchronized(pendingRequestParams) {
            Iterator<Map.Entry<String, RequestParams>> iterator = pendingRequestParams.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<String, RequestParams> requestParamsEntry = iterator.next();
                RequestParams requestParams = requestParamsEntry.getValue();
                // Replays always run as authorized requests, whatever flag the request was queued
                // with.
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
                iterator.remove();
            }
        }

    }

    /**
     * Execute a persistence helper methods
     */
    private <T, Z> boolean executeRequest(final ResponseCallback<T, Z> responseReceiver, final ResponseCallback<List<T>, Z> responseReceiverList, final DataConverter.Helper<T, Z> dataConverterHelper, final boolean getCachedResult, final String requestId, final String url, final Map<String, Object> parameters, final Map<String, String> headers, final String body, final boolean isAuthorizedRequest, final String httpMethod, final List<View> viewsToDisable, final OnRequestListener onRequestListener) {
        boolean isRefreshTokenRequestMade = false;
        // Work on a copy so the caller's header map is never changed. Caller headers go in first,
        // so Accept below always overrides a caller-supplied Accept.
        Map<String, String> finalHeader = new HashMap<>();
        if (headers != null) {
            finalHeader.putAll(headers);
        }
        finalHeader.put(HEADER_ACCEPT, HEADER_ACCEPT_VALUE);
        if (isAuthorizedRequest) {
            // The refresh path runs when the token is marked invalid in any state, or when it has
            // expired while isUserOnline() is true. Otherwise the token is attached directly at
            // 204.
            if ((isUserOnline() && mUserInformation.isTokenExpired()) || mUserInformation.isTokenInvalid()) {

                // Without isUserOnline() the request is re-run after an anonymous login and this
                // call returns at once, so the refresh-token logic below only serves
                // isUserOnline() users. If that login fails, the original request's callbacks are
                // never invoked.
                if (!isUserOnline()) {
                    return loginAnonymousUser(new ResponseReceiver<User>() {
                        @Override
                        public void onResponse(Response<User> response) {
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
                        @Override
                        public void beforeRequest() {

                        }

                        @Override
                        public void afterRequest(boolean success) {

                        }
                    });
                }

                // With no refresh token the request is dropped. Only the listener hears about it,
                // through afterRequest(false), before logout.
                if (TextUtils.isEmpty(mUserInformation.getSecureRefreshToken())) {
                    AppLogger.tagged(TAG).e("Refresh token empty");
                    if (onRequestListener != null) {
                        onRequestListener.afterRequest(false);
                    }
                    logoutUser();
                    launchLoginNotifier();
                } else {

                    // Queued with the caller's original headers, not finalHeader. The replay
                    // rebuilds Accept and Authorization with the fresh token.
                    pendingRequestParams.put(requestId, new RequestParams<>(responseReceiverList, responseReceiver, dataConverterHelper, getCachedResult, requestId, url, parameters, headers, body, isAuthorizedRequest, httpMethod, viewsToDisable, onRequestListener));

                    // Only one refresh call may be in flight. Later authorized requests just queue
                    // here and are replayed together once the refresh completes.
                    if (!mPersistenceHelper.getPendingRequest().containsKey("refresh_token_request")) {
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
                // Set in every refresh branch, so no direct request is sent and the method returns
                // false.
                isRefreshTokenRequestMade = true;
            } else {
                // isUserOnline() picks the user's access token; otherwise the anonymous token is
                // sent. The format is "Bearer <token>".
                if (isUserOnline()) {
                    finalHeader.put(HEADER_AUTHORIZATION, HEADER_AUTHORIZATION_BEARER + " " + mUserInformation.getSecureAccessToken());
                } else {
                    finalHeader.put(HEADER_AUTHORIZATION, HEADER_AUTHORIZATION_BEARER + " " + AnonymousToken.getAccessToken());
                }
                isRefreshTokenRequestMade = false;
            }
        }

        if (!isRefreshTokenRequestMade) {

            if (onRequestListener != null) {
                onRequestListener.beforeRequest();
            }

            // A single receiver takes precedence. If both receivers are null, the list path runs
            // and the result reaches no one.
            if (responseReceiver != null) {
                Map<String, String> finalHeader1 = finalHeader;
                ResponseCallback<T, Z> responseCallback = new ResponseCallback<T, Z>() {

                    @Override
                    public void onResponse(final Response<T> response) {

                        afterRequestActions(responseReceiver, responseReceiverList, response, null, null,
                                dataConverterHelper, getCachedResult, requestId, url, parameters, finalHeader1, null, isAuthorizedRequest, httpMethod, viewsToDisable, onRequestListener);


                    }

                    @Override
                    public void onError(Response<Z> errorResponse) {
                        // The error data is cast to DataError, and handleGenericError dereferences
                        // it, so Z must be DataError and the data non-null. Errors handled
                        // generically (connection, timeout, 503) reach neither onError nor
                        // afterRequest.
                        if (handleGenericError(errorResponse.getErrorResponse(), errorResponse.getRequestTime(), requestId, (DataError) errorResponse.getData())) {
                            // The body is passed on the error path only, because only errors can
                            // lead to a retry that must resend it.
                            afterRequestActions(responseReceiver, responseReceiverList, null, null, errorResponse,
                                    dataConverterHelper, getCachedResult, requestId, url, parameters, finalHeader1, body, isAuthorizedRequest, httpMethod, viewsToDisable, onRequestListener);

                        }
                    }

                };
                return mPersistenceHelper.execute(responseCallback, dataConverterHelper, getCachedResult, requestId, url, parameters, finalHeader, body, httpMethod);
            } else {
                Map<String, String> finalHeader1 = finalHeader;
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
                return mPersistenceHelper.executeForList(responseCallback, dataConverterHelper, getCachedResult, requestId, url, parameters, finalHeader, body, httpMethod);
            }
        }
        return false;
    }

    private <T, Z> void afterRequestActions(final ResponseCallback<T, Z> responseReceiver, final ResponseCallback<List<T>, Z> responseReceiverList,
                                            Response<T> response, Response<List<T>> listResponse, Response<Z> errorResponse,
                                            DataConverter.Helper<T, Z> dataConverterHelper, boolean getCachedResult, String requestId,
                                            String url, Map<String, Object> parameters, Map<String, String> finalHeader1, String body,
                                            boolean isAuthorizedRequest, String httpMethod, List<View> viewsToDisable, OnRequestListener onRequestListener) {

        // Every attempt reports afterRequest(false), successes too. A token retry runs
        // beforeRequest/afterRequest again for the new attempt.
        if (onRequestListener != null) {
            onRequestListener.afterRequest(false);
        }

        boolean updateToken = false;
        if (errorResponse != null) {
            DataError errorData = null;
            if ((errorResponse.getData() != null) && (errorResponse.getData() instanceof DataError)) {
                errorData = (DataError) errorResponse.getData();

                DataError.ErrorMessage errorMessage = errorData.getErrorMessage();
                // These three server error types mean the token was rejected.
                if (errorMessage != null && ("InvalidTokenError".equals(errorMessage.getType()) || "UnauthorizedError".equals(errorMessage.getType()) || "ForbiddenError".equals(errorMessage.getType()))) { //Gets token expire event
                    updateToken = true;
                }
            }
        }
        // Loop guard for User_Type. The first token error makes the count 1 and retries; a second
        // one in a row makes it 2, which exceeds 1, so the counter resets to 0 and the error is
        // delivered.
        if ("User_Type".equalsIgnoreCase(requestId)
                && updateToken) {
            if (++userTypeRepeatCount > REPEAT_COUNT) {
                updateToken = false;
                userTypeRepeatCount = 0;
            }
        }
        if (updateToken) {

            // Marking the token invalid makes the retried executeRequest take the refresh branch,
            // queueing the request behind a refresh rather than resending the same token.
            mUserInformation.setTokenInvalid(true);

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

            // Any outcome that is not retried resets the counter, so the next User_Type call gets
            // a fresh retry.
            if ("User_Type".equalsIgnoreCase(requestId)) {
                userTypeRepeatCount = 0;
            }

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
     * Sends with a caller-supplied access token. There is no refresh or retry logic and no Accept
     * header. On success the response body is ignored and the receiver gets a new UserInformation
     * whose userId is the requestId. afterRequest is only called on error.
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

                    // A separate instance, not mUserInformation.
                    UserInformation userInformation = new UserInformation(mContext);
                    userInformation.setUserId(requestId);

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
        // Wi-Fi is checked first, so it wins when both are connected. Returns exactly one of
        // "Wifi", "Mobile" or "NoNetwork".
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
        // errorDatum must be non-null, and every branch that logs also needs a non-null error
        // message.
        DataError.ErrorMessage errorMessage = errorDatum.getErrorMessage();
        boolean handledError = false;
        // With no ErrorResponse nothing is handled, so the method returns true and the error goes
        // to the caller.
        if (errorResponse != null) {

            String errorType = errorResponse.getErrorType();
            // This is not part of the else-if chain. An unknownError is logged here and then falls
            // through to the 503 check or the final branch, where it is logged again.
            if (errorType.equals("unknownError")) {
                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "unknown exception" + " okHttp" + "statusCode:" + errorResponse.getStatusCode() + " " + errorMessage.getMessage());
            }
            if (errorType.equals("NoConnectionError")) {
                handledError = true;

                // Request ids starting with "BackGround_" never trigger a broadcast but are still
                // logged. The same rule holds in each branch below.
                if (!requestId.startsWith("BackGround_")) {
                    // EOF, IO or a 304 status sends alert_type 6 without the ALERT_TYPE_VOLLEY
                    // extra. Any other message sends alert_type 0 with it.
                    if (errorMessage.getMessage().contains("EOFException") || errorMessage.getMessage().contains("IOException") || errorResponse.getStatusCode() == 304) {
                        Intent intent = new Intent("ACTION_API_FAILURE");
                        intent.putExtra("alert_type", 6);
                        oj.a(mContext.getApplicationContext()).c(intent);
                    } else {
                        Intent intent = new Intent("ACTION_API_FAILURE");
                        intent.putExtra("alert_type", 0);
                        intent.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                        oj.a(mContext.getApplicationContext()).c(intent);
                    }
                }
                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "connection exception" + " okHttp" + "statusCode:" + errorResponse.getStatusCode() + " " + errorMessage.getMessage());
            } else if (errorType.equals("NoConnectionErrorRetryInitiated")) {
                handledError = true;

                if (!requestId.startsWith("BackGround_")) {
                    Intent intent = new Intent("ACTION_API_FAILURE");
                    intent.putExtra("alert_type", 4);
                    intent.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                    oj.a(mContext.getApplicationContext()).c(intent);
                }
                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "no internet retry initiated" + " okHttp");
            } else if (errorType.equals("NoConnectionErrorRetrySuccess")) {
                handledError = true;

                if (!requestId.startsWith("BackGround_")) {
                    Intent intent = new Intent("ACTION_API_FAILURE");
                    intent.putExtra("alert_type", 5);
                    intent.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                    oj.a(mContext.getApplicationContext()).c(intent);
                }
                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "no internet retry success" + " okHttp" + "retryCount:" + errorResponse.getStatusCode());
            } else if (errorType.equals("NetworkErrorError")) {
                handledError = true;

                if (!requestId.startsWith("BackGround_")) {
                    Intent intent = new Intent("ACTION_API_FAILURE");
                    intent.putExtra("alert_type", 0);
                    intent.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                    oj.a(mContext.getApplicationContext()).c(intent);
                }
                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "connection exception" + " okHttp" + "statusCode:" + errorResponse.getStatusCode() + " " + errorMessage.getMessage());
            } else if (errorType.equals("TimeOutError")) {
                handledError = true;

                if (!requestId.startsWith("BackGround_")) {
                    Intent intent = new Intent("ACTION_API_FAILURE");
                    intent.putExtra("alert_type", 2);
                    intent.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                    oj.a(mContext.getApplicationContext()).c(intent);
                }
                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "SocketTimeOut Exception:" + " okHttp" + "statusCode:" + errorResponse.getStatusCode() + " " + errorMessage.getMessage());
            } else if (errorResponse.getStatusCode() == 503) {
                handledError = true;

                if (!requestId.startsWith("BackGround_")) {
                    Intent intent = new Intent("ACTION_API_FAILURE");
                    intent.putExtra("alert_type", 1);
                    intent.putExtra("ALERT_TYPE_VOLLEY", "alert_type_volley");
                    oj.a(mContext.getApplicationContext()).c(intent);
                }
                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "responseCode " + "okHttp" + errorResponse.getStatusCode());
            } else {
                // Only errors passed on to the caller lose their pending-request entry. Handled
                // ones keep it.
                handledError = false;
                // remove pending request after getting non-timeout error
                mPersistenceHelper.getPendingRequest().remove(requestId);

                // This single mobileNumber error is passed on to the caller without being logged.
                // getErrors() must be non-null for any request with this id.
                if(requestId.equalsIgnoreCase("request_otp_without_mobile") && errorDatum.getErrors().size() == 1 &&
                        errorDatum.getErrors().get(0).getSubject() !=null && !errorDatum.getErrors().get(0).getSubject().isEmpty() &&
                        errorDatum.getErrors().get(0).getSubject().equalsIgnoreCase("mobileNumber")){
                    return true;
                }

                // The user id is prefixed only for a rejected refresh token. For example, uid
                // "abc" gives "abc:: Invalid refresh token"; otherwise the bare message is logged.
                String uid = "";
                if (requestId.equalsIgnoreCase("refresh_token_request")
                        && errorMessage.getMessage().contains("Invalid refresh token")
                        && mUserInformation != null) {
                    uid = mUserInformation.getUserId();
                }
                String errorMessageToLog = StringHelper.builderOf(uid).append(
                        TextUtils.isEmpty(uid) ? errorMessage.getMessage() : StringHelper.builderOf(":: ").append(errorMessage.getMessage()).toString())
                        .toString();

                logInTagManager("serviceErrorEvent",
                        requestId,
                        errorResponse.getStatusCode(),
                        "ApplicationError:" + " okHttp" + "statusCode:" + errorResponse.getStatusCode() + " " + errorMessageToLog);

                if("User_Type".equalsIgnoreCase(requestId)) {
                    if("Access is denied".equalsIgnoreCase(errorMessage.getMessage())
                        ||errorResponse.getStatusCode() == 401){
                        // The log line comes before recordException, so it is attached to that
                        // non-fatal report.
                        FirebaseCrashlytics.getInstance().log("User_Type serverError statusCode: " + errorResponse.getStatusCode() + ", errorType: " + errorMessage.getType() + ", errorMessage: " + errorMessage.getMessage() + ", emailID: " + securedPreferences.getUserEmail());
                        FirebaseCrashlytics.getInstance().recordException(new Exception("User_Type"));
                    }
                }
            }
        }

        // Inverted: true means the caller should still receive the error.
        return !handledError;
    }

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

    private void checkNetwork(String serviceError, String url, int code, String errorMessage) {
        // The callback is only built here; nothing is handed to it.
        new LogCallback() {
            @Override
            public void onResponse(String networkStatus) {
                String message = errorMessage + " checkNetwork: " + networkStatus;
                pushMessage(serviceError, url, code, message);
            }
        };
    }

    private void deleteUserInformation() {
        mUserInformation.reset();
    }

}
