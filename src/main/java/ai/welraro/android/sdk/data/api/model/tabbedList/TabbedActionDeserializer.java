package ai.welraro.android.sdk.data.api.model.tabbedList;

import ai.welraro.android.sdk.data.api.hsl.BaseDeserializer;

import androidx.annotation.Keep;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import unnamed.JsonObject;
import unnamed.JsonValue;
import unnamed.ValueContext;

@Keep
public class TabbedActionDeserializer extends BaseDeserializer<TabbedListTextOnlyActionable> {

    @Override
    public TabbedListTextOnlyActionable deserialize(JsonValue json, Type typeOfT, ValueContext context) throws JsonParseException {
        TabbedListTextOnlyActionable actionable = new TabbedListTextOnlyActionable();
        // Base actionable fields are filled first; the keys below only add the tabbed-list
        // strings.
        initActionable(json, actionable, context);

        // This cast assumes the element is a JSON object; any other kind throws
        // ClassCastException.
        JsonObject textOnlyObject = (JsonObject) json;

        JsonValue emoji = textOnlyObject.get("emoji");
        // An absent key leaves the field null.
        if (emoji != null) {
            actionable.setEmoji(emoji.asString());
        }

        JsonValue expired_text = textOnlyObject.get("expired_text");
        if (expired_text != null) {
            actionable.setExpiredText(expired_text.asString());
        }

        JsonValue option_selected_text = textOnlyObject.get("option_selected_text");
        if (option_selected_text != null) {
            actionable.setOptionSelectedText(option_selected_text.asString());
        }

        JsonValue option_unselected_text = textOnlyObject.get("option_unselected_text");
        if (option_unselected_text != null) {
            actionable.setOptionUnselectedText(option_unselected_text.asString());
        }

        return actionable;
    }
}
