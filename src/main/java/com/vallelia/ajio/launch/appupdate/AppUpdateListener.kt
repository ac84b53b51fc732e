/*
 * Callbacks from the update check and dialog, each defaulting to doing nothing.
 */
package com.vallelia.ajio.launch.appupdate

interface AppUpdateListener {

    fun checkUpdate(updateType: Int) {}

    fun proceed() {}

    fun updateApp() {}
}
