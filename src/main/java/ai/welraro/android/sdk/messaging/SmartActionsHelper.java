/*
 * Lists the smart actions a plain message can name, each with the key it is matched by, a
 * minParams count, a type, and an optional drawable name and string label. A message's action text
 * is compared with each key through match, ignoring case.
 */
package ai.welraro.android.sdk.messaging;

import ai.welraro.android.sdk.R;

import androidx.annotation.Keep;

/** The smart actions of plain (non-HSL) messages. */
@Keep
public class SmartActionsHelper {

    @Keep
    public enum Actions {
        SETTINGS("settings", 0, 0, "settings", R.string.smart_action_settings),
        /**
         * SHARE has a drawable but label -1, the same value the three-argument constructor gives
         * when there is no label.
         */
        SHARE("share", 0, 0, "share", -1),
        RATE("rate", 0, 0, "google_play", R.string.smart_action_rate),
        UPDATE("update", 0, 0, "google_play", R.string.smart_action_update),
        CALL("call", 1, 0, "call", R.string.smart_action_call),
        TEXT("text", 2, 0, "message", R.string.smart_action_text),
        INSTALL("install", 1, 0, "google_play", R.string.smart_action_download),
        FEEDBACK("feedback", 0, 0, "feedback", R.string.smart_action_feedback),
        EMAIL("email", 3, 0, "email", R.string.smart_action_email),
        LINK("link", 1, 0, "web", R.string.smart_action_link),
        /**
         * Every constant built with the three-argument constructor has type 2, a null drawable and
         * label -1. FORM's key is "chatform", so match("form") is false.
         */
        FORM("chatform", 1, 2),
        TASKBOX("taskbox", 0, 2),
        MAPS("maps", 1, 0, "map", R.string.smart_action_maps),
        LOCATION("location", 0, 0, "map", R.string.smart_action_locations),
        FEEDBACKGIVEN("feedbackgiven", 2, 2),
        CARD("card", 1, 2),
        IMAGE("image", 1, 2),
        DOCUMENT("document", 1, 2),
        PAYMENT("payment", 1, 0, "rupee", R.string.smart_action_payment),
        RECHARGE("recharge", 1, 0, "rupee", R.string.smart_action_recharge),
        EMOTICON("emoticon", 2, 0, "thumb", R.string.smart_action_thumb_text),
        SAVED_ADDRESSES("savedaddress", 0, 0, "map", R.string.smart_action_share_address);

        public final String key;
        public final int minParams;
        public final int type;
        public final String drawable;
        public final int label;

        /**
         * Passes a null drawable and label -1 on to the full constructor.
         */
        Actions(String key, int minParams, int type) {
            this(key, minParams, type, null, -1);
        }

        Actions(String key, int minParams, int type, String drawable, int label) {
            this.key = key;
            this.minParams = minParams;
            this.type = type;
            this.drawable = drawable;
            this.label = label;
        }

        /**
         * equalsIgnoreCase is false for null, so a null action matches no constant, while "CALL"
         * and "call" both match CALL.
         */
        public boolean match(String action) {
            return key.equalsIgnoreCase(action);
        }
    }
}
