/*
 * Builds a Volley request whose answer is a String. The constructor gives a VolleyErrorListener to
 * Volley and keeps a VolleySuccessHandler for deliverResponse, and both share the same context,
 * request id, start time and callback. Volley reads getHeaders, getBody and getBodyContentType
 * while sending, then calls parseNetworkResponse and passes its result to deliverResponse. The
 * cart list's answer gets a cache entry that expires at once. Every other answer gets the entry
 * Volley builds from the server's headers.
 */
package com.calvitro.mobile.lib.http.manager.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.calvitro.mobile.lib.http.manager.volley.utils.PendingRequestResolveListener;
import com.calvitro.mobile.lib.http.response.DataResponseCallBack;
import com.calvitro.mobile.lib.http.utils.HttpUtils;
import com.drarorel.ril.core.datastore.AppSettingsPreferences;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AppLogger;

/**
 * The commerce client's request with a string answer (VolleyRequestBuilder.buildJsonObjectRequest).
 * Its body is the body string it is given (a JSON document) or else its params, url-encoded. The
 * answer goes to the callback through VolleySuccessHandler / VolleyErrorListener; the cart list's
 * answer is kept in Volley's cache (see CacheHeaderProvider) and its url remembered.
 */
public class VolleyJsonRequestImpl extends Request<String> {

    /**
     * Logged with each answer, and compared case-insensitively with the two cart list ids in
     * parseNetworkResponse.
     */
    public String requestId;
    public long startTime;
    public DataResponseCallBack dataResponseCallBack;
    public Context context;
    /**
     * Read only by getBody, and only when body is null.
     */
    public Map<String, Object> bodyParams;
    public Map<String, String> headers;
    public String url;
    /**
     * When non-null, it takes the place of bodyParams and switches the content type to JSON.
     */
    public String body;
    private final Response.Listener<String> listener;

    public VolleyJsonRequestImpl(Context context, long startTime, DataResponseCallBack dataResponseCallBack,
                                 String requestId, int method, Map<String, String> headers,
                                 Map<String, Object> bodyParams, String url, JSONObject jsonRequest,
                                 PendingRequestResolveListener pendingRequestResolveListener, String body) {
        // The error listener goes to Volley's constructor, so Volley itself routes failures to it
        // and none pass through deliverResponse.
        super(method, url, new VolleyErrorListener(context, requestId, startTime, dataResponseCallBack));
        this.listener = new VolleySuccessHandler(context, requestId, startTime, dataResponseCallBack,
                pendingRequestResolveListener);
        this.context = context;
        this.startTime = startTime;
        this.dataResponseCallBack = dataResponseCallBack;
        this.requestId = requestId;
        this.headers = headers;
        this.bodyParams = bodyParams;
        this.url = url;
        this.body = body;
    }

    @Override
    protected void deliverResponse(String response) {
        // Receives the String that parseNetworkResponse wrapped in Response.success.
        listener.onResponse(response);
    }

    @Override
    public byte[] getBody() {
        if (body != null) {
            // For example, body "{\"a\":1}" is sent as its UTF-8 bytes, and bodyParams is ignored.
            return body.getBytes(StandardCharsets.UTF_8);
        }
        // For example, {q=shoe, page=2} becomes "q=shoe&page=2", in the map's iteration order. A
        // null map, or one whose values are all null, gives an empty body.
        String params = bodyParams == null ? null : HttpUtils.parametersToUrl(bodyParams);
        return TextUtils.isEmpty(params) ? new byte[0] : params.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        // Without a body, Volley's form-urlencoded type applies, which matches the url-encoded
        // params that getBody writes.
        return body != null ? "application/json; charset=utf-8" : super.getBodyContentType();
    }

    @Override
    public Map<String, String> getHeaders() {
        // Volley gets a copy, so the caller's map is not exposed to it. Null headers give an empty
        // immutable map.
        return headers != null ? new HashMap<>(headers) : Collections.<String, String>emptyMap();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            AppLogger.tag("VolleyJsonRequestImpl").d(" requestId = " + requestId + " networkTime = "
                    + response.networkTimeMs + " payload size = " + response.data.length);
            String finalString = new String(response.data, StandardCharsets.UTF_8);
            // Both the signed-in and the anonymous cart list take this branch. The url is stored
            // under the "carturl" preference before the entry is built.
            if ("GetCartList".equalsIgnoreCase(requestId) || "GetAnonymousCartList".equalsIgnoreCase(requestId)) {
                if (url != null) {
                    new AppSettingsPreferences(context).putPreference("carturl", url);
                }
                return Response.success(finalString, CacheHeaderProvider.customizeCacheHeader(response, context));
            }
            // parseCacheHeaders returns null when the headers forbid caching, and the answer is
            // then not cached.
            return Response.success(finalString, HttpHeaderParser.parseCacheHeaders(response));
        } catch (OutOfMemoryError oom) {
            AppLogger.instance.e(oom);
            // A body too large to turn into a String becomes a ParseError, which
            // VolleyErrorListener reports as "ParsingError".
            return Response.error(new ParseError(oom));
        }
    }
}
