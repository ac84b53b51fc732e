/*
 * Walks the return and exchange flows from a delivered order's details through the pick-up address
 * screen, the verify screen and, for an exchange, the size screen. Each screen is built from the
 * intent its caller recorded, and its result is fed back by hand. Further tests cover rotation,
 * backgrounding, a line past its return window, and the three return-list adapters' quantity
 * spinners built on a bare activity. The helpers go in order: started only peeks at the caller's
 * next intent, and handBack later consumes that same intent; skipping handBack leaves a stale
 * intent at the head of the queue.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.order.PostOrderEventLogger;
import com.vallelia.ajio.myaccount.order.returns.ItemSelectedListener;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.Consignment;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** A return or an exchange from the order details: the pick-up address, then the verify screen (the lines' reasons and quantities, or a line's exchange), submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ExchangeReturnVerifyActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /** Home with the order's details open, as its link opens them. */
    private static AjioHomeActivity details(String mobile, String order) {
        // Signs in by mobile number and opens the details through the deep link resolver, not
        // through the order list.
        SignIn.as(mobile);
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        DeepLinkResolver.getInstance().setPageLink(home, "https://www.shop.example/order/" + order, false);
        // The details are ready once the heading with the order number is on screen.
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).contains("Order #" + order));
        // Clears the intents home fired on its own, so later peeks see only the flow's screens.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission request home makes on its own
        }
        return home;
    }

    /** The activity that the screen started, run, and its result handed back to the screen. */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // Returns the set-up activity and drops its controller, so the caller cannot recreate this
        // instance.
        return startedController(from, type).get();
    }

    /** The started activity's controller, set up, so that the test can recreate it (as a rotation does). */
    private static <T extends Activity> ActivityController<T> startedController(Activity from, Class<T> type) {
        // Peeks instead of taking, so the intent stays queued for handBack to consume and pair
        // with the result.
        SignIn.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).peekNextStartedActivity();
        // Fails at once if the caller started a different screen than the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void handBack(Activity from, Activity done) {
        // Consumes the caller's next started intent and delivers the finished activity's result
        // code and data against it, as the system would on return.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivity(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    @Test
    public void aDeliveredLineIsReturnedAndTheOrderThenShowsItsReturn() {
        // Kiran's FN1000006 (Checked Casual Shirt, M) was delivered on 2026-12-12, within the 15 days' window
        AjioHomeActivity home = details("9000000004", "FN1000006");
        SignIn.withText(home.getWindow().getDecorView(), "Return").performClick();

        // the pick-up address: the delivery address, proceeded with
        ExReturnAddressActivity address = started(home, ExReturnAddressActivity.class);
        // The proceed control is awaited by its text and then clicked by its id.
        SignIn.idleUntil(() -> SignIn.withText(address.getWindow().getDecorView(), "Fragment address layout proceed") != null);
        address.findViewById(R.id.fragment_address_layout_proceed).performClick();
        handBack(home, address);

        // the verify screen: the line picked, its reason (the first), its sub-reason and quantity, the disclaimer; submit
        ExchangeReturnVerifyActivity verify = started(home, ExchangeReturnVerifyActivity.class);
        SignIn.idleUntil(() -> verify.findViewById(R.id.cb_return_item) != null);
        verify.findViewById(R.id.cb_return_item).performClick();
        // Ticking the line shows its reason and sub-reason spinners. The sub-reasons load
        // afterwards, so more than one item is awaited before index 1 is picked.
        SignIn.idleUntil(() -> verify.findViewById(R.id.cancel_subreasons_drop_down) != null
                && ((Spinner) verify.findViewById(R.id.cancel_subreasons_drop_down)).getCount() > 1);
        // The first reason is preselected, and the sub-reasons just awaited belong to it.
        assertEquals("Size too small", ((Spinner) verify.findViewById(R.id.cancel_reasons_drop_down)).getSelectedItem());
        Spinner subReasons = verify.findViewById(R.id.cancel_subreasons_drop_down);
        subReasons.setSelection(1);
        // The chosen sub-reason's text appearing shows that the selection was applied.
        SignIn.idleUntil(() -> SignIn.texts(verify.getWindow().getDecorView()).contains("Tight at the chest"));
        // Ticks the disclaimer before the request button is pressed.
        SignIn.withText(verify.getWindow().getDecorView(), "Return items list disclaimerlayout").performClick();
        verify.findViewById(R.id.return_items_list_requestreturn).performClick();
        // Finishing means the submit's answer came back; its result is then handed to home.
        SignIn.idleUntil(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

        // back on the order details, the line shows its return requested
        handBack(home, verify);
        // The details refresh asynchronously, so the new line state is awaited before the
        // assertion.
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).toString().contains("Return requested"));
        assertTrue(SignIn.texts(home.getWindow().getDecorView()).toString(),
                SignIn.texts(home.getWindow().getDecorView()).toString().contains("Return requested"));
    }

    @Test
    public void aDeliveredLineIsExchangedForAnotherSizeAndTheOrderThenShowsItsExchange() {
        // Kiran's FN1000011 (Embroidered A-Line Kurta, M) was delivered on 2026-12-11; its L is in stock
        AjioHomeActivity home = details("9000000004", "FN1000011");
        SignIn.withText(home.getWindow().getDecorView(), "Return").performClick();
        ExReturnAddressActivity address = started(home, ExReturnAddressActivity.class);
        SignIn.idleUntil(() -> SignIn.withText(address.getWindow().getDecorView(), "Fragment address layout proceed") != null);
        address.findViewById(R.id.fragment_address_layout_proceed).performClick();
        handBack(home, address);

        // the verify screen offers the line's exchange, whose screen asks the size, then (once the pin code is served) the reason
        ExchangeReturnVerifyActivity verify = started(home, ExchangeReturnVerifyActivity.class);
        SignIn.idleUntil(() -> SignIn.withText(verify.getWindow().getDecorView(), "Exchange") != null);
        SignIn.withText(verify.getWindow().getDecorView(), "Exchange").performClick();
        ExchangeReturnTabActivity exchange = started(verify, ExchangeReturnTabActivity.class);
        View screen = exchange.getWindow().getDecorView();
        // No size is chosen yet, so OK is disabled; the assertion proves the screen gates
        // submission on a size.
        assertFalse("no size chosen yet", SignIn.withText(screen, "OK").isEnabled());
        SignIn.withText(screen, "L").performClick();
        Spinner reasons = exchange.findViewById(R.id.cancel_reasons_drop_down);
        // The reason spinner appears only after a size is picked and the pin code answer arrives.
        SignIn.idleUntil(reasons::isShown);
        reasons.setSelection(1);
        Spinner subReasons = exchange.findViewById(R.id.cancel_subreasons_drop_down);
        SignIn.idleUntil(() -> subReasons.getCount() > 1);
        subReasons.setSelection(1);
        SignIn.idleUntil(() -> SignIn.texts(screen).contains("Tight at the chest"));
        SignIn.withText(screen, "OK").performClick();
        SignIn.idleUntil(exchange::isFinishing);
        // Verify started the exchange screen, so the exchange's result goes to verify and not to
        // home.
        handBack(verify, exchange);

        // sent with the disclaimer; the order's details show the exchange
        SignIn.idleUntil(() -> SignIn.texts(verify.getWindow().getDecorView()).contains("Exchange: L"));
        SignIn.withText(verify.getWindow().getDecorView(), "Return items list disclaimerlayout").performClick();
        verify.findViewById(R.id.return_items_list_requestreturn).performClick();
        SignIn.idleUntil(verify::isFinishing);
        handBack(home, verify);
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).contains("Exchange requested"));
    }

    @Test
    public void aLinePastItsReturnWindowOffersNoReturn() {
        // Asha's FN1000005 was delivered on 2026-11-20, 25 days before the data's today
        AjioHomeActivity home = details("9000000001", "FN1000005");

        assertTrue(SignIn.texts(home.getWindow().getDecorView()).contains("Delivered"));
        // withText returns null when no view carries the text; the details render, but they offer
        // no Return.
        assertNull(SignIn.withText(home.getWindow().getDecorView(), "Return"));
    }

    @Test
    public void theReturnsListStillShowsAfterTheVerifyScreenIsRotated() {
        // Meera's FN1000009 (Embroidered A-Line Kurta, M) was delivered on 2026-12-10; its return is only prepared here
        AjioHomeActivity home = details("9000000003", "FN1000009");
        SignIn.withText(home.getWindow().getDecorView(), "Return").performClick();
        ExReturnAddressActivity address = started(home, ExReturnAddressActivity.class);
        SignIn.idleUntil(() -> SignIn.withText(address.getWindow().getDecorView(), "Fragment address layout proceed") != null);
        address.findViewById(R.id.fragment_address_layout_proceed).performClick();
        handBack(home, address);

        // The controller is kept so the screen can be recreated, as a rotation would do.
        ActivityController<ExchangeReturnVerifyActivity> controller = startedController(home, ExchangeReturnVerifyActivity.class);
        SignIn.idleUntil(() -> controller.get().findViewById(R.id.cb_return_item) != null);
        // Recreate destroys and rebuilds the activity, and views held before it are stale; the
        // fresh instance is fetched below.
        controller.recreate();

        ExchangeReturnVerifyActivity verify = controller.get();
        SignIn.idleUntil(() -> verify.findViewById(R.id.cb_return_item) != null);
        assertNotNull("the line to return, after the rotation", verify.findViewById(R.id.cb_return_item));
        assertTrue(SignIn.texts(verify.getWindow().getDecorView()).toString(),
                SignIn.texts(verify.getWindow().getDecorView()).toString().contains("Embroidered A-Line Kurta"));
    }

    @Test
    public void theReturnsListShowsTheLinesPicture() {
        // Meera's FN1000009: its line's product has its picture (the stand-in's /img/p/ tile)
        AjioHomeActivity home = details("9000000003", "FN1000009");
        SignIn.withText(home.getWindow().getDecorView(), "Return").performClick();
        ExReturnAddressActivity address = started(home, ExReturnAddressActivity.class);
        SignIn.idleUntil(() -> SignIn.withText(address.getWindow().getDecorView(), "Fragment address layout proceed") != null);
        address.findViewById(R.id.fragment_address_layout_proceed).performClick();
        handBack(home, address);
        ExchangeReturnVerifyActivity verify = started(home, ExchangeReturnVerifyActivity.class);
        // The picture loads asynchronously; a non-null drawable shows the image request finished.
        SignIn.idleUntil(() -> verify.findViewById(R.id.img_product) != null
                && ((ImageView) verify.findViewById(R.id.img_product)).getDrawable() != null);
        assertNotNull(((ImageView) verify.findViewById(R.id.img_product)).getDrawable());
    }

    @Test
    public void aSelfShipChoiceStaysAfterTheUserLeavesTheAppAndComesBack() {
        // Meera's FN1000009: her delivery address is served for pick-up, and the return may be shipped to the warehouse
        AjioHomeActivity home = details("9000000003", "FN1000009");
        SignIn.withText(home.getWindow().getDecorView(), "Return").performClick();
        ExReturnAddressActivity address = started(home, ExReturnAddressActivity.class);
        SignIn.idleUntil(() -> SignIn.withText(address.getWindow().getDecorView(), "Fragment address layout proceed") != null);
        address.findViewById(R.id.fragment_address_layout_proceed).performClick();
        handBack(home, address);
        ActivityController<ExchangeReturnVerifyActivity> controller = startedController(home, ExchangeReturnVerifyActivity.class);
        ExchangeReturnVerifyActivity verify = controller.get();
        SignIn.idleUntil(() -> verify.findViewById(R.id.rb_selfshipping_option) != null);
        CompoundButton selfShip = verify.findViewById(R.id.rb_selfshipping_option);
        // The self-ship option shows only when the return may be shipped by the customer.
        assertTrue(selfShip.isShown());
        selfShip.performClick();

        // Takes the screen to the background and back without recreating it, so the same radio
        // button instance is checked afterwards.
        controller.pause().stop().restart().start().resume();

        assertTrue("self-ship, as chosen", selfShip.isChecked());
        // Self-ship and same-address exclude each other, so the other option is unchecked.
        assertFalse(((CompoundButton) verify.findViewById(R.id.rb_sameaddress_option)).isChecked());
    }

    @Test
    public void aSizeChosenAfterTheExchangeScreenIsRotatedCompletesTheExchange() {
        // Meera's FN1000009 (Embroidered A-Line Kurta, M) was delivered on 2026-12-10; its L is in stock
        AjioHomeActivity home = details("9000000003", "FN1000009");
        SignIn.withText(home.getWindow().getDecorView(), "Return").performClick();
        ExReturnAddressActivity address = started(home, ExReturnAddressActivity.class);
        SignIn.idleUntil(() -> SignIn.withText(address.getWindow().getDecorView(), "Fragment address layout proceed") != null);
        address.findViewById(R.id.fragment_address_layout_proceed).performClick();
        handBack(home, address);
        ExchangeReturnVerifyActivity verify = started(home, ExchangeReturnVerifyActivity.class);
        SignIn.idleUntil(() -> SignIn.withText(verify.getWindow().getDecorView(), "Exchange") != null);
        SignIn.withText(verify.getWindow().getDecorView(), "Exchange").performClick();

        // the exchange screen is rotated before the size is chosen
        ActivityController<ExchangeReturnTabActivity> controller = startedController(verify, ExchangeReturnTabActivity.class);
        // Rotated before any size is picked, to check that the rebuilt screen still completes the
        // exchange.
        controller.recreate();
        ExchangeReturnTabActivity exchange = controller.get();
        View screen = exchange.getWindow().getDecorView();
        // The rebuilt instance shows its sizes again, so the L option is awaited before it is
        // clicked.
        SignIn.idleUntil(() -> SignIn.withText(screen, "L") != null);
        SignIn.withText(screen, "L").performClick();
        Spinner reasons = exchange.findViewById(R.id.cancel_reasons_drop_down);
        SignIn.idleUntil(reasons::isShown);
        reasons.setSelection(1);
        Spinner subReasons = exchange.findViewById(R.id.cancel_subreasons_drop_down);
        SignIn.idleUntil(() -> subReasons.getCount() > 1);
        subReasons.setSelection(1);
        SignIn.idleUntil(() -> SignIn.texts(screen).contains("Tight at the chest"));
        SignIn.withText(screen, "OK").performClick();
        SignIn.idleUntil(exchange::isFinishing);

        // If the screen did not finish, the latest toast goes into the failure message to show
        // why.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), exchange.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exchange).getResultCode());
    }

    @Test
    public void pickingTwoOfALineOfThreeStillOffersThreeAndReturnsTwo() {
        // the return list the verify screen shows
        ReturnOrderItemDetails details = new ReturnOrderItemDetails();
        CartEntry line = lineOfThree(details);
        // The current adapter takes a listener; none of its callbacks are exercised here, so each
        // is empty.
        assertPickingTwoKeepsThree(new com.vallelia.ajio.myaccount.order.returns.adapter.ReturnItemListAdapter(activity(), details, new ItemSelectedListener() {
            public void expandGroupView(int groupPosition) { }
            public void collapseGroupView(int groupPosition) { }
            public void exchangeGroupItem(int groupPosition) { }
        }), line);
    }

    @Test
    public void pickingTwoOfALineOfThreeStillOffersThreeInTheOlderReturnLists() {
        ReturnOrderItemDetails details = new ReturnOrderItemDetails();
        CartEntry line = lineOfThree(details);
        // The older adapter is given null for its third argument.
        assertPickingTwoKeepsThree(new com.vallelia.ajio.view.myaccount.order.ReturnItemListAdapter(activity(), details, null), line);

        // The oldest adapter takes its own model types, so its details are built by hand like
        // lineOfThree's: one line of 3 and one reason.
        com.calvitro.mobile.model.ReturnOrderItemDetails oldest = new com.calvitro.mobile.model.ReturnOrderItemDetails();
        CartEntry oldestLine = new CartEntry();
        oldestLine.setQuantity(3);
        oldest.setConsignment(new com.calvitro.mobile.model.cart.Consignment());
        oldest.getConsignment().setEntries(new ArrayList<>(Collections.singletonList(oldestLine)));
        oldest.setReturnReasons(new ArrayList<>(Collections.singletonList("Size too small")));
        oldest.setReturnSubReasons(new ArrayList<>());
        assertPickingTwoKeepsThree(new com.vallelia.ajio.adapter.ReturnItemListAdapter(activity(), oldest, null), oldestLine);
    }

    @Test
    public void theReturnsAnalyticsOfDetailsWithoutAConsignmentAreSentWithoutThrowing() {
        // the return's details as an answer without its consignment gives them
        ReturnOrderItemDetails details = new ReturnOrderItemDetails();
        details.setReturnReasons(new ArrayList<>(Collections.singletonList("Size too small")));
        // Passes null as the first argument, with details whose consignment was never set; the
        // test passes if the call completes without an exception.
        PostOrderEventLogger.INSTANCE.returnAnalyticEvents(null, details);
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** One line of 3 in the details, with one reason. */
    private static CartEntry lineOfThree(ReturnOrderItemDetails details) {
        CartEntry line = new CartEntry();
        line.setQuantity(3);
        details.setConsignment(new Consignment());
        details.getConsignment().setEntries(new ArrayList<>(Collections.singletonList(line)));
        details.setReturnReasons(new ArrayList<>(Collections.singletonList("Size too small")));
        // Sub-reasons are an empty list rather than null.
        details.setReturnSubReasons(new ArrayList<>());
        return line;
    }

    /** The line's form: "2" picked of its quantities, then the form drawn again (as each redraw does) still offers 1 to 3. */
    private static void assertPickingTwoKeepsThree(BaseExpandableListAdapter list, CartEntry line) {
        // convertView is null, so each getChildView call inflates a fresh form rather than reusing
        // the one drawn before.
        FrameLayout parent = new FrameLayout(activity());
        // Group 0, child 0 is the form of the only line.
        Spinner quantity = list.getChildView(0, 0, true, null, parent).findViewById(R.id.return_item_quantity_drop_down);
        // Calls the quantity listener with position 1; for a line of 3 the positions offer 1, 2
        // and 3, so this picks 2.
        quantity.getOnItemSelectedListener().onItemSelected(quantity, null, 1, 1);

        Spinner redrawn = list.getChildView(0, 0, true, null, parent).findViewById(R.id.return_item_quantity_drop_down);
        // The redrawn form still lists 3 options. The line's quantity stays 3 and only its edited
        // return quantity becomes 2, so a pick never shrinks the choices.
        assertEquals(3, redrawn.getCount());
        assertEquals(Integer.valueOf(3), line.getQuantity());
        assertEquals(2, line.getReturnEditedQuantity());
    }
}
