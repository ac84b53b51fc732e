/*
 * Routes SDK analytics to CleverTap and to an app-supplied AnalyticsCallback, and builds a
 * CleverTap instance config from the host app's manifest meta-data. Most CleverTap calls go
 * through getCleverTap, which yields null until enableCleverTapForSdk has set the static flag,
 * then through getCleverTapInternal, which also needs the SDK context to be initialized; every
 * caller skips its work when the instance is null. Events are first stamped with app and SDK
 * versions and then sent to both CleverTap and the callback. The enable flag and the cached config
 * are static state shared by all calls.
 */
package ai.welraro.android.sdk;

import ai.welraro.android.sdk.data.model.User;
import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.internal.AndroidUtils;
import ai.welraro.android.sdk.internal.PrefUtils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.Logger;
import unnamed.SdkContextHolder;
import unnamed.StringChecks;
import unnamed.StringHelper;

@Keep
public final class AnalyticsManager {


    /**
     * Manifest meta-data keys read by getCleverTapInstanceConfig; once meta-data exists, both must
     * hold non-empty values.
     */
    public static final String META_DATA_WELRARO_CLEVERTAP_ACCOUNT_ID = "WELRARO_CLEVERTAP_ACCOUNT_ID";
    public static final String META_DATA_WELRARO_CLEVERTAP_TOKEN = "WELRARO_CLEVERTAP_TOKEN";
    /**
     * Built on first successful lookup and reused; stays null while the app has no meta-data.
     */
    public static CleverTapInstanceConfig cleverTapInstanceConfig;
    /**
     * Gate checked by getCleverTap; nothing in this class sets it back to false.
     */
    public static boolean isCleverTapEnabledForSdk = false;

    public static void disableCTNetworkReporting() {
        setCTDeviceNetworkInfoReporting(false);
    }

    public static void enableCTNetworkReporting() {
        setCTDeviceNetworkInfoReporting(true);
    }

    /**
     * Builds a profile with the language, the cached user's identity when there is one, and the
     * Play services version, then pushes it. Later calls do nothing while the flag stays true.
     */
    public static void enableCleverTapForSdk() {
        if (!isCleverTapEnabledForSdk) {
            // Set before the calls below, because getCleverTap returns null until this flag is
            // true and the network and profile pushes would otherwise be dropped.
            isCleverTapEnabledForSdk = true;
            Context context = WelraroLib.getAppContext();
            User user = WelraroCache.INSTANCE.getUser();
            HashMap<String, Object> profile = new HashMap<>();
            try {
                // getISO3Language turns "en" into "eng"; it throws MissingResourceException when
                // the locale has no three-letter code, and "n/a" is stored instead.
                profile.put("User_Language_Code", Locale.getDefault().getISO3Language());
            } catch (MissingResourceException e) {
                profile.put("User_Language_Code", "n/a");
            }
            // Device network info reporting is turned on only for a known user; with no cached
            // user it is switched off and no identity fields are sent.
            if (user != null) {
                profile.put("Identity", PrefUtils.getUsername(context));
                profile.put("Name", user.getName());
                String phone = user.getPhone();
                // A null or empty phone is left out of the profile rather than sent blank.
                if (StringChecks.notNullNonEmpty(phone)) {
                    profile.put("Phone", phone);
                }
                enableCTNetworkReporting();
            } else {
                disableCTNetworkReporting();
            }
            try {
                // Reads the installed version of Google Play services; if that package is absent,
                // the exception is logged and "NA" is recorded.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                profile.put("PlayServices_Version", packageInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                AnalyticUtils.logException(e);
                profile.put("PlayServices_Version", "NA");
            }
            setUserDetail(profile);
        }
    }

    /**
     * Returns null until enableCleverTapForSdk has run, so every push routed through here is
     * dropped before that.
     */
    public static CleverTapAPI getCleverTap(Context context) {
        return isCleverTapEnabledForSdk ? getCleverTapInternal(context) : null;
    }

    /**
     * A built config is cached for later calls. If the app metadata is absent, null is returned
     * without caching, so the next call checks again. If either key is missing or empty,
     * WelraroException is thrown.
     */
    public static CleverTapInstanceConfig getCleverTapInstanceConfig(Context context) {
        if (cleverTapInstanceConfig != null) {
            return cleverTapInstanceConfig;
        }

        ApplicationInfo ai = AndroidUtils.getApplicationInfo();

        if (ai != null && ai.metaData != null) {

            String accountId = ai.metaData.getString(META_DATA_WELRARO_CLEVERTAP_ACCOUNT_ID);
            String token = ai.metaData.getString(META_DATA_WELRARO_CLEVERTAP_TOKEN);

            if (!StringChecks.notNullNonEmpty(accountId) || !StringChecks.notNullNonEmpty(token)) {
                throw new WelraroException("CleverTap Account ID or CleverTap token is missing");
            }
            CleverTapInstanceConfig config;
            if (accountId != null && token != null) {
                config = CleverTapInstanceConfig.createInstance(context, accountId, token);
            } else {
                Logger.i("CleverTap accountId and accountToken cannot be null");
                config = null;
            }
            cleverTapInstanceConfig = config;

            // CleverTap's own logging follows the SDK's loggingEnabled flag: DEBUG when it is on,
            // OFF otherwise.
            CleverTapAPI.LogLevel logLevel = SdkContextHolder.getInstance().loggingEnabled ? CleverTapAPI.LogLevel.DEBUG : CleverTapAPI.LogLevel.OFF;
            // debug level of the instance config
            cleverTapInstanceConfig.setDebugLevel(logLevel);
        }
        return cleverTapInstanceConfig;
    }

