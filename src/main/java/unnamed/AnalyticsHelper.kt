/*
 * Every method is a static pass-through to the single AnalyticsManager instance, fetched anew on
 * each call, so the values read reflect the screen last tracked. Screen views and events are built
 * from four screen fields, the current and previous name and type, and sent through the manager's
 * revamped custom-events object. The rest is local: null-tolerant string joining, a key/value map
 * builder, a connectivity check, toast display and reads of user flags from UserInformation.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.Toast
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.GTMEvents

/**
 * Shared steps of the analytics calls: reading the current and previous screen (name and type)
 * that [AnalyticsManager] keeps, sending screen views and simple events through it, and the small
 * string joins and message toasts the event code uses. The screen getters take
 * [AnalyticsManager.Companion], as the callers pass it; several are named for the value their
 * callers put in that slot (a user or session field) but all read the screen state.
 */
object AnalyticsHelper {

    /**
     * A getter, not a stored field: AnalyticsManager.getInstance() runs on each access, so this
     * object keeps no reference of its own.
     */
    private val manager: AnalyticsManager
        get() = AnalyticsManager.getInstance()

    // The current screen

    @JvmStatic fun screenName(analytics: AnalyticsManager.Companion): String = manager.screenName
    /**
     * From screenName down to getUserIdentifier, each method returns the same manager.screenName.
     * None of them reads its analytics argument, so any companion reference works.
     */
    @JvmStatic fun getScreenName(analytics: AnalyticsManager.Companion): String = manager.screenName
    @JvmStatic fun getCurrentScreen(analytics: AnalyticsManager.Companion): String = manager.screenName
    @JvmStatic fun currentScreenName(analytics: AnalyticsManager.Companion): String = manager.screenName
    @JvmStatic fun getScreenValue(analytics: AnalyticsManager.Companion): String = manager.screenName
    @JvmStatic fun getAnalyticsValue(analytics: AnalyticsManager.Companion): String = manager.screenName
    @JvmStatic fun getPageName(analytics: AnalyticsManager.Companion): String = manager.screenName
    @JvmStatic fun getAnalyticsContext(analytics: AnalyticsManager.Companion): String = manager.screenName
    @JvmStatic fun getEventLabel(analytics: AnalyticsManager.Companion): String = manager.screenName
    @JvmStatic fun getUserId(analytics: AnalyticsManager.Companion): String = manager.screenName
    @JvmStatic fun getUserIdentifier(analytics: AnalyticsManager.Companion): String = manager.screenName

    /**
     * The type of the current screen, the second of the four fields sent with each custom event
     * and screen view.
     */
    @JvmStatic fun screenType(analytics: AnalyticsManager.Companion): String = manager.screenType
    @JvmStatic fun getScreenType(analytics: AnalyticsManager.Companion): String = manager.screenType
    @JvmStatic fun getPageType(analytics: AnalyticsManager.Companion): String = manager.screenType

    // The previous screen

    @JvmStatic fun previousScreen(analytics: AnalyticsManager.Companion): String = manager.previousScreenName
    /**
     * From previousScreen down to getUserEmail, each method returns previousScreenName, the screen
     * before the current one.
     */
    @JvmStatic fun getPrevScreen(analytics: AnalyticsManager.Companion): String = manager.previousScreenName
    @JvmStatic fun prevScreen(analytics: AnalyticsManager.Companion): String = manager.previousScreenName
    @JvmStatic fun prevScreenOf(analytics: AnalyticsManager.Companion): String = manager.previousScreenName
    @JvmStatic fun getPreviousScreen(analytics: AnalyticsManager.Companion): String = manager.previousScreenName
    @JvmStatic fun getPreviousScreenName(analytics: AnalyticsManager.Companion): String = manager.previousScreenName
    @JvmStatic fun previousScreenName(analytics: AnalyticsManager.Companion): String = manager.previousScreenName
    @JvmStatic fun getAnalyticsSource(analytics: AnalyticsManager.Companion): String = manager.previousScreenName
    @JvmStatic fun getPageSource(analytics: AnalyticsManager.Companion): String = manager.previousScreenName
    @JvmStatic fun getSvgCustomEventsPDPLabel(analytics: AnalyticsManager.Companion): String = manager.previousScreenName
    @JvmStatic fun getSessionId(analytics: AnalyticsManager.Companion): String = manager.previousScreenName
    @JvmStatic fun getSessionIdentifier(analytics: AnalyticsManager.Companion): String = manager.previousScreenName
    @JvmStatic fun getUserEmail(analytics: AnalyticsManager.Companion): String = manager.previousScreenName

