package com.vallelia.ajio.myaccount.jioprime.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.myaccount.SignIn;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

    @Test
    public void aTabChosenStaysTheOnlyBoldOneAfterLeavingAndComingBack() {
        SignIn.asAsha();
        ActivityController<JioPrimeActivity> controller = Robolectric.buildActivity(JioPrimeActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Total Points : 115"));

        // the user taps the Redeemable tab, then leaves the app and comes back to the screen
        View tab = SignIn.withText(root, "Redeemable");
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = root.findViewById(R.id.tab_layout);
        TextView pending = tabs.getTabAt(0).getCustomView().findViewById(R.id.title);
        TextView redeemable = tabs.getTabAt(1).getCustomView().findViewById(R.id.title);
        assertTrue("Redeemable is not bold", bold(redeemable));
        assertFalse("Pending is bold too", bold(pending));
    }

    /** Whether the text view shows bold (its typeface's style; the tab handlers set it with setTypeface). */
    private static boolean bold(TextView view) {
        return view.getTypeface() != null && (view.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }
}
