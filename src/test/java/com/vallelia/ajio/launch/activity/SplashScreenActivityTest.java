/*
 * Covers the launch screen: the manifest's launcher entry resolves to it, and within three seconds
 * of main-looper time it starts home and finishes, handing home any link it was opened with under
 * deeplinkData. Two tests write version codes straight into the Firebase Remote Config instance's
 * active values map by reflection, so that the splash shows its update dialog. Each removes its
 * key in a finally block so that later tests in the same JVM do not read it.
 */
package com.vallelia.ajio.launch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.appupdate.AppUpdateDialogFragment;
import com.vallelia.ajio.launch.appupdate.AppUpdateListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's launcher opens home after the splash, passing on the link it was opened with. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theLauncherOpensHomeAfterTheSplash() {
        assertTrue(app instanceof AJIOApplication);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving a MAIN/LAUNCHER intent limited to the app's package checks the manifest entry,
        // not only the class.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(SplashScreenActivity.class.getName(), launcher.activityInfo.name);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, main).setup().get();
        // Runs everything the splash queued on the main thread within three seconds of looper
        // time, which the test expects to include starting home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // getNextStartedActivity returns and removes the next recorded start, here the home
        // screen.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(AjioHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLinkReachesHomeWithTheLaunch() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/s/offers"));
        Robolectric.buildActivity(SplashScreenActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(AjioHomeActivity.class.getName(), home.getComponent().getClassName());
        // Home gets the whole launch intent as a parcelable extra, so its data URI is compared
        // with the link's.
        Intent passed = home.getParcelableExtra("deeplinkData");
        assertEquals(link.getData(), passed.getData());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aVersionBelowTheMinimumGetsTheForcedUpdateDialogNotHome() throws Exception {
        // The private field holds the instance's active values; writing to it makes the splash
        // read the new version code.
        Field f = FirebaseRemoteConfig.class.getDeclaredField("active");
        f.setAccessible(true);
        Map<String, String> config = (Map<String, String>) f.get(FirebaseRemoteConfig.getInstance());
        // A minimum version code of 99999, above the app's own, makes the splash treat this build
        // as too old.
        config.put("min_versioncode", "99999");
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            AppUpdateDialogFragment dialog = (AppUpdateDialogFragment) splash.getSupportFragmentManager()
                    .findFragmentByTag("AppUpdateDialogFragment");
            // With the close button gone the dialog cannot be dismissed, so the update is forced.
            assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.ib_update_popup_close).getVisibility());
            // Null means the splash started no activity at all, home included.
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            config.remove("min_versioncode");
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void closingTheSoftUpdatePromptGoesOnOnce() throws Exception {
        Field f = FirebaseRemoteConfig.class.getDeclaredField("active");
        f.setAccessible(true);
        Map<String, String> config = (Map<String, String>) f.get(FirebaseRemoteConfig.getInstance());
        config.put("current_versioncode", "99999");
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            AppUpdateDialogFragment dialog = (AppUpdateDialogFragment) splash.getSupportFragmentManager()
                    .findFragmentByTag("AppUpdateDialogFragment");
            // the splash goes on each time it is told to (it opens home once)
            int[] told = {0};
            // Replaces the dialog's listener with one that counts proceed calls and passes each
            // one on to the splash.
            dialog.setAppUpdateListener(new AppUpdateListener() {
                @Override
                public void checkUpdate(int updateType) {
                }

                @Override
                public void proceed() {
                    told[0]++;
                    splash.proceed();
                }

                @Override
                public void updateApp() {
                }
            });
            dialog.getDialog().findViewById(R.id.ib_update_popup_close).performClick();
            // Runs what the click queued on the main thread without moving the clock.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, told[0]);
            assertEquals(AjioHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            config.remove("current_versioncode");
        }
    }
}
