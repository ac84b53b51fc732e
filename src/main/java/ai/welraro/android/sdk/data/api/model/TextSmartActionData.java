/*
 * Gson-mapped data for a text smart action: quick-reply actionables from quick_replies, a
 * free-form analytics map, and one actionable from mini_actionable.
 */
package ai.welraro.android.sdk.data.api.model;

import ai.welraro.android.sdk.data.api.hsl.Actionable;
import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionData;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

@Keep
public class TextSmartActionData implements BaseSmartActionData {

    @SerializedName("quick_replies")
    public List<Actionable> quickReplies;
    /**
     * Values keep the types Gson chooses for Object, such as strings, doubles for numbers, and
     * nested maps or lists.
     */
    public Map<String, Object> analytics;
    @SerializedName("mini_actionable")
    public Actionable miniActionable;

    public Map<String, Object> getAnalytics() {
        return analytics;
    }

    public Actionable getMiniActionable() {
        return miniActionable;
    }

    /**
     * Returns the quickReplies field itself, null when the JSON had no quick_replies.
     */
    public List<Actionable> getQuickRepliesList() {
        return quickReplies;
    }
}
