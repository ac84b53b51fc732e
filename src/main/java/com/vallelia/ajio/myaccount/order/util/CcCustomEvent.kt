/*
 * Pushes self-care interaction analytics events, adding the previous screen and its type to each
 * push. The constructor copies both values once from the e-commerce events object, so an instance
 * keeps reporting what they were when it was created. newCustomEvents sends each event under
 * EN_SELF_CARE_INTERACTION.
 */
package com.vallelia.ajio.myaccount.order.util

import android.os.Bundle

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp

class CcCustomEvent {

    private val prevScreen: String
    private val customEventsRevamp: NewCustomEventsRevamp
    private val prevScreenType: String

    init {
        val eEcommerceEventsRevamp: NewEEcommerceEventsRevamp = AnalyticsManager.getInstance().newEEcommerceEventsRevamp
        prevScreenType = eEcommerceEventsRevamp.prevScreenType
        customEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
        prevScreen = eEcommerceEventsRevamp.prevScreen
    }

    fun newCustomEvents(category: String, action: String,
                        label: String, screenName: String,
                        datalist: HashMap<String, String>?) {
        // A null map still pushes the event, but with no extra bundle.
        if (datalist == null) {
            customEventsRevamp.newPushCustomEvent(category, action, label, customEventsRevamp.EN_SELF_CARE_INTERACTION,
                    screenName, "", prevScreen, null, prevScreenType)
        } else {
            // Both checks test the same thing: an empty, non-null map sends no event at all.
            if (datalist.isNotEmpty() || datalist.size != 0) {
                val bundle = Bundle()
                // Each map entry becomes a string extra under the same key.
                for ((key, value) in datalist) {
                    bundle.putString(key , value)
                }
                customEventsRevamp.newPushCustomEvent(category, action, label, customEventsRevamp.EN_SELF_CARE_INTERACTION,
                        screenName, "", prevScreen, bundle, prevScreenType)
            }
        }
    }
}
