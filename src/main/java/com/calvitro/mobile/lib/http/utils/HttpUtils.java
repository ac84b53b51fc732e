package com.calvitro.mobile.lib.http.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Helpers of the commerce client for building request URLs, and its preview switch.
 */
public class HttpUtils {

    /**
     * Set when the app talks to the preview server; every request then asks for preview content
     * (isPreview=true). Shared by every caller in the process.
     */
    public static boolean ISPREVIEW;

    private static final String ENCODING_UTF8 = "UTF-8";

    /**
     * The parameters as URL query text, without a leading "?": values URL-encoded, keys as given,
     * entries with a null value left out; a null map gives "".
     */
    public static String parametersToUrl(Map<String, Object> parameters) {
        if (parameters == null) {
            return "";
        }
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            try {
                String value = URLEncoder.encode(entry.getValue().toString(), ENCODING_UTF8);
                if (s.length() > 0) {
                    s.append('&');
                }
                s.append(entry.getKey()).append('=').append(value);
            } catch (UnsupportedEncodingException ignored) {
                // UTF-8 is always supported
            }
        }
        return s.toString();
    }
}