    /**
     * From getPrevScreenType down to getUserName, each method returns previousScreenType.
     */
    @JvmStatic fun getPrevScreenType(analytics: AnalyticsManager.Companion): String = manager.previousScreenType
    @JvmStatic fun prevScreenType(analytics: AnalyticsManager.Companion): String = manager.previousScreenType
    @JvmStatic fun prevScreenTypeOf(analytics: AnalyticsManager.Companion): String = manager.previousScreenType
    @JvmStatic fun getPreviousScreenType(analytics: AnalyticsManager.Companion): String = manager.previousScreenType
    @JvmStatic fun previousScreenType(analytics: AnalyticsManager.Companion): String = manager.previousScreenType
    @JvmStatic fun getOsmosysCustomEventsPDPLabel(analytics: AnalyticsManager.Companion): String = manager.previousScreenType
    @JvmStatic fun onboardingPageUrl(analytics: AnalyticsManager.Companion): String = manager.previousScreenType
    @JvmStatic fun getTimestamp(analytics: AnalyticsManager.Companion): String = manager.previousScreenType
    @JvmStatic fun getUserName(analytics: AnalyticsManager.Companion): String = manager.previousScreenType

    /** The category of widget events. */
    @JvmStatic fun getEventCategory(analytics: AnalyticsManager.Companion): String =
        manager.newCustomEventsRevamp.EC_WIDGET_INTERACTION

    /** The current screen's values, to go with an event. */
    @JvmStatic fun buildScreenData(analytics: AnalyticsManager.Companion): Bundle {
        // The bundle is built fresh on each call, so later screen changes do not alter a bundle
        // already handed out.
        val bundle = Bundle()
        bundle.putString("screen_name", manager.screenName)
        bundle.putString("screen_type", manager.screenType)
        bundle.putString("previous_screen_name", manager.previousScreenName)
        bundle.putString("previous_screen_type", manager.previousScreenType)
        return bundle
    }

    // Screen views

    @JvmStatic fun trackScreen(analytics: AnalyticsManager.Companion, screenName: String) = manager.trackScreen(screenName)
    /**
     * trackScreen and pushScreenView both call AnalyticsManager.trackScreen, a different path from
     * the custom screen view that screenView sends.
     */
    @JvmStatic fun pushScreenView(analytics: AnalyticsManager.Companion, screenName: String) = manager.trackScreen(screenName)

    /**
     * These four, and the bundle form of trackEvent, all end in screenView.
     */
    @JvmStatic fun pushOpenScreen(analytics: AnalyticsManager.Companion, screenName: String, bundle: Bundle?) =
        screenView(screenName, bundle)
    @JvmStatic fun pushScreenEvent(analytics: AnalyticsManager.Companion, screenName: String, bundle: Bundle?) =
        screenView(screenName, bundle)
    @JvmStatic fun trackScreenEvent(analytics: AnalyticsManager.Companion, screenName: String, bundle: Bundle?) =
        screenView(screenName, bundle)
    @JvmStatic fun logScreenEvent(analytics: AnalyticsManager.Companion, screenName: String, bundle: Bundle?) =
        screenView(screenName, bundle)

    /**
     * screenName fills two slots of newPushCustomScreenView with the same name. The previous name
     * and type are read at send time, not taken from the caller.
     */
    private fun screenView(screenName: String, bundle: Bundle?) {
        manager.newCustomEventsRevamp.newPushCustomScreenView(screenName, screenName,
            manager.previousScreenName, bundle, manager.previousScreenType)
    }

