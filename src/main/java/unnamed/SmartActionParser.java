package unnamed;

import com.google.gson.Gson;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;

/**
 * Reads a message's HSL (its smart action JSON) into the model class registered for its type
 * (with the SDK's Gson); null for an empty body. Throws on JSON it cannot read.
 */
public class SmartActionParser {

    public static BaseSmartActionModel parseSmartAction(Gson gson, String json) {
        return gson.fromJson(json, BaseSmartActionModel.class);
    }
}
