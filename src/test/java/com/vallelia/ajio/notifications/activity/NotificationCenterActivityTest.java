package com.vallelia.ajio.notifications.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.data.database.DatabaseCreator;
import com.vallelia.ajio.data.database.dao.NotificationDao;
import com.vallelia.ajio.data.database.entity.Notifications;
import com.vallelia.ajio.services.helper.UrlHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The notification centre lists what the app's Room database holds, newest first; a row hands its link back to home. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterActivityTest {

    private static void store(Notifications... rows) throws InterruptedException {
        // Room refuses the main thread: the rows are written as a push's write does, off it.
        Thread writer = new Thread(() -> {
            DatabaseCreator.getInstance().createDb(RuntimeEnvironment.getApplication());
            NotificationDao dao = DatabaseCreator.getInstance().getDatabase().notificationDao();
            for (Notifications row : rows) {
                dao.insertNotification(row);
            }
        });
        writer.start();
        writer.join();
    }

    private static Notifications row(long time, String title, String message, String link, int unread) {
        Notifications n = new Notifications();
        n.setId(String.valueOf(time));
        n.setDate(time);
        n.setTitle(title);
        n.setMessage(message);
        n.setDeepLinkUrl(link);
        n.setUnread(unread);
        return n;
    }

    private static RecyclerView listOf(Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.notification_list);
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
                && (list.getAdapter() == null || list.getAdapter().getItemCount() < rows); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return list;
    }

    @Test
    public void theCentreListsTheStoredNotificationsAndARowOpensItsLinkAtHome() throws Exception {
        long now = System.currentTimeMillis();
        // A link on the app's own host goes back to home (from the stand-in's setting, the base URL).
        String offers = UrlHelper.getInstance().getBaseUrl() + "/s/offers";
        store(row(now - 60_000, "Order shipped", "FN1000002 is on its way", "https://www.shop.example/order/FN1000002", 0),
                row(now, "Sale", "Flat 40% off today", offers, 1));

        ActivityController<NotificationCenterActivity> controller =
                Robolectric.buildActivity(NotificationCenterActivity.class, new Intent()).setup();
        NotificationCenterActivity screen = controller.get();
        RecyclerView list = listOf(screen, 2);

        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Flat 40% off today", ((TextView) first.findViewById(R.id.coupon_noti_message)).getText().toString());
        assertEquals("FN1000002 is on its way",
                ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.coupon_noti_message)).getText().toString());

        first.performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(offers, shadow.getResultIntent().getData().toString());
        assertTrue(shadow.getResultIntent().getBooleanExtra("NOTIFICATION_INDICATOR", false));
    }
}