    /**
     * Unlike getCleverTap, this ignores the enable flag, so a caller reaches CleverTap as soon as
     * the SDK context reports initialized. Returns null before that, or when no config can be
     * built.
     */
    public static CleverTapAPI getCleverTapInternal(Context context) {
        if (!SdkContextHolder.getInstance().initialized) {
            return null;
        }
        CleverTapInstanceConfig cleverTapInstanceConfig = getCleverTapInstanceConfig(context);
        return (cleverTapInstanceConfig != null) ? CleverTapAPI.instanceWithConfig(context, cleverTapInstanceConfig) : null;
    }

    /**
     * Writes into and returns the given map, or a new map for null input. For example, {"k":1}
     * gains App_Version_When_Fired and Sdk_Version_When_Fired entries, and keys with those names
     * are overwritten. The app version is left out when package info is unavailable.
     */
    public static Map<String, Object> insertAppAndSDKVersionInEventsHashMap(Map<String, Object> eventsHashMap) {
        if (eventsHashMap == null) {
            eventsHashMap = new HashMap<>();
        }

        PackageInfo appPackageInfo = WelraroLib.getAppPackageInfo();
        if (appPackageInfo != null) {
            eventsHashMap.put("App_Version_When_Fired", appPackageInfo.versionName);
        }

        eventsHashMap.put("Sdk_Version_When_Fired", WelraroLib.getVersion());
        return eventsHashMap;
    }

    /**
     * Forwards to the app's callback only when the library is initialized and a callback is
     * registered.
     */
    public static void logEvent(String event, Map<String, Object> eventsHashMap) {

        if (!WelraroLib.isInitialized()) {
            return;
        }

        eventsHashMap = AnalyticsManager.insertAppAndSDKVersionInEventsHashMap(eventsHashMap);
        AnalyticsCallback analyticsCallback = WelraroLib.getAnalyticsCallback();
        if (analyticsCallback != null) {
            analyticsCallback.logEvent(event, eventsHashMap);
        }
    }

    /**
     * Sends the token with the register flag set to true, whatever isUsingGCM holds.
     */
    public static void pushDeviceTokenToCleverTap(Context context, String registrationId, boolean isUsingGCM) {
        CleverTapAPI cleverTapAPI = getCleverTapInternal(context);
        if (cleverTapAPI != null) {
            if (isUsingGCM) {
                // CleverTap 6 takes push tokens through FCM only
                cleverTapAPI.pushFcmRegistrationId(registrationId, true);
            } else {
                cleverTapAPI.pushFcmRegistrationId(registrationId, true);
            }
        }
    }

    /**
     * Applies the same version stamping as logEvent, then pushes to CleverTap only if it is
     * enabled for the SDK.
     */
    public static void pushEventsToCleverTap(String event, Map<String, Object> eventsHashMap) {

        if (!WelraroLib.isInitialized()) {
            return;
        }

        eventsHashMap = AnalyticsManager.insertAppAndSDKVersionInEventsHashMap(eventsHashMap);
        final CleverTapAPI cleverTapAPI = AnalyticsManager.getCleverTap(WelraroLib.getAppContext());
        if (cleverTapAPI != null) {
            cleverTapAPI.pushEvent(event, eventsHashMap);
        }
    }

    /**
     * Stamping writes into the caller's map. A non-null map therefore reaches logEvent already
     * stamped and is stamped again with the same values, while a null map gets a separate new map
     * on each path.
     */
    public static void sendEvent(String event, Map<String, Object> eventsHashMap) {
        pushEventsToCleverTap(event, eventsHashMap);
        logEvent(event, eventsHashMap);
    }

    /**
     * Reports a notification click to CleverTap; does nothing until CleverTap is enabled for the
     * SDK.
     */
    public static void sendNotificationDetails(Bundle notification) {
        final CleverTapAPI cleverTapAPI = AnalyticsManager.getCleverTap(WelraroLib.getAppContext());
        if (cleverTapAPI != null) {
            cleverTapAPI.pushNotificationClickedEvent(notification);
        }
    }

    public static void setCTDeviceNetworkInfoReporting(boolean enabled) {
        CleverTapAPI cleverTapAPI = getCleverTap(WelraroLib.getAppContext());
        if (cleverTapAPI != null) {
            // CleverTap keeps the setting and logs it
            cleverTapAPI.enableDeviceNetworkInfoReporting(enabled);
        }
    }

    /**
     * Wraps a single key and value in a map so they go through the same profile push.
     */
    public static void setUserDetail(String key, Object value) {
        HashMap<String, Object> userDetail = new HashMap<>();
        userDetail.put(key, value);
        setUserDetail(userDetail);
    }

    /**
     * Pushes profile fields to CleverTap; they are dropped while CleverTap is not enabled for the
     * SDK.
     */
    public static void setUserDetail(Map<String, Object> userDetails) {
        CleverTapAPI cleverTapAPI = getCleverTap(WelraroLib.getAppContext());
        if (cleverTapAPI != null) {
            cleverTapAPI.pushProfile(userDetails);
        }
    }
}
