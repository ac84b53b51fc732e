/*
 * Builds Volley JSON requests from a context, pending-request listener and timeout fixed at
 * construction. Client details go into the headers unless the caller's headers hold an
 * Authorization entry; in that case they are appended to the URL query instead. GET puts all
 * parameters in the query and sends an empty body, while POST appends only the client and preview
 * flags to the URL and sends the parameters as the body.
 */
package payment.ril.com.network.manager.volley;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import payment.ril.com.network.manager.volley.util.PendingRequestResolveListener;
import payment.ril.com.network.response.DataResponseCallBack;
import payment.ril.com.network.utils.HttpUtils;
import com.drarorel.ril.core.utils.CoreUtils;

public class VolleyRequestBuilder {

    public Context context;
    public PendingRequestResolveListener pendingRequestResolveListener;

    public static final int DEFAULT_MAX_RETRIES = 0;
    public static final float DEFAULT_BACKOFF_MULT = 0.0F;
    /**
     * Initial timeout in milliseconds. With one retry and a multiplier of 1.0, Volley's
     * DefaultRetryPolicy doubles it for the retry, e.g. 10000 then 20000.
     */
    public int defaultTimeInMs;

    public VolleyRequestBuilder(
            Context context,
            PendingRequestResolveListener pendingRequestResolveListener,
            int defaultTimeout) {

        this.context = context;
        this.pendingRequestResolveListener = pendingRequestResolveListener;
        this.defaultTimeInMs = defaultTimeout;

    }

    /**
     * May add entries to the caller's dataRequest map and, for GET, to the caller's params map,
     * since both maps are used directly.
     */
    @SuppressLint("LogNotTimber")
    public Request buildJsonObjectRequest(
            DataResponseCallBack dataResponseCallBack,
            String isDate, int method,
            String url, Map<String, Object> params,
            Map<String, String> dataRequest,
            String isSegment,
            String encryption) {

        // Only an exact "Authorization" key counts, and a null header map counts as none.
        boolean isCookie = false;
        if (dataRequest != null) {
            if (dataRequest.containsKey("Authorization")) {
                isCookie = true;
            }
        }

        // without an Authorization header the client details go into the headers
        if (!isCookie) {
            if (dataRequest == null) {
                // A fresh map lets the client details be set, and it becomes the request's header
                // map.
                dataRequest = new HashMap<>();
            }
            setClientDetails(dataRequest);
        }

        Map<String, Object> requestParam;
        switch (method) {

            case Request.Method.GET:
                requestParam = new HashMap<>();
                Map<String, Object> queryParams;
                if (params != null)
                    queryParams = params;
                else
                    queryParams = new HashMap<>();

                // Client details were kept out of the headers in this case, so they travel as
                // query parameters.
                if (isCookie) {
                    queryParams.put("client_type", "Android/" + Build.VERSION.SDK_INT);
                    queryParams.put("client_version", CoreUtils.getVersionName(context));
                }

                if (HttpUtils.ISPREVIEW) {
                    queryParams.put("isPreview", true);
                }

                // Appends with "&" when a query already exists, e.g. "/items?page=2" gets "&" plus
                // the encoded parameters; otherwise it starts a query with "?".
                if (url.contains("?"))
                    url = url + "&" + HttpUtils.parametersToUrl(queryParams);
                else
                    url = url + "?" + HttpUtils.parametersToUrl(queryParams);
                break;
            case Request.Method.POST:
                Map<String, Object> postQueryParams = new HashMap<>();
                if (isCookie) {
                    postQueryParams.put("client_type", "Android/" + Build.VERSION.SDK_INT);
                    postQueryParams.put("client_version", CoreUtils.getVersionName(context));
                }

                if (HttpUtils.ISPREVIEW) {
                    postQueryParams.put("isPreview", true);
                }

                if (url.contains("?"))
                    url = url + "&" + HttpUtils.parametersToUrl(postQueryParams);
                else
                    url = url + "?" + HttpUtils.parametersToUrl(postQueryParams);
                // The body is the caller's params as given, possibly null.
                requestParam = params;
                break;

            default:
                // Other methods get an empty body and an unchanged URL.
                requestParam = new HashMap<>();

        }
        if (params != null)
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                new StringBuilder("Key: ").append(entry.getKey()).append(" Value: ").append(entry.getValue()).toString();
            }

        // The start time is taken here, at build time.
        VolleyJsonRequestImpl volleyJsonRequest = new VolleyJsonRequestImpl(
                context, System.currentTimeMillis(), dataResponseCallBack, isDate, method,
                dataRequest, requestParam, url, null, pendingRequestResolveListener, isSegment,
                encryption);
        volleyJsonRequest.setRetryPolicy(new DefaultRetryPolicy(defaultTimeInMs, 1, 1.0F));

        return volleyJsonRequest;

    }

    /**
     * Overwrites any existing client_type or client_version entries, e.g. client_type becomes
     * "Android/33".
     */
    private void setClientDetails(Map<String, String> headers) {
        headers.put("client_type", "Android/" + Build.VERSION.SDK_INT);
        headers.put("client_version", CoreUtils.getVersionName(context));
    }

}
