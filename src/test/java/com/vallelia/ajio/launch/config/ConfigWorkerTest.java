package com.vallelia.ajio.launch.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vallelia.ajio.AJIOApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start's config job: ConfigWorker, enqueued when the process starts, fetches the config and runs its listeners, so a flash sale the fetch turns on is broadcast. */
@RunWith(RobolectricTestRunner.class)
public class ConfigWorkerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theStartsConfigFetchSucceedsAndPassesOnASaleItTurnsOn() throws Exception {
        AJIOApplication app = (AJIOApplication) RuntimeEnvironment.getApplication();
        Field f = FirebaseRemoteConfig.class.getDeclaredField("active");
        f.setAccessible(true);
        Map<String, String> config = (Map<String, String>) f.get(FirebaseRemoteConfig.getInstance());
        config.put("flash_sale_enabled", "true");
        try {
            // Robolectric installs no manifest provider: what the start-up provider's WorkManagerInitializer does, in
            // the app's default process (named after the package, as on a device; Robolectric leaves the name unset)
            app.getApplicationInfo().processName = app.getPackageName();
            if (!WorkManager.isInitialized()) WorkManager.initialize(app, new Configuration.Builder().build());
            app.onAppForegrounded(); // as the process lifecycle's ON_CREATE calls it
            List<WorkInfo> works = null;
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                works = WorkManager.getInstance(app).getWorkInfosByTag(ConfigWorker.class.getName()).get();
                if (works.get(works.size() - 1).getState().isFinished()) break;
            }
            assertEquals(WorkInfo.State.SUCCEEDED, works.get(works.size() - 1).getState());
            Intent sale = null;
            for (Intent i : shadowOf(app).getBroadcastIntents()) {
                if ("com.vallelia.ajio.flashsale.FRC_SUCCESS".equals(i.getAction())) sale = i;
            }
            assertTrue(sale.getBooleanExtra("flash_sale_enabledonSuccess", false));
        } finally {
            config.remove("flash_sale_enabled");
        }
    }
}
