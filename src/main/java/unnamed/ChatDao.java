package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import ai.welraro.android.sdk.data.local.models.ChatModel;

/** Reads and writes the chat messages kept in the SDK's "chats" table. */
public class ChatDao {

    /** Every column ChatModel(Cursor) reads, rowid included. */
    public static final String[] CHAT_COLUMNS = {"rowid AS rowid", "id", "body", "active", "created_at", "business_id",
            "business_via_name", "direction", "business_name", "modified_at", "sort_id", "gogo_message_type",
            "message_status", "show_notification", "has_read", "is_hsl", "agent_name", "type", "form_id"};

    private static ChatDao instance;

    public static synchronized ChatDao getInstance() {
        if (instance == null) {
            instance = new ChatDao();
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return DatabaseHelper.getInstance().getWritableDatabase();
    }

    public List<ChatModel> parseChats(Cursor cursor) {
        List<ChatModel> chats = new ArrayList<>();
        if (cursor == null) {
            return chats;
        }
        try {
            while (cursor.moveToNext()) {
                chats.add(new ChatModel(cursor));
            }
        } finally {
            cursor.close();
        }
        return chats;
    }

    public ContentValues toValues(ChatModel model) {
        ContentValues values = new ContentValues();
        values.put("id", model.getId());
        values.put("body", model.getBody());
        values.put("active", model.isActive() ? 1 : 0);
        values.put("created_at", model.getCreatedAt());
        values.put("business_id", model.getBusinessId());
        values.put("business_via_name", model.getBusinessViaName());
        values.put("direction", model.fromUser() ? 1 : 0);
        values.put("business_name", model.getBusinessName());
        values.put("modified_at", model.getModifiedAt());
        values.put("sort_id", model.getSortId());
        values.put("gogo_message_type", model.getGogoMessageType());
        values.put("message_status", model.getMessageStatus() != null ? model.getMessageStatus().getStatus() : 0);
        values.put("show_notification", model.isShowNotification() ? 1 : 0);
        values.put("has_read", model.hasRead() ? 1 : 0);
        values.put("is_hsl", model.isHsl() ? 1 : 0);
        values.put("agent_name", model.getAgentName());
        values.put("type", model.getType() != null ? model.getType().getType() : 0);
        values.put("form_id", model.getFormId());
        return values;
    }

    /** Stores the message as a new row (or over the row with its id) and keeps its row id. */
    public long insert(ChatModel model) {
        long rowId = db().insertWithOnConflict("chats", null, toValues(model), SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId != -1) {
            model.setRowId(rowId);
        }
        return rowId;
    }

    /** Rewrites the message's row (found by its row id); the number of rows changed. */
    public int update(ChatModel model) {
        return db().update("chats", toValues(model), "rowid = ?", new String[]{String.valueOf(model.getRowId())});
    }

    public int delete(ChatModel model) {
        return db().delete("chats", "rowid = ?", new String[]{String.valueOf(model.getRowId())});
    }

    /** Rows with the message's id, or with its row id when it has no id yet. */
    public long count(ChatModel model) {
        if (model.getId() != 0) {
            return DatabaseUtils.queryNumEntries(db(), "chats", "id = ?", new String[]{String.valueOf(model.getId())});
        }
        return DatabaseUtils.queryNumEntries(db(), "chats", "rowid = ?", new String[]{String.valueOf(model.getRowId())});
    }

    private long queryLong(String sql, String... args) {
        Cursor cursor = db().rawQuery(sql, args);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** One more than the highest sort id of the business's messages (0 for the first). */
    public int getNextSortId(int businessId) {
        Cursor cursor = db().rawQuery("SELECT MAX(sort_id) FROM chats WHERE business_id = ?", new String[]{String.valueOf(businessId)});
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) + 1 : 0;
        } finally {
            cursor.close();
        }
    }

    /** The index the next message of the business takes (its next sort id). */
    public int getNextMessageIndex(int businessId) {
        return getNextSortId(businessId);
    }

    /** The highest id of the messages received from the server (0 when none). */
    public long getLastSyncId() {
        return queryLong("SELECT MAX(id) FROM chats WHERE direction = 0");
    }

    /** When the business's newest message was created (0 when it has none). */
    public long getLastChatTimestamp(int businessId) {
        return queryLong("SELECT MAX(created_at) FROM chats WHERE business_id = ?", String.valueOf(businessId));
    }

    /** When the business's taskbox was last shown: its newest taskbox message (0 when never). */
    public long getTaskboxShownTime(int businessId) {
        return queryLong("SELECT MAX(created_at) FROM chats WHERE business_id = ? AND type = ?",
                String.valueOf(businessId), String.valueOf(ChatModel.ChatType.TASKBOX.getType()));
    }

    /** Counts the business's taskbox interval from now. */
    public void resetTaskboxTime(int businessId) {
        ContentValues values = new ContentValues();
        values.put("created_at", System.currentTimeMillis());
        db().update("chats", values, "business_id = ? AND type = ?",
                new String[]{String.valueOf(businessId), String.valueOf(ChatModel.ChatType.TASKBOX.getType())});
    }

    /** Marks the business's form messages read. */
    public void markFormOpened(int businessId) {
        ContentValues values = new ContentValues();
        values.put("has_read", 1);
        db().update("chats", values, "business_id = ? AND type = ?",
                new String[]{String.valueOf(businessId), String.valueOf(ChatModel.ChatType.FORM.getType())});
    }
}
