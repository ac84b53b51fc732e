/*
 * Opens URLs in a browser's Custom Tabs UI when possible and falls back to the in-app
 * WebViewActivity. getPackageNameToUse keeps only browsers that expose the Custom Tabs service and
 * caches its choice in a static field shared by all instances. An instance binds to that browser's
 * service through bindTabsServiceToWarmUp; once connected it creates a session, warms the browser
 * up and records tab visibility in the static tabVisible flag. mayLaunch and launch use the
 * session when it exists, and unbindTabsService undoes a bind that succeeded.
 */
package ai.welraro.android.sdk.web;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.internal.AnalyticUtils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import unnamed.StringChecks;

@Keep
public class CustomTabs {

    /**
     * Default request code used by the two-argument launch.
     */
    public static final int REQUEST_CODE_CUSTOM_TAB = 2002;
    /**
     * Service action that a browser must answer for it to count as Custom Tabs compatible.
     */
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";
    public static final String STABLE_PACKAGE = "com.android.chrome";
    public static final String BETA_PACKAGE = "com.chrome.beta";
    public static final String DEV_PACKAGE = "com.chrome.dev";
    public static final String LOCAL_PACKAGE = "com.google.android.apps.chrome";

    /**
     * Static, so every instance and isTabVisible share one flag; it changes only through
     * navigation events of a connected session.
     */
    public static boolean tabVisible = false;
    public static String packageNameToUse;

    public CustomTabsSession customTabsSession;

    /**
     * True only after a successful bind and cleared by unbind, so unbindService is never called
     * without a live binding.
     */
    private boolean serviceBound;

