/*
 * Plain response envelope with an error string, a success flag and a raw data object; the no-arg
 * constructor sets failure, an empty error and null data as defaults.
 */
package ai.welraro.android.sdk.data.api;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;

@Keep
public class BaseApiResponse {
    public final String error;
    public final boolean success;
    public final JsonObject data;

    public BaseApiResponse() {
        this.data = null;
        this.error = "";
        this.success = false;
    }

    public JsonObject getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

}
