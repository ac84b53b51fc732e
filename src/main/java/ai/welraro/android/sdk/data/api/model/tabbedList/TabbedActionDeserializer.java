/*
 * Gson deserializer that builds a TabbedListTextOnlyActionable. The inherited initActionable fills
 * the common actionable fields first, then four optional string keys are copied onto the object
 * through its setters. A key that is absent leaves its field null.
 */
package ai.welraro.android.sdk.data.api.model.tabbedList;

import ai.welraro.android.sdk.data.api.hsl.BaseDeserializer;

import androidx.annotation.Keep;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonDeserializationContext;

@Keep
public class TabbedActionDeserializer extends BaseDeserializer<TabbedListTextOnlyActionable> {

    @Override
    public TabbedListTextOnlyActionable deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        TabbedListTextOnlyActionable actionable = new TabbedListTextOnlyActionable();
        // The tabbed-list strings are added only after the base fields are in place.
        initActionable(json, actionable, context);

        // Precondition: json must be a JSON object, since this cast fails for arrays or
        // primitives.
        JsonObject textOnlyObject = (JsonObject) json;

        JsonElement emoji = textOnlyObject.get("emoji");
        // get returns null only for a missing key. An explicit JSON null gives JsonNull, and its
        // getAsString throws UnsupportedOperationException.
        if (emoji != null) {
            actionable.setEmoji(emoji.getAsString());
        }

        JsonElement expired_text = textOnlyObject.get("expired_text");
        if (expired_text != null) {
            actionable.setExpiredText(expired_text.getAsString());
        }

        JsonElement option_selected_text = textOnlyObject.get("option_selected_text");
        if (option_selected_text != null) {
            actionable.setOptionSelectedText(option_selected_text.getAsString());
        }

        JsonElement option_unselected_text = textOnlyObject.get("option_unselected_text");
        if (option_unselected_text != null) {
            actionable.setOptionUnselectedText(option_unselected_text.getAsString());
        }

        return actionable;
    }
}
