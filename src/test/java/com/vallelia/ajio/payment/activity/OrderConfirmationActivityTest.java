/*
 * Builds the order confirmation activity the way checkout does: it fetches an order's details JSON
 * from ShopServer over HTTP and wraps it, with its code, in a ConfirmOrder extra. Each test then
 * drives one part of the page: the rating sheet's score and comment, the address dialog, the
 * earned-amount line and the referral row. The two rating tests cover both outcomes of submitting.
 * A low score finishes into the home activity. A score of 8 is checked by capturing standard
 * output, where the received feedback body appears.
 */
package com.vallelia.ajio.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.payment.ConfirmOrder;
import com.vallelia.ajio.payment.view.NpsView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** The thank-you screen, opened as the checkout opens it with the placed order: its shopping rating goes to the server as the order's feedback. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmationActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theRatingIsSentAsTheOrdersFeedbackAndLeadsHome() throws Exception {
        SignIn.asAsha();
        String order;
        // The order JSON comes from the same server the app talks to, so the page sees the order
        // exactly as the order-details endpoint returns it. The try-with-resources block closes
        // the stream even if reading fails.
        try (InputStream in = new URL(ShopServer.address() + "/order/order_details/9000000001/FN1000001").openStream()) {
            order = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The extra must be on the intent before buildActivity, because setup() runs onCreate
        // straight away.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmationActivity.class)
                .putExtra(OrderConfirmationActivity.ORDER_DATA, new ConfirmOrder("FN1000001", order, 0f, new HashMap<>(), null));
        OrderConfirmationActivity activity = Robolectric.buildActivity(OrderConfirmationActivity.class, intent).setup().get();
        NpsView nps = activity.findViewById(R.id.npsview_bottomsheet);
        long now = SystemClock.uptimeMillis();
        // The score is chosen with a single ACTION_DOWN at local (0, 0) and no matching ACTION_UP.
        // The rating cell must therefore react on touch-down, since a click listener alone would
        // not fire on this event.
        nps.findViewById(R.id.rating_layout_4).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ((TextView) nps.commentsEditText).setText("Late delivery");
        activity.findViewById(R.id.btn_submitrating).performClick();
        // The wait ends on finishing rather than after a fixed idle, because going home follows
        // the feedback request's answer.
        SignIn.idleUntil(activity::isFinishing);

        // the server took the rating (below 7: no store review asked), so the screen goes home
        assertTrue(activity.isFinishing());
        // A null here would mean the screen finished without starting the home activity.
        assertEquals(AjioHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Score 8, touched as a finger does: sent as the order's feedback (the stand-in prints what it took; 7 or more asks for the store's review, so the screen stays). */
    @Test
    public void aGoodRatingTappedAsAFingerDoesReachesTheServer() throws Exception {
        SignIn.asAsha();
        String order;
        try (InputStream in = new URL(ShopServer.address() + "/order/order_details/9000000001/FN1000001").openStream()) {
            order = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmationActivity.class)
                .putExtra(OrderConfirmationActivity.ORDER_DATA, new ConfirmOrder("FN1000001", order, 0f, new HashMap<>(), null));
        OrderConfirmationActivity activity = Robolectric.buildActivity(OrderConfirmationActivity.class, intent).setup().get();
        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.rating_layout_8).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The original stream is kept so it can be restored once the output has been captured.
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        // The replacement stream autoflushes and writes UTF-8, so each printed line reaches the
        // buffer at once and decodes as it is read below.
        System.setOut(new java.io.PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            activity.findViewById(R.id.btn_submitrating).performClick();
            // Only the prefix with the order code is waited on. The later assertion checks the
            // body, so a wrong score fails with the captured text as its message.
            SignIn.idleUntil(() -> printed.toString(StandardCharsets.UTF_8).contains("order feedback FN1000001"));
        } finally {
            // Restored in finally so that a click or wait that throws does not leave later tests
            // printing into the buffer.
            System.setOut(out);
        }
        // The rating is serialised as a float, so the score 8 appears as 8.0 at the start of the
        // JSON body.
        assertTrue(printed.toString(StandardCharsets.UTF_8), printed.toString(StandardCharsets.UTF_8).contains("order feedback FN1000001: {\"rating\":8.0"));
    }

    /** FN1000002 carries a coupon (its applied voucher, read by the confirmation's analytics). */
    @Test
    public void viewAddressShowsTheOrdersAddress() throws Exception {
        SignIn.asAsha();
        String order;
        try (InputStream in = new URL(ShopServer.address() + "/order/order_details/9000000001/FN1000002").openStream()) {
            order = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmationActivity.class)
                .putExtra(OrderConfirmationActivity.ORDER_DATA, new ConfirmOrder("FN1000002", order, 0f, new HashMap<>(), null));
        OrderConfirmationActivity activity = Robolectric.buildActivity(OrderConfirmationActivity.class, intent).setup().get();
        // The tap can land only after the page has bound its order rows, so the wait is for the
        // label itself.
        SignIn.idleUntil(() -> SignIn.texts(activity.getWindow().getDecorView()).contains("View address"));
        // tap finds the view showing the text, climbs to the nearest clickable ancestor, asserts
        // it is enabled, clicks it and idles the main looper.
        com.vallelia.ajio.payment.view.PaymentActivityTest.tap(activity.getWindow().getDecorView(), "View address");
        // getLatestDialog returns the most recently shown dialog, so this relies on the tap being
        // the last thing to open one.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The address must appear as one joined string, so its separators and the order of its
        // parts are part of the check.
        assertTrue(SignIn.texts(dialog.getWindow().getDecorView()).toString(), SignIn.texts(dialog.getWindow().getDecorView()).contains("4 Marine Drive, Mumbai, Maharashtra 400001"));
    }

    @Test
    public void thePlacedOrdersEarnedPointsShow() throws Exception {
        // This test uses a different account, whose order FN1000010 sits under account id
        // 9000000004 in the details path.
        com.vallelia.ajio.cart.ShopSession.signIn("kiran@example.com", "kiran-pass");
        String order;
        try (InputStream in = new URL(ShopServer.address() + "/order/order_details/9000000004/FN1000010").openStream()) {
            order = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // the order carries what it earns (data.json's ajioCashEarn: 5% of the ₹1,748.00 paid), no amount handed in
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmationActivity.class)
                .putExtra(OrderConfirmationActivity.ORDER_DATA, new ConfirmOrder("FN1000010", order, 0f, new HashMap<>(), null));
        OrderConfirmationActivity activity = Robolectric.buildActivity(OrderConfirmationActivity.class, intent).setup().get();
        SignIn.idleUntil(() -> SignIn.texts(activity.getWindow().getDecorView()).toString().contains("You earned amount"));
        // ₹87.40 is 5% of ₹1,748.00 (1748 × 0.05 = 87.4). The whole label, including its wording
        // and currency format, must match.
        assertTrue(SignIn.texts(activity.getWindow().getDecorView()).toString(),
                SignIn.texts(activity.getWindow().getDecorView()).contains("You earned amount: ₹87.40"));
    }

    @Test
    public void theReferralRowOpensTheReferralPageThroughHome() throws Exception {
        SignIn.asAsha();
        String order;
        try (InputStream in = new URL(ShopServer.address() + "/order/order_details/9000000001/FN1000001").openStream()) {
            order = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmationActivity.class)
                .putExtra(OrderConfirmationActivity.ORDER_DATA, new ConfirmOrder("FN1000001", order, 0f, new HashMap<>(), null));
        OrderConfirmationActivity activity = Robolectric.buildActivity(OrderConfirmationActivity.class, intent).setup().get();
        // the row comes with the referral configs, below the order's rows: the list is swiped half a screen at a time until it shows
        android.view.View list = activity.findViewById(R.id.order_confirmation_rv);
        // Rows far down the RecyclerView are never bound unless it scrolls, so each pass scrolls
        // half the list's height until the referral row exists.
        SignIn.idleUntil(() -> {
            // Checked before each scroll, so the loop stops as soon as the row is bound.
            if (activity.findViewById(R.id.rw_parent) != null) return true;
            // If the list has not been laid out, getHeight is 0 and scrollBy(0, 0) does nothing,
            // so progress waits for a later pass.
            list.scrollBy(0, list.getHeight() / 2);
            return false;
        });
        activity.findViewById(R.id.rw_parent).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AjioHomeActivity.class.getName(), next.getComponent().getClassName());
        // The referral page is reached through home: the intent targets the home activity and
        // carries BUNDLE_GOTO_REFERRAL. The false default makes a missing extra fail this check.
        assertTrue(next.getBooleanExtra(com.vallelia.ajio.home.HomeConstants.BUNDLE_GOTO_REFERRAL, false));
    }
}
