package com.vallelia.ajio.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.home.AjioHomeActivity;

import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The push receiver: a message becomes a notification that opens home at the message's link; a dummy push shows nothing. */
@RunWith(RobolectricTestRunner.class)
public class AjioPushNotReceiverTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    private final Application app = RuntimeEnvironment.getApplication();

    private Notification pushed(Intent push, int waits) {
        // AsyncTask's shared pool can be full of earlier tests' Facebook attribution lookups, each waiting for an
        // ad-id service that never connects here: the receiver's task gets a thread of its own
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        app.sendBroadcast(push.setPackage(app.getPackageName()));
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // the pictures load on an AsyncTask thread: wait in real time, up to waits x 100 ms
        for (long end = System.currentTimeMillis() + waits * 100L;
                System.currentTimeMillis() < end && notifications.getNotification(899809) == null; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return notifications.getNotification(899809);
    }

    private static Intent push(String title, String body) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("nt", title).putExtra("nm", body);
    }

    @Test
    public void aMessageIsShownAndOpensHomeAtItsLink() {
        Notification shown = pushed(push("Sale", "Flat 40% off today").putExtra("wzrk_dl", "https://shop.example/s/offers"), 50);

        assertNotNull(shown);
        assertEquals("Sale", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Flat 40% off today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Android 8+ shows a notification only on a channel the app has registered
        assertNotNull(shown.getChannelId());
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(shown.getChannelId()));
        Intent opens = shadowOf(shown.contentIntent).getSavedIntents()[shadowOf(shown.contentIntent).getSavedIntents().length - 1];
        assertEquals(AjioHomeActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("https://shop.example/s/offers", opens.getDataString());
    }

    @Test
    public void aDummyPushShowsNothing() {
        assertNull(pushed(push("Sale", "Flat 40% off today").putExtra("wzrk_d", "1"), 10));
    }
}
