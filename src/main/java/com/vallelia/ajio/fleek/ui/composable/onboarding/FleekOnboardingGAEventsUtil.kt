/*
 * Sends onboarding click analytics for the Fleek flow: each push method tags the current store
 * type in a Bundle and fires the event on a shared IO-dispatcher scope without waiting for it.
 */
package com.vallelia.ajio.fleek.ui.composable.onboarding

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.utility.StoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FleekOnboardingGAEventsUtil {
    val customEvents = AnalyticsManager.getInstance().newCustomEventsRevamp
    /**
     * Every launch on this scope is fire-and-forget, so callers return before the event is
     * recorded.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)

    fun pushNextClickEvent(
            label: String
    ) {
         val bundle = Bundle().apply {
            // Both keys carry the same store type value.
            putString("store_type",StoreUtils.getStoreType())
            putString("contains_store", StoreUtils.getStoreType())
        }
       ioScope.launch {
           customEvents.updateCustomEventsForFleek("click", "onboarding", "next", label, bundle)
       }
    }

    fun pushSkipClickEvent(
            label: String
    ) {
        val bundle = Bundle().apply {
            putString("store_type",StoreUtils.getStoreType())
            putString("contains_store", StoreUtils.getStoreType())
        }
       ioScope.launch{
           customEvents.updateCustomEventsForFleek("click", "onboarding", "skip", label, bundle)
       }
    }

}
