package com.vallelia.ajio.analytics.events

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.services.data.Product.Product

/**
 * The tag-manager events: each screen pushes an event name with its category, action and label
 * and the screen it happened on; the values and any extras the caller hands over go into one
 * bundle that AnalyticsManager sends on. It also keeps the screen the GTM events are reported
 * under (set by the screens), with its type and the screen before it.
 */
class GTMEvents {

    /** The screen the events are reported under. */
    @get:JvmName("screenNameValue")
    var screenName: String = ""
        set(value) {
            if (value != field) previousScreen = field
            field = value
        }
    var screenType: String = ""
    var previousScreen: String = ""

    fun getScreenName(): String = screenName

    // Button taps

    @JvmOverloads
    fun pushButtonTapEvent(
        action: String?,
        label: String?,
        screenName: String? = this.screenName,
        data: AnalyticsData? = null,
        extras: Bundle? = null
    ) {
        push(EVENT_BUTTON_TAP, "buttonTap", action, label, screenName, data, extras)
    }

    /** The same tap, with its extra values as a map. */
    fun pushButtonTapEvent(action: String?, label: String?, screenName: String?, eventMap: Map<String, *>) {
        push(EVENT_BUTTON_TAP, "buttonTap", action, label, screenName, null, mapToBundle(eventMap))
    }

    fun pushButtonTap(action: String?, label: String?) {
        pushButtonTapEvent(action, label, screenName)
    }

    fun pushBannerTapEvent(action: String?, label: String?, screenName: String?) {
        push("bannerTap", "bannerTap", action, label, screenName)
    }

    fun pushClickEvent(action: String?, label: String?, screenName: String?) {
        push("click", "click", action, label, screenName)
    }

    fun talkToUsTapEvent(screenName: String?, eventName: String?, category: String?, action: String?) {
        push(eventName ?: EVENT_BUTTON_TAP, category, action, eventName, screenName)
    }

    // Screens

    /** Records [screenName] as the current screen and sends its open-screen event. */
    @JvmOverloads
    fun pushOpenScreenEvent(screenName: String?, bundle: Bundle? = null) {
        if (screenName != null) this.screenName = screenName
        push("openScreen", "openScreen", "Open Screen", screenName, screenName, null, bundle)
    }

    @JvmOverloads
    fun pushScreenInteractionEvent(action: String?, label: String?, screenName: String?, data: AnalyticsData? = null) {
        push("screenInteraction", "screenInteraction", action, label, screenName, data)
    }

    @JvmOverloads
    fun pushPageInteractionEvent(action: String?, label: String?, screenName: String?, data: AnalyticsData? = null) {
        push("pageInteraction", "pageInteraction", action, label, screenName, data)
    }

    /** A plain event: its name, action, label and screen, with optional extras. */
    @JvmOverloads
    fun pushEvent(eventName: String?, action: String?, label: String?, screenName: String?, data: AnalyticsData? = null) {
        push(eventName ?: "event", eventName, action, label, screenName, data)
    }

    // Errors, experiments, search

    fun pushServiceErrorEvent(action: String?, label: String?, screenName: String?) {
        push("serviceError", "serviceError", action, label, screenName)
    }

    /** A service error reported from [where], with its [context]. */
    fun pushServiceErrorEvent(where: String?, context: String?) {
        pushServiceErrorEvent(where, context, screenName)
    }

    @JvmOverloads
    fun pushExperimentEvent(action: String?, label: String?, screenName: String?, data: AnalyticsData? = null) {
        push("experiment", "experiment", action, label, screenName, data)
    }

    @JvmOverloads
    fun pushSearchDiscoveryEvent(action: String?, label: String?, screenName: String?, data: AnalyticsData? = null) {
        push("searchDiscovery", "searchDiscovery", action, label, screenName, data)
    }

    fun pushUpdateAppEvent(action: String?, label: String?, screenName: String?) {
        push("updateApp", "updateApp", action, label, screenName)
    }

    // Widgets and scrolling

    fun pushWidgetInteractionEvent(action: String?, label: String?, screenName: String?) {
        push("widget_interaction", "widget interaction", action, label, screenName)
    }

    /** The suggestion widget [widget] was shown on [screenName]. */
    fun pushSuggestionWidgetEvent(widget: String?, screenName: String?) {
        push("suggestionWidget", "suggestionWidget", "widget shown", widget, screenName)
    }

