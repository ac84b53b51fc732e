/*
 * Callback that receives a single string when a save is made.
 */
package com.vallelia.ajio.remoteconfig.devsettings

interface SaveListener {
    fun onSave(text: String)
}
