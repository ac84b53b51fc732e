package com.vallelia.ajio.cart.cartlist.offersandcoupons.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vallelia.ajio.cart.CartFragmentTest;
import com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.NewApplyCouponFragmentRefresh;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bag's coupon screen: the coupons of data.json for the signed-in user's bag, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    private static NewApplyCouponFragmentRefresh couponScreen(CouponActivity screen) {
        return (NewApplyCouponFragmentRefresh) screen.getSupportFragmentManager().findFragmentByTag("CouponListFragment");
    }

    @Test
    public void listsTheCouponsTheBagMayUse() throws Exception {
        CartFragmentTest.signIn();
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        String shown = CartFragmentTest.waitFor(screen, "SAVE10", "FLAT200", "KURTA25");
        assertTrue(shown, shown.contains("SAVE10") && shown.contains("FLAT200") && shown.contains("KURTA25"));
    }

    @Test
    public void aCouponTheBagMeetsIsAppliedAndTheScreenCloses() throws Exception {
        CartFragmentTest.signIn("dev@example.com", "dev-pass");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        CartFragmentTest.waitFor(screen, "FLAT200");
        // Dev's bag (c-2005): 1,399 + 349 = 1,748, above FLAT200's minimum of 1,499.
        couponScreen(screen).applyCoupon("FLAT200");
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCouponBelowItsMinimumIsRefused() throws Exception {
        // Meera's bag (c-2003): one Slim Fit Oxford Shirt at 799, 700 short of FLAT200's minimum.
        CartFragmentTest.signIn("meera@example.com", "meera-pass");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        CartFragmentTest.waitFor(screen, "FLAT200");
        couponScreen(screen).applyCoupon("FLAT200");
        String shown = CartFragmentTest.waitFor(screen, "more to use this coupon");
        assertTrue(shown, shown.contains("700") && shown.contains("more to use this coupon"));
        assertFalse(screen.isFinishing());
    }
}
