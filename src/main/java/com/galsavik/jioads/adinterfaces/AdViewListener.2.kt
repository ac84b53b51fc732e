package com.galsavik.jioads.adinterfaces

/**
 * Both onAdSlotReady arguments may be null.
 */
interface AdViewListener {
    fun onRefresh()
    fun onAdSlotReady(masterAdViewId: String?, adslotOrSize: String?)
}
