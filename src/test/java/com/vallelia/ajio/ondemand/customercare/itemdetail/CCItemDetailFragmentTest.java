/*
 * Drives the item-detail customer-care activity under Robolectric, opened with an order code, and
 * follows its track control to the order-tracking activity. The test builds the first activity
 * with the code as an intent extra, waits for the track row to become enabled, clicks it, then
 * replays the intent that click started as a second activity. It checks that the tracking fragment
 * received the same order code in its arguments and that the screen's texts include the shipment's
 * carrier, status and dates. The code must therefore pass unchanged from the first intent to the
 * fragment's arguments.
 */
package com.vallelia.ajio.ondemand.customercare.itemdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.order.fragment.OrderTrackingFragment;
import com.vallelia.ajio.ondemand.customercare.view.activity.CCOrderTrackingActivity;
import com.vallelia.ajio.utility.AppConstants;
import com.vallelia.ajio.utility.DataConstants;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Customer care for one item (CCItemDetailActivity): a shipped item's track action opens the order tracking screen, which tracks its shipment. */
@RunWith(RobolectricTestRunner.class)
public class CCItemDetailFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void aShippedItemsTrackActionOpensTheOrderTracking() {
        // Sign-in comes first because setup() runs create, start and resume at once, so any
        // account state the screen reads while starting must already exist.
        SignIn.asAsha();
        // opened with the order's code, the screen loads FN1000002 from the stand-in; its first line is shipped (trackstatus)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCItemDetailActivity.class).putExtra(DataConstants.CART_ORDER_ID, "FN1000002");
        CCItemDetailActivity activity = Robolectric.buildActivity(CCItemDetailActivity.class, intent).setup().get();
        // Waiting on isEnabled ties the click to the moment the row becomes usable, rather than to
        // a fixed amount of idling.
        SignIn.idleUntil(() -> activity.findViewById(R.id.row_cc_itemdetail_layout_track).isEnabled());
        assertTrue(activity.findViewById(R.id.row_cc_itemdetail_layout_track).isEnabled());
        activity.findViewById(R.id.row_cc_itemdetail_layout_track).performClick();

        // getNextStartedActivity pops the intent Robolectric recorded from startActivity. If the
        // click started nothing, it returns null and the next line fails with a
        // NullPointerException rather than an assertion.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CCOrderTrackingActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the started intent but never launches the next screen itself, so the
        // intent is replayed into a freshly built activity.
        CCOrderTrackingActivity tracking = Robolectric.buildActivity(CCOrderTrackingActivity.class, next).setup().get();
        OrderTrackingFragment shown = (OrderTrackingFragment) tracking.getSupportFragmentManager().findFragmentById(R.id.ccorder_tracking_contentframe);
        assertEquals("FN1000002", shown.requireArguments().getString(AppConstants.ORDER_CODE));
        // its shipment's carrier, steps and dates (data.json's tracking of FN1000002)
        List<String> texts = SignIn.texts(tracking.getWindow().getDecorView());
        // Each text is matched as a whole string, so a change in date format or in the double
        // space after Shipped fails the test. containsAll ignores both order and any extra texts
        // on the screen.
        assertTrue(texts.toString(), texts.containsAll(List.of(tracking.getString(R.string.track_shipment), "Shipment 1/1: Shipped",
                "Swift Couriers, tracking ID SW77001002", "Shipped  Fri, 11 Dec 2026, 7:30 PM", "Expected delivery Thu, 17 Dec")));
    }
}
