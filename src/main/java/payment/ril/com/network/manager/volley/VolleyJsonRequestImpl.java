/*
 * A Volley request that sends either a raw payload or URL-encoded parameters, with caller-supplied
 * headers and content type, and turns the reply into a String. The constructor wires a
 * VolleySuccessHandler and a VolleyErrorListener that share this request's id, start time and
 * callback, so success and failure report elapsed time from the same start. parseNetworkResponse
 * routes HTML replies to the callback's HTML path and everything else to normal delivery. An
 * OutOfMemoryError while parsing becomes a ParseError for the error listener.
 */
package payment.ril.com.network.manager.volley;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import payment.ril.com.network.manager.volley.util.PendingRequestResolveListener;
import payment.ril.com.network.response.DataResponse;
import payment.ril.com.network.response.DataResponseCallBack;
import payment.ril.com.network.utils.HttpUtils;
import payment.ril.com.ui.web.WebViewActivity;

import unnamed.AppLogger;

/**
 * The volley implementation of a request with a string response.
 */

public class VolleyJsonRequestImpl extends VolleyJsonRequest {

    public String requestId;

    public long startTime;

    public DataResponseCallBack dataResponseCallBack;

    public Context context;

    /**
     * Form parameters, used for the body only when body is null.
     */
    public Map<String, Object> bodyParams;
    public Map<String, String> headers;

    public String url;

    public String body;

    public String contentType;


    public VolleyJsonRequestImpl(Context context, long startTime, DataResponseCallBack dataResponseCallBack,
                                 String requestId, int method, Map<String, String> headers,
                                 Map<String, Object> bodyParams, String url,
                                 JSONObject jsonRequest, PendingRequestResolveListener pendingRequestResolveListener
            , String body, String contentType) {
        super(method, url, jsonRequest, new VolleySuccessHandler(context, requestId,
                startTime, dataResponseCallBack, pendingRequestResolveListener), new VolleyErrorListener(context,
                requestId, startTime, dataResponseCallBack));
        this.context = context;
        this.startTime = startTime;
        this.dataResponseCallBack = dataResponseCallBack;
        this.requestId = requestId;
        this.headers = headers;
        this.bodyParams = bodyParams;
        this.url = url;
        this.body = body;
        this.contentType = contentType;
    }

    @Override
    public byte[] getBody() {
        // A non-null payload wins over bodyParams even when both are given; both encodings use the
        // platform default charset.
        if (body != null) {
            return body.getBytes();
        } else {
            String params = HttpUtils.parametersToUrl(bodyParams);
            // When the params produce an empty string, a zero-length body is sent rather than
            // null.
            if (!TextUtils.isEmpty(params)) {
                return params.getBytes();
            } else {
                return new byte[0];//empty body
            }
        }
    }

    @Override
    public String getBodyContentType() {
        return contentType;
    }

    @Override
    public Map<String, String> getHeaders() {
        if (headers != null) {
            // A copy is handed to Volley, so the caller's map is not shared with the request.
            return new HashMap<>(headers);
        } else {
            return Collections.emptyMap();
        }
    }


    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            int statusCode = response.statusCode;
            AppLogger.tag("VolleyJsonRequestImpl")
                    .d(" requestId = " + requestId +
                            " networkTime = " + response.networkTimeMs
                            + " payload size = " + response.data.length);

            String json = new String(response.data);
            String contentType = null;
            if (response.headers != null) {
                contentType = response.headers.get("Content-Type");
            }

            // HTML is only diverted when a callback exists. The caller then receives the page
            // through onResponseHtml, and the success listener gets the placeholder string instead
            // of the page.
            if (contentType != null && contentType.contains("text/html")) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("html", json);
                long todayTimeMs = System.currentTimeMillis();
                if (dataResponseCallBack != null) {
                    dataResponseCallBack.onResponseHtml(DataResponse.createSuccessResponse(json, true,
                            System.currentTimeMillis() - startTime, todayTimeMs));
                    return Response.success("htmlcontent", HttpHeaderParser.parseCacheHeaders(response));

                }
            }
            // Other content, including HTML when there is no callback, is decoded as UTF-8 and
            // cached according to the response's cache headers.
            return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
        } catch (OutOfMemoryError e) {
            AppLogger.instance.e(e);
            return Response.error(new ParseError(e));
        }
    }
}
