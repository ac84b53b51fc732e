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

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.data.database.entity.Notifications;
import com.vallelia.ajio.notifications.AjioMessagingService;
import com.vallelia.ajio.notifications.data.NotificationDBRepository;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.preferences.AppPreferences;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** A push that the app's messaging service gets is a row of the notification centre, newest first; a row hands its link back to home. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /** A push as Firebase's library hands it to the app's messaging service (its data: title, text, link). */
    private static void push(String title, String message, String link) throws InterruptedException {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("nt", title).putExtra("nm", message).putExtra("wzrk_dl", link);
        Robolectric.buildService(AjioMessagingService.class, push).create().get().handleIntent(push);
        // a row's id is the time its push came: the pushes come apart
        Thread.sleep(5);
    }

    /** The store writes off the main thread; the app keeps the unread count that each write leaves. */
    private static void awaitUnread(int count) throws InterruptedException {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
                && preferences.getNotificationUnreadCount() < count; ) {
            Thread.sleep(50);
        }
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
    public void pushedNotificationsAreListedAndARowOpensItsLinkAtHome() throws Exception {
        // A link on the app's own host goes back to home (from the stand-in's setting, the base URL).
        String offers = UrlHelper.getInstance().getBaseUrl() + "/s/offers";
        push("Order shipped", "FN1000002 is on its way", "https://www.shop.example/order/FN1000002");
        push("Sale", "Flat 40% off today", offers);
        awaitUnread(2);

        ActivityController<NotificationCenterActivity> controller =
                Robolectric.buildActivity(NotificationCenterActivity.class, new Intent()).setup();
        NotificationCenterActivity screen = controller.get();
        RecyclerView list = listOf(screen, 2);

        // newest first: rows that another test of the same JVM pushed (the app keeps one database) come after these
        assertTrue(list.getAdapter().getItemCount() >= 2);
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

    @Test
    public void aRewardsExpiryRowOpensItsLinkAtHome() throws Exception {
        // a rewards-expiry notification (type 5002), kept by the notification store as the app keeps one
        String wallet = UrlHelper.getInstance().getBaseUrl() + "/my-account/wallet";
        Notifications expiry = new Notifications();
        expiry.setId(String.valueOf(System.currentTimeMillis()));
        expiry.setDate(System.currentTimeMillis());
        expiry.setTitle("Points expiring");
        expiry.setMessage("Your 120 points expire tomorrow");
        expiry.setDeepLinkUrl(wallet);
        expiry.setNotiType(5002);
        new NotificationDBRepository().writeNotificationToDB(expiry, new ArrayList<>());
        awaitUnread(1);

        NotificationCenterActivity screen = Robolectric.buildActivity(NotificationCenterActivity.class, new Intent()).setup().get();
        View row = listOf(screen, 1).getLayoutManager().findViewByPosition(0);
        assertEquals("Your 120 points expire tomorrow", ((TextView) row.findViewById(R.id.lnreTvDesc)).getText().toString());

        row.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(wallet, shadowOf(screen).getResultIntent().getData().toString());
    }
}
