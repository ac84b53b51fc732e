/*
 * Reports whether a notification action requires user authentication before it runs.
 */
package unnamed;

import android.app.Notification;

import androidx.annotation.DoNotInline;

public abstract class NotificationActionApi {
    @DoNotInline
    public static boolean requiresAuthentication(Notification.Action action) {
        return action.isAuthenticationRequired();
    }
}
