package ai.welraro.android.sdk.data.api.model.receipt;

import ai.welraro.android.sdk.data.api.hsl.Actionable;
import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionData;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/** The data of a receipt smart action: its actions and analytics, as a text action carries them. */
@Keep
public class ReceiptData implements BaseSmartActionData {

    @SerializedName("quick_replies")
    public List<Actionable> quickReplies;
    public Map<String, Object> analytics;

    public List<Actionable> getQuickReplies() {
        return quickReplies;
    }

    public Map<String, Object> getAnalytics() {
        return analytics;
    }
}
