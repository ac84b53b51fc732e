/*
 * Keeps the one application object in a companion field that every static helper reads, so those
 * helpers work only once attachBaseContext has run. onCreate starts CleverTap and AppsFlyer,
 * builds the two OkHttp clients from the stored SSL-pinning and base-URL settings, sets up the web
 * service and app config, and then runs the Volley, database and DataGrinch initializers in that
 * order. It registers the flash-sale activity callbacks, reads the advertising id on its own
 * thread, and observes the process lifecycle so ConfigWorker gets enqueued. The companion also
 * wraps the default SharedPreferences for counts, login state, pincode and recent searches, and
 * forwards events to AppsFlyer and Firebase.
 */
package com.vallelia.ajio

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.appsflyer.AppsFlyerLib
import com.calvitro.mobile.ExternalConstants
import com.calvitro.mobile.data.WebService
import com.drarorel.ril.core.datastore.AppSettingsPreferences
import com.vallelia.ajio.analytics.AnalyticsEventReporterImpl
import com.vallelia.ajio.flashsale.FSReceiver
import com.vallelia.ajio.network.flashsale.client.FSOkHttpClient
import com.vallelia.ajio.services.network.AjioOkHttpClient
import java.io.File
import com.calvitro.mobile.model.product.categorysearch.Category
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.segment.analytics.kotlin.core.Analytics
import com.vallelia.ajio.analytics.events.DataGrinchEvents
import com.vallelia.ajio.launch.AppInitializeListener
import com.vallelia.ajio.launch.config.AppConfigInitializer
import com.vallelia.ajio.launch.config.ConfigWorker
import com.vallelia.ajio.launch.initilizers.DBCreateInitializer
import com.vallelia.ajio.launch.initilizers.DataGrinchInitializer
import com.vallelia.ajio.launch.initilizers.VolleyInitializer
import com.vallelia.ajio.remoteconfig.FirebaseRemoteConfigManager
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.helper.SecurityHelper
import com.vallelia.ajio.services.service.ContentServiceHelper
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import com.vallelia.ajio.startup.StartTimeObj
import timber.log.Timber

/**
 * The application: keeps the process-wide instance that the static helpers below read, sets up the
 * analytics SDKs and runs the launch initializers, then fetches remote config once the process
 * comes to the foreground.
 */
class AJIOApplication : Hilt_AJIOApplication(), LifecycleObserver {

    /**
     * In-memory state kept on the single application object so any screen can read it; nothing
     * here persists it, so it resets when the process ends.
     */
    var forceClosedFloatingLayout = false
    var isIsCodPopUpShown = false
    var category: Category? = null

    /**
     * Asks CleverTap for its default instance on each read instead of caching it; the result is
     * nullable, so callers must handle null.
     */
    val cleverTapAPIInstance: CleverTapAPI?
        get() = CleverTapAPI.getDefaultInstance(this)

    fun getFirebaseRemoteConfig(): FirebaseRemoteConfig =
        FirebaseRemoteConfigManager.getFirebaseRemoteConfig(this)

    fun isDataGrinchEnabled(): Boolean = DataGrinchEvents.isDataGrinchEnabled()

