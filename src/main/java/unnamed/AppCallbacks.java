/*
 * Tracks whether the app is in the foreground by counting activity starts against activity stops.
 * It also drops SearchResultCache when the system reports memory pressure. All callers share the
 * single static instance, so the count is right only if that same object receives the
 * Application's activity callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The SDK's application callbacks, registered at init: counts the started activities (the app is in
 * the foreground while one is), and drops the cached search results when memory runs low.
 */
public class AppCallbacks implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    public static final AppCallbacks callbacks = new AppCallbacks();

    private int startedActivities;

    public boolean isAppInForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The floor at zero keeps the count from going negative when a stop arrives for an
        // activity that started before these callbacks were registered.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_RUNNING_LOW is 10. Every higher level also clears the cache, for example
        // RUNNING_CRITICAL (15), UI_HIDDEN (20) and the background levels.
        if (level >= TRIM_MEMORY_RUNNING_LOW) {
            SearchResultCache.clear();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        SearchResultCache.clear();
    }
}
