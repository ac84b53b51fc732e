package com.vallelia.ajio.fleek.utils

/**
 * Whether the Fleek store was opened through a deep link in this session: the home screen then
 * shows Fleek as the current store until it is reset (the user picks another store, or signs out).
 */
object IStoreType {

    private var fleekSelectedViaDeepLink: Boolean = false

    @JvmStatic
    fun setIsFleekSelectedViaDeepLink(selected: Boolean) {
        fleekSelectedViaDeepLink = selected
    }

    @JvmStatic
    fun isFleekSelectedViaDeepLink(): Boolean = fleekSelectedViaDeepLink

    /** Fleek is the store in use: it was chosen through a deep link and not reset since. */
    @JvmStatic
    fun isFleekEnabled(): Boolean = fleekSelectedViaDeepLink

    @JvmStatic
    fun reset() {
        fleekSelectedViaDeepLink = false
    }
}
