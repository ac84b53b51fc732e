/*
 * Static entry points that take a PlayerNotificationManager listener and notification details.
 * Both methods do nothing with their arguments.
 */
package unnamed;

import android.app.Notification;

import androidx.media3.ui.PlayerNotificationManager;

public abstract class NotificationListenerHelper {
    public static void dispatchNotificationPosted(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, Notification notification, boolean ongoing) {
    }

    public static void dispatchNotificationCancelled(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, boolean dismissedByUser) {
    }
}
