package com.vallelia.ajio.cart.cartlist.offersandcoupons.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.cart.ShopSession;
import com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.NewApplyCouponFragmentRefresh;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bag's coupon screen: a coupon is applied by its rule (data.json's minimum amount) to the signed-in user's bag. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * Looked up by tag on each call, so it returns whatever fragment the activity holds under that
     * tag at that moment.
     */
    private static NewApplyCouponFragmentRefresh couponScreen(CouponActivity screen) {
        return (NewApplyCouponFragmentRefresh) screen.getSupportFragmentManager().findFragmentByTag("CouponListFragment");
    }

    /**
     * Idles in 100 ms steps until the voucher list is non-null or about 5 s of real time pass; on
     * timeout it returns quietly, leaving applyCoupon to run anyway.
     */
    private static void idleUntilTheCouponsAreIn(CouponActivity screen) {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && couponScreen(screen).getVoucherList() == null; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void aCouponTheBagMeetsIsAppliedAndTheScreenCloses() throws Exception {
        ShopSession.signIn("dev@example.com", "dev-pass");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        idleUntilTheCouponsAreIn(screen);
        // Dev's bag (c-2005): 1,399 + 349 = 1,748, above FLAT200's minimum of 1,499.
        couponScreen(screen).applyCoupon("FLAT200");
        // Same polling: stops once the activity is finishing, otherwise after about 5 s, so the
        // assertion below reports the failure.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && !screen.isFinishing(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCouponBelowItsMinimumIsRefused() throws Exception {
        // Meera's bag (c-2003): one Slim Fit Oxford Shirt at 799, 700 short of FLAT200's minimum.
        ShopSession.signIn("meera@example.com", "meera-pass");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        idleUntilTheCouponsAreIn(screen);
        couponScreen(screen).applyCoupon("FLAT200");
        String shown = ShopSession.waitFor(screen, "700 more to use this coupon"); // SAVE10's row shows its own "200 more"
        // The whole screen text is the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(shown, shown.contains("700") && shown.contains("more to use this coupon"));
        assertFalse(screen.isFinishing());
    }
}
