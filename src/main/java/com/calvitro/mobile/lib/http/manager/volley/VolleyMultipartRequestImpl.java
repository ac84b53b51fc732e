/*
 * Builds and parses multipart/form-data Volley requests for the HTTP manager. getBody writes each
 * string from getParams() as a text part, then the DataPart found under the "avatar" body
 * parameter as a file part named "file", then the closing boundary. All three writes use the
 * single boundary fixed when the instance is created. getBodyContentType advertises that same
 * boundary. parseNetworkResponse decodes the reply as UTF-8, and for the two cart request ids it
 * records the request URL in app preferences and uses customized cache headers.
 */
package com.calvitro.mobile.lib.http.manager.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.calvitro.mobile.lib.http.manager.volley.utils.PendingRequestResolveListener;
import com.calvitro.mobile.lib.http.response.DataResponseCallBack;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AppLogger;
import com.drarorel.ril.core.datastore.AppSettingsPreferences;

public class VolleyMultipartRequestImpl extends VolleyMultipartRequest {
    public final String twoHyphens = "--";
    public final String lineEnd = "\r\n";
    /**
     * Set once per instance from the creation time. It must stay constant, because
     * getBodyContentType and every part delimiter in getBody reuse this exact value.
     */
    public final String boundary = "apiclient-" + System.currentTimeMillis();
    public Map<String, Object> bodyParams;
    public Map<String, String> headers;
    public Context context;
    public String url;
    public AppSettingsPreferences appSettingsPreferences;
    public String requestId;
    public String body;

    public VolleyMultipartRequestImpl(Context context,
                                      long startTime,
                                      DataResponseCallBack callback,
                                      String requestId, int method,
                                      Map<String, String> headers,
                                      Map<String, Object> bodyParams,
                                      String url, JSONObject body,
                                      PendingRequestResolveListener pendingRequestResolveListener,
                                      String authBearerHeader) {
        super(method, url, body,
                new VolleySuccessHandler(context, requestId, startTime, callback, pendingRequestResolveListener),
                new VolleyErrorListener(context, requestId, startTime, callback));
        this.context = context;
        this.requestId = requestId;
        this.headers = headers;
        // Read only by parseNetworkResponse, to store the cart URL.
        appSettingsPreferences = new AppSettingsPreferences(context);
        this.bodyParams = bodyParams;
        this.url = url;
        // The body field holds the authBearerHeader argument, not the JSONObject that is passed to
        // the superclass.
        this.body = authBearerHeader;
    }

    /**
     * Writes one file part: the opening delimiter, a Content-Disposition with the field name and
     * file name, an optional Content-Type line, a blank line, the raw bytes, and a CRLF that ends
     * the part.
     */
    private void buildDataPart(DataOutputStream dataOutputStream, DataPart dataFile, String inputName) throws IOException {
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
        dataOutputStream.write(("Content-Disposition: form-data; name=\"" + inputName + "\"; filename=\"" + dataFile.getFileName() + "\"" + lineEnd).getBytes(getParamsEncoding()));
        // A null or blank type omits the Content-Type header entirely, so no empty header line is
        // sent.
        if (dataFile.getType() != null && !dataFile.getType().trim().isEmpty()) {
            dataOutputStream.writeBytes("Content-Type: " + dataFile.getType() + lineEnd);
        }
        dataOutputStream.writeBytes(lineEnd);

        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(dataFile.getContent());
        int bytesAvailable = fileInputStream.available();

        // The content is copied in chunks of at most 1 MiB. For 2.5 MiB of content the chunks are
        // 1 MiB, 1 MiB and 0.5 MiB.
        int maxBufferSize = 1024 * 1024;
        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
        byte[] buffer = new byte[bufferSize];

        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

        // When nothing is left, available() is 0, the read length becomes 0 and read returns 0,
        // which ends the loop. Empty content writes no bytes at all.
        while (bytesRead > 0) {
            dataOutputStream.write(buffer, 0, bufferSize);
            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }
        // This CRLF keeps the next boundary line on its own line.
        dataOutputStream.writeBytes(lineEnd);
    }

    /**
     * Names and values are encoded with the request's params encoding.
     */
    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
        dataOutputStream.write(("Content-Disposition: form-data; name=\"" +
                parameterName + "\"" + lineEnd).getBytes(getParamsEncoding()));
        dataOutputStream.writeBytes(lineEnd);
        dataOutputStream.write((parameterValue + lineEnd).getBytes(getParamsEncoding()));
    }

    private void dataParse(DataOutputStream dataOutputStream, DataPart dataFile) throws IOException {
        if (dataFile != null)
            buildDataPart(dataOutputStream, dataFile, "file");
    }

    /**
     * Writes one text part per map entry, in the map's iteration order.
     */
    private void textParse(DataOutputStream dataOutputStream, Map<String, String> params, String encoding) throws IOException {

        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                buildTextPart(dataOutputStream, entry.getKey(), entry.getValue());
            }
        } catch (UnsupportedEncodingException uee) {

            // UnsupportedEncodingException is an IOException, so it would otherwise reach getBody
            // and yield a null body. Here it is rethrown unchecked with the encoding name.
            throw new RuntimeException("Encoding not supported: " + encoding, uee);
        }
    }

    @Override
    public String getBodyContentType() {
        // There is no space after the semicolon, and the boundary must match the one written in
        // getBody byte for byte.
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The body is built fully in memory, so file size directly sets how much memory a request
        // needs.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            // populate text payload
            Map<String, String> params = getParams();
            // A null or empty params map adds no text parts. The body can then hold only the file
            // part and the closing delimiter.
            if (params != null && params.size() > 0) {
                textParse(dos, params, getParamsEncoding());
            }

            // populate data byte payload
            DataPart dataPart = getByteData();
            if (dataPart != null)
                dataParse(dos, dataPart);

            // close multipart form data after text and file data
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

            return bos.toByteArray();
        } catch (IOException e) {
            // Any IOException while writing makes the body null instead of returning a partial
            // body.
            return null;
        }
    }

    /**
     * Custom method handle data payload.
     *
     * @return data part stored under the "avatar" body parameter
     */
    public DataPart getByteData() throws AuthFailureError {
        // Requires bodyParams to be non-null. An "avatar" entry, if present, must be a DataPart or
        // the cast throws ClassCastException. A missing entry gives null and no file part.
        return (DataPart) bodyParams.get("avatar");
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // populate headers payload

        return headers == null ? super.getHeaders() : headers;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            int statusCode = response.statusCode;
            AppLogger.tag("VolleyJsonRequestImpl").d(" requestId = " + requestId + " networkTime = " +
                    response.networkTimeMs + " payload size = " + response.data.length);
            // The charset is always UTF-8 and ignores any charset in the response headers.
            String finalString = new String(response.data, StandardCharsets.UTF_8);
            // The match is case-insensitive. For these two ids only, the URL is stored under
            // "carturl" before the result is built.
            if (requestId.equalsIgnoreCase("GetCartList") || requestId.equalsIgnoreCase("GetAnonymousCartList")) {
                if (url != null) {
                    appSettingsPreferences.putPreference("carturl", url);
                }
                return Response.success(finalString, CacheHeaderProvider.customizeCacheHeader(response, context));
            }
            return Response.success(finalString, HttpHeaderParser.parseCacheHeaders(response));

        } catch (OutOfMemoryError oom) {
            AppLogger.instance.e(oom);
            // Running out of memory while logging or decoding is reported to Volley as a
            // ParseError rather than crashing the network thread.
            return Response.error(new ParseError(oom));
        }
    }
}
