/*
 * Posts to the URL passed as the first argument on a background thread and returns the
 * "access_token" field of the JSON reply. A bad URL, protocol error, I/O failure or unexpected
 * JSON is logged under the tag "LoginTask" and yields an empty string. onPostExecute does nothing
 * with the result.
 */
package com.vallelia.ajio.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import com.calvitro.mobile.data.WebServiceDataProvider;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.ProtocolException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginTask extends AsyncTask<String, Void, String> {
    public Activity context;
    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String ACCESS_TOKEN = "access_token_pref";

    public LoginTask(Application application, Activity context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        // The task must be started with at least one argument, or this throws
        // ArrayIndexOutOfBoundsException before the try block.
        String url = params[0];
        // The empty string stays the result whenever any caught failure occurs.
        String access_token = "";
        try {

            String responseString = WebServiceDataProvider.getResponse(context, url, false, "POST", null);

            JSONObject jsonObject = new JSONObject(responseString);
            // A reply without this key throws JSONException, which is caught below and leaves the
            // token empty.
            access_token = jsonObject.getString("access_token");

        } catch (MalformedURLException e) {
            Log.e("LoginTask", "Login request URL is malformed", e);
        } catch (ProtocolException e) {
            Log.e("LoginTask", "Login request protocol error", e);
        } catch (IOException e) {
            Log.e("LoginTask", "Login request failed", e);
        } catch (JSONException e) {
            Log.e("LoginTask", "Login reply is not the expected JSON", e);
        }
        return access_token;
    }

    @Override
    public void onPostExecute(String access_token) {

    }

}
