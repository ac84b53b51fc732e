/*
 * Holds the shared strings for building REST requests (content types, query separators, the UTF-8
 * charset name and HTTP verbs) plus small helpers that use them. parametersToUrl turns a map into
 * a form-encoded query string using the separator constants, and generateCacheKey joins a URL with
 * such a string to form a key.
 */
package payment.ril.com.network.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Helper constants and methods for building REST requests.
 */
public class HttpUtils {
    public static final String TAG = "payment.ril.com.network.utils.HttpUtils";

    //Content type
    public static final String CONTENT_TYPE_JSON = "application/json";
    public static final String CONTENT_TYPE_URLENC = "application/x-www-form-urlencoded";

    /**
     * Constants
     */
    public static final String PREVIEW_PROD = "Preview_Prod";
    /**
     * Mutable global flag with no initializer, so it reads false until some caller sets it.
     */
    public static boolean ISPREVIEW;

    public static final String URL_PARAMETERS_EQUALS = "=";
    public static final String URL_AMPERSTAND = "&";
    public static final String URL_QUESTION_MARK = "?";

    public static final String ENCODING_UTF8 = "UTF-8";

    // Rest methods.
    public static final String HTTP_METHOD_GET = "GET";
    public static final String HTTP_METHOD_POST = "POST";
    public static final String HTTP_METHOD_PUT = "PUT";
    public static final String HTTP_METHOD_DELETE = "DELETE";

    /**
     * Construct the parameters string from parameters.
     *
     * @param parameters The list of parameters.
     * @return {@link String} The parameters string.
     */
    public static String parametersToUrl(Map<String, Object> parameters) {
        // A null map yields the empty string; an empty map leaves the builder empty and also
        // returns the empty string.
        if (parameters != null) {
            StringBuilder s = new StringBuilder();
            // Pairs come out in the map's own iteration order, so a HashMap gives no fixed order.
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                // Entries with a null value are dropped entirely, key included.
                if (value != null) {
                    try {
                        // Only the value is encoded and keys are appended raw; for example {q="a
                        // b&c"} gives q=a+b%26c, since URLEncoder writes a space as a plus.
                        value = URLEncoder.encode(value.toString(), ENCODING_UTF8);
                        // The ampersand goes before every pair except the first one written, so
                        // skipped entries leave no stray separators.
                        if (s.length() > 0) {
                            s.append(URL_AMPERSTAND);
                        }

                        s.append(key).append(URL_PARAMETERS_EQUALS).append(value);
                    } catch (UnsupportedEncodingException e) {
                    }
                }
            }
            return s.toString();
        }

        return "";
    }


    public static String generateCacheKey(String url, String urlEncodeParams) {
        // Plain concatenation with no separator between the parts, so "/cart" and "a=1" give
        // "/carta=1".
        return url + urlEncodeParams;
    }


    public static String encode(String url) {
        // Replaces only literal spaces with %20; other characters pass through unchanged, and a
        // null url throws NullPointerException.
        return url.replaceAll(" ", "%20");
    }

}
