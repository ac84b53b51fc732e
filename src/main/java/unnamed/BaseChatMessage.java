package unnamed;

import ai.welraro.android.sdk.data.local.models.ChatModel;

/**
 * An item of the messaging screen's list, newest first. Its element type tells which: 0 a chat
 * message, 1 the typing indicator, 2 the quick replies shown under the newest message, 3 the marker
 * that stands where those quick replies were.
 */
public abstract class BaseChatMessage {

    public static final int ELEMENT_CHAT = 0;
    public static final int ELEMENT_TYPING = 1;
    public static final int ELEMENT_QUICK_REPLIES = 2;
    public static final int ELEMENT_QUICK_REPLIES_MARKER = 3;

    public final int chatElementType;

    protected BaseChatMessage(int chatElementType) {
        this.chatElementType = chatElementType;
    }

    public int getChatElementType() {
        return chatElementType;
    }

    /** The message the item belongs to; null for items that belong to none. */
    public ChatModel getChatModel() {
        return null;
    }

    public void setShowTimestamp(boolean showTimestamp) {
    }

    public boolean shouldShowTimestamp() {
        return false;
    }
}
