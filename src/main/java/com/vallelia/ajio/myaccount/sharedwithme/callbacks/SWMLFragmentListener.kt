/*
 * Callbacks a shared-with-me list uses to navigate, retitle its host and open entries.
 */
package com.vallelia.ajio.myaccount.sharedwithme.callbacks

interface SWMLFragmentListener {
    fun finishFromList()

    fun onListItemClicked(uniqueId: Long)

    fun setToolbarTitle(title: String)

    fun toClosetScreen()

    fun toHome()
}
