package com.vallelia.ajio.cart.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;

import com.vallelia.ajio.cart.ShopSession;
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment;
import com.vallelia.ajio.cart.shipping.activity.ShippingAddressActivity;
import com.vallelia.ajio.cart.shipping.fragment.HomeShippingFragment;
import com.vallelia.ajio.cart.shipping.fragment.ShippingTabFragment;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.payment.activity.CheckoutAddressActivity;
import com.vallelia.ajio.payment.data.PEFragmentData;
import com.vallelia.ajio.payment.fragment.CheckoutFragment;
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment;
import com.vallelia.ajio.payment.view.PaymentActivity;
import com.vallelia.ajio.payment.view.PaymentActivityTest;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The bag's shipping step: proceeding to payment asks the checkout for the bag's payment transaction, to the address picked,
 * then the bag opens the payment screen; changing the address lists the user's saved addresses, and the one tapped becomes the bag's address.
 */
@RunWith(RobolectricTestRunner.class)
public class ShippingTabFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /** Asha's bag, proceeded to its shipping step, her default address (12 MG Road) shown. */
    private static HomeShippingFragment shippingStep(AjioHomeActivity home) throws Exception {
        DeepLinkResolver.getInstance().setPageLink(home, "https://www.shop.example/cart", false);
        ShopSession.waitFor(home, "Slim Fit Oxford Shirt");
        // the bag's "Confirm order cart"
        ShopSession.shown(home.getSupportFragmentManager(), NewCartListFragment.class).requireView()
                .findViewById(R.id.fragment_cart_list_tv_proceed).performClick();
        SignIn.idleUntil(() -> ShopSession.shown(home.getSupportFragmentManager(), HomeShippingFragment.class) != null);
        HomeShippingFragment shipping = ShopSession.shown(home.getSupportFragmentManager(), HomeShippingFragment.class);
        assertNotNull(shipping);
        ShopSession.waitFor(home, "12 MG Road");
        return shipping;
    }

    /** Adds an address to the user's book on the servers' stand-in, as the address form sends it. */
    private static void addAddress(String user, String form) throws Exception {
        assertEquals(200, ShopSession.post("/address/create_address/" + user, form).getResponseCode());
    }

    @Test
    public void proceedingToPaymentGetsThePaymentTransactionOfTheBag() throws Exception {
        ShopSession.signIn();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        HomeShippingFragment shipping = shippingStep(home);
        // proceeding sends the bag to her default address
        shipping.getParentFragment().requireView().findViewById(R.id.shipping_tv_proceed).performClick();
        SignIn.idleUntil(() -> shipping.getTenantResponse() != null);
        // Asha's bag (c-2001): 2,097 to pay
        String tenant = String.valueOf(shipping.getTenantResponse());
        assertTrue(tenant, tenant.contains("\"orderId\":\"c-2001\",\"amount\":2097.0"));
        Intent payment = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
    }

    @Test
    public void theSummaryButtonShowsTheBagsOrderSummary() throws Exception {
        ShopSession.signIn();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        ShippingTabFragment tab = (ShippingTabFragment) shippingStep(home).getParentFragment();
        tab.requireView().findViewById(R.id.shipping_cart_summary_layout).performClick();
        SignIn.idleUntil(() -> tab.getChildFragmentManager().findFragmentByTag("OrderSummaryFragment") != null);
        View summary = tab.getChildFragmentManager().findFragmentByTag("OrderSummaryFragment").requireView();
        // Asha's bag: 799 + 2 x 649 = 2,097, free delivery
        List<String> shown = SignIn.texts(summary);
        assertEquals(shown.toString(), List.of("Delivery", "FREE", "Total", "2,097"), shown.subList(shown.size() - 4, shown.size()));
    }

    /** Recreated by the system (through its fragment factory, with the arguments it had), the summary still shows the bag. */
    @Test
    public void theOrderSummaryRecreatedStillShowsTheBag() throws Exception {
        ShopSession.signIn();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        ShippingTabFragment tab = (ShippingTabFragment) shippingStep(home).getParentFragment();
        tab.requireView().findViewById(R.id.shipping_cart_summary_layout).performClick();
        SignIn.idleUntil(() -> tab.getChildFragmentManager().findFragmentByTag("OrderSummaryFragment") != null);
        Fragment shown = tab.getChildFragmentManager().findFragmentByTag("OrderSummaryFragment");
        Fragment again = tab.getChildFragmentManager().getFragmentFactory().instantiate(home.getClassLoader(), shown.getClass().getName());
        again.setArguments(shown.getArguments());
        tab.getChildFragmentManager().beginTransaction().replace(R.id.shipping_contentframe, again).commitNow();
        List<String> texts = SignIn.texts(again.requireView());
        assertTrue(texts.toString(), texts.contains("2,097"));
    }

    @Test
    public void changingTheAddressPicksAnotherSavedAddress() throws Exception {
        ShopSession.signIn();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        shippingStep(home).onChangeAddressClick();
        Intent change = shadowOf(home).getNextStartedActivity();
        ShippingAddressActivity screen = Robolectric.buildActivity(ShippingAddressActivity.class, change).setup().get();
        // Asha's two saved addresses; the second (Mumbai) lies below the first
        RecyclerView list = screen.findViewById(R.id.saved_address_rv);
        SignIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        assertTrue(ShopSession.waitFor(screen, "4 Marine Drive").contains("Mumbai"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        CartDeliveryAddress picked = (CartDeliveryAddress) shadowOf(screen).getResultIntent().getSerializableExtra("BUNDLE_CART_ADDRESS");
        assertEquals("a-2", picked.getId());
        // back on the shipping step, the bag goes to the address picked
        shadowOf(home).receiveResult(change, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertTrue(ShopSession.waitFor(home, "4 Marine Drive, Mumbai").contains("4 Marine Drive, Mumbai"));
    }

    /** Deleting, in the picker, the address the shipping step goes to and going back leaves the step without that address. */
    @Test
    public void deletingThePickedAddressInThePickerUnpicksIt() throws Exception {
        ShopSession.signIn();
        // a third address of Asha's, so that two stay when it is deleted
        addAddress("u-1001", "line1=15+Barakhamba+Road&town=New+Delhi&district=New+Delhi&state=Delhi&postalCode=110001&phone=9000000001");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        HomeShippingFragment shipping = shippingStep(home);
        // she picks it for the bag
        shipping.onChangeAddressClick();
        Intent change = shadowOf(home).getNextStartedActivity();
        ShippingAddressActivity screen = Robolectric.buildActivity(ShippingAddressActivity.class, change).setup().get();
        RecyclerView list = screen.findViewById(R.id.saved_address_rv);
        SignIn.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        ShopSession.waitFor(screen, "15 Barakhamba Road");
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(home).receiveResult(change, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        ShopSession.waitFor(home, "15 Barakhamba Road, New Delhi");
        // then changes it again, deletes it there and goes back
        shipping.onChangeAddressClick();
        Intent again = shadowOf(home).getNextStartedActivity();
        ShippingAddressActivity picker = Robolectric.buildActivity(ShippingAddressActivity.class, again).setup().get();
        RecyclerView addresses = picker.findViewById(R.id.saved_address_rv);
        SignIn.idleUntil(() -> addresses.getAdapter().getItemCount() == 3);
        addresses.scrollToPosition(2);
        ShopSession.waitFor(picker, "15 Barakhamba Road");
        addresses.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.remove_btn).performClick();
        SignIn.idleUntil(() -> addresses.getAdapter().getItemCount() == 2);
        shadowOf(picker).clickMenuItem(android.R.id.home);
        shadowOf(home).receiveResult(again, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // the shipping step no longer goes to the deleted address, and with none picked it can't proceed to payment
        String shown = ShopSession.waitFor(home, "Proceed to payment");
        assertFalse(shown, shown.contains("15 Barakhamba Road"));
        assertFalse("Proceed to payment enabled with no address", shipping.getParentFragment().requireView().findViewById(R.id.shipping_tv_proceed).isEnabled());
    }

    @Test
    public void theAddressPickedInTheBagIsTheShippingStepsAndTheOrders() throws Exception {
        // Sana (u-1061): a kurta in her bag (c-2061), her default address in Bengaluru, another in Mumbai
        ShopSession.signIn("sana@example.com", "sana-pass");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        DeepLinkResolver.getInstance().setPageLink(home, "https://www.shop.example/cart", false);
        ShopSession.waitFor(home, "Cart delivery header text: Sana Bengaluru 560001");
        NewCartListFragment bag = ShopSession.shown(home.getSupportFragmentManager(), NewCartListFragment.class);
        // the bag's change-address control lists her addresses; she picks the Mumbai one
        bag.requireView().findViewById(R.id.id_address_change).performClick();
        ShadowActivity.IntentForResult change = shadowOf(home).getNextStartedActivityForResult();
        CheckoutAddressActivity picker = Robolectric.buildActivity(CheckoutAddressActivity.class, change.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.saved_address_rv);
        SignIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        ShopSession.waitFor(picker, "11 Colaba Road");
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(home).receiveResult(change.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ShopSession.waitFor(home, "Cart delivery header text: Sana Mumbai 400001");
        // the shipping step goes to the address picked, not her default one
        bag.requireView().findViewById(R.id.fragment_cart_list_tv_proceed).performClick();
        SignIn.idleUntil(() -> ShopSession.shown(home.getSupportFragmentManager(), HomeShippingFragment.class) != null);
        HomeShippingFragment shipping = ShopSession.shown(home.getSupportFragmentManager(), HomeShippingFragment.class);
        String shown = ShopSession.waitFor(home, "11 Colaba Road");
        assertTrue(shown, shown.contains("11 Colaba Road") && !shown.contains("6 Cunningham Road"));
        shipping.getParentFragment().requireView().findViewById(R.id.shipping_tv_proceed).performClick();
        SignIn.idleUntil(() -> shipping.getTenantResponse() != null);
        // paid by cash on delivery, the order goes to that address
        PeCheckoutFragment options = PaymentActivityTest.openTheCheckout(shadowOf(home).getNextStartedActivity());
        View cod = PaymentActivityTest.row(((CheckoutFragment) options.requireParentFragment()).getRecyclerView(), "Cash On Delivery");
        PaymentActivityTest.tap(cod, "Cash On Delivery");
        DataCallback<PEFragmentData> before = options.getPeSharedViewModel().getPeFragmentDataLD().getValue();
        PaymentActivityTest.tap(cod, "Place Order");
        String answer = PaymentActivityTest.payNowAnswer(options, before);
        assertTrue(answer, answer.contains("orderData") && answer.contains("\"line1\":\"11 Colaba Road\""));
    }

    @Test
    public void anAddressTheCheckoutRefusesShowsTheServersError() throws Exception {
        ShopSession.signIn();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        HomeShippingFragment shipping = shippingStep(home);
        // the address picker hands back an address that is not hers (Ravi's a-3)
        CartDeliveryAddress other = new CartDeliveryAddress();
        other.setId("a-3");
        shipping.onActivityResult(6548, Activity.RESULT_OK, new Intent().putExtra("BUNDLE_CART_ADDRESS", other).putExtra("BUNDLE_ADDRESS_COUNT", 1));
        shipping.getParentFragment().requireView().findViewById(R.id.shipping_tv_proceed).performClick();
        SignIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Choose a delivery address ", ShadowToast.getTextOfLatestToast());
        assertNull(shipping.getTenantResponse());
    }
}
