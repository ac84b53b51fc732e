package com.vallelia.ajio.launch

/**
 * A piece of launch-time set-up that the application runs once, from its onCreate.
 */
interface AppInitializeListener {

    fun onAppInitialized()
}
