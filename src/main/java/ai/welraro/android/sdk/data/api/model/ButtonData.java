package ai.welraro.android.sdk.data.api.model;

import ai.welraro.android.sdk.data.api.hsl.Actionable;
import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionData;

import androidx.annotation.Keep;

import java.util.List;

/** The data of a button smart action: its buttons, each an Actionable. */
@Keep
public class ButtonData implements BaseSmartActionData {

    public List<Actionable> items;

    public List<Actionable> getItems() {
        return items;
    }
}
