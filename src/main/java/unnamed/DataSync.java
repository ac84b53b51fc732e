/*
 * Downloads the SDK's business and task lists in a background call and writes them into the
 * matching local tables. syncData runs the requested kinds in order inside one Callable, which it
 * hands to WelraroAsync.get together with the listener. For each kind, sync fetches the data,
 * keeps task forms in shared preferences and copies each object's fields that the table has as
 * columns. It then records the sync time. A failing kind throws out of the loop, so no kind after
 * it is fetched, while the kinds already committed stay in their tables.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.sync.AsyncListener;
import ai.welraro.android.sdk.sync.WelraroAsync;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import retrofit2.Response;

/**
 * Fetches the SDK's data (its businesses, its tasks) from the server into the local tables, off the
 * main thread; the listener gets true once every kind asked for is stored, or the first error.
 */
public class DataSync {

    public enum SyncType {
        BUSINESS("businesses"),
        TASK("tasks");

        public final String table;

        SyncType(String table) {
            this.table = table;
        }
    }

    public static void syncData(AsyncListener<Boolean> listener, final SyncType... syncTypes) {
        WelraroAsync.get(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Kinds run one after another; an empty argument list returns true without making
                // any request.
                for (SyncType syncType : syncTypes) {
                    sync(syncType);
                }
                return true;
            }
        }, listener);
    }

    private static void sync(SyncType syncType) throws Exception {
        ApiService apiService = ApiClient.create(ApiService.class);
        // The request runs synchronously on the current thread, and any kind other than BUSINESS
        // fetches tasks.
        Response<JsonArray> response = syncType == SyncType.BUSINESS
                ? apiService.fetchBusinesses().execute()
                : apiService.fetchTasks().execute();
        // A non-2xx answer or an empty body throws with the HTTP message before the database is
        // touched.
        if (!response.isSuccessful() || response.body() == null) {
            throw new WelraroException(response.message());
        }
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        // The table's columns are read once, so JSON fields that have no column are dropped
        // instead of failing the insert.
        Set<String> columns = columnsOf(db, syncType.table);
        // All rows of one kind commit together: an exception in the loop skips
        // setTransactionSuccessful, so endTransaction rolls them all back, while forms already
        // written to preferences stay.
        db.beginTransaction();
        try {
            for (JsonElement element : response.body()) {
                // A task object that carries a form has the form stored under its form_id, which
                // must be present and numeric or getAsInt throws.
                if (element.isJsonObject() && syncType == SyncType.TASK && element.getAsJsonObject().has("form")) {
                    // a form task's form (its FormModel JSON), kept by its form id for the form message to find
                    keepForm(element.getAsJsonObject().get("form_id").getAsInt(), element.getAsJsonObject().get("form").toString());
                }
                if (element.isJsonObject()) {
                    // CONFLICT_REPLACE makes a row whose primary key already exists replace the
                    // stored one, so a repeated sync updates rows rather than adding them again;
                    // elements that are not objects are skipped.
                    db.insertWithOnConflict(syncType.table, null, toValues(element.getAsJsonObject(), columns),
                            SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        Context context = SdkContextHolder.getInstance().context;
        if (syncType == SyncType.BUSINESS) {
            PrefUtils.setLastBusinessDataSyncTime(context, System.currentTimeMillis());
        } else {
            PrefUtils.setLastTasksDataSyncTime(context, System.currentTimeMillis());
        }
    }

    /** The forms of the form tasks, kept on the device by form id (FormModel JSON). */
    public static void keepForm(int formId, String formJson) {
        // Each form is one string entry, keyed by its id, in a private preferences file; apply
        // writes in the background, and a later form with the same id overwrites the earlier one.
        SdkContextHolder.getInstance().context.getSharedPreferences("welraro_task_forms", Context.MODE_PRIVATE).edit()
                .putString(String.valueOf(formId), formJson).apply();
    }

    /** The kept form's FormModel JSON, or null. */
    public static String keptForm(int formId) {
        return SdkContextHolder.getInstance().context.getSharedPreferences("welraro_task_forms", Context.MODE_PRIVATE)
                .getString(String.valueOf(formId), null);
    }

    private static Set<String> columnsOf(SQLiteDatabase db, String table) {
        Set<String> columns = new HashSet<>();
        // A query limited to zero rows returns no data but still reports the table's column names.
        Cursor cursor = db.query(table, null, null, null, null, null, null, "0");
        try {
            for (String name : cursor.getColumnNames()) {
                columns.add(name);
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    /** The object's fields that are columns of the table; nested objects are kept as JSON text. */
    private static ContentValues toValues(JsonObject object, Set<String> columns) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, JsonElement> field : object.entrySet()) {
            if (!columns.contains(field.getKey())) {
                continue;
            }
            JsonElement value = field.getValue();
            if (value == null || value.isJsonNull()) {
                values.putNull(field.getKey());
            } else if (value.isJsonPrimitive()) {
                JsonPrimitive primitive = value.getAsJsonPrimitive();
                // Booleans become 1 or 0 and numbers go in as long, so a fractional value such as
                // 2.5 is stored as 2; other primitives go in as text.
                if (primitive.isBoolean()) {
                    values.put(field.getKey(), primitive.getAsBoolean() ? 1 : 0);
                } else if (primitive.isNumber()) {
                    values.put(field.getKey(), primitive.getAsLong());
                } else {
                    values.put(field.getKey(), primitive.getAsString());
                }
            } else {
                // Nested objects and arrays are stored as their JSON text; for example, {"a":1}
                // goes into a TEXT column such as config.
                values.put(field.getKey(), value.toString());
            }
        }
        return values;
    }
}
