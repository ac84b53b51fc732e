/*
 * Static helpers for the chat inbox. They start the MQTT connection when one is configured,
 * deactivate a business's chats, and mark stale unread chats as read. They also pass inbox row
 * filling and time differences through to other helpers. Each database change updates the chats
 * table and then the inbox through ChatRepository's inboxUpdater within one transaction, so both
 * changes are committed together.
 */
package ai.welraro.android.sdk;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;
import ai.welraro.android.sdk.internal.DatabaseCallable;
import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.sync.WelraroAsync;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Keep;

import java.util.List;

import unnamed.ChatRepository;
import unnamed.DatabaseHelper;
import unnamed.InboxValues;
import unnamed.MqttManager;
import unnamed.StringChecks;
import unnamed.TimeUtils;

@Keep
public class InboxUtils {

    /**
     * Connects only when a stored MQTT URL is non-empty and the manager is not already connected,
     * so repeated calls do not connect again. The stored username is what gets passed to connect.
     */
    public static void connectMqtt(Context context){
        String mqttUrl = PrefUtils.getMqttUrl(context);
        MqttManager mqttManager = MqttManager.getInstance(context);
        if(StringChecks.notNullNonEmpty(mqttUrl) && !mqttManager.isConnected()){
            mqttManager.connect(PrefUtils.getUsername(context));
        }
    }

    /**
     * The businessId is matched against the business_via_name column. Rows are kept but set to
     * active = 0, and the same id is then cleared from the inbox before the transaction is marked
     * successful.
     */
    public static void deleteAllChatsWithBusinessId(String businessId) {
        ChatRepository chatRepository = ChatRepository.getInstance();
        SQLiteDatabase writableDatabase = DatabaseHelper.getInstance().getWritableDatabase();
        writableDatabase.beginTransaction();
        // Deactivate the chats of the business and clear them from the inbox
        ContentValues values = new ContentValues();
        values.put("active", 0);
        writableDatabase.update("chats", values, "business_via_name = ?", new String[]{String.valueOf(businessId)});
        chatRepository.inboxUpdater.clearChatDataFromInbox(businessId);
        writableDatabase.setTransactionSuccessful();
        writableDatabase.endTransaction();
    }

    public static void fillContentValueForInboxTableForHsl(ContentValues values, BaseSmartActionModel model, boolean isUnread) {
        InboxValues.fillForHsl(values, model, isUnread);
    }

    public static void fillContentValueForInboxTableForNonHsl(List<String> smartActionsMsgIds, ContentValues values, String message, boolean isUnread, Context context, boolean isSmartActionMessage) {
        InboxValues.fillForNonHsl(smartActionsMsgIds, values, message, isUnread, context, isSmartActionMessage);
    }

    public static long getTimeDifferenceInDays(long presentTime, long userSetTime) {
        return TimeUtils.getDifferenceInDays(presentTime, userSetTime);
    }

    public static long getTimeDifferenceInHours(long userSetTime) {
        return TimeUtils.getDifferenceInHours(userSetTime);
    }

    /**
     * The work runs as a DatabaseCallable handed to WelraroAsync.get. It uses the database passed
     * into call rather than fetching one from DatabaseHelper.
     */
    public static void markAllChatsOlderThanOneHourAsRead() {
        WelraroAsync.get(new DatabaseCallable() {
            @Override
            public Object call(SQLiteDatabase database) {
                ChatRepository chatRepository = ChatRepository.getInstance();
                database.beginTransaction();
                ContentValues values = new ContentValues();
                values.put("has_read", 1);
                // created_at holds epoch milliseconds, so it is divided by 1000 before the
                // unixepoch conversion. A chat created 90 minutes ago meets the one-hour cutoff
                // and is marked read, while one created 30 minutes ago stays unread.
                database.update("chats", values,
                        "has_read = 0 and datetime(created_at/1000, 'unixepoch' ) <= datetime('now', '-1 hours')", null);
                chatRepository.inboxUpdater.markAllChatsOlderThanOneHourAsRead();
                database.setTransactionSuccessful();
                database.endTransaction();
                return null;
            }
        }, null);
    }

}
