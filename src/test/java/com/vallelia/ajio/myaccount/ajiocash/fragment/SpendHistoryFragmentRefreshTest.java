package com.vallelia.ajio.myaccount.ajiocash.fragment;

import static org.junit.Assert.assertTrue;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.myaccount.SignIn;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet's spend history, added on home as the wallet screens add their pages: the user's spends from the server. */
@RunWith(RobolectricTestRunner.class)
public class SpendHistoryFragmentRefreshTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theSpendHistoryListsTheUsersSpends() {
        SignIn.asAsha();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        SignIn.idleUntil(() -> home.getParentFragment() != null);
        home.addOrReplaceFragment(new SpendHistoryFragmentRefresh(), true, SpendHistoryFragmentRefresh.TAG);
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).contains("Spent on order FN1000005"));

        List<String> texts = SignIn.texts(home.getWindow().getDecorView());
        // data.json wallets u-1001: 100 cash and 48 points spent on FN1000005 on 15 Nov
        assertTrue(texts.toString(), texts.containsAll(List.of("Spent on order FN1000005", "- \u20B9148", "Transaction date: 15 Nov 2026")));
    }
}
