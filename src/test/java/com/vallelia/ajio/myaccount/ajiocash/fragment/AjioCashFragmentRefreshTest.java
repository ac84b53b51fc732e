/*
 * Opens the wallet inside home the way the account page asks for it, through onFragmentInteraction
 * with the account fragment's tag and operation 12. It checks the wallet's balances, referral
 * bonus and FAQ, the cash ledger with its two history tabs, and the separate points-history
 * screen. wallet signs in, waits for home's parent fragment, requests the wallet and waits until
 * both summary lines are drawn. Each test then works on the texts SignIn.texts collects from the
 * decor view, and uses textStartingWith to find a row to click by the start of its text. The
 * h2000dp qualifier gives a tall screen so more list rows are laid out and visible to the text
 * search.
 */
package com.vallelia.ajio.myaccount.ajiocash.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.ajiocash.activity.BalanceInfoActivity;
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The AJIO wallet, opened as the account page's wallet entry asks home for it (operation 12): balances, referral bonus and FAQ from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AjioCashFragmentRefreshTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    private static AjioHomeActivity wallet() {
        SignIn.asAsha();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        // onFragmentInteraction needs home's parent fragment in place, so the request waits for
        // it.
        SignIn.idleUntil(() -> home.getParentFragment() != null);
        home.onFragmentInteraction(NewMyAccountFragment.TAG, 12, new Bundle());
        // Counting exactly two matches means both summary lines, one with each prefix, are on
        // screen before any test reads them.
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).stream().filter(t -> t.startsWith("Do points") || t.startsWith("Total cash")).count() == 2);
        return home;
    }

    @Test
    public void theWalletShowsTheUsersCashAndUnexpiredPoints() {
        AjioHomeActivity home = wallet();

        // data.json wallets u-1001: 300 transferable + 150 not; points 200 and 75 (the 50 expired before today), 75 first to expire
        List<String> texts = SignIn.texts(home.getWindow().getDecorView());
        // The total is the sum of the two cash kinds: 300 + 150 = 450.
        assertTrue(texts.toString(), texts.contains("Total cash \u20B9450.00 (transferable \u20B9300.00, non-transferable \u20B9150.00)"));
        // The active points are 200 + 75 = 275, with the expired 50 left out. The 75 lot is the
        // one named as expiring first.
        assertTrue(texts.toString(), texts.contains("Active points \u20B9275.00, \u20B975.00 expiring on 2026-12-31"));
        // referralProgramme's referrer earns 100 + 150; faqs.ajioWallet, not the referral page's
        assertTrue(texts.toString(), texts.contains("Refer and earn up to \u20B9250.00"));
        // The FAQ answer must come from the wallet's own FAQ, and the referral page's question
        // must not appear.
        assertTrue(texts.toString(), texts.contains("Money in your wallet that pays for orders.") && !texts.contains("How do I refer a friend?"));
    }

    @Test
    public void theCashOpensItsLedgerWithBothBalances() {
        AjioHomeActivity home = wallet();
        // Tapping the cash summary opens its ledger in home.
        textStartingWith(home.getWindow().getDecorView(), "Total cash").performClick();
        // Waits for the non-transferable line ending in its 150 balance, which shows the ledger
        // has its numbers.
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("\u20B9150.00") && t.startsWith("Cash non")));

        List<String> texts = SignIn.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Cash transferable text \u20B9300.00") && texts.contains("Cash non transferable text \u20B9150.00"));
        // its history tabs: u-1001's transferable cash credited (400) and spent on FN1000005 (100); the non-transferable's credit
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).contains("- \u20B9100"));
        assertTrue(SignIn.texts(home.getWindow().getDecorView()).contains("+ \u20B9400"));
        // Switching to the other tab reloads the list with the non-transferable history.
        textStartingWith(home.getWindow().getDecorView(), "Cash non").performClick();
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).containsAll(List.of("Welcome cash", "+ \u20B9150")));
        assertTrue(SignIn.texts(home.getWindow().getDecorView()).containsAll(List.of("Welcome cash", "+ \u20B9150")));
    }

    @Test
    public void thePointsOpenTheirHistory() {
        AjioHomeActivity home = wallet();
        textStartingWith(home.getWindow().getDecorView(), "Active points").performClick();
        // The points open a separate activity, not a page in home, so it is read from home's
        // started activities.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BalanceInfoActivity.class.getName(), next.getComponent().getClassName());
        BalanceInfoActivity history = Robolectric.buildActivity(BalanceInfoActivity.class, next).setup().get();
        SignIn.idleUntil(() -> SignIn.texts(history.getWindow().getDecorView()).contains("- \u20B948"));

        // u-1001's credits, the latest to expire first (the 50 expired), then the 48 points spent on FN1000005
        List<String> texts = SignIn.texts(history.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("+ \u20B9200", "+ \u20B975", "+ \u20B950", "Spent on order FN1000005", "- \u20B948")));
        // Index order on screen: the 200 credit is listed above the 75 one.
        assertTrue(texts.toString(), texts.indexOf("+ \u20B9200") < texts.indexOf("+ \u20B975"));
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text starts with
     * the prefix, or null. Callers click the result directly, so a missing row ends in a
     * NullPointerException.
     */
    private static View textStartingWith(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = textStartingWith(((ViewGroup) v).getChildAt(i), prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
