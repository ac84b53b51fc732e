// Stand-in for FirebaseRemoteConfigValue of com.google.firebase:firebase-config, which the registry does not
// serve: a remote config value, read as text.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
