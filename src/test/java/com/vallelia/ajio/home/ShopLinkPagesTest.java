/*
 * Opens home as a guest through a shop link and checks the offers page. The first test waits for
 * the page's count and the first bank offer, then scrolls the coupon list so later rows are drawn,
 * checking that the ended offer never shows. The second test keeps the fragment that is shown,
 * closes the page, opens it again from the link and taps a coupon's expand control. It then checks
 * that the kept fragment's item at that position was not marked clicked.
 */
package com.vallelia.ajio.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.ShopSession;
import com.vallelia.ajio.couponoffers.fragment.CouponFragment;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.myaccount.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pages home opens from a link: the offers page, from the servers' stand-in (the brands page: LuxBrandFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class ShopLinkPagesTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * Signs in as a guest, builds home and hands the resolver the shop host with the given path
     * appended, so "/offers" becomes the offers page link.
     */
    private static AjioHomeActivity open(String link) {
        SignIn.asGuest();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        DeepLinkResolver.getInstance().setPageLink(home, "https://shop.example" + link, false);
        return home;
    }

    @Test
    public void theOffersLinkListsTheRunningCouponsAndBankOffers() {
        AjioHomeActivity home = open("/offers");
        // data.json: the HDFC and SBI offers (ICICI's ended on the 10th) first, then the three coupons
        String shown = ShopSession.waitFor(home, "Coupon offers: 5", "HDFC Bank");
        assertTrue(shown, shown.contains("Coupon offers: 5"));
        // the list scrolls in the pager's room, above the page's count
        RecyclerView list = home.findViewById(R.id.coupon_list_view);
        // Rows off screen are not drawn, so the list is scrolled to bring later offers into the
        // shown text that the next wait reads.
        list.scrollToPosition(1);
        shown = ShopSession.waitFor(home, "State Bank of India");
        assertTrue(shown, shown.contains("State Bank of India"));
        assertFalse(shown, shown.contains("ICICI"));
        list.scrollToPosition(4);
        shown = ShopSession.waitFor(home, "25% off kurtas");
        // Both strings must appear for the fifth row, the third coupon.
        assertTrue(shown, shown.contains("25% off kurtas") && shown.contains("25% off on kurtas"));
    }

    @Test
    public void aClosedOffersPageTakesNoLaterCouponTap() {
        AjioHomeActivity home = open("/offers");
        ShopSession.waitFor(home, "Coupon offers: 5");
        // Captured before closing, so the final assertion reads the closed page's items and not
        // those of the page opened later.
        CouponFragment closed = ShopSession.shown(home.getSupportFragmentManager(), CouponFragment.class);
        home.findViewById(R.id.coupon_cancel_container).performClick();
        // Drains the main looper so the close finishes before the link opens the page again.
        shadowOf(Looper.getMainLooper()).idle();
        // the page opened again: revealing its first coupon's code (after the two bank offers)
        DeepLinkResolver.getInstance().setPageLink(home, "https://shop.example/offers", false);
        ShopSession.waitFor(home, "Coupon offers: 5");
        RecyclerView list = home.findViewById(R.id.coupon_list_view);
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The view holder exists only for a row that has been laid out, which is why the scroll
        // and the idle come first.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.coupon_offer_layout_click_expanded).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(closed.getAllOffersItems().get(2).isClicked());
    }
}
