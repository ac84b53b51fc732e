package com.vallelia.ajio.notifications;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.vallelia.ajio.data.database.entity.Notifications;
import com.vallelia.ajio.notifications.data.NotificationDBRepository;

import java.util.ArrayList;
import java.util.Map;

/**
 * The app's receiver of push messages (the manifest registers it for Firebase's messaging event):
 * a push's title, text and link (its nt, nm and wzrk_dl data) become a row of the notification
 * centre, kept by the notification store; a push that asks for it clears the network cache.
 */
public class AjioMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        AjioNotificationManager.burstNetworkCache(message);
        Map<String, String> data = message.getData();
        // the row's id is the time it came, which the notification centre reads back as such
        long now = System.currentTimeMillis();
        Notifications notification = new Notifications();
        notification.setId(String.valueOf(now));
        notification.setDate(now);
        notification.setTitle(data.get(NotificationConstants.NOTIFICATION_TITLE));
        notification.setMessage(data.get(NotificationConstants.NOTIFICATION_BODY));
        notification.setDeepLinkUrl(data.get(NotificationConstants.NOTIFICATION_DEEP_LINK));
        new NotificationDBRepository().writeNotificationToDB(notification, new ArrayList<>());
    }
}
