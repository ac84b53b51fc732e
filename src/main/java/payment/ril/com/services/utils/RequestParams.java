/*
 * Carries every setting for one network request in a single mutable object: where the result goes,
 * how it is converted, and what is sent. T is the item type and Z the error type, as in
 * ResponseCallback. Two callback slots let a request deliver either one T or a List<T>. Fields are
 * public and also have getters and setters, so both routes change the same state, and nothing is
 * checked or copied.
 */
package payment.ril.com.services.utils;

import android.view.View;

import java.util.List;
import java.util.Map;

import payment.ril.com.network.converter.DataConverter;
import payment.ril.com.network.listener.OnRequestListener;
import payment.ril.com.network.response.ResponseCallback;

public class RequestParams<T, Z> {

    /**
     * Receives results when the response is a list of T; responseReceiver is the slot for a single
     * T.
     */
    public ResponseCallback<List<T>, Z> responseReceiverList;
    public ResponseCallback<T, Z> responseReceiver;
    /**
     * Uses the same T and Z as the callbacks, so converted data fits their types.
     */
    public DataConverter.Helper<T, Z> dataConverterHelper;
    public boolean getCachedResult;
    public String requestId;
    public String url;
    /**
     * Same Map<String, Object> shape that JsonUtils.getJsonBody turns into a JSON body, where null
     * values become empty strings.
     */
    public Map<String, Object> parameters;
    public Map<String, String> headers;
    public String body;
    public boolean isAuthorizedRequest;
    public String httpMethod;
    /**
     * Only stored and returned here; this class does nothing with the views.
     */
    public List<View> viewsToDisable;
    public OnRequestListener onRequestListener;
    public String contenttype;

    /**
     * Stores every argument by reference with no null checks. Maps and lists the caller changes
     * afterwards therefore change this request too.
     */
    public RequestParams(ResponseCallback<List<T>, Z> responseReceiverList, ResponseCallback<T, Z> responseReceiver,
                         DataConverter.Helper<T, Z> dataConverterHelper, boolean getCachedResult, String requestId,
                         String url, Map<String, Object> parameters, Map<String, String> headers, String body,
                         boolean isAuthorizedRequest , String httpMethod, List<View> viewsToDisable, OnRequestListener onRequestListener, String contenttype) {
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
        this.contenttype = contenttype;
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

    public boolean isAuthorizedRequest() {
        return isAuthorizedRequest;
    }

    /**
     * Writes the isAuthorizedRequest field, which the getter of the same name reads.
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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public OnRequestListener getOnRequestListener() {
        return onRequestListener;
    }

    public void setOnRequestListener(OnRequestListener onRequestListener) {
        this.onRequestListener = onRequestListener;
    }

    /**
     * The accessors keep the lowercase field name contenttype.
     */
    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }
}
