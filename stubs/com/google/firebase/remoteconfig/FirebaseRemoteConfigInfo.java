// Stand-in for FirebaseRemoteConfigInfo of com.google.firebase:firebase-config (not served by the registry).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    long getFetchTimeMillis();

    int getLastFetchStatus();

    FirebaseRemoteConfigSettings getConfigSettings();
}