    fun pushAddToClosetWidgetEventFleek(product: Product, screenName: String?, label: String?) {
        val extras = Bundle()
        extras.putString("product_id", product.code)
        extras.putString("product_name", product.name)
        push("widget_interaction", "widget interaction", "add to closet", label, screenName, null, extras)
    }

    @JvmOverloads
    fun pushScrollEvent(action: String?, label: String?, screenName: String?, data: AnalyticsData? = null) {
        push("scroll", "scroll", action, label, screenName, data)
    }

    fun pushScrollPercentageEvent(action: String?, label: String?, screenName: String?) {
        push("scrollPercentage", "scroll", action, label, screenName)
    }

    /**
     * Reports the highest of the 20/40/60/80/100 percent marks that [scrollPercent] reached, once:
     * [status] holds one flag per mark, set here when its event is sent.
     */
    fun sendScrollEvent(scrollPercent: Int, status: BooleanArray) {
        val index = when {
            scrollPercent >= 100 -> 4
            scrollPercent >= 80 -> 3
            scrollPercent >= 60 -> 2
            scrollPercent >= 40 -> 1
            scrollPercent >= 20 -> 0
            else -> return
        }
        if (index < status.size && !status[index]) {
            pushScrollPercentageEvent("Scroll Percent", "${(index + 1) * 20}%", screenName)
            status[index] = true
        }
    }

    // Events sent with their own name and category

    fun pushCartInteractionsEvent(
        action: String?, label: String?, eventName: String?, screenName: String?, category: String?, bundle: Bundle?
    ) {
        push(eventName ?: "bag_interaction", category, action, label, screenName, null, bundle)
    }

    @JvmOverloads
    fun pushCheckoutInteractionsEvent(
        action: String?, label: String?, eventName: String?, screenName: String?, bundle: Bundle? = null
    ) {
        push(eventName ?: "checkout_interaction", "checkout interactions", action, label, screenName, null, bundle)
    }

    fun pushBagInteractionsEvent(category: String?, action: String?, label: String?, eventName: String?, screenName: String?) {
        push(eventName ?: "bag_interaction", category, action, label, screenName)
    }

    fun pushShowSimilarEvent(screenName: String?, eventName: String?, category: String?, action: String?, label: String?) {
        push(eventName ?: "show_similar", category, action, label, screenName)
    }

    fun pushProductSpotlightSeenEvent(screenName: String?, eventName: String?, category: String?, action: String?, label: String?) {
        push(eventName ?: "product_spotlight_viewed", category, action, label, screenName)
    }

    fun showXLeftInventoryEvent(
        screenName: String?, eventName: String?, category: String?, action: String?, data: AnalyticsData?
    ) {
        push(eventName ?: "low_inventory", category, action, null, screenName, data)
    }

    /** A GA event with its own category and event name. */
    fun gtmEventsToGaWithCategory(category: String?, eventName: String?, action: String?, label: String?, screenName: String?) {
        push(eventName ?: "event", category, action, label, screenName)
    }

    /** A GA event whose category is also its event name. */
    fun gtmEventsToGa(category: String?, action: String?, label: String?, screenName: String?) {
        push(category ?: "event", category, action, label, screenName)
    }

    private fun push(
        eventName: String,
        category: String?,
        action: String?,
        label: String?,
        screenName: String?,
        data: AnalyticsData? = null,
        extras: Bundle? = null
    ) {
        val bundle = Bundle()
        data?.bundle?.let { bundle.putAll(it) }
        data?.extras?.let { bundle.putAll(it) }
        data?.eventMap?.let { bundle.putAll(mapToBundle(it)) }
        extras?.let { bundle.putAll(it) }
        bundle.putString("event_category", category ?: "")
        bundle.putString("event_action", action ?: "")
        bundle.putString("event_label", label ?: data?.label ?: "")
        bundle.putString("screen_name", screenName ?: this.screenName)
        bundle.putString("screen_type", screenType)
        bundle.putString("previous_screen_name", previousScreen)
        AnalyticsManager.getInstance().logEvent(eventName, bundle)
    }

    private fun mapToBundle(map: Map<String, *>): Bundle {
        val bundle = Bundle()
        for ((key, value) in map) {
            when (value) {
                null -> bundle.putString(key, null)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }

    companion object {
        const val EVENT_BUTTON_TAP = "buttonTap"
    }
}
