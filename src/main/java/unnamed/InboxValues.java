package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;

/**
 * The inbox row of a business's newest message: the text shown for it, whether it is unread, and
 * for a plain message the ids of the messages that carry smart actions.
 */
public class InboxValues {

    public static void fillForHsl(ContentValues values, BaseSmartActionModel model, boolean isUnread) {
        String text = model.getText();
        values.put("last_message", text != null ? text : model.title);
        values.put("is_unread", isUnread ? 1 : 0);
        values.put("is_hsl", 1);
    }

    /** The message's smart action markup ("{...}") is not shown. */
    public static void fillForNonHsl(List<String> smartActionsMsgIds, ContentValues values, String message, boolean isUnread,
                                     Context context, boolean isSmartActionMessage) {
        String text = message == null ? "" : AppNavigation.TAG_PATTERN.matcher(message).replaceAll("").trim();
        values.put("last_message", text);
        values.put("is_unread", isUnread ? 1 : 0);
        values.put("is_hsl", 0);
        if (isSmartActionMessage && smartActionsMsgIds != null) {
            values.put("smart_action_message_ids", TextUtils.join(",", smartActionsMsgIds));
        }
    }
}
