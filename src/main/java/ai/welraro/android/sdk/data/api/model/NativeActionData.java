/*
 * Gson-mapped data for a native action: a method name with a list of string parameters, plus a
 * callback template and callback type read from the snake_case JSON keys. Each getter returns its
 * field as stored, which is null when the key was absent.
 */
package ai.welraro.android.sdk.data.api.model;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionData;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class NativeActionData implements BaseSmartActionData {

    public String method;
    public List<String> params;
    @SerializedName("callback_template")
    public String callbackTemplate;
    @SerializedName("callback_type")
    public String callbackType;

    public String getCallbackTemplate() {
        return callbackTemplate;
    }

    public String getCallbackType() {
        return callbackType;
    }

    public String getMethod() {
        return method;
    }

    public List<String> getParams() {
        return params;
    }
}
