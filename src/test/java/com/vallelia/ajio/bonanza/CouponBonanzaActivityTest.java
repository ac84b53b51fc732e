package com.vallelia.ajio.bonanza;

import static org.junit.Assert.assertEquals;

import com.vallelia.ajio.bonanza.activity.CouponBonanzaActivity;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.myaccount.SignIn;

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
}
