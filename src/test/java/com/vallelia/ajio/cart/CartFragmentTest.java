package com.vallelia.ajio.cart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment;
import com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.NewApplyCouponFragmentRefresh;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bag: the cart link opens the signed-in user's bag from the servers' stand-in; removing a line or applying a coupon re-totals it. */
@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {

    private static NewCartListFragment bagIn(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof NewCartListFragment) {
                return (NewCartListFragment) f;
            }
            NewCartListFragment inner = f.isAdded() ? bagIn(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void theBagShowsItsLinesAndTotalAndRemovingALineRetotalsIt() throws Exception {
        ShopSession.signIn("kiran@example.com", "kiran-pass");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        DeepLinkResolver.getInstance().setPageLink(home, "https://www.shop.example/cart", false);
        // c-2004: Checked Casual Shirt (1,099) and Embroidered A-Line Kurta (1,199): 2,298 to pay, free delivery.
        String shown = ShopSession.waitFor(home, "Checked Casual Shirt", "₹1,099", "₹2,298");
        assertTrue(shown, shown.contains("Checked Casual Shirt") && shown.contains("₹1,099"));
        NewCartListFragment bag = bagIn(home.getSupportFragmentManager());
        assertNotNull(bag);
        assertTrue(bag.priceTv.getText().toString(), bag.priceTv.getText().toString().contains("2,298"));

        // The remove sheet's "Remove" hands the shirt's line to the bag; the kurta alone is 1,199 to pay.
        bag.deleteCartEntry(bag.getCart().getEntries().get(0));
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
                && !bag.priceTv.getText().toString().contains("1,199"); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(bag.priceTv.getText().toString(), bag.priceTv.getText().toString().contains("1,199"));
        shown = ShopSession.waitFor(home, "Embroidered A-Line Kurta");
        assertTrue(shown, shown.contains("Embroidered A-Line Kurta") && shown.contains("₹1,199"));
        assertFalse(shown, shown.contains("Checked Casual Shirt"));
    }

    @Test
    public void aCouponAppliedInTheBagRetotalsItAndAnUnknownOneIsRefused() throws Exception {
        ShopSession.signIn("dev@example.com", "dev-pass");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        DeepLinkResolver.getInstance().setPageLink(home, "https://www.shop.example/cart", false);
        ShopSession.waitFor(home, "Floral Fit and Flare Dress");
        NewCartListFragment bag = bagIn(home.getSupportFragmentManager());
        bag.onApplyCouponClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewApplyCouponFragmentRefresh coupons = (NewApplyCouponFragmentRefresh) bag.getParentFragment()
                .getChildFragmentManager().findFragmentByTag(NewApplyCouponFragmentRefresh.TAG);
        assertNotNull(coupons);
        coupons.applyCoupon("NOSUCH");
        String shown = ShopSession.waitFor(home, "Invalid coupon code");
        assertTrue(shown, shown.contains("Invalid coupon code"));

        // Dev's bag (c-2005): 1,399 + 349 = 1,748; SAVE10 takes 10% (174) off: 1,574 to pay.
        coupons.applyCoupon("SAVE10");
        shown = ShopSession.waitFor(home, "₹1,574");
        assertTrue(shown, shown.contains("₹1,574"));
    }
}
