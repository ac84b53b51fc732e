/*
 * Turns a failed Volley request into an error DataResponse for the request's callback.
 * onErrorResponse picks a message, which is the server's error body if there is one, else the
 * exception's localized message, else its toString. It logs that message, then uses
 * getErrorResponse to map the exception class to a type name and status code. Finally it hands the
 * message, the elapsed time and the end time to the callback's onError. The fields hold what the
 * constructor was given and are only read afterwards.
 */
package com.calvitro.mobile.lib.http.manager.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.calvitro.mobile.lib.http.response.DataResponse;
import com.calvitro.mobile.lib.http.response.DataResponseCallBack;
import com.calvitro.mobile.lib.http.response.ErrorResponse;

import unnamed.AppLogger;

/**
 * Response listener extends Error listener to handle any error response. Helper listener used to
 * decorate the DataListener and converts the {@link VolleyError} to {@link String}.
 */

public class VolleyErrorListener implements Response.ErrorListener {

    /**
     * Wall-clock milliseconds when the request began; onErrorResponse subtracts it from the
     * failure time to report how long the request ran.
     */
    public long startTime;

    /**
     * May be null, in which case the error is only logged.
     */
    public DataResponseCallBack dataResponseCallBack;

    public String requestId;

    public Context context;

    /**
     * Creates the error listener.
     *
     * @param listener callback notified with the error response
     */
    public VolleyErrorListener(Context context, String requestId, long startTime, DataResponseCallBack listener) {
        this.context = context;
        this.dataResponseCallBack = listener;
        this.requestId = requestId;
        this.startTime = startTime;
    }

    /**
     * The first matching instanceof check wins, so the order of the branches decides the type
     * name.
     */
    private ErrorResponse getErrorResponse(VolleyError exception) {
        ErrorResponse errorResponse = new ErrorResponse();
        if (exception instanceof TimeoutError) {
            errorResponse.setErrorType("TimeOutError");
        } else if (exception instanceof AuthFailureError) {
            errorResponse.setErrorType("AuthFailureError");
        } else if (exception instanceof NoConnectionError) {
            errorResponse.setErrorType("NoConnectionError");
        } else if (exception instanceof NetworkError) {
            errorResponse.setErrorType("NetworkErrorError");
        } else if (exception instanceof ParseError) {
            errorResponse.setErrorType("ParsingError");
        } else if (exception instanceof ServerError) {
            errorResponse.setErrorType("ServerError");
        } else {
            errorResponse.setErrorType("unknownError");
        }
        // Timeouts and lost connections usually carry no network response, so the status code
        // stays 0 for them.
        NetworkResponse networkResponse = exception.networkResponse;
        if (networkResponse != null) {
            errorResponse.setStatusCode(networkResponse.statusCode);
        }
        return errorResponse;
    }

    /**
     * Delivers error message to the ErrorListener that the Request was initialized with.
     *
     * @param error Error details
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // The localized message may be null; TextUtils.isEmpty treats null as empty and falls back
        // to toString.
        String errorStringResponse = error.getLocalizedMessage();
        String errorMessage;
        if ((error.networkResponse != null) && (error.networkResponse.data != null)) {
            // The body is decoded with the platform's default charset and takes precedence over
            // the exception's message.
            errorStringResponse = new String(error.networkResponse.data);
        }
        if (TextUtils.isEmpty(errorStringResponse))
            errorMessage = error.toString();
        else {
            errorMessage = errorStringResponse;
        }
        Exception exception = new Exception(errorMessage);
            AppLogger.instance.e(exception);
        if (dataResponseCallBack != null) {
            // For example, startTime 1000 and a current time of 1450 give an execution time of 450
            // ms.
            long todayTimeMs = System.currentTimeMillis();
            // sync is passed as true because the failure came from the network, not from a cache.
            dataResponseCallBack.onError(DataResponse.createErrorResponse(errorMessage, true,
                            getErrorResponse(error), todayTimeMs - startTime, todayTimeMs));
        }
    }
}
