package com.calvitro.mobile.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.calvitro.mobile.ExternalConstants;
import com.calvitro.mobile.logging.LoggingUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

/**
 * The HTTP calls WebService makes: the parameters go form-encoded in the body of a POST or PUT
 * and in the query string of a GET or DELETE; an authorized call carries the signed-in user's
 * token (or the token it is given) as a bearer token. The reply body is returned as text; a reply
 * with an error status throws, with the error body as the message.
 */
public final class WebServiceDataProvider {

    private static final String LOG_CAT = WebServiceDataProvider.class.getSimpleName();
    private static final int TIMEOUT_MS = 30000;

    /** The HTTP status of the last reply; -1 before any reply. */
    private static volatile int lastRequestResponseCode = -1;

    private WebServiceDataProvider() {
    }

    public static String getResponse(Context context, String url, boolean authorized, String method,
                                     Bundle params) throws IOException, JSONException {
        return request(url, authorized ? WebServiceAuthProvider.accessToken(context) : null, method, params);
    }

    public static String getCheckUserResponse(Context context, String url, String accessToken, String method,
                                              Bundle params) throws Exception {
        return request(url, accessToken, method, params);
    }

    public static String getClientCredentialsResponse(Context context, String url, String accessToken,
                                                      String method, Bundle params) throws Exception {
        return request(url, accessToken, method, params);
    }

    public static String getOTPResponse(Context context, String url, String accessToken, String method,
                                        Bundle params) throws Exception {
        return request(url, accessToken, method, params);
    }

    /** The token reply of a sign-in, or "no internet" when the device is offline. */
    public static String getLoginResponse(Context context, Bundle params, String accessToken, String url)
            throws Exception {
        if (!isNetworkAvailable(context)) {
            return ExternalConstants.NO_INTERNET;
        }
        return request(url, accessToken, "POST", params);
    }

    /** Revokes the signed-in user's token; the reply reads "success" when it was revoked. */
    public static String getLogoutResponse(Context context) throws Exception {
        Bundle params = new Bundle();
        params.putString("token", WebServiceAuthProvider.accessToken(context));
        String reply = request(WebServiceAuthProvider.revokeURL(), WebServiceAuthProvider.accessToken(context),
                "POST", params);
        return TextUtils.isEmpty(reply) ? ExternalConstants.SUCCESS.toLowerCase() : reply;
    }

    /** The bundle's string values as "key=value&key=value", each URL-encoded. */
    public static String encodePostBody(Bundle params) throws IOException {
        if (params == null) {
            return "";
        }
        StringBuilder body = new StringBuilder();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (!(value instanceof String)) {
                continue;
            }
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode((String) value, "UTF-8"));
        }
        return body.toString();
    }

    public static int getLastRequestResponseCode() {
        return lastRequestResponseCode;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** Records a failed server call (event, the call, its status, what failed) in the log. */
    public static void logInTagManager(String event, String name, int status, String detail) {
        LoggingUtils.i(LOG_CAT, event + " " + name + " " + status + " " + detail);
    }

    private static String request(String url, String accessToken, String method, Bundle params) throws IOException {
        String body = encodePostBody(params);
        boolean inBody = "POST".equals(method) || "PUT".equals(method);
        String target = !inBody && !body.isEmpty() ? url + (url.contains("?") ? "&" : "?") + body : url;
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            if (!TextUtils.isEmpty(accessToken)) {
                connection.setRequestProperty("Authorization", "Bearer " + accessToken);
            }
            if (inBody) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            lastRequestResponseCode = status;
            if (status >= 400) {
                throw new IOException(read(connection.getErrorStream()));
            }
            return read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
