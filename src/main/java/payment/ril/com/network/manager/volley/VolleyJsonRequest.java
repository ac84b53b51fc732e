package payment.ril.com.network.manager.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

import payment.ril.com.network.utils.ConnectionUtils;
import payment.ril.com.network.utils.HttpUtils;

/**
 * A request for retrieving a T type response body.
 */
public abstract class VolleyJsonRequest<T> extends Request<T> {
    /** Listener to receive the parsed response. */
    public final Response.Listener<T> listener;

    /**
     * Creates a new request with the given method.
     *
     * @param method the request {@link Method} to use
     * @param url URL to fetch the string at
     * @param requestBody A {@link JSONObject} request body; it is not used by this class.
     * @param listener Listener to receive the response
     * @param errorListener Error listener, or null to ignore errors
     */
    public VolleyJsonRequest(int method, String url, JSONObject requestBody,
                             Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // requestBody is not stored; the body comes from getBody() in subclasses.
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public void deliverResponse(T response) {
        // Copied to a local before the null check; a request built without a listener silently
        // drops the response.
        Response.Listener<T> listener = this.listener;
        if (listener != null) {
            listener.onResponse(response);
        }
    }
    /**
     * The body is added to Volley's own key so that requests to the same URL with different bodies
     * get separate cache entries.
     */
    @Override
    public String getCacheKey() {
        String body = null;
        try {
            byte[] bodyByte = getBody();
            body = new String(bodyByte);
        } catch (AuthFailureError e) {
            ConnectionUtils.logExceptionInFabric(e);
        }
        String method = super.getCacheKey();
        return HttpUtils.generateCacheKey(method, body);
    }
}