    /** The instance is there from the start: the providers and receivers of the manifest are made before onCreate. */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        appInstance = this
    }

    override fun onCreate() {
        // Assigned again before super.onCreate; it is the same object set in attachBaseContext, so
        // the second write changes nothing.
        appInstance = this
        super.onCreate()
        CleverTapAPI.getDefaultInstance(this)
        // AppsFlyer is initialized with the key before start is called on it; the null argument
        // means no conversion listener is attached.
        AppsFlyerLib.getInstance().init(APPSFLYER_DEV_KEY, null, this)
        AppsFlyerLib.getInstance().start(this)
        // The settings are read once here and the clients below are built once, so a changed
        // SSL-pinning or base URL setting applies only from the next launch.
        val appSettings = AppSettingsPreferences(this)
        AjioOkHttpClient.Builder.build(
            cacheDir, this, appSettings.isSSLPinningDisabled, AnalyticsEventReporterImpl.getInstance(), null, false
        )
        // The three 60 values are timeouts whose unit the builder decides; the client gets its own
        // cache folder under cacheDir, and an empty base URL when none is stored.
        FSOkHttpClient.Builder.build(
            60, 60, 60, File(cacheDir, "flashsale"), this, appSettings.isSSLPinningDisabled,
            appSettings.baseUrl.orEmpty(), false, null
        )
        // The web service and the app config are set up before the initializers below run.
        WebService.initWebService(this)
        AppConfigInitializer.instance.initialize()
        val initializers: List<AppInitializeListener> =
            listOf(VolleyInitializer(), DBCreateInitializer(), DataGrinchInitializer())
        // Runs on the main thread in list order: Volley, then the database, then DataGrinch; a
        // throw from any of them aborts onCreate.
        initializers.forEach { it.onAppInitialized() }
        // The flash sale's popup opens only while a screen is in front (FSReceiver keeps that flag).
        registerActivityLifecycleCallbacks(FSReceiver())
        // The advertising id lookup blocks, so it runs off the main thread; until it returns, or
        // if it throws, getAdId gives null.
        Thread {
            adId = try {
                AdvertisingIdClient.getAdvertisingIdInfo(this).id
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }.start()
        // Observing the process-wide lifecycle is what makes onAppForegrounded run, since the
        // process owner sends ON_CREATE once per process.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Fetches remote config in the background each time the process starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppForegrounded() {
        // OneTimeWorkRequest.from builds a request with no constraints, and each call enqueues a
        // new, separate work item.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(ConfigWorker::class.java))
    }

    /** Logs the cold start once the first screen has drawn (posted by DeferredPostAction). */
    fun logColdStartTime() = StartTimeObj.logStartTime()

    companion object {
        const val APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
        const val SEGMENT_WRITE_KEY = "YOUR_SEGMENT_WRITE_KEY"
        private const val CART_COUNT = "CART_COUNT"
        private const val WISHLIST_COUNT = "WISHLIST_COUNT"
        private const val USER_ONLINE = "IS_USER_ONLINE"
        private const val CACHED_PINCODE = "CACHED_PINCODE"
        private const val PREVIOUS_SEARCHES = "PREVIOUS_SEARCHES"

        // lateinit, so any helper called before attachBaseContext throws
        // UninitializedPropertyAccessException instead of getting null.
        private lateinit var appInstance: AJIOApplication
        // Written by the thread started in onCreate and read through getAdId.
        private var adId: String? = null

        /** Counts the analytics hits of this process; each event carries the next number. */
        @JvmStatic
        var hitNumber: Long = 1

        // Built on first access with the Segment write key and appInstance, so it must not be
        // touched before attachBaseContext; it also records application lifecycle events on its
        // own.
        @JvmStatic
        val analytics: Analytics by lazy {
            com.segment.analytics.kotlin.android.Analytics(SEGMENT_WRITE_KEY, appInstance) {
                trackApplicationLifecycleEvents = true
            }
        }

        // The JvmName keeps this getter from clashing with getContext() below, since both would
        // otherwise compile to the same JVM method name.
        @get:JvmName("contextProperty")
        val context: AJIOApplication
            get() = appInstance

        @JvmStatic
        fun getContext(): AJIOApplication = appInstance

        @JvmStatic
        fun getInstance(): AJIOApplication = appInstance

        @JvmStatic
        fun getAppContext(): Context = appInstance.applicationContext

        private fun preferences(context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

        // A missing key yields an empty string rather than null.
        @JvmStatic
        fun getSharedPreferenceString(context: Context, key: String): String? =
            preferences(context).getString(key, "")

        @JvmStatic
        fun setSharedPreferenceString(context: Context, key: String, value: String?) {
            preferences(context).edit().putString(key, value).apply()
        }

        // Reads from the same default preferences, but through SecurityHelper, with an empty
        // string as the default.
        @JvmStatic
        fun getSecuredSharedPreferenceString(key: String): String? =
            SecurityHelper.getStringFromSecureSharedPreferences(preferences(appInstance), key, "")

        // False when the key was never set, so a stored false and a missing key look the same.
        @JvmStatic
        fun getSharedPreferenceBoolean(context: Context, key: String): Boolean =
            preferences(context).getBoolean(key, false)

        @JvmStatic
        fun setSharedPreferenceBoolean(context: Context, key: String, value: Boolean) {
            preferences(context).edit().putBoolean(key, value).apply()
        }

        // Same as the overload above, using the application instance as the context.
        @JvmStatic
        fun setSharedPreferenceBoolean(key: String, value: Boolean) {
            setSharedPreferenceBoolean(appInstance, key, value)
        }

        // Returns 0 for a missing key, so a stored 0 and an absent value cannot be told apart; the
        // result is never null.
        @JvmStatic
        fun getSharedPreferenceInteger(context: Context, key: String): Int? =
            preferences(context).getInt(key, 0)

        @JvmStatic
        fun setSharedPreferenceInteger(context: Context, key: String, value: Int) {
            preferences(context).edit().putInt(key, value).apply()
        }

        @JvmStatic
        fun getSharedPreferenceLong(context: Context, key: String): Long =
            preferences(context).getLong(key, 0L)

        @JvmStatic
        fun setSharedPreferenceLong(context: Context, key: String, value: Long) {
            preferences(context).edit().putLong(key, value).apply()
        }

        @JvmStatic
        fun getCartCount(context: Context): Int = preferences(context).getInt(CART_COUNT, 0)

        @JvmStatic
        fun setCartCount(context: Context, count: Int) {
            preferences(context).edit().putInt(CART_COUNT, count).apply()
        }

        @JvmStatic
        fun getWishlistCount(context: Context): Int = preferences(context).getInt(WISHLIST_COUNT, 0)

        @JvmStatic
        fun setWishlistCount(context: Context, count: Int) {
            preferences(context).edit().putInt(WISHLIST_COUNT, count).apply()
        }

        // Reads the USER_ONLINE flag that setUserOnline writes; false until it is first set.
        @JvmStatic
        fun isUserLoggedIn(context: Context): Boolean = preferences(context).getBoolean(USER_ONLINE, false)

        @JvmStatic
        fun setUserOnline(context: Context, online: Boolean) {
            preferences(context).edit().putBoolean(USER_ONLINE, online).apply()
        }

        // Stored as a plain string under DataConstants.USER_FIRST_NAME.
        @JvmStatic
        fun setFirstUsername(context: Context, firstName: String?) {
            setSharedPreferenceString(context, DataConstants.USER_FIRST_NAME, firstName)
        }

        // Gives an empty string, not null, when no pincode has been cached.
        @JvmStatic
        fun getCachedPinCode(context: Context): String? = getSharedPreferenceString(context, CACHED_PINCODE)

        @JvmStatic
        fun setPinCodeToCache(context: Context, pinCode: String?) {
            setSharedPreferenceString(context, CACHED_PINCODE, pinCode)
        }

        @JvmStatic
        fun clearCachedPincode() {
            preferences(appInstance).edit().remove(CACHED_PINCODE).apply()
        }

        /**
         * Each entry is the query, then "#" and the code when there is one, then "~" and the free
         * text when there is one; the oldest entries go past ExternalConstants.MAX_PREVIOUS_SEARCHES.
         */
        @JvmStatic
        fun getPreviousSearches(context: Context): Set<String> =
            preferences(context).getStringSet(PREVIOUS_SEARCHES, null)?.toSet() ?: emptySet()

        // Same as the four-argument form with no free text.
        @JvmStatic
        fun addPreviousSearch(context: Context, query: String?, code: String?) {
            addPreviousSearch(context, query, code, null)
        }

        @JvmStatic
        fun addPreviousSearch(context: Context, query: String?, code: String?, freeText: String?) {
            // A null or empty query stores nothing at all.
            if (query.isNullOrEmpty()) return
            // For example, query "shoes", code "c12" and free text "red" give "shoes#c12~red";
            // with an empty code the entry is "shoes~red".
            var entry: String = query
            if (!code.isNullOrEmpty()) entry += "#$code"
            if (!freeText.isNullOrEmpty()) entry += "~$freeText"
            // Copied into a LinkedHashSet because the set returned by getStringSet must not be
            // modified, and so removal follows insertion order.
            val searches = LinkedHashSet(getPreviousSearches(context))
            // Removing before adding moves a repeated entry to the end instead of leaving it where
            // it was.
            searches.remove(entry)
            searches.add(entry)
            // Drops entries from the front of the iteration order until the size fits; for
            // example, a limit of 5 with 6 entries removes one.
            while (searches.size > ExternalConstants.MAX_PREVIOUS_SEARCHES) {
                searches.remove(searches.first())
            }
            preferences(context).edit().putStringSet(PREVIOUS_SEARCHES, searches).apply()
        }

        // Each call asks the builder for a helper and passes isCacheEnable on to build.
        @JvmStatic
        fun getService(isCacheEnable: Boolean): ContentServiceHelper =
            ContentServiceHelperBuilder.getInstance(appInstance).build(isCacheEnable)

        @JvmStatic
        fun getApiService(isCacheEnable: Boolean): ContentServiceHelper = getService(isCacheEnable)

        // Always asks for a helper with caching turned on.
        @JvmStatic
        fun getContentServiceHelper(): ContentServiceHelper = getService(true)

        @JvmStatic
        fun getCleverTapInstance(): CleverTapAPI? = CleverTapAPI.getDefaultInstance(appInstance)

        @JvmStatic
        fun getAdId(): String? = adId

        // Takes the ConfigManager companion so callers can pass ConfigManager itself, and reads
        // the boolean for the key from its config provider.
        fun readConfigFlag(configManager: ConfigManager.Companion, key: String): Boolean =
            configManager.getInstance(appInstance).configProvider.getBoolean(key)

        @JvmStatic
        fun trackAppsFlyerEvent(eventName: String, eventValues: Map<String, Any?>?) {
            AppsFlyerLib.getInstance().logEvent(appInstance, eventName, eventValues)
        }

        @JvmStatic
        fun trackFirebaseEvents(eventName: String, params: Bundle?) {
            FirebaseAnalytics.getInstance(appInstance).logEvent(eventName, params)
        }

        // Packs the four values into a Firebase "custom_event" bundle; for example, category
        // "cart", action "add", label "sku1" and value 1 become four params.
        @JvmStatic
        fun trackEvents(category: String?, action: String?, label: String?, value: Long) {
            val params = Bundle()
            params.putString("category", category)
            params.putString("action", action)
            params.putString("label", label)
            params.putLong("value", value)
            trackFirebaseEvents("custom_event", params)
        }

        // Logged as the standard screen_view event with the screen name as its parameter.
        @JvmStatic
        fun setTrackerScreenName(screenName: String?) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            trackFirebaseEvents(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        }
    }
}
