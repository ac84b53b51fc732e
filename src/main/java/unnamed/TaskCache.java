package unnamed;

import android.database.Cursor;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ai.welraro.android.sdk.data.local.models.TaskModel;

/** The businesses' tasks read from the SDK database, kept in memory by task id. */
@Keep
public class TaskCache {

    private static TaskCache instance;

    public final Map<Integer, TaskModel> tasks = new HashMap<>();

    public static synchronized TaskCache getInstance() {
        if (instance == null) {
            instance = new TaskCache();
        }
        return instance;
    }

    /** The business's tasks, from the tasks table (each one kept in the cache). */
    public synchronized List<TaskModel> getByBusinessId(int businessId) {
        List<TaskModel> result = new ArrayList<>();
        Cursor cursor = DatabaseHelper.getInstance().getWritableDatabase().query("tasks", null,
                "business_id = ?", new String[]{String.valueOf(businessId)}, null, null, "tasklist_priority");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TaskModel taskModel = new TaskModel(cursor);
                tasks.put(taskModel.getId(), taskModel);
                result.add(taskModel);
            }
            cursor.close();
        }
        return result;
    }
}
