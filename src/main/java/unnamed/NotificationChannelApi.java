/*
 * Static wrappers for conversation-aware notification channel calls: fetch a channel by its
 * channel and conversation IDs, or read a channel's parent channel ID.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.annotation.DoNotInline;

public abstract class NotificationChannelApi {

  @DoNotInline
  public static NotificationChannel getNotificationChannelCompat(
      NotificationManager notificationManager, String channelId, String conversationId) {
    return notificationManager.getNotificationChannel(channelId, conversationId);
  }

  public static @DoNotInline String getParentChannelIdCompat(NotificationChannel channel) {
    return channel.getParentChannelId();
  }
}
