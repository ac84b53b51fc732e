/*
 * Builds and posts the notification for one incoming chat message, unless WelraroLib reports
 * notifications as disabled. The message text is appended to that business's line list in
 * WelraroCache and the list is stored back. A notification keyed by the business id is then
 * posted: it shows every stored line in inbox style and opens the messaging activity for that
 * business when tapped.
 */
package ai.welraro.android.sdk.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

import ai.welraro.android.sdk.WelraroCache;
import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import unnamed.SdkContextHolder;

/**
 * Notifies the user of a message that arrived while its chat was not open: one notification per
 * business (its id), listing the business's messages not yet seen; a tap opens the chat.
 */
public class WelraroNotificationManager {

    public static final String CHANNEL_ID = "welraro_messages";

    public static void show(Context context, Chat chat) {
        if (!WelraroLib.isNotificationEnabled()) {
            return;
        }
        ChatModel model = chat.getChatModel();
        int businessId = model.getBusinessId();
        // The model's body is used only when the display text is null; an empty display text is
        // still shown.
        String text = chat.getDisplayText() != null ? chat.getDisplayText() : model.getBody();

        // A business with no list yet starts with an empty one. Each call adds one line and stores
        // the list under the same id, so three messages give three lines.
        List<String> lines = WelraroCache.getPreviousNotifications().get(businessId);
        if (lines == null) {
            lines = new ArrayList<>();
        }
        lines.add(text);
        WelraroCache.putPreviousNotifications(businessId, lines);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O. Creating a channel again with the same id on
            // each call keeps any settings the user has changed.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent intent = new Intent(context, WelraroLib.getMessagingActivityClass());
        intent.putExtra("intent_extra_key_business_id", businessId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Using the business id as the request code gives each business its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one, and FLAG_IMMUTABLE is
        // required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, businessId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Integer businessIcon = WelraroLib.getNotificationSmallIconForBusiness(model.getBusinessViaName());
        // The icon is taken in this order: the per-business icon, then the holder's smallIconRes,
        // then the app icon when that value is -1.
        int smallIcon = businessIcon != null ? businessIcon : SdkContextHolder.getInstance().smallIconRes;
        if (smallIcon == -1) {
            smallIcon = context.getApplicationInfo().icon;
        }

        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        for (String line : lines) {
            style.addLine(line);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(model.getBusinessName())
                .setContentText(text)
                .setStyle(style)
                .setNumber(lines.size())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Posting again with the same id replaces the business's earlier notification. For
        // example, the third message shows three lines with the number 3.
        notificationManager.notify(businessId, builder.build());
    }
}
