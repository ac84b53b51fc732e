package com.vallelia.ajio.analytics

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.CleverTapAPI
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.events.AjEcommerceCommonEvents
import com.vallelia.ajio.analytics.events.AppsFlyerEvents
import com.vallelia.ajio.analytics.events.CriteoEvents
import com.vallelia.ajio.analytics.events.CustomEventCallback
import com.vallelia.ajio.analytics.events.DataGrinchEvents
import com.vallelia.ajio.analytics.events.FacebookSDKHelper
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.analytics.events.GTMEvents
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp

/**
 * The one entry point for analytics: it holds the event groups the screens push through
 * (GTM/GA, DataGrinch, CleverTap, AppsFlyer, Facebook, Criteo and the custom/e-commerce
 * revamp events), keeps the current and previous screen, and hands plain events to the
 * analytics SDKs (CleverTap and AppsFlyer).
 */
class AnalyticsManager private constructor() {

    @get:JvmName("gtmEventsValue")
    val gtmEvents: GTMEvents by lazy { GTMEvents() }
    @get:JvmName("gaValue")
    val ga: GAEcommerceEvents by lazy { GAEcommerceEvents() }
    val dg: DataGrinchEvents by lazy { DataGrinchEvents() }
    val ct: CleverTapEvents by lazy { CleverTapEvents() }
    val ae: AppsFlyerEvents by lazy { AppsFlyerEvents() }
    val fb: FacebookSDKHelper by lazy { FacebookSDKHelper() }
    val criteoEvents: CriteoEvents by lazy { CriteoEvents() }
    @get:JvmName("newCustomEventsRevampValue")
    val newCustomEventsRevamp: NewCustomEventsRevamp by lazy { NewCustomEventsRevamp() }
    @get:JvmName("newEEcommerceEventsRevampValue")
    val newEEcommerceEventsRevamp: NewEEcommerceEventsRevamp by lazy { NewEEcommerceEventsRevamp() }
    val ajEcommerceCommonEvents: AjEcommerceCommonEvents by lazy { AjEcommerceCommonEvents() }
    val ajAnalyticsCommonEvents: ScreenNames = ScreenNames()

    // The event groups under the getter names the screens call them by.
    fun getGtmEvents(): GTMEvents = gtmEvents
    fun getGa(): GAEcommerceEvents = ga
    fun getNewCustomEventsRevamp(): NewCustomEventsRevamp = newCustomEventsRevamp
    fun getNewEEcommerceEventsRevamp(): NewEEcommerceEventsRevamp = newEEcommerceEventsRevamp

    /** The callback screens pass with their custom events to hear when they are sent. */
    var eventCallback: CustomEventCallback? = null

    /** The current screen's name, as last tracked or set. */
    var screenName: String = ""
        set(value) {
            if (value != field) {
                previousScreenName = field
                previousScreenType = screenType
            }
            field = value
            ajAnalyticsCommonEvents.screenName = value
        }
    var screenType: String = ""
    var previousScreenName: String = ""
    var previousScreenType: String = ""
    var homePageName: String = ""
    var userType: String = ""
    /** The product page last opened, named in the recently viewed widget's select-item events. */
    var lastPDPVisited: String = ""
    private var entrySource: String = ""
    private var pdPageId: String = ""
    private var osUrl: String = ""

    fun getCurrentScreenName(): String = screenName
    fun getEntrySource(): String = entrySource
    fun setEntrySource(source: String?) {
        entrySource = source ?: ""
    }
    fun getPd_page_id(): String = pdPageId
    fun setPd_page_id(id: String?) {
        pdPageId = id ?: ""
    }
    fun getOs_url(): String = osUrl
    fun setOs_url(url: String?) {
        osUrl = url ?: ""
    }

    /** Records [name] as the current screen and sends a screen view. */
    @JvmOverloads
    fun trackScreen(name: String, type: String = name) {
        screenName = name
        screenType = type
        val params = HashMap<String, Any?>()
        params["screen_name"] = name
        params["screen_type"] = type
        params["previous_screen_name"] = previousScreenName
        params["previous_screen_type"] = previousScreenType
        pushToSdks("Screen View", params)
    }

    /** Forgets the current screen, so the next screen has no previous one. */
    fun clearScreen() {
        screenName = ""
        screenType = ""
        previousScreenName = ""
        previousScreenType = ""
    }

    /** Sends a map event; its "Event" entry names the event. */
    fun pushEvents(event: Map<String, String?>) {
        val name = event["Event"] ?: return
        pushToSdks(name, event.filterKeys { it != "Event" })
    }

    /** Sends a map event to AppsFlyer; its "Event" entry names the event. */
    fun triggerAppsFlyerEvent(event: Map<String, String?>) {
        val name = event["Event"] ?: return
        AppsFlyerLib.getInstance().logEvent(AJIOApplication.getContext(), name, event.filterKeys { it != "Event" })
    }

    /** Sends a custom event (name and bundle) to the SDKs. */
    fun logEvent(eventName: String, bundle: Bundle) {
        val params = HashMap<String, Any?>()
        for (key in bundle.keySet()) params[key] = bundle.get(key)
        pushToSdks(eventName, params)
    }

    private fun pushToSdks(eventName: String, params: Map<String, Any?>) {
        CleverTapAPI.getDefaultInstance(AJIOApplication.getContext())?.pushEvent(eventName, params)
    }

    /** The screen-name holder that the common e-commerce events read. */
    class ScreenNames {
        @get:JvmName("screenNameValue")
        var screenName: String = ""

        fun getScreenName(): String = screenName
    }

    companion object {

        @get:JvmName("instanceValue")
        val instance: AnalyticsManager by lazy { AnalyticsManager() }

        @JvmStatic
        fun getInstance(): AnalyticsManager = instance

        /** The same instance; the network helpers pass their context. */
        @JvmStatic
        fun getInstance(context: Context?): AnalyticsManager = instance

        @JvmStatic
        fun screenName(): String = instance.screenName

        fun getScreenName(): String = instance.screenName

        fun getScreenType(): String = instance.screenType

        fun getPreviousScreenName(): String = instance.previousScreenName

        /** The screen name the home tabs report their events under. */
        @JvmStatic
        fun screenNameForTab(): String = instance.screenName.ifEmpty { instance.homePageName }

        /** The screen name and type that screen-level events are sent with. */
        @JvmStatic
        fun analyticsEventValue(): String = instance.screenName

        @JvmStatic
        fun sendWidgetEvent(event: Map<String, String?>) = instance.pushEvents(event)

        @JvmStatic
        fun trackFlashSaleAddressPageView(name: String) = instance.trackScreen(name, "flash sale")
    }
}
