/*
 * Receives successful Volley string responses and turns them into DataResponse callbacks. It first
 * clears the request's pending entry through the listener, then treats an empty body as "{}". A
 * body that RequestUtils flags as containing errors becomes either the locally stored response,
 * for hamburger or chevron APIs, or an error callback. Any other body is passed on as success. An
 * OutOfMemoryError takes the same two-way split. Durations are measured from the startTime given
 * at construction: for example, a startTime of 1000 and an end of 1450 report 450 ms.
 */
package com.calvitro.mobile.lib.http.manager.volley;

import android.content.Context;
import android.os.SystemClock;

import com.drarorel.ril.core.network.APIUtils;
import com.android.volley.Response;
import com.calvitro.mobile.lib.http.Errors;
import com.calvitro.mobile.lib.http.manager.volley.utils.PendingRequestResolveListener;
import com.calvitro.mobile.lib.http.manager.volley.utils.RequestUtils;
import com.calvitro.mobile.lib.http.response.DataResponse;
import com.calvitro.mobile.lib.http.response.DataResponseCallBack;
import com.calvitro.mobile.lib.http.response.ErrorResponse;
import com.calvitro.mobile.lib.http.utils.JsonUtils;

import unnamed.AppLogger;

public class VolleySuccessHandler implements Response.Listener<String> {

    public static final String TAG = "VolleySuccessHandler";
    public final static boolean SAVE_SERVICE_RESPONSE_IN_FILE = false;

    public long startTime;
    public Context context;
    public String requestId;
    public DataResponseCallBack dataResponseCallBack;
    public PendingRequestResolveListener pendingRequestResolveListener;

    public VolleySuccessHandler(Context context, String requestId, long startTime, DataResponseCallBack
            callback, PendingRequestResolveListener pendingRequestResolverListener) {
        this.context = context;
        this.requestId = requestId;
        this.startTime = startTime;
        this.dataResponseCallBack = callback;
        this.pendingRequestResolveListener = pendingRequestResolverListener;
    }

    /**
     * Builds a "ServerError" error callback. When the body holds errors in the message-class form
     * but not the data-error-class form, it is parsed into Errors and rewritten into the
     * data-error form first.
     */
    private void handleErrorInCaseOfSuccessResponse(String response, DataResponseCallBack callback,
                                                    long duration, long endTime) {
        boolean cacheDataAvailable = true;
        ErrorResponse errorDetails = new ErrorResponse();
        errorDetails.setErrorType("ServerError");
        if (!RequestUtils.isResponseContainsErrorAsDataErrorClass(response)
                && RequestUtils.isResponseContainsErrorAsMessageClass(response)) {
            Errors errorResponse = null;
            try {
                errorResponse = JsonUtils.fromJson(response, Errors.class);
            } catch (Exception exc) {
                AppLogger.instance.e(exc);
            }

            // If parsing failed, the original body is sent unchanged.
            if (errorResponse != null)
                response = RequestUtils.convertMessageClassToDataErrorClass(errorResponse);
        }

        if (callback != null) {
            // cacheDataAvailable is always true here. Nothing happens when no callback was
            // supplied.
            callback.onError(DataResponse.createErrorResponse(response, cacheDataAvailable, errorDetails,
                    duration, endTime));
        }
    }

    @Override
    public void onResponse(String response) {
        AppLogger.instance.d("RequesID =" + requestId + "After request Timestamp = " +
                SystemClock.elapsedRealtime());
        // Done first, so executeAllPendingRequests will not resend a request that already got a
        // reply. The listener must therefore be non-null.
        pendingRequestResolveListener.removePendingRequest(requestId);
        long endTime;
        // Only an exactly empty body is replaced. A null response would throw here.
        if (response.equalsIgnoreCase("")) response = "{}";
        try {
            if (RequestUtils.isResponseContainsErrors(response)) {
                // For these APIs an error body is swapped for the locally stored response and
                // delivered as a success, not an error.
                if (APIUtils.isHamburgerOrChevronApi(requestId)) {
                    String cachedResponse = RequestUtils.getLocalResponse(context, requestId);
                    if (dataResponseCallBack != null) {
                        endTime = System.currentTimeMillis();
                        dataResponseCallBack.onResponse(DataResponse.createSuccessResponse(cachedResponse,
                                true,
                                (endTime - startTime), endTime));
                    }

                } else {
                    endTime = System.currentTimeMillis();
                    // Timing is taken just before the callback so the reported duration covers
                    // parsing as well.
                    handleErrorInCaseOfSuccessResponse(response, dataResponseCallBack, endTime - startTime,
                            endTime);
                }
            } else {

                if (dataResponseCallBack != null) {
                    endTime = System.currentTimeMillis();
                    dataResponseCallBack.onResponse(DataResponse.createSuccessResponse(response, true,
                            endTime - startTime,
                            endTime));
                }

            }
        } catch (OutOfMemoryError e) {
            AppLogger.instance.e(e);
            // The OutOfMemoryError path repeats the normal split: a stored response for hamburger
            // or chevron APIs, otherwise a "ServerError" built from RequestUtils' out-of-memory
            // error body.
            if (APIUtils.isHamburgerOrChevronApi(requestId)) {
                String cachedResponse = RequestUtils.getLocalResponse(context, requestId);
                if (dataResponseCallBack != null) {
                    endTime = System.currentTimeMillis();
                    dataResponseCallBack.onResponse(DataResponse.createSuccessResponse(cachedResponse,
                            true,
                            (endTime - startTime), endTime));
                }
            } else {
                ErrorResponse errorDetails = new ErrorResponse();
                errorDetails.setErrorType("ServerError");
                String errordata = RequestUtils.getErrorClassForOOM();
                if (dataResponseCallBack != null) {
                    endTime = System.currentTimeMillis();
                    dataResponseCallBack.onError(DataResponse.createErrorResponse(errordata, true, errorDetails, endTime -
                            startTime, endTime));
                }
            }
        }
    }
}
