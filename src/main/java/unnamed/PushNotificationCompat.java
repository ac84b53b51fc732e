package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * The notification builder that AjioPushNotReceiver fills from a push (written from that caller):
 * the builder, an action button and the big-picture style. The fields the receiver sets
 * directly (content intent d, actions v, large icon g) are read when b() builds the notification.
 */
public final class PushNotificationCompat {

    private PushNotificationCompat() {
    }

    /** An action button: its title and what a tap sends. */
    public static final class Action {
        public final CharSequence a;
        public final PendingIntent b;

        public Action(CharSequence title, PendingIntent intent) {
            this.a = title;
            this.b = intent;
        }
    }

    /** The expanded style showing one picture. */
    public static final class BigPictureStyle {
        public Bitmap a;
    }

    /** The builder. */
    public static final class Builder {
        /** What a tap on the notification sends. */
        public PendingIntent d;
        /** The large icon, when one was loaded. */
        public Bitmap g;
        /** The action buttons, in order. */
        public final ArrayList<Action> v = new ArrayList<>();

        private final NotificationCompat.Builder builder;

        /** The channel push notifications are posted to. */
        private static final String CHANNEL_ID = "push";

        public Builder(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        }

        /** The notification goes away once tapped. */
        public Builder a() {
            builder.setAutoCancel(true);
            return this;
        }

        /** The title. */
        public Builder a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** The small icon. */
        public Builder a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** The expanded style (a picture). */
        public Builder a(BigPictureStyle style) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(style.a));
            return this;
        }

        /** The text. */
        public Builder b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** The sub text. */
        public Builder c(CharSequence text) {
            builder.setSubText(text);
            return this;
        }

        public Notification b() {
            builder.setContentIntent(d);
            builder.setLargeIcon(g);
            builder.clearActions();
            for (Action action : v) {
                builder.addAction(0, action.a, action.b);
            }
            return builder.build();
        }
    }
}
