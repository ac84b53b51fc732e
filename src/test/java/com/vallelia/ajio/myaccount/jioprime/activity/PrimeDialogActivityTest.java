/*
 * Starts the prime points dialog activity directly with a prime_points_desc extra and checks three
 * things. First, the redeemable description is fetched and shown. Second, when a non-member
 * enrolls, pressing the success dialog's done button returns RESULT_OK with is_prime and is_link
 * set. Third, pressing done both finishes the screen and closes that dialog. The success dialog is
 * found through ShadowDialog.getLatestDialog, which Robolectric records when a dialog is shown.
 */
package com.vallelia.ajio.myaccount.jioprime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import android.content.Intent;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.myaccount.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The prime points dialog a prime tab's header opens: it asks the server what the tab's points are and shows the answer. */
@RunWith(RobolectricTestRunner.class)
public class PrimeDialogActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theRedeemableTabsDialogShowsWhatRedeemablePointsAre() {
        SignIn.asAsha();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrimeDialogActivity.class)
                .putExtra("prime_points_desc", "redeemable");
        PrimeDialogActivity dialog = Robolectric.buildActivity(PrimeDialogActivity.class, intent).setup().get();
        String answer = "Redeemable points can pay for up to a fifth of an order.";
        SignIn.idleUntil(() -> SignIn.texts(dialog.getWindow().getDecorView()).contains(answer));
        // The message argument prints every text on screen if the answer is missing.
        assertTrue(SignIn.texts(dialog.getWindow().getDecorView()).toString(), SignIn.texts(dialog.getWindow().getDecorView()).contains(answer));
    }

    @Test
    public void enrollingRegistersAndLinksTheUserAndTheDoneButtonTellsTheOpener() {
        // A different user from the first test, one who is not yet a member, so enrolling has
        // something to register.
        SignIn.as("9000000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrimeDialogActivity.class)
                .putExtra("prime_points_desc", "pending");
        PrimeDialogActivity dialog = Robolectric.buildActivity(PrimeDialogActivity.class, intent).setup().get();
        dialog.findViewById(com.vallelia.ajio.R.id.enroll_button).performClick();
        // getLatestDialog stays null until the enroll reply shows the success dialog, which makes
        // it a usable wait condition.
        SignIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog success = ShadowDialog.getLatestDialog();
        success.findViewById(com.vallelia.ajio.R.id.done_button).performClick();
        // Ravi (u-1002) was no prime member: the opt-in registers him and links him to his account
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // getBooleanExtra defaults to false, so a missing extra fails this check just as a false
        // value would.
        assertTrue(shadowOf(dialog).getResultIntent().getBooleanExtra("is_prime", false));
        assertTrue(shadowOf(dialog).getResultIntent().getBooleanExtra("is_link", false));
    }

    @Test
    public void theDoneButtonClosesTheSuccessDialogAsTheScreenFinishes() {
        SignIn.as("9000000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrimeDialogActivity.class)
                .putExtra("prime_points_desc", "pending");
        PrimeDialogActivity screen = Robolectric.buildActivity(PrimeDialogActivity.class, intent).setup().get();
        screen.findViewById(com.vallelia.ajio.R.id.enroll_button).performClick();
        SignIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog success = ShadowDialog.getLatestDialog();
        // Checked first so that the later isShowing check proves the done button closed the
        // dialog, not that it never opened.
        assertTrue(success.isShowing());
        success.findViewById(com.vallelia.ajio.R.id.done_button).performClick();
        // Checked right after the click with no idling, so the finish has to happen inside the
        // click handler itself.
        assertTrue(screen.isFinishing());
        // the success dialog's window must not outlive the screen (a leaked window)
        assertFalse(success.isShowing());
    }
}
