package unnamed;

import android.database.Cursor;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ai.welraro.android.sdk.data.local.models.Business;

/**
 * The businesses read from the SDK database, kept in memory: by id (as a string key) and by via
 * name, with the list in the order they were added. getAll reads the whole businesses table once
 * the cache is empty.
 */
@Keep
public class BusinessCache {

    private static BusinessCache instance;

    public final Keys keys = new Keys();
    public final Map<String, Business> businesses = new HashMap<>();
    public final ArrayList<Business> entries = new ArrayList<>();

    public static synchronized BusinessCache getInstance() {
        if (instance == null) {
            instance = new BusinessCache();
        }
        return instance;
    }

    public synchronized void add(Business business) {
        if (business == null) {
            return;
        }
        if (!businesses.containsKey(keys.keyFor(business.getId()))) {
            entries.add(business);
        } else {
            int index = entries.indexOf(businesses.get(keys.keyFor(business.getId())));
            if (index >= 0) {
                entries.set(index, business);
            }
        }
        businesses.put(keys.keyFor(business.getId()), business);
        if (business.getViaName() != null) {
            businesses.put(business.getViaName(), business);
        }
    }

    public synchronized ArrayList<Business> getAll() {
        if (entries.isEmpty()) {
            Cursor cursor = DatabaseHelper.getInstance().getWritableDatabase().query("businesses",
                    null, null, null, null, null, "sort_order");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    add(new Business(cursor));
                }
                cursor.close();
            }
        }
        return new ArrayList<>(entries);
    }

    /** The rows of the business's languages (one row per language of the business's name). */
    public Cursor getLanguages(String businessName) {
        return DatabaseHelper.getInstance().getWritableDatabase().query("businesses",
                new String[]{"language_code", "language_name", "language_native_name", "via_name"},
                "name = ?", new String[]{String.valueOf(businessName)}, null, null, null);
    }

    /** The string key a business id is cached under. */
    @Keep
    public static class Keys {
        public String keyFor(int businessId) {
            return String.valueOf(businessId);
        }
    }
}
