/*
 * Builds and sends one custom analytics event. The caller's values go through makeBundle, then get
 * a hit_number from the shared AJIOApplication counter, then key swaps. Three event names also get
 * a filtering step. The bundle is then converted to JSON for track.
 */
package com.vallelia.ajio.analytics.events

import android.os.Bundle

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.SharedUtils

internal fun AjCustomCommonEvents.newPushCustomEvent(
    bundle: Bundle?,
    category: String?,
    action: String?,
    label: String?,
    screenName: String?,
    screenType: String?,
    previousScreen: String?,
    previousScreenType: String?,
    doNotOverwriteHybrisId: Boolean,
    eventName: String
) {
    // A null bundle is replaced by a fresh Bundle, so makeBundle always receives a non-null one.
    var updatedArgs = if(bundle != null) {
        makeBundle(bundle, category, action, label, screenName, screenType, previousScreen, previousScreenType, doNotOverwriteHybrisId)
    } else {
        makeBundle(Bundle(),category, action, label, screenName, screenType, previousScreen, previousScreenType, doNotOverwriteHybrisId)
    }
    // Sequential hit counter shared across events
    updatedArgs.putLong("hit_number", AJIOApplication.hitNumber++)

    //Bundle replaceKeyName
    SharedUtils.replaceKeyInParams(updatedArgs, "plp_source", "screen_source")
    SharedUtils.replaceKeyInParams(updatedArgs, "plp_page_title", "screen_title")
    SharedUtils.replaceKeyInParams(
        updatedArgs,
        "type_of_redirection",
        "redirection_type"
    )

    // This is an exact string match on eventName. Any other name skips filtering and keeps only
    // the shared key swaps.
    if (eventName == "Plp Filter Applied") {
        updatedArgs =
            SharedUtils.removeUnwantedEventsInSegment(updatedArgs, AjEventNameConstant.pdpFilterApplied)
    } else if (eventName == "Search Bar Interaction") {

        //replace key
        SharedUtils.replaceKeyInParams(updatedArgs, "event_label", "search_term")
        SharedUtils.replaceKeyInParams(updatedArgs, "event_action", "search_type")

        updatedArgs =
            SharedUtils.removeUnwantedEventsInSegment(updatedArgs, AjEventNameConstant.searchBarInteraction)
    } else if (eventName == "Coupon Select Clicked") {
        updatedArgs =
            SharedUtils.removeUnwantedEventsInSegment(updatedArgs, AjEventNameConstant.couponSelectClicked)
    }

    // If analytics is null nothing is sent, but the counter has already advanced. For example, 5
    // was stored and the counter is now 6, so the next event gets 6.
    analytics?.track(eventName, SharedUtils.bundleToKotlinxJson(updatedArgs))
}
