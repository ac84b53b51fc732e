package unnamed;

import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.Form;

/** What an open chat screen (or a service waiting on a send) hears from ChatService. */
public interface ChatListener {

    void onMessageReceived(Chat message);

    void onAutoOpenMessageReceived(Chat message, Form form);

    void onTypingStatusChanged(int businessId, boolean isTyping);

    void onMessageSendingStarted(Chat message);

    void onMessageSent(Chat message);

    void onMessageSendingFailed(Chat message);

    void onRetry(Chat message);

    void onDelete(Chat message);
}
