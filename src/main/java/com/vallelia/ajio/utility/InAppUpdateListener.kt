/*
 * Callback receiving an in-app update status as an integer code.
 */
package com.vallelia.ajio.utility

interface InAppUpdateListener {
    fun onUpdateStatusChanges(status: Int)
}
