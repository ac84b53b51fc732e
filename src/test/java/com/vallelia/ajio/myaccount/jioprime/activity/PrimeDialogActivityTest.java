package com.vallelia.ajio.myaccount.jioprime.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.vallelia.ajio.myaccount.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The prime points dialog a prime tab's header opens: it asks the server what the tab's points are and shows the answer. */
@RunWith(RobolectricTestRunner.class)
public class PrimeDialogActivityTest {

    @Test
    public void theRedeemableTabsDialogShowsWhatRedeemablePointsAre() {
        SignIn.asAsha();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrimeDialogActivity.class)
                .putExtra("prime_points_desc", "redeemable");
        PrimeDialogActivity dialog = Robolectric.buildActivity(PrimeDialogActivity.class, intent).setup().get();
        String answer = "Redeemable points can pay for up to a fifth of an order.";
        SignIn.idleUntil(() -> SignIn.texts(dialog.getWindow().getDecorView()).contains(answer));
        assertTrue(SignIn.texts(dialog.getWindow().getDecorView()).toString(), SignIn.texts(dialog.getWindow().getDecorView()).contains(answer));
    }
}
