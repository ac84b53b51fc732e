/*
 * Opens the checkout address-picking activity for a signed-in shopper, waits for the saved
 * addresses to render, and picks the second one. textOf searches the view tree depth-first for the
 * first text view whose text contains a given fragment. The test uses it both to wait for the list
 * to fill and to find the row to tap. Picking must finish the activity and put the chosen address
 * into the result intent under the shipping fragment's bundle key, where its id shows which row
 * was chosen.
 */
package com.vallelia.ajio.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.ShopSession;
import com.vallelia.ajio.cart.shipping.fragment.ShippingAddressFragment;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bag's change-address step: the signed-in user's saved addresses from the servers' stand-in; a tap on one hands it back to the bag. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAddressActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * Returns the first TextView in pre-order (the view itself, then each child from left to
     * right) whose text contains part, or null if none does. The match is a case-sensitive
     * substring, so "12 MG Road" also matches the longer full address line.
     */
    private static TextView textOf(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return (TextView) v;
        }
        // The instanceof test sits in the loop condition, so a leaf view runs zero iterations and
        // falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = textOf(((ViewGroup) v).getChildAt(i), part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void herAddressesAreListedAndTheOnePickedGoesBackToTheBag() throws Exception {
        ShopSession.signIn();
        CheckoutAddressActivity screen = Robolectric.buildActivity(CheckoutAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckoutAddressActivity.class)).setup().get();
        View root = screen.getWindow().getDecorView();
        // Waits for a known address to appear, because the list may still be empty when setup()
        // returns.
        SignIn.idleUntil(() -> textOf(root, "12 MG Road") != null);
        // Asha's two addresses: Bengaluru (her default) first, then Mumbai
        String shown = SignIn.texts(root).toString();
        assertTrue(shown, shown.contains("Asha Rao") && shown.contains("12 MG Road, Near Metro, Bengaluru"));
        RecyclerView list = root.findViewById(R.id.saved_address_rv);
        // A RecyclerView binds only the rows it lays out, so the list is scrolled to the second
        // address before it is searched.
        list.scrollToPosition(1);
        SignIn.idleUntil(() -> textOf(list, "4 Marine Drive") != null);
        ((View) textOf(list, "4 Marine Drive").getParent()).performClick();
        // isFinishing becomes true as soon as finish() is called, before destruction, so it
        // confirms the pick closed the screen.
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        // The address travels as a Serializable extra, and its id "a-2" is what tells the second
        // row apart from the first.
        assertEquals("a-2", ((CartDeliveryAddress) result.getSerializableExtra(ShippingAddressFragment.BUNDLE_CART_ADDRESS)).getId());
    }
}
