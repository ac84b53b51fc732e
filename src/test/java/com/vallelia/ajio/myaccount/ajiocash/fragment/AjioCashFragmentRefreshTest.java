package com.vallelia.ajio.myaccount.ajiocash.fragment;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The AJIO wallet, opened as the account page's wallet entry asks home for it (operation 12): balances, referral bonus and FAQ from the server. */
@RunWith(RobolectricTestRunner.class)
public class AjioCashFragmentRefreshTest {

    @Test
    public void theWalletShowsTheUsersCashAndUnexpiredPoints() {
        SignIn.asAsha();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        SignIn.idleUntil(() -> home.getParentFragment() != null);
        home.onFragmentInteraction(NewMyAccountFragment.TAG, 12, new Bundle());
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).stream().filter(t -> t.startsWith("Do points") || t.startsWith("Total cash")).count() == 2);

        // data.json wallets u-1001: 300 transferable + 150 not; points 200 and 75 (the 50 expired before today), 75 first to expire
        List<String> texts = SignIn.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Total cash \u20B9450.00 (transferable \u20B9300.00, non-transferable \u20B9150.00)"));
        assertTrue(texts.toString(), texts.contains("Active points \u20B9275.00, \u20B975.00 expiring on 2026-12-31"));
        // referralProgramme's referrer earns 100 + 150; faqs.ajioWallet, not the referral page's
        assertTrue(texts.toString(), texts.contains("Refer and earn up to \u20B9250.00"));
        assertTrue(texts.toString(), texts.contains("Money in your wallet that pays for orders.") && !texts.contains("How do I refer a friend?"));
    }
}
