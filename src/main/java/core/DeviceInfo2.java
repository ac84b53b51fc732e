/*
 * Static device and app lookups. Advertising data is loaded lazily on first request and cached in
 * a static field. OS version, manufacturer, model and language come straight from Build and
 * Locale. Package name, UI mode and screen size come from the application context held by
 * SdkConfig.
 */
package core;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public final class DeviceInfo2 {
    public static AdvertisingInfo advertisingInfo;

    public static String getAdvertisingId() {
        // A null result is not cached, so later calls try the load again.
        if (advertisingInfo == null) {
            advertisingInfo = AdvertisingInfoLoader.load();
        }
        return advertisingInfo != null ? advertisingInfo.getAdvertisingId() : null;
    }

    public static boolean isLimitAdTracking() {

        if (advertisingInfo == null) {
            advertisingInfo = AdvertisingInfoLoader.load();
        }

        return advertisingInfo != null && advertisingInfo.getLimitAdTracking();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPackageName2() {
        return SdkConfig.INSTANCE.getAppContext().getPackageName();
    }

    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static int getUiModeType() {
        try {
            UiModeManager manager = (UiModeManager) SdkConfig.INSTANCE.getAppContext().getSystemService(Context.UI_MODE_SERVICE);
            return manager.getCurrentModeType();
        } catch (Exception ignored) {

        }
        // -1 marks a failed lookup, such as a missing context or service.
        return -1;
    }

    public static boolean isTablet() {
        try {
            Resources r = SdkConfig.INSTANCE.getAppContext().getResources();
            // Keeps only the size bits; 3 and 4 are SCREENLAYOUT_SIZE_LARGE and XLARGE, so screens
            // that are large or bigger count as tablets.
            int screenSize = r.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            return screenSize >= 3;
        } catch (Exception ignored) {
        }
        return false;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