    /** [trackEvent] with a bundle is a screen view of that screen; with strings, a GA-style event. */
    @JvmStatic fun trackEvent(analytics: AnalyticsManager.Companion, screenName: String, bundle: Bundle?) =
        screenView(screenName, bundle)

    /**
     * Kotlin picks the overload by argument types. Three strings come here and go to pushEvent,
     * while a screen name plus a bundle goes to the screen-view form above.
     */
    @JvmStatic fun trackEvent(analytics: AnalyticsManager.Companion, category: String, action: String, label: String) =
        pushEvent(analytics, category, action, label)

    /** An event of [category] with [action] and [label], on the current screen. */
    @JvmStatic fun pushEvent(analytics: AnalyticsManager.Companion, category: String?, action: String?, label: String?) {
        // The fourth argument is the category with spaces turned to underscores: "Widget Click"
        // becomes "Widget_Click", and a null category gives an empty string. The screen fields are
        // read from the manager at send time, and null goes in the eighth slot.
        manager.newCustomEventsRevamp.newPushCustomEvent(category, action, label,
            category?.replace(' ', '_') ?: "", manager.screenName, manager.screenType,
            manager.previousScreenName, null, manager.previousScreenType)
    }

    /**
     * Goes through the static AnalyticsManager.sendWidgetEvent, not the instance every other
     * method here uses.
     */
    @JvmStatic fun sendWidgetEvent(analytics: AnalyticsManager.Companion, event: Map<String, String?>) =
        AnalyticsManager.sendWidgetEvent(event)

    /**
     * The map is handed unchanged to the manager's pushEvents.
     */
    @JvmStatic fun sendDataGrinchEvent(analytics: AnalyticsManager.Companion, event: Map<String, String?>) =
        manager.pushEvents(event)

    // GTM button taps

    @JvmStatic fun pushGtmEvent(analytics: AnalyticsManager.Companion, gtmEvents: GTMEvents, action: String?, label: String?) =
        gtmEvents.pushButtonTapEvent(action, label, manager.screenName)

    /**
     * The action is prefix followed by value. Kotlin string concatenation writes a null value as
     * the text "null", so "tap_" plus null gives "tap_null". pushGtmEvent above takes the current
     * screen name instead of one from the caller.
     */
    @JvmStatic fun pushButtonTapEvent(prefix: String, value: String?, gtmEvents: GTMEvents, label: String?, screenName: String?) =
        gtmEvents.pushButtonTapEvent(prefix + value, label, screenName)

    /**
     * Same body as pushButtonTapEvent: prefix plus value as the action, with the caller's label
     * and screen name.
     */
    @JvmStatic fun pushPrefixedEvent(prefix: String, value: String?, gtmEvents: GTMEvents, label: String?, screenName: String?) =
        gtmEvents.pushButtonTapEvent(prefix + value, label, screenName)

    // Strings

    @JvmStatic fun concat(vararg parts: Any?): String = parts.joinToString("") { it?.toString() ?: "" }
    /**
     * Every join below goes through concat, where each null part becomes an empty string rather
     * than "null". join("a", "-", null) gives "a-".
     */
    @JvmStatic fun concatStrings(vararg parts: Any?): String = concat(*parts)
    @JvmStatic fun join(first: Any?, separator: String, second: Any?): String = concat(first, separator, second)
    @JvmStatic fun joinStrings(first: Any?, separator: String, second: Any?): String = concat(first, separator, second)
    @JvmStatic fun joinTitle(first: Any?, separator: String, second: Any?): String = concat(first, separator, second)
    @JvmStatic fun joinWithSeparator(first: Any?, separator: String, second: Any?): String = concat(first, separator, second)
    @JvmStatic fun concatWithSeparator(first: Any?, separator: String, second: Any?): String = concat(first, separator, second)
    /**
     * No separator: joinWith("a", 1) gives "a1".
     */
    @JvmStatic fun joinWith(first: Any?, second: Any?): String = concat(first, second)
    @JvmStatic fun withPrefix(prefix: String, value: Any?): String = concat(prefix, value)
    @JvmStatic fun prefixText(prefix: String, value: Any?): String = concat(prefix, value)
    @JvmStatic fun makeTag(tag: String, extension: Any?): String = concat(tag, extension)
    /**
     * Four parts in order: ("• ", "Size", ": ", "M") gives "• Size: M".
     */
    @JvmStatic fun formatBulletLine(prefix: String, name: Any?, separator: String, value: Any?): String =
        concat(prefix, name, separator, value)

