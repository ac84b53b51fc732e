package com.vallelia.ajio.kmm.shared

/**
 * What the shared CMS client says about the app it runs in; the client version goes with each
 * CMS request. setClientVersion changes it for every later request.
 */
object Platform {
    var clientVersion: String? = null
        private set

    @JvmStatic
    fun setClientVersion(version: String?) {
        clientVersion = version
    }
}
