package com.vallelia.ajio.referral.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.myaccount.SignIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The referral screen, opened as home opens it for the gotoReferral extra: the referral cash earned and the referral FAQ. */
@RunWith(RobolectricTestRunner.class)
public class ReferralFragmentTest {

    @Test
    public void showsTheCashEarnedAndTheReferralFaq() {
        SignIn.asAsha();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AjioHomeActivity.class).putExtra("gotoReferral", true);
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class, intent).setup().get();
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).containsAll(List.of("\u20B9250", "How do I refer a friend?")));

        // data.json referrals u-1001: bonuses 150 + 100; faqs.referral, not the wallet's
        List<String> texts = SignIn.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("\u20B9250"));
        assertTrue(texts.toString(), texts.contains("How do I refer a friend?") && !texts.contains("Do points expire?"));
    }
}
