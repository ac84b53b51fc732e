/*
 * Handles a thumbs-up reply started from a notification. When the intent carries a chat, it makes
 * sure the SDK is initialized and runs a chat task for that business. It then sends a thumbs-up
 * emoticon reply and clears that business's notifications. In all cases except a failed SDK init,
 * the intent extras are reported to analytics before the service stops. As a chat listener it also
 * stops when a send completes or fails.
 */
package ai.welraro.android.sdk.notification;

import ai.welraro.android.sdk.AnalyticsManager;
import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import ai.welraro.android.sdk.data.local.models.Form;
import ai.welraro.android.sdk.internal.WelraroUtils;
import ai.welraro.android.sdk.messaging.ChatService;
import ai.welraro.android.sdk.sync.WelraroAsync;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import unnamed.BusinessChatsTask;
import unnamed.ChatListener;
import unnamed.ChatRepository;

public class LikeService extends Service implements ChatListener {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Absent when the service is started without a chat, in which case only the analytics step
        // runs.
        ChatModel referringChat = intent.getParcelableExtra("intent_extra_chat");

        if (referringChat != null) {
            // If the SDK is not ready and cannot be initialized, the service stops without sending
            // and without reporting analytics.
            if (!WelraroLib.isInitialized() && !WelraroUtils.initWelraroSDK(this.getApplication())) {
                stopSelf();
                return super.onStartCommand(intent, flags, startId);
            }
            WelraroAsync.get(new BusinessChatsTask(ChatRepository.getInstance(), referringChat.getBusinessViaName()), null);
            // Builds the reply from the notified chat; the reassigned model is the one whose
            // business id is used to clear notifications.
            referringChat = ChatModel.createForUserMsg("{emoticon}{thumbsup}", ChatModel.ChatType.EMOTICON, referringChat);
            ChatService.sendMessage(new Chat(referringChat));
            WelraroUtils.clearNotificationForBusiness(this, referringChat.getBusinessId());
        }

        // Reached whether or not a chat was present, so every start with the SDK available is
        // reported.
        Bundle args = intent.getExtras();
        AnalyticsManager.sendNotificationDetails(args);

        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onMessageReceived(Chat message) {

    }

    @Override
    public void onAutoOpenMessageReceived(Chat message, Form form) {

    }

    @Override
    public void onTypingStatusChanged(int businessId, boolean isTyping) {

    }

    @Override
    public void onMessageSendingStarted(Chat message) {

    }

    /**
     * A completed send ends the service; a failed send does the same below.
     */
    @Override
    public void onMessageSent(Chat message) {
        stopSelf();
    }

    @Override
    public void onMessageSendingFailed(Chat message) {
        stopSelf();
    }

    @Override
    public void onRetry(Chat message) {

    }

    @Override
    public void onDelete(Chat message) {

    }
}
