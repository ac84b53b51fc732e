/*
 * Callback interface with three actions: update now, update later and install.
 */
package com.vallelia.ajio.launch.appupdate

interface AppSoftUpdateClickListener {

    fun updateNow()

    fun updateLater()

    fun installApp()

}
