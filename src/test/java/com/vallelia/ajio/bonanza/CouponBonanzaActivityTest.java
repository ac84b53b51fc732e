package com.vallelia.ajio.bonanza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.vallelia.ajio.bonanza.activity.CouponBonanzaActivity;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.web.CustomWebViewActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coupon bonanza, as home's menu and its deep link open it (ScreenOpener.getCouponBonanzaActivity()). */
@RunWith(RobolectricTestRunner.class)
public class CouponBonanzaActivityTest {

    @Test
    public void theGamesCouponsTheUsersUnlockedOnesAndHerCoinsShow() {
        SignIn.asAsha();
        CouponBonanzaActivity bonanza = Robolectric.buildActivity(CouponBonanzaActivity.class, ScreenOpener.getCouponBonanzaActivity()).setup().get();
        SignIn.idleUntil(() -> bonanza.viewModel.getOnCouponDataFetchedState().getValue());

        // data.json: the couponBonanza game's three offers, Asha's unlocked coupon and her 450 coins
        assertEquals(List.of("CB-FLAT-100", "CB-FLAT-250", "CB-PCT-10"),
                bonanza.viewModel.getAvailableCouponsState().getValue().stream().map(c -> c.getOfferId()).collect(Collectors.toList()));
        assertEquals("CBX-7Q2M", bonanza.viewModel.getUnlockedCouponsState().getValue().get(0).getSerialNumberId());
        assertEquals(Integer.valueOf(450), bonanza.viewModel.getRemainingBalance());
    }

    @Test
    public void theTermsOpenTheShopsTermsPage() throws Exception {
        SignIn.asGuest();
        CouponBonanzaActivity bonanza = Robolectric.buildActivity(CouponBonanzaActivity.class, ScreenOpener.getCouponBonanzaActivity()).setup().get();
        bonanza.viewModel.launchTermsAndConditionsActivity(bonanza);
        Intent web = shadowOf(bonanza).getNextStartedActivity();
        CustomWebViewActivity page = Robolectric.buildActivity(CustomWebViewActivity.class, web).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf((WebView) ((ViewGroup) screen.getChildAt(1)).getChildAt(0)).getLastLoadedUrl();
        // no remote config names the game's terms: the web view loads the shop's terms, from data.json's config
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("Orders of Rs. 999 or more are delivered free; others pay Rs. 99."));
        }
    }
}
