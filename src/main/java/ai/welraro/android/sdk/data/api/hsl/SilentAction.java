/*
 * Gson model for an action made of a type string and a JsonObject holding its data as raw JSON.
 * Unlike the payload classes here, it is not Parcelable.
 */
package ai.welraro.android.sdk.data.api.hsl;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.gson.JsonObject;

/**
 * Class definition for Silent actions.
 */
@Keep
public class SilentAction {
    /**
     * Two known string values for the type field.
     */
    public static final String TYPE_REMINDERS = "NON_UI_REMINDERS";
    public static final String TYPE_APP_SHORTCUT = "APP_SHORTCUT";

    public String type;
    public JsonObject data;

    public JsonObject getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    @Keep
    @Retention(RetentionPolicy.SOURCE)
    public @interface SilentActionType {
    }
}
