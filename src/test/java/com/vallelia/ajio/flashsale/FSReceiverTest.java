/*
 * Sends broadcasts to FSReceiver and checks what it starts or passes on. The broadcasts are a sale
 * start carrying FlashSaleInfo inside a nested Bundle, a config fetched through ConfigWorkerTest's
 * start-up job, and a raw config intent with the enabled flags. After each broadcast the main
 * looper is idled so the receiver has run before started activities or LiveData values are read.
 */
package com.vallelia.ajio.flashsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.flashsale.util.FlashSaleRemoteConfigForwarder;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.services.data.flashsale.saletimeinfo.FlashSaleInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The flash sale's receiver: the sale's start opens its popup while the app is in front; a config turned on is passed on. */
@RunWith(RobolectricTestRunner.class)
public class FSReceiverTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    private final Application app = RuntimeEnvironment.getApplication();

    /** As home's countdown sends it when the sale starts. */
    private Intent saleStarted(FlashSaleInfo info) {
        // The info is parcelled into a Bundle, and that Bundle is stored in the intent under the
        // same key. A reader must unwrap both levels, as the popup check below does.
        Bundle bundle = new Bundle();
        bundle.putParcelable(FSInitActivity.FSINITExtras, info);
        return new Intent(app, FSReceiver.class).putExtra(FSInitActivity.FSINITExtras, bundle);
    }

    @Test
    public void theSaleStartOpensThePopupOnlyWhileAScreenIsInFront() {
        long now = System.currentTimeMillis();
        FlashSaleInfo info = new FlashSaleInfo(now + 3_600_000L, now - 1_000L, now, now - 60_000L, null);
        // A resumed activity, so a screen counts as in front for the first broadcast.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();

        app.sendBroadcast(saleStarted(info));
        shadowOf(Looper.getMainLooper()).idle();
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(FSInitActivity.class.getName(), popup.getComponent().getClassName());
        FlashSaleInfo passed = popup.getBundleExtra(FSInitActivity.FSINITExtras).getParcelable(FSInitActivity.FSINITExtras);
        assertEquals(info, passed);
        // The receiver starts the popup from the application context, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((popup.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Drains every started intent left over, so the later assertNull sees only what the second
        // broadcast starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // any further receiver of the same broadcast
        }
        // Once the only screen is paused, nothing is in front, and the same sale start must open
        // nothing.
        screen.pause();
        app.sendBroadcast(saleStarted(info));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withTheStartsConfigTurningTheSaleOnHomesFlashSaleHeartOpensThePopup() throws Exception {
        // data.json's flash_sale_enabled: FlashSaleConfigListener's broadcast reaches this receiver, which passes it on to home
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) app);
        try {
            AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            home.findViewById(R.id.flash_sale_heart).performClick();
            assertEquals(FSInitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ConfigWorkerTest.forgetFetchedConfig();
        }
    }

    @Test
    public void aSaleTurnedOnByTheConfigIsPassedOn() {
        // The extras are the flag's name with onSuccess and onLaunch suffixes; here the flag is on
        // for onSuccess and off for onLaunch.
        Intent turnedOn = new Intent(app, FSReceiver.class)
                .putExtra("flash_sale_enabledonSuccess", true)
                .putExtra("flash_sale_enabledonLaunch", false);
        app.sendBroadcast(turnedOn);
        shadowOf(Looper.getMainLooper()).idle();
        // The forwarder's LiveData must hold TRUE once the receiver has run.
        assertEquals(Boolean.TRUE, FlashSaleRemoteConfigForwarder.INSTANCE.getObserveFlashSaleFlagEnabled().getValue());
    }
}
