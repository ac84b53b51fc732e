package com.vallelia.ajio.myaccount.order.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.data.repo.OrderListFunctionalRepo;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My orders (MyAccountActivity, OPTYPE 10): the signed-in user's orders from the server, with their status and payment. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theOrderListShowsTheUsersOrderLines() {
        SignIn.asAsha();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class)
                .putExtra("OPTYPE", 10).putExtra("OPBUNDLE", new Bundle());
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        SignIn.idleUntil(() -> SignIn.texts(activity.getWindow().getDecorView()).contains("Shipped"));

        List<String> texts = SignIn.texts(activity.getWindow().getDecorView());
        // her shipped, prepaid order FN1000002 is listed; Ravi's returned FN1000003 is not hers
        assertTrue(texts.toString(), texts.contains("Shipped"));
        assertTrue(texts.toString(), texts.contains("PREPAID"));
        assertFalse(texts.toString(), texts.contains("Returned"));
    }

    @Test
    public void aLineUnderReturnShowsItsRefund() {
        SignIn.as("9000000005");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class)
                .putExtra("OPTYPE", 10).putExtra("OPBUNDLE", new Bundle());
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        SignIn.idleUntil(() -> SignIn.texts(activity.getWindow().getDecorView()).contains("Return requested"));

        List<String> texts = SignIn.texts(activity.getWindow().getDecorView());
        // Dev's FN1000007: its return RT5000002 of the 1399 dress is requested, not yet refunded
        assertTrue(texts.toString(), texts.contains("\u20B91,399.00"));
    }

    @Test
    public void tappingAnOrderRowOpensItsDetails() {
        SignIn.asAsha();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class)
                .putExtra("OPTYPE", 10).putExtra("OPBUNDLE", new Bundle());
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // her shipped FN1000002 (CancelReasonFragmentTest cancels her confirmed FN1000004 on the shared stand-in)
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Shipped"));

        // the row's status sits in its click area, which the user taps as the row
        tap(SignIn.withText(root, "Shipped"));
        SignIn.idleUntil(() -> SignIn.texts(root).stream().anyMatch(t -> t.startsWith("Order #FN")));
        assertTrue(SignIn.texts(root).toString(), SignIn.texts(root).stream().anyMatch(t -> t.startsWith("Order #FN")));
    }

    @Test
    @Config(qualifiers = "h2000dp") // every order of hers on the screen
    public void aDateRangeChosenInItsSheetListsTheOrdersPlacedInIt() throws Exception {
        // the order list's date filter (enableOrderListDateFilter) comes on with the start's config fetch (data.json)
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        try {
            SignIn.asAsha();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class)
                    .putExtra("OPTYPE", 10).putExtra("OPBUNDLE", new Bundle());
            View root = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get().getWindow().getDecorView();
            SignIn.idleUntil(() -> SignIn.texts(root).containsAll(List.of("Last 6 months", "Delivered")));
            assertTrue(SignIn.texts(root).toString(), SignIn.texts(root).containsAll(List.of("Last 6 months", "Delivered")));

            SignIn.withText(root, "Change").performClick();
            SignIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            SignIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Last 7 days").performClick();
            SignIn.idleUntil(() -> SignIn.texts(root).contains("Last 7 days"));
            // data.json's today is 2026-12-15: her FN1000004 and FN1000002 of the last week, not her orders delivered in November
            List<String> texts = SignIn.texts(root);
            assertTrue(texts.toString(), texts.contains("Last 7 days") && texts.contains("Shipped"));
            assertFalse(texts.toString(), texts.contains("Delivered"));
        } finally {
            ConfigWorkerTest.forgetFetchedConfig();
            OrderListFunctionalRepo.INSTANCE.setCurrentOrderDateRangeKey(null);
        }
    }

    @Test
    public void comingBackFromAnOrderOpenedAfterTheNextPageLoadedListsEachOrderLineOnce() {
        // data.json: Kavya (u-1091) has 13 orders, ten a page: her ten November orders of a line each, then her
        // three October orders of four lines each
        SignIn.as("9000000091");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // her account tab, as the tab's tap opens it, and its Orders row
        DeepLinkResolver.getInstance().setPageLinkWithEventName(home, "/my-account", "bottom_nav");
        SignIn.idleUntil(() -> SignIn.withText(home.getWindow().getDecorView(), "Orders") != null);
        tap(SignIn.withText(home.getWindow().getDecorView(), "Orders"));
        SignIn.idleUntil(() -> orderList(home) != null && orderList(home).getView() != null
                && lines().size() == 10 && "FN1091001".equals(lines().get(0).getOrderId()));
        OrderListFragment orders = orderList(home);

        // she scrolls to the end of the list, where her next page loads
        RecyclerView list = SignIn.find(orders.requireView(), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        SignIn.idleUntil(() -> lines().size() == 22);
        assertTrue("lines after the next page: " + lines().size(), lines().size() == 22);

        // she opens an order and comes back to the list
        tap(SignIn.withText(list, "Delivered"));
        SignIn.idleUntil(() -> orders.getView() == null);
        home.onBackPressed();
        // the list is back with her newest order on top
        SignIn.idleUntil(() -> orders.getView() != null && lines().size() >= 10 && "FN1091001".equals(lines().get(0).getOrderId()));

        Set<String> seen = new HashSet<>();
        for (OrderItemLine line : lines()) {
            assertTrue("shown twice: " + line.getOrderId() + " " + line.getBaseProductId() + " of " + lines().size() + " lines",
                    seen.add(line.getOrderId() + " " + line.getBaseProductId()));
        }
    }

    /** The order list the home's account tab shows, or null. */
    private static OrderListFragment orderList(AjioHomeActivity home) {
        Fragment parent = home.getParentFragment();
        return parent == null ? null : (OrderListFragment) parent.getChildFragmentManager().findFragmentByTag(OrderListFragment.TAG);
    }

    /** The order lines the list shows. */
    private static List<OrderItemLine> lines() {
        return OrderListFunctionalRepo.INSTANCE.getOrderList();
    }

    /** Taps the view's click area, as the user taps it. */
    private static void tap(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
