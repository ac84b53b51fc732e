package unnamed;

import android.content.ContentValues;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ai.welraro.android.sdk.WelraroSingleton;
import ai.welraro.android.sdk.data.local.models.Chat;

/**
 * The chat screens that are open (each a ChatListener while it is started), what they are told of,
 * and the read state of a business's messages.
 */
public class ChatReadHelper {

    public static final List<ChatListener> listeners = new CopyOnWriteArrayList<>();

    /** Shows the message on every open chat screen. */
    public static void showChat(Chat chat) {
        for (ChatListener listener : listeners) {
            listener.onMessageReceived(chat);
        }
    }

    public static void onSendFailed(Chat chat) {
        for (ChatListener listener : listeners) {
            listener.onMessageSendingFailed(chat);
        }
    }

    public static void onSent(Chat chat) {
        for (ChatListener listener : listeners) {
            listener.onMessageSent(chat);
        }
    }

    /**
     * Marks every message of the business read; with clearInbox the host's inbox shows no unread
     * count for it either.
     */
    public static void markRead(int businessId, boolean clearInbox) {
        ContentValues values = new ContentValues();
        values.put("has_read", 1);
        DatabaseHelper.getInstance().getWritableDatabase().update("chats", values, "business_id = ? AND has_read = 0",
                new String[]{String.valueOf(businessId)});
        if (clearInbox) {
            WelraroSingleton.INSTANCE.getExtensionApi().markUnreadCountToZeroForBusiness(String.valueOf(businessId));
        }
    }

    public static void markBusinessRead(int businessId, boolean clearInbox) {
        markRead(businessId, clearInbox);
    }
}
