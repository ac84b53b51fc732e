/*
 * Declares a one-method callback interface whose proceed() implementers supply.
 */
package com.vallelia.ajio.launch.appupdate

interface AppForceUpdateListener {
    fun proceed()
}