    /**
     * Reads the arguments as alternating keys and values: ("a", "1", "b", null) gives {a=1,
     * b=null}.
     */
    @JvmStatic fun newHashMap(vararg keysAndValues: String?): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        var i = 0
        // The loop runs only while a full pair remains, so an odd trailing key is dropped: ("a",
        // "1", "b") gives only {a=1}.
        while (i + 1 < keysAndValues.size) {
            // A null key is stored under the empty string, and a repeated key keeps its last
            // value.
            map[keysAndValues[i] ?: ""] = keysAndValues[i + 1]
            i += 2
        }
        return map
    }

    /** Whether the device has a connected network. */
    @JvmStatic fun isNetworkAvailable(app: AJIOApplication.Companion): Boolean {
        // The safe cast yields null if the service is not a ConnectivityManager. The check then
        // returns false, as it does when there is no active network.
        val cm = AJIOApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        return cm?.activeNetworkInfo?.isConnected == true
    }

    // Messages: [message] is shown (short for 0, long otherwise); [format] filled with the first
    // [count] of [args] is its spoken description.

    @JvmStatic fun showFormattedMessage(args: Array<out Any?>, count: Int, format: String, label: String, message: String?, length: Int) {
        // copyOf(count) takes the first count args and pads with nulls when count exceeds the
        // array, so String.format sees exactly count arguments. Args [5, "x"], count 1 and "%d
        // items" give "5 items".
        val description = String.format(format, *args.copyOf(count))
        // A length of 0 picks LENGTH_SHORT; any other value, 1 included, picks LENGTH_LONG.
        val toast = Toast.makeText(AJIOApplication.getContext(), message ?: "",
            if (length == 0) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
        // The description is set only when the toast exposes a view; with a null view the safe
        // call does nothing.
        toast.view?.contentDescription = description
        toast.show()
    }

    /**
     * formatMessage and trackFormattedError only forward to showFormattedMessage, so both show a
     * toast.
     */
    @JvmStatic fun formatMessage(args: Array<out Any?>, count: Int, format: String, label: String, message: String?, length: Int) =
        showFormattedMessage(args, count, format, label, message, length)

    @JvmStatic fun trackFormattedError(args: Array<out Any?>, count: Int, format: String, label: String, message: String?, length: Int) =
        showFormattedMessage(args, count, format, label, message, length)

    /** Whether the user is signed in (the early access sale needs a signed-in user). */
    @JvmStatic fun isForceLogin(application: AJIOApplication.Companion): Boolean =
        com.vallelia.ajio.services.data.user.UserInformation.getInstance(application.getContext()).isUserOnline

    /** Whether the user is a member of the early access sale. */
    @JvmStatic fun isEarlyAccessAllowed(application: AJIOApplication.Companion): Boolean =
        com.vallelia.ajio.services.data.user.UserInformation.getInstance(application.getContext()).isEarlyAccessMember

    /** Whether the app may offer this user the early access sale: the user is one of its members. */
    @JvmStatic fun isAppEligible(application: AJIOApplication.Companion): Boolean = isEarlyAccessAllowed(application)

    /** The app's typeface of font code [fontCode] ([name] only labels it). */
    @JvmStatic fun getTextFont(application: AJIOApplication.Companion, fontsManager: com.drarorel.uilib.widgets.managers.FontsManager,
        fontCode: Int, name: String): android.graphics.Typeface =
        fontsManager.getTypefaceWithFont(application.getContext(), fontCode)
}
