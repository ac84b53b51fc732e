package com.vallelia.ajio.launch.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.remoteconfig.base.ConfigProvider;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * The start's config job: ConfigWorker, enqueued when the process starts, fetches the config from the servers' stand-in and
 * activates it: a flag that the stand-in's data sets is on, one that it leaves out keeps the app's default, and a flash sale
 * that the fetch turns on is broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigWorkerTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theStartsConfigFetchBringsTheStandInsFlagsAndPassesOnASaleItTurnsOn() throws Exception {
        AJIOApplication app = (AJIOApplication) RuntimeEnvironment.getApplication();
        JsonObject served = servedConfig();
        assertEquals(WorkInfo.State.SUCCEEDED, runTheStartsConfigJob(app).getState());
        ConfigProvider config = ConfigManager.getInstance(app).getConfigProvider();
        assertTrue(config.getBoolean("fleek_enable"));
        assertFalse(served.has("pdp_similar_product"));
        assertTrue(config.getBoolean("pdp_similar_product"));
        // data.json turns the flash sale on
        Intent sale = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("com.vallelia.ajio.flashsale.FRC_SUCCESS".equals(i.getAction())) sale = i;
        }
        assertTrue(sale.getBooleanExtra("flash_sale_enabledonSuccess", false));
    }

    /**
     * What the start does as the process starts, and waits for: the start-up provider's WorkManagerInitializer, in the app's
     * default process (named after the package, as on a device; Robolectric leaves the name unset and installs no manifest
     * provider), and the process lifecycle's ON_CREATE, on which the app enqueues ConfigWorker. Returns the job once done.
     */
    public static WorkInfo runTheStartsConfigJob(AJIOApplication app) throws Exception {
        app.getApplicationInfo().processName = app.getPackageName();
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, new Configuration.Builder().build());
        Set<UUID> earlier = new HashSet<>();
        for (WorkInfo w : WorkManager.getInstance(app).getWorkInfosByTag(ConfigWorker.class.getName()).get()) earlier.add(w.getId());
        app.onAppForegrounded();
        WorkInfo job = null;
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (WorkInfo w : WorkManager.getInstance(app).getWorkInfosByTag(ConfigWorker.class.getName()).get()) {
                if (!earlier.contains(w.getId())) job = w;
            }
            if (job != null && job.getState().isFinished()) break;
        }
        return job;
    }

    /** After a test that fetched the stand-in's config: its values leave the active ones, which the JVM's later tests would read. */
    @After
    public void forgetTheFetchedConfig() throws Exception {
        forgetFetchedConfig();
    }

    public static void forgetFetchedConfig() throws Exception {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Field fetched = FirebaseRemoteConfig.class.getDeclaredField("fetched");
        fetched.setAccessible(true);
        fetched.set(config, new java.util.HashMap<String, String>());
        config.activate();
    }

    /** The remoteConfig section of the data that the running stand-in answers the config's fetch from. */
    private static JsonObject servedConfig() throws Exception {
        ShopServer.address();
        Object api = field(ShopServer.class, null, "api");
        Object data = field(api.getClass(), api, "data");
        return ((JsonObject) field(data.getClass(), data, "root")).getAsJsonObject("remoteConfig");
    }

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
