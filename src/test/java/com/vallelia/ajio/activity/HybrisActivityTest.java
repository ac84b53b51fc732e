/*
 * Each test sets up a HybrisActivity and then triggers its error handling. Two tests clear the
 * connectivity manager's active network so that a RESTLoader call fails offline. The third sends
 * the "no_internet_connection" local broadcast itself, with an OTHERS_ERRORS alert type. The main
 * looper is idled after each trigger because the dialog or toast comes from posted work, and the
 * checks read Robolectric's records of the latest dialog and toast.
 */
package com.vallelia.ajio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.lib.http.SERVERERROR;
import com.calvitro.mobile.loader.RESTLoader;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The old screens' base: a call made offline raises the no-internet dialog; other errors only a toast. */
@RunWith(RobolectricTestRunner.class)
public class HybrisActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void aCallMadeOfflineShowsTheNoInternetDialog() {
        HybrisActivity screen = Robolectric.buildActivity(HybrisActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadow connectivity manager report no connection, which
        // sends the call into the offline path.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // The query is null and the observer is empty because only the offline handling is under
        // test, not any response.
        RESTLoader.execute(screen, WebserviceMethodEnums.METHOD_GET_PROFILE, null, (response, method) -> { }, true, false);
        // The dialog is raised by posted work, so it only exists once the looper has run it.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.internet_alert_title), ((TextView) dialog.findViewById(R.id.oops_text)).getText().toString());
        assertEquals(screen.getString(R.string.internet_alert_msg), ((TextView) dialog.findViewById(R.id.alert_msg)).getText().toString());

        // The network is still null, so the retry fails again and the dialog must stay up.
        dialog.findViewById(R.id.try_again).performClick();
        assertTrue("still offline: the dialog stays", dialog.isShowing());
    }

    @Test
    public void theDialogIsDismissedWhenTheScreenIsDestroyed() {
        ActivityController<HybrisActivity> controller = Robolectric.buildActivity(HybrisActivity.class).setup();
        HybrisActivity screen = controller.get();
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RESTLoader.execute(screen, WebserviceMethodEnums.METHOD_GET_PROFILE, null, (response, method) -> { }, true, false);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The controller drives the screen through pause, stop and destroy, so the assertion
        // requires the screen to dismiss its own dialog during that teardown.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anOtherErrorOnlyToasts() {
        HybrisActivity screen = Robolectric.buildActivity(HybrisActivity.class).setup().get();
        // The action string and the alert_type extra are what the screen's receiver reads.
        // OTHERS_ERRORS picks the toast branch instead of the dialog.
        Intent error = new Intent("no_internet_connection").putExtra("alert_type", SERVERERROR.OTHERS_ERRORS);
        LocalBroadcastManager.getInstance(screen.getApplicationContext()).sendBroadcast(error);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.getString(R.string.something_wrong_msg), ShadowToast.getTextOfLatestToast());
        // Null here means this test showed no dialog at all, not merely a hidden one.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