    public CustomTabsServiceConnection customTabsServiceConnection = new CustomTabsServiceConnection() {
        @Override
        public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
            // The session exists only after the service connects. Before that, mayLaunch does
            // nothing and launch runs without a session.
            customTabsSession = customTabsClient.newSession(new CustomTabsCallback() {
                @Override
                public void extraCallback(String navigationEvent, Bundle extras) {
                }

                @Override
                public void onNavigationEvent(int navigationEvent, Bundle extras) {
                    // Events numbered below 6 mark the tab visible and all others hidden.
                    tabVisible = navigationEvent < 6;
                }
            });
            // Asks the browser to start up ahead of a launch; the returned success value is
            // ignored.
            customTabsClient.warmup(0L);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    public static boolean isTabVisible() {
        return tabVisible;
    }

    public static String getPackageForFallback(Context context) {
        String fallbackPackage = null;
        Intent browsableIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.test_url)));
        // Flags of 0 give only handlers matching default-category filters; the first one in the
        // list is taken.
        List<ResolveInfo> browserInfoList = context.getPackageManager().queryIntentActivities(browsableIntent, 0);
        if (browserInfoList != null && !browserInfoList.isEmpty()) {
            // Returns null when no activity handles the test URL, which lets launch fall back to
            // the web view.
            fallbackPackage = browserInfoList.get(0).activityInfo.packageName;
        }

        return fallbackPackage;
    }

    /*
        Picks a browser package that supports Custom Tabs; the result is cached after the first lookup.
     */
    public static String getPackageNameToUse(Context context) {
        // A cached choice is returned without touching the package manager again.
        if (packageNameToUse != null) {
            return packageNameToUse;
        }

        PackageManager packageManager = context.getPackageManager();

        // This local shadows the static cache, which is written only once the choice is made.
        String packageNameToUse = null;

        // Get default VIEW intent handler.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.test_url)));
        // With no default browser set, this can resolve to the system chooser, which the contains
        // check below never matches.
        ResolveInfo defaultHandlerInfo = packageManager.resolveActivity(activityIntent, 0);
        String defaultHandlerPackage = null;
        if (defaultHandlerInfo != null) {
            defaultHandlerPackage = defaultHandlerInfo.activityInfo.packageName;
        }

        List<ResolveInfo> browserList = null;
        // From M on, MATCH_ALL asks for unfiltered results so browsers that are not the default
        // are listed too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            browserList = packageManager.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL);
        } else {
            browserList = context.getPackageManager().queryIntentActivities(activityIntent, 0);
        }

        List<String> customTabsCompatibleBrowsers = new ArrayList<>();
        // Each handler is probed for the Custom Tabs service in its own package; only those that
        // answer are kept.
        for (ResolveInfo resolveInfo : browserList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction(ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                customTabsCompatibleBrowsers.add(resolveInfo.activityInfo.packageName);
            }
        }

        // Choice order: none gives null, exactly one wins outright; with several, the default
        // handler wins when it is compatible and no app-link handler exists, otherwise the four
        // fixed package names are tried in order. Example: two compatible browsers, neither of
        // them the default nor a fixed name, leave the result null.
        if (customTabsCompatibleBrowsers.isEmpty()) {
            packageNameToUse = null;
        } else if (customTabsCompatibleBrowsers.size() == 1) {
            packageNameToUse = customTabsCompatibleBrowsers.get(0);
        } else if (StringChecks.notNullNonEmpty(defaultHandlerPackage)
                    && !hasSpecializedHandlerIntents(context, activityIntent)
                    && customTabsCompatibleBrowsers.contains(defaultHandlerPackage)) {
            packageNameToUse = defaultHandlerPackage;
        } else if (customTabsCompatibleBrowsers.contains(STABLE_PACKAGE)) {
            packageNameToUse = STABLE_PACKAGE;
        } else if (customTabsCompatibleBrowsers.contains(BETA_PACKAGE)) {
            packageNameToUse = BETA_PACKAGE;
        } else if (customTabsCompatibleBrowsers.contains(DEV_PACKAGE)) {
            packageNameToUse = DEV_PACKAGE;
        } else if (customTabsCompatibleBrowsers.contains(LOCAL_PACKAGE)) {
            packageNameToUse = LOCAL_PACKAGE;
        }

        // A null result leaves the cache empty, so the next call repeats the whole lookup.
        CustomTabs.packageNameToUse = packageNameToUse;
        return CustomTabs.packageNameToUse;
    }

    /*
        Whether any handler of the intent declares its own hosts and paths, as an app link does.
     */
    public static boolean hasSpecializedHandlerIntents(Context context, Intent intent) {
        try {
            List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
            // An empty or null result list means no specialized handler.
            if (resolveInfoList != null && resolveInfoList.size() != 0) {
                for (ResolveInfo info : resolveInfoList) {
                    IntentFilter filter = info.filter;
                    // A filter counts only when it names at least one host and at least one path
                    // and belongs to an activity.
                    if (filter != null && filter.countDataAuthorities() != 0 && filter.countDataPaths() != 0 && info.activityInfo != null) {
                        return true;
                    }
                }
            }
        } catch (RuntimeException e) {
            // A runtime failure from the package manager is logged and treated as no specialized
            // handler.
            AnalyticUtils.logException(e);
        }
        return false;
    }

    public void bindTabsServiceToWarmUp(Activity activity) {
        String usePackage = getPackageNameToUse(activity);
        if (StringChecks.notNullNonEmpty(usePackage)) {
            // Nothing is bound when no compatible browser was found; the session and warm-up come
            // later in the connection callback.
            serviceBound = CustomTabsClient.bindCustomTabsService(activity, usePackage, customTabsServiceConnection);
        }
    }

    public void unbindTabsService(Activity activity) {
        if (serviceBound) {
            activity.unbindService(customTabsServiceConnection);
            serviceBound = false;
        }
    }

    public void mayLaunch(String url) {
        // Only a hint to preload the URL; it needs the session, so calls before the service
        // connects do nothing.
        if (customTabsSession != null) {
            customTabsSession.mayLaunchUrl(Uri.parse(url), null, null);
        }
    }

    public void launch(Activity activity, String url) {
        launch(activity, url, REQUEST_CODE_CUSTOM_TAB);
    }

    public void launch(Activity activity, String url, int requestCode) {
        int colorPrimary = ContextCompat.getColor(activity, R.color.welraro_color_primary);
        // Launch checks the first handler of the test URL, not the cached Custom Tabs choice.
        String packageNameToUse = getPackageForFallback(activity);
        // With neither a session nor any browser handler, the in-app web view opens with the same
        // request code.
        if (customTabsSession == null && TextUtils.isEmpty(packageNameToUse)) {
            WebViewActivity.launchForResult(activity, url,requestCode);
        } else {
            CustomTabsSession session = customTabsSession;

            // The builder sets the session's package and puts the session key, even without a
            // session: the key's presence is what marks the intent as a Custom Tabs intent.
            CustomTabsIntent customTabsIntent = (session == null ? new CustomTabsIntent.Builder()
                    : new CustomTabsIntent.Builder(session)).build();
            Intent intent = customTabsIntent.intent;
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", colorPrimary);

            // Hide the url bar when scrolling.
            intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);

            // Show page title.
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

            // Enable instant apps support.
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

            // A package set from the session is kept; otherwise the fallback browser package is
            // set.
            String pkg = customTabsIntent.intent.getPackage();
            if (TextUtils.isEmpty(pkg)) {
                customTabsIntent.intent.setPackage(packageNameToUse);
            }

            customTabsIntent.intent.setData(Uri.parse(url));

            // Started for result with the given request code, so the caller gets it back in
            // onActivityResult when the tab closes.
            activity.startActivityForResult(customTabsIntent.intent, requestCode);
        }
    }
}
