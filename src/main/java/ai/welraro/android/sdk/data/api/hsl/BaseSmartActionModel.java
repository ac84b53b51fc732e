/*
 * Gson-mapped smart action message with text, a title and subtitle, a SmartActionType and a data
 * object whose class is the type parameter T. It also has flags for opening the mic and disabling
 * alerts, and keeps its silent actions and fields as raw JSON arrays.
 */
package ai.welraro.android.sdk.data.api.hsl;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

@Keep
public class BaseSmartActionModel<T extends BaseSmartActionData> {

    public String text;
    public String title;
    public String subtitle;
    public SmartActionType type;
    public T data;
    @SerializedName("mic_auto_open")
    public boolean autoOpenMic;
    @SerializedName("disable_alert_notification")
    public boolean notificationDisabled;
    @SerializedName("silent_actions")
    public JsonArray silentActions;
    @SerializedName("voice_text")
    public String voiceText;
    public JsonArray fields;

    public BaseSmartActionModel() {
    }

    public String getText() {
        return text;
    }

    public SmartActionType getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    /**
     * autoOpenMic is read from mic_auto_open and notificationDisabled from
     * disable_alert_notification; both default to false when they are absent.
     */
    public boolean autoOpenMic() {
        return autoOpenMic;
    }

    public boolean isNotificationDisabled() {
        return notificationDisabled;
    }

    public JsonArray getSilentActions() {
        return silentActions;
    }

    public String getVoiceText() {
        return voiceText;
    }

    @Keep
    public enum SmartActionType {
        CAROUSEL,
        BUTTON,
        RECEIPT,
        TAB_LIST,
        BANNERS,
        TEXT,
        SILENT,
        SYSTEM,
        NATIVE_ACTION,
        FORM
    }
}
