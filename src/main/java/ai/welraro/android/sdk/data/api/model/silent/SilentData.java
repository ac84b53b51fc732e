package ai.welraro.android.sdk.data.api.model.silent;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionData;
import ai.welraro.android.sdk.data.api.hsl.SilentAction;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/** The data of a silent smart action: the actions it triggers without showing a message. */
@Keep
public class SilentData implements BaseSmartActionData {

    @SerializedName("silent_actions")
    public List<SilentAction> silentActions;

    public List<SilentAction> getSilentActions() {
        return silentActions;
    }
}
