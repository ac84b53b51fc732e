package com.vallelia.ajio.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.ShopSession;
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
        list.scrollToPosition(1);
        shown = ShopSession.waitFor(home, "State Bank of India");
        assertTrue(shown, shown.contains("State Bank of India"));
        assertFalse(shown, shown.contains("ICICI"));
        list.scrollToPosition(4);
        shown = ShopSession.waitFor(home, "25% off kurtas");
        assertTrue(shown, shown.contains("25% off kurtas") && shown.contains("25% off on kurtas"));
    }
}
