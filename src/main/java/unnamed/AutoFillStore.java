package unnamed;

import java.util.Map;

/** The form auto-fill data (key to value) read from the SDK's preferences, kept once parsed. */
public class AutoFillStore {

    public static AutoFillStore instance;

    public Map<String, String> data;
}
