package com.calvitro.mobile.lib.http.manager.volley;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * A multipart request whose response body is read as text and handed to its listener; the
 * subclass writes the parts (getBody) and parses the response.
 */
public abstract class VolleyMultipartRequest extends Request<String> {

    /** Receives the parsed response. */
    public final Response.Listener<String> listener;

    /** The JSON request body is not kept: the parts come from getBody() of the subclass. */
    public VolleyMultipartRequest(int method, String url, JSONObject requestBody,
                                  Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(String response) {
        Response.Listener<String> listener = this.listener;
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
