package com.vallelia.ajio.launch.config

/* This util class stores data which needs to be available until the session is not destroyed */
object FRCSessionData {
    // This flag is used for verifying if FRC config is synced with latest FRC configuration from server or before syncing
    var isRemoteConfigSynced: Boolean = false
}
