/*
 * Carries everything one HTTP request needs in a single mutable object. It holds the url, method
 * string, headers, parameter map, body, authorization and cache flags, request id, a list of View
 * objects, and an OnRequestListener. It also holds a single-item callback, a list callback and a
 * converter helper, all typed by T for results and Z for errors. The constructor takes every field
 * by position and stores the references as given. All fields are public and also have getters and
 * setters, so any of them can change after construction. Nothing here sends a request or checks
 * that the fields agree with each other.
 */
package com.vallelia.ajio.services.utils;

import android.view.View;

import com.calvitro.mobile.lib.http.converter.DataConverter;
import com.calvitro.mobile.lib.http.listener.OnRequestListener;
import com.calvitro.mobile.lib.http.response.ResponseCallback;

import java.util.List;
import java.util.Map;

public class RequestParams<T, Z> {

    /**
     * The list and single-item callbacks are separate fields. Nothing here requires that exactly
     * one be set, and either may be null.
     */
    public ResponseCallback<List<T>, Z> responseReceiverList;
    public ResponseCallback<T, Z> responseReceiver;
    public DataConverter.Helper<T, Z> dataConverterHelper;
    /**
     * Its getter is isGetCachedResult and its setter is setGetCachedResult.
     */
    public boolean getCachedResult;
    public String requestId;
    public String url;
    /**
     * Values are Objects, so maps such as those from QueryUtils can mix String and Boolean
     * entries.
     */
    public Map<String, Object> parameters;
    public Map<String, String> headers;
    public String body;
    public boolean isAuthorizedRequest;
    /**
     * The method is a plain string; this class does not check its value or its case.
     */
    public String httpMethod;
    public List<View> viewsToDisable;
    public OnRequestListener onRequestListener;

    /**
     * Arguments follow field order exactly. Because several Strings and two booleans sit next to
     * each other, swapped arguments still compile and go unnoticed.
     */
    public RequestParams(ResponseCallback<List<T>, Z> responseReceiverList,
                         ResponseCallback<T, Z> responseReceiver,
                         DataConverter.Helper<T, Z> dataConverterHelper,
                         boolean getCachedResult, String requestId, String url,
                         Map<String, Object> parameters, Map<String, String> headers,
                         String body, boolean isAuthorizedRequest, String httpMethod,
                         List<View> viewsToDisable, OnRequestListener onRequestListener) {
        this.responseReceiverList = responseReceiverList;
        this.responseReceiver = responseReceiver;
        this.dataConverterHelper = dataConverterHelper;
        this.getCachedResult = getCachedResult;
        this.requestId = requestId;
        this.url = url;
        this.parameters = parameters;
        this.headers = headers;
        this.body = body;
        this.isAuthorizedRequest = isAuthorizedRequest;
        this.httpMethod = httpMethod;
        this.viewsToDisable = viewsToDisable;
        this.onRequestListener = onRequestListener;
    }

    public ResponseCallback<List<T>, Z> getResponseReceiverList() {
        return responseReceiverList;
    }

    public void setResponseReceiverList(ResponseCallback<List<T>, Z> responseReceiverList) {
        this.responseReceiverList = responseReceiverList;
    }

    public ResponseCallback<T, Z> getResponseReceiver() {
        return responseReceiver;
    }

    public void setResponseReceiver(ResponseCallback<T, Z> responseReceiver) {
        this.responseReceiver = responseReceiver;
    }

    public DataConverter.Helper<T, Z> getDataConverterHelper() {
        return dataConverterHelper;
    }

    public void setDataConverterHelper(DataConverter.Helper<T, Z> dataConverterHelper) {
        this.dataConverterHelper = dataConverterHelper;
    }

    public boolean isGetCachedResult() {
        return getCachedResult;
    }

    public void setGetCachedResult(boolean getCachedResult) {
        this.getCachedResult = getCachedResult;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isAuthorizedRequest() {
        return isAuthorizedRequest;
    }

    /**
     * The setter name drops the "is" prefix, while the getter keeps it as isAuthorizedRequest.
     */
    public void setAuthorizedRequest(boolean authorizedRequest) {
        isAuthorizedRequest = authorizedRequest;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public List<View> getViewsToDisable() {
        return viewsToDisable;
    }

    public void setViewsToDisable(List<View> viewsToDisable) {
        this.viewsToDisable = viewsToDisable;
    }

    public OnRequestListener getOnRequestListener() {
        return onRequestListener;
    }

    public void setOnRequestListener(OnRequestListener onRequestListener) {
        this.onRequestListener = onRequestListener;
    }
}
