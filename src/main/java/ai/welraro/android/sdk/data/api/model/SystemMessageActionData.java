/*
 * Smart-action data for the system message widget, mapped by Gson: the JSON key event_name fills
 * eventName and the payload object is parsed into a SystemMessagePayload.
 */
package ai.welraro.android.sdk.data.api.model;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionData;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Specific to system message widget
 */
@Keep
public class SystemMessageActionData implements BaseSmartActionData {

    @SerializedName("event_name")
    public String eventName;
    public SystemMessagePayload payload;

    public String getEventName() {
        return eventName;
    }

    public SystemMessagePayload getPayload() {
        return payload;
    }
}
