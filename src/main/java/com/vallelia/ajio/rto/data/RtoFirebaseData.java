package com.vallelia.ajio.rto.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote config of the RTO (return to origin) sheet: whether it is on, how many times it may
 * show before the feedback is sent, the reasons listed and the text of the "not listed" reason.
 */
@Keep
public class RtoFirebaseData {
    @SerializedName("isRTOEnabled")
    private boolean isRTOEnabled;

    @SerializedName("visibilityThreshold")
    private int visibilityThreshold;

    @SerializedName("reasons")
    private List<String> reasons = new ArrayList<>();

    @SerializedName("reasonNotListedText")
    private String reasonNotListedText;

    public boolean isRTOEnabled() {
        return isRTOEnabled;
    }

    public void setRTOEnabled(boolean enabled) {
        isRTOEnabled = enabled;
    }

    public int getVisibilityThreshold() {
        return visibilityThreshold;
    }

    public void setVisibilityThreshold(int visibilityThreshold) {
        this.visibilityThreshold = visibilityThreshold;
    }

    public List<String> getReasons() {
        return reasons;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }

    public String getReasonNotListedText() {
        return reasonNotListedText;
    }

    public void setReasonNotListedText(String reasonNotListedText) {
        this.reasonNotListedText = reasonNotListedText;
    }
}
