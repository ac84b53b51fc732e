/*
 * Loads a Business by numeric id or by via name. Each lookup checks the in-memory BusinessCache
 * first and only queries the "businesses" table on a miss. A row found in the table is turned into
 * a Business and added to the cache, so the next lookup is served from memory. Either method
 * returns null when neither the cache nor the table has a match.
 */
package ai.welraro.android.sdk.data.local;

import ai.welraro.android.sdk.data.local.models.Business;

import android.database.Cursor;

import androidx.annotation.Keep;

import unnamed.BusinessCache;
import unnamed.DatabaseHelper;
import unnamed.StringHelper;

@Keep
public class DataHelper {

    public static Business getBusiness(int businessId) {
        BusinessCache cache = BusinessCache.getInstance();

        // The cache map is keyed by strings, so the int id is converted through keys.keyFor before
        // the lookup.
        String businessIdString = cache.keys.keyFor(businessId);
        Business business = cache.businesses.get(businessIdString);

        if (business == null) {
            Cursor businessCursor = DatabaseHelper.getInstance().getWritableDatabase().query("businesses",
                    null,
                    StringHelper.concat("id LIKE '", businessId, "'"),
                    null, null, null, null);
            if (businessCursor != null) {
                businessCursor.moveToFirst();
                // Only the first row is read, and only when the result is non-empty, so the
                // Business constructor never reads from an empty cursor.
                if (businessCursor.getCount() > 0) {
                    business = new Business(businessCursor);
                    cache.add(business);
                }
                // The cursor is closed whether or not a row was found.
                businessCursor.close();
            }
        }

        return business;
    }

    public static Business getBusiness(String viaName) {
        BusinessCache cache = BusinessCache.getInstance();

        Business business = cache.businesses.get(viaName);

        if (business == null) {
            // The name is bound as an argument so quotes in it cannot alter the query
            Cursor businessCursor = DatabaseHelper.getInstance().getWritableDatabase().query("businesses",
                    null,
                    "via_name LIKE ?",
                    new String[]{String.valueOf(viaName)}, null, null, null);
            if (businessCursor != null) {
                businessCursor.moveToFirst();
                if (businessCursor.getCount() > 0) {
                    business = new Business(businessCursor);
                    cache.add(business);
                }
                businessCursor.close();
            }
        }

        return business;
    }
}
