/*
 * Gson-mapped list response: a list of objects of type T plus the raw meta JSON object.
 */
package ai.welraro.android.sdk.data.api;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.JsonObject;

public class ApiResponse<T> {

    @Keep
    public final List<T> objects = null;

    @Keep
    public JsonObject meta;

}
