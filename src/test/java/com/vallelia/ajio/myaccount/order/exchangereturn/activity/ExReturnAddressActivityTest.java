/*
 * Opens a delivered order's details in home the way the order list does, taps the return button,
 * and runs the address screen that the tap starts. The test checks that the preselected address is
 * shown. It also checks that proceeding finishes with RESULT_OK, the address id and the line
 * details as extras.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A return's pick-up address (ExReturnAddressActivity, as home opens it from the order details' return button). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ExReturnAddressActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theReturnIsPickedUpFromTheChosenAddress() {
        // Meera's FN1000009, delivered on 2026-12-10 to a-4, opened in home as the order list opens it
        SignIn.as("9000000003");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        // Home sets up its parent fragment asynchronously, and the order details are opened only
        // after it exists.
        SignIn.idleUntil(() -> home.getParentFragment() != null);
        Bundle order = new Bundle();
        order.putString("product_code", "FN1000009");
        // Mirrors the order list's callback; the bundle carries the order number FN1000009 under
        // the key product_code.
        home.onFragmentInteraction(OrderListFragment.TAG, 1, order);
        SignIn.idleUntil(() -> home.findViewById(R.id.row_od_btn_return) != null);
        // Drains every intent home has already started, so the next recorded intent is the one the
        // return button produces.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission request home makes on its own
        }
        home.findViewById(R.id.row_od_btn_return).performClick();
        SignIn.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Robolectric only records the intent, so the activity is built from it below and sees
        // exactly the extras home sent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ExReturnAddressActivity.class.getName(), started.getComponent().getClassName());
        ExReturnAddressActivity activity = Robolectric.buildActivity(ExReturnAddressActivity.class, started).setup().get();
        String address = "Meera Iyer\n9 Park Street, Mumbai, Mumbai, Maharashtra, 400001";
        // The address list loads asynchronously; waiting for the full two-line text keeps the
        // assertions off an empty list.
        SignIn.idleUntil(() -> SignIn.texts(activity.getWindow().getDecorView()).contains(address));

        // her address book's address, preselected as the delivery address, goes back with the kurta's return
        List<String> texts = SignIn.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(address));
        activity.findViewById(R.id.fragment_address_layout_proceed).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // a-4 is the address the order was delivered to, so the preselection is checked by id
        // rather than by the shown text.
        assertEquals("a-4", ((CartDeliveryAddress) result.getSerializableExtra("RETURN_ITEMS_ADDRESS_DATA")).getId());
        ReturnOrderItemDetails details = (ReturnOrderItemDetails) result.getSerializableExtra("RETURN_ITEMS_DATA");
        // The return details carry the order's first consignment entry, whose product code
        // identifies the line being returned.
        assertEquals("460201002_M", details.getConsignment().getEntries().get(0).getOrderEntry().getProduct().getCode());
    }
}
