package com.vallelia.ajio.myaccount.jioprime.activity;

import static org.junit.Assert.assertTrue;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.myaccount.SignIn;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The prime points screen, as the account's membership entry (MyAccountActivity OPTYPE 9) starts it: points and the ledger of each tab from the server. */
@RunWith(RobolectricTestRunner.class)
public class JioPrimeActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    @Config(qualifiers = "h2000dp") // room for the tabs' lists under the summary
    public void showsThePointsAndEachTabsTransactions() {
        SignIn.asAsha();
        JioPrimeActivity activity = Robolectric.buildActivity(JioPrimeActivity.class).setup().get();
        SignIn.idleUntil(() -> SignIn.texts(activity.getWindow().getDecorView()).containsAll(List.of("+80", "+75", "-20", "Total Points : 115")));

        // data.json primePoints u-1001: 60 + 75 redeemable less 20 redeemed, 80 + 17 pending; a point is worth 0.25
        List<String> texts = SignIn.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Total Points : 115") && texts.contains("Total Points : 97"));
        assertTrue(texts.toString(), texts.contains("\u20B928.75") && texts.contains("\u20B924.25"));
        // the three tabs' rows: FN1000002's pending credits, the delivered orders' redeemable ones, the debit
        assertTrue(texts.toString(), texts.containsAll(List.of("+80", "+17", "+60", "+75", "-20")));
    }
}
