package ai.welraro.android.wrapper.sdk;

import android.content.Context;

import java.util.Map;

import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.messaging.ChatService;
import unnamed.SdkContextHolder;

/**
 * The chat SDK's wrapper as the app calls it (the wrapper module is absent from the first commit;
 * this is built on the SDK's own classes): a push telling of new chat messages makes the SDK fetch
 * the unread messages, which it shows as notifications (WelraroNotificationManager) with the small
 * icon given.
 */
public final class WelraroSDK {

    private WelraroSDK() {
    }

    /** A push for the chat: ignored until the SDK is set up (WelraroLib.init). */
    public static void handleNotification(Context context, Map<String, String> data, int smallIconRes) {
        if (data == null || !WelraroLib.isInitialized()) {
            return;
        }
        SdkContextHolder.getInstance().smallIconRes = smallIconRes;
        ChatService.syncUnreadMessages();
    }
}
