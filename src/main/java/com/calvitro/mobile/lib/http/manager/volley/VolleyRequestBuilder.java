package com.calvitro.mobile.lib.http.manager.volley;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.calvitro.mobile.lib.http.manager.volley.utils.PendingRequestResolveListener;
import com.calvitro.mobile.lib.http.response.DataResponseCallBack;
import com.calvitro.mobile.lib.http.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppVersionHelper;

/**
 * Builds Volley requests that carry client identification and the configured timeout.
 */
public class VolleyRequestBuilder {
    public Context context;
    public int defaultTimeInMs;
    public PendingRequestResolveListener pendingRequestResolveListener;

    public VolleyRequestBuilder(Context context,
                                PendingRequestResolveListener pendingRequestResolveListener,
                                int timeInMs) {
        this.context = context;
        this.pendingRequestResolveListener = pendingRequestResolveListener;
        defaultTimeInMs = timeInMs;

    }

    /**
     * method to set client details in header for http request
     */
    private void setClientDetails(Map<String, String> headers) {
        // client_type takes the form "Android/<SDK level>", for example "Android/33" on API level
        // 33.
        headers.put("client_type", new StringBuilder().append("Android")
                .append("/")
                .append(Build.VERSION.SDK_INT).toString());
        headers.put("client_version", AppVersionHelper.getVersionName(context));
    }

    /**
     * Builds a JSON request for a service call.
     *
     * @param callback         callback for the volley http response
     * @param APIName          name of service method
     * @param method           HTTP method as defined in {@link Request.Method}
     * @param url              URI of the service method
     * @param params           params to be sent to service
     * @param headers          headers to be sent to service
     * @param clientId         ad id added to the headers when not empty
     * @param authBearerHeader value handed to the request as its body
     * @return the configured request
     */
    @SuppressLint("LogNotTimber")
    public Request buildJsonObjectRequest(DataResponseCallBack callback, String APIName, int method,
                                          String url, Map<String, Object> params,
                                          Map<String, String> headers, String clientId, String authBearerHeader) {
        Request request;
        // headers must be non-null. If it is null, hasCookie is false and setClientDetails
        // dereferences it. Without Authorization, client details go into the headers. With
        // Authorization, they go into the query string for GET and POST only; other methods then
        // do not send them at all.
        boolean hasCookie = headers != null && headers.containsKey("Authorization");
        if (!hasCookie) {
            setClientDetails(headers);
        }
        // The ad id header is added only when non-empty, and it overwrites any existing ad_id.
        if (!TextUtils.isEmpty(clientId)) {
            headers.put("ad_id", clientId);
        }
        switch (method) {
            case Request.Method.GET:
                // For GET, all params move into the query string and the body params become empty.
                // A non-null caller map is modified in place.
                Map<String, Object> latestParams = params != null ? params : new HashMap<>();
                if (hasCookie) {
                    latestParams.put("client_type", new StringBuilder().append("Android")
                            .append("/")
                            .append(Build.VERSION.SDK_INT).toString());
                    latestParams.put("client_version", AppVersionHelper.getVersionName(context));
                }

                if (HttpUtils.ISPREVIEW)
                    latestParams.put("isPreview", true);

                // The query is appended here only when there is at least one param.
                if (latestParams.size() > 0) {

                    // The query is joined with "&" when the url already has "?", and with "?"
                    // otherwise.
                    if (url.contains("?"))
                        url = url + "&" + HttpUtils.parametersToUrl(latestParams);
                    else
                        url = url + "?" + HttpUtils.parametersToUrl(latestParams);

                }
                params = new HashMap<>();
                break;
            case Request.Method.POST:
                // POST keeps its body params; client details go into the query string
                Map<String, Object> urlParams = new HashMap<>();
                if (hasCookie) {
                    urlParams.put("client_type", new StringBuilder().append("Android")
                            .append("/")
                            .append(Build.VERSION.SDK_INT).toString());
                    urlParams.put("client_version", AppVersionHelper.getVersionName(context));
                }
                if (HttpUtils.ISPREVIEW)
                    urlParams.put("isPreview", true);

                if (urlParams.size() > 0) {

                    if (url.contains("?"))
                        url = url + "&" + HttpUtils.parametersToUrl(urlParams);
                    else
                        url = url + "?" + HttpUtils.parametersToUrl(urlParams);

                }
                break;
            default:
                // PUT, DELETE and any other method send empty body params.
                params = new HashMap<>();
        }

        request = new VolleyJsonRequestImpl(context,
                System.currentTimeMillis(), callback, APIName,
                method,
                headers, params, url, null, pendingRequestResolveListener, authBearerHeader);
        // JSON requests allow one retry.
        request.setRetryPolicy(new CustomRetryPolicy(defaultTimeInMs, 1,
                1.0f));
        return request;
    }

    /**
     * @param callback         callback for the volley http response
     * @param APIName          name of service method
     * @param method           HTTP method as defined in {@link Request.Method}
     * @param url              URI of the service method
     * @param params           params to be sent to service
     * @param headers          headers to be sent to service
     * @param clientId         ad id added to the headers when not empty
     * @param authBearerHeader value handed to the request as its body
     * @return the configured multipart request
     */
    @SuppressLint("LogNotTimber")
    public Request buildMultiPartRequest(DataResponseCallBack callback, String APIName, int method,
                                         String url, Map<String, Object> params,
                                         Map<String, String> headers, String clientId, String authBearerHeader) {
        Request request;
        boolean hasCookie = headers != null && headers.containsKey("Authorization");
        if (!hasCookie) {
            setClientDetails(headers);
        }
        if (!TextUtils.isEmpty(clientId)) {
            headers.put("ad_id", clientId);
        }
        switch (method) {
            case Request.Method.GET:
                Map<String, Object> latestParams = params != null ? params : new HashMap<>();
                if (hasCookie) {
                    latestParams.put("client_type", new StringBuilder().append("Android")
                            .append("/")
                            .append(Build.VERSION.SDK_INT).toString());
                    latestParams.put("client_version", AppVersionHelper.getVersionName(context));
                }
                if (HttpUtils.ISPREVIEW)
                    latestParams.put("isPreview", true);
                // In the multipart builder, the query is appended even when there are no params.
                if (url.contains("?"))
                    url = url + "&" + HttpUtils.parametersToUrl(latestParams);
                else
                    url = url + "?" + HttpUtils.parametersToUrl(latestParams);
                params = new HashMap<>();
                break;
            case Request.Method.POST:
                // POST keeps its body params; client details go into the query string
                Map<String, Object> urlParams = new HashMap<>();
                if (hasCookie) {
                    urlParams.put("client_type", new StringBuilder().append("Android")
                            .append("/")
                            .append(Build.VERSION.SDK_INT).toString());
                    urlParams.put("client_version", AppVersionHelper.getVersionName(context));
                }
                if (HttpUtils.ISPREVIEW)
                    urlParams.put("isPreview", true);
                if (url.contains("?"))
                    url = url + "&" + HttpUtils.parametersToUrl(urlParams);
                else
                    url = url + "?" + HttpUtils.parametersToUrl(urlParams);
                break;
            default:
                params = new HashMap<>();
        }

        request = new VolleyMultipartRequestImpl(context,
                System.currentTimeMillis(), callback, APIName,
                method,
                headers, params, url, null, pendingRequestResolveListener, authBearerHeader);

        // Zero retries, so a timed-out upload fails immediately. The backoff multiplier has no
        // effect without retries.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(defaultTimeInMs, 0,
                1.0f);
        request.setRetryPolicy(retryPolicy);
        return request;
    }
}
