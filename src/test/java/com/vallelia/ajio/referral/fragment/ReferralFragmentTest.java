package com.vallelia.ajio.referral.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;

import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.myaccount.SignIn;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The referral screen, opened as home opens it for the gotoReferral extra: the referral cash earned and the referral FAQ. */
@RunWith(RobolectricTestRunner.class)
public class ReferralFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void showsTheCashEarnedAndTheReferralFaq() {
        SignIn.asAsha();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AjioHomeActivity.class).putExtra("gotoReferral", true);
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class, intent).setup().get();
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).contains("ASHA250"));
        // below her code's banner (as a swipe scrolls the page)
        View list = (View) home.findViewById(R.id.copy_clipboard).getParent();
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        View page = list;
        // the rows below the banner may come after it: the page is swiped half a screen at a time until both have shown
        Set<String> seen = new HashSet<>();
        SignIn.idleUntil(() -> {
            seen.addAll(SignIn.texts(home.getWindow().getDecorView()));
            if (seen.containsAll(List.of("\u20B9250", "How do I refer a friend?"))) return true;
            page.scrollBy(0, page.getHeight() / 2);
            return false;
        });

        // data.json referrals u-1001: bonuses 150 + 100; faqs.referral, not the wallet's
        assertTrue(seen.toString(), seen.contains("\u20B9250"));
        assertTrue(seen.toString(), seen.contains("How do I refer a friend?") && !seen.contains("Do points expire?"));
    }

    @Test
    public void herCodeIsCopiedAndShared() {
        SignIn.asAsha();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AjioHomeActivity.class).putExtra("gotoReferral", true);
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class, intent).setup().get();
        // her code (data.json's ASHA250) comes with her profile, and with it the banner
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).contains("ASHA250"));

        home.findViewById(R.id.copy_clipboard).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ASHA250", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        home.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals("ASHA250", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
