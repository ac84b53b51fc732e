/*
 * Static helpers for response handling. Two checks parse a body into each of two error shapes, one
 * with an errors list and one with a messages list, and report an error when either list is
 * non-empty; any parse failure is logged and counted as no error. Other helpers read a stream
 * fully into a string, open a raw resource, and write error JSON in the errors-list shape, either
 * converted from the messages shape or fixed for out-of-memory.
 */
package payment.ril.com.network.manager.volley.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payment.ril.com.network.Errors;
import payment.ril.com.network.NetworkError;
import payment.ril.com.services.utils.JsonUtils;

import unnamed.AppLogger;

public class RequestUtils {


    /**
     * Tries the errors-list shape first and skips the messages check when it matches. The argument
     * is passed unchanged to both parsers.
     */
    public static boolean isResponseContainsErrors(String base64Response) {
        return isResponseContainsErrorAsDataErrorClass(base64Response) ||
                isResponseContainsErrorAsMessageClass(base64Response);

    }

    /**
     * Returns false for a null parse result, a null or empty list, or any exception thrown while
     * parsing.
     */
    public static boolean isResponseContainsErrorAsDataErrorClass(String response) {
        boolean isResponseContainsError = false;
        try {
            NetworkError error = JsonUtils.fromJson(response, NetworkError.class);
            if (error != null && error.getErrors() != null && !error.getErrors().isEmpty()) {
                isResponseContainsError = true;
            }
        } catch (Exception e) {
            AppLogger.logger.error(e);
        }
        return isResponseContainsError;

    }

    public static boolean isResponseContainsErrorAsMessageClass(String response) {
        boolean isResponseContainsError = false;
        try {
            Errors error = JsonUtils.fromJson(response, Errors.class);
            if (error != null && error.getMessages() != null && !error.getMessages().isEmpty()) {
                isResponseContainsError = true;
            }
        } catch (Exception e) {
            AppLogger.logger.error(e);

        }
        return isResponseContainsError;

    }

    /**
     * Reads in 2048-byte chunks and always closes the given stream, so the caller gives up
     * ownership of it. On an IOException the bytes read so far are returned. The string is decoded
     * with the platform default charset.
     */
    public static String readFromInputStream(InputStream inputStream) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];

        int length;
        try {
            while ((length = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, length);
            }
            byteArrayOutputStream.close();
        } catch (IOException e) {
            AppLogger.logger.error(e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                AppLogger.logger.error(e);
            }
        }

        return byteArrayOutputStream.toString();
    }


    /**
     * The returned stream is open; readFromInputStream closes it after reading.
     */
    public static InputStream getInputStream(Context context, int resourceId) {
        return context.getResources().openRawResource(resourceId);
    }

    public static String convertMessageClassToDataErrorClass(Errors errors) {
        JSONObject dataError = new JSONObject();
        JSONArray dError = new JSONArray();
        try {
            // The array is attached before it is filled, and the object keeps a reference to it,
            // so entries added later still appear, e.g. {"errors":[{"type":"k","message":"v"}]}.
            dataError.put("errors", dError);
            // getMessages must not return null; an empty list yields {"errors":[]}.
            for (Errors.Messages message : errors.getMessages()) {
                JSONObject obj = new JSONObject();
                obj.put("type", message.getKey());
                obj.put("message", message.getValue());
                dError.put(obj);
            }
        } catch (JSONException e1) {
            // On a failure midway, the JSON built so far is still returned.
            AppLogger.logger.error(e1);
        }
        return dataError.toString();
    }


    public static String getErrorClassForOOM(){
        JSONObject dataError = new JSONObject();
        JSONArray dError = new JSONArray();
        try {
            dataError.put("errors", dError);
            JSONObject obj = new JSONObject();
            obj.put("type", "Out Of Memory");
            obj.put("message", "Oops something went wrong");
            dError.put(obj);
        } catch (JSONException e1) {
            AppLogger.logger.error(e1);
        }
        return dataError.toString();
    }
}
