/*
 * Gson deserializer that creates a plain Actionable and fills it, including its typed payload,
 * through the shared initActionable logic of BaseDeserializer.
 */
package ai.welraro.android.sdk.data.api.hsl;

import androidx.annotation.Keep;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

@Keep
public class ActionableDeserializer extends BaseDeserializer<Actionable> {
    @Override
    public Actionable deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Actionable actionable = new Actionable();
        initActionable(json, actionable, context);
        return actionable;
    }
}
