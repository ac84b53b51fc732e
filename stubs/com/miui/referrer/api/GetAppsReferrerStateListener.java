package com.miui.referrer.api;

/**
 * Stand-in for the Xiaomi GetApps install-referrer SDK's listener (the SDK is not served). AppsFlyer's SDK
 * names this type in a class it builds at start-up; it asks for the SDK's client by name first and skips
 * that referrer when the client is absent, as here, so only the type is needed.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
