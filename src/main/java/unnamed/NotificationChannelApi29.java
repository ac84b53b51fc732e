/*
 * Wraps NotificationChannel.canBubble in a @DoNotInline static method, keeping this API 29 call in
 * its own class.
 */
package unnamed;

import android.app.NotificationChannel;

import androidx.annotation.DoNotInline;

public abstract class NotificationChannelApi29 {
    @DoNotInline
    public static boolean canBubble(NotificationChannel notificationChannel) {
        return notificationChannel.canBubble();
    }
}
