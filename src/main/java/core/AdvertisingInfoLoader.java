package core;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the device's advertising id and its limit-ad-tracking setting from Google Play services,
 * with the context SdkConfig holds. Must not run on the main thread.
 */
public final class AdvertisingInfoLoader {

    private AdvertisingInfoLoader() {
    }

    /** The advertising info, or null without a context or when Play services cannot give it. */
    public static AdvertisingInfo load() {
        Context context = SdkConfig.INSTANCE.getAppContext();
        if (context == null) {
            return null;
        }
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return info == null ? null : new AdvertisingInfo(info.getId(), info.isLimitAdTrackingEnabled());
        } catch (Exception e) {
            return null;
        }
    }
}
