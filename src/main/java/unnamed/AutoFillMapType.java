package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** The Gson type of the auto-fill data: a map of string keys to string values. */
public class AutoFillMapType extends TypeToken<Map<String, String>> {

    public final AutoFillStore store;

    public AutoFillMapType(AutoFillStore store) {
        this.store = store;
    }
}
