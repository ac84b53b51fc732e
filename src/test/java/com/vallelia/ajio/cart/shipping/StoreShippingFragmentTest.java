package com.vallelia.ajio.cart.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.ShopSession;
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment;
import com.vallelia.ajio.cart.shipping.activity.FindStoreActivity;
import com.vallelia.ajio.cart.shipping.fragment.FindStoreFragment;
import com.vallelia.ajio.cart.shipping.fragment.StoreShippingFragment;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.payment.data.PEFragmentData;
import com.vallelia.ajio.payment.fragment.CheckoutFragment;
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment;
import com.vallelia.ajio.payment.view.PaymentActivity;
import com.vallelia.ajio.payment.view.PaymentActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The shipping step's pick-up tab: find store searches the stores by pin code, the one picked comes back to the tab, and the bag
 * proceeds to payment; the order placed is picked up at that store.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreShippingFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /** Taps the shown view with the text (or the clickable view around it), as a user does. */
    private static void tap(View root, String text) {
        View view = SignIn.withText(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void aStoreFoundByPincodeIsPickedAndTheOrderIsPickedUpThere() throws Exception {
        // Isha (u-1062), whose address is in Mumbai (400001); her bag (c-2062) is ordered here
        ShopSession.signIn("isha@example.com", "isha-pass");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        DeepLinkResolver.getInstance().setPageLink(home, "https://www.shop.example/cart", false);
        ShopSession.waitFor(home, "Printed Straight Kurta");
        ShopSession.shown(home.getSupportFragmentManager(), NewCartListFragment.class).requireView()
                .findViewById(R.id.fragment_cart_list_tv_proceed).performClick();
        ShopSession.waitFor(home, "Store pickup");
        tap(screen, "Store pickup");
        ShopSession.waitFor(home, "Find store");
        StoreShippingFragment tab = ShopSession.shown(home.getSupportFragmentManager(), StoreShippingFragment.class);
        tap(tab.requireView(), "Find store");
        ShadowActivity.IntentForResult search = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(FindStoreActivity.class.getName(), search.intent.getComponent().getClassName());

        FindStoreActivity finder = Robolectric.buildActivity(FindStoreActivity.class, search.intent).setup().get();
        ((EditText) finder.findViewById(R.id.pincode_et)).setText("400001");
        finder.findViewById(R.id.tv_pincode_check).performClick();
        RecyclerView stores = finder.findViewById(R.id.find_store_rv);
        // data.json: the two Mumbai (400...) stores after the search row, the nearer pin code first; none of Bengaluru's
        SignIn.idleUntil(() -> stores.getAdapter().getItemCount() == 3);
        stores.scrollToPosition(2);
        String shown = ShopSession.waitFor(finder, "Colaba Causeway Store");
        assertTrue(shown, shown.contains("Colaba Causeway Store") && !shown.contains("Brigade Road Store"));
        stores.scrollToPosition(1);
        shown = ShopSession.waitFor(finder, "Fort Store");
        assertTrue(shown, shown.contains("12 Hutatma Chowk,Mumbai,Maharashtra-400001"));
        tap(ShopSession.shown(finder.getSupportFragmentManager(), FindStoreFragment.class).requireView(), "Fort Store");
        finder.findViewById(R.id.find_store_btn_done).performClick();
        assertTrue(finder.isFinishing());
        shadowOf(home).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(finder).getResultIntent());

        // the tab names the store; with the pick-up contact given, proceeding opens the payment screen
        assertTrue(ShopSession.waitFor(home, "Find other stores").contains("Fort Store"));
        // the contact row, after the store's
        tab.getRecyclerView().scrollToPosition(3);
        SignIn.idleUntil(() -> tab.requireView().findViewById(R.id.name_et) != null);
        ((EditText) tab.requireView().findViewById(R.id.name_et)).setText("Isha Kapoor");
        ((EditText) tab.requireView().findViewById(R.id.mobile_et)).setText("9000000062");
        tab.getParentFragment().requireView().findViewById(R.id.shipping_tv_proceed).performClick();
        SignIn.idleUntil(() -> tab.getTenantResponse() != null);
        Intent payment = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());

        // paid by cash on delivery, the order is picked up at the store, not delivered to her address
        PeCheckoutFragment options = PaymentActivityTest.openTheCheckout(payment);
        View cod = PaymentActivityTest.row(((CheckoutFragment) options.requireParentFragment()).getRecyclerView(), "Cash On Delivery");
        PaymentActivityTest.tap(cod, "Cash On Delivery");
        DataCallback<PEFragmentData> before = options.getPeSharedViewModel().getPeFragmentDataLD().getValue();
        PaymentActivityTest.tap(cod, "Place Order");
        String answer = PaymentActivityTest.payNowAnswer(options, before);
        assertTrue(answer, answer.contains("\"deliveryModeValue\":\"store-pickup\"") && answer.contains("\"line1\":\"12 Hutatma Chowk\""));
    }
}
