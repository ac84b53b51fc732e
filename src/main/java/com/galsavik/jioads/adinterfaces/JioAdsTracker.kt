/*
 * Sends ad tracking events for one creative at a time. triggerImpression looks up that creative's
 * tracker URLs in the local database and remembers the match. The start, quartile, midpoint and
 * completed-view triggers reuse that match when the same creative ID is passed, and otherwise use
 * default URL lists kept in shared preferences. Each URL list is split into URLs, its macros are
 * filled by Utils.replaceMacros from identifiers captured from preferences at impression time, and
 * each URL is fired through JioAdsTrackerNetwork. initJioAdsTracker prepares the database, config
 * time stamp and user agent. setAppID must be called before any trigger, because every macro call
 * asserts appId is non-null.
 */
package com.galsavik.jioads.adinterfaces

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.galsavik.jioads.tracker.database.DatabaseHelper
import com.galsavik.jioads.tracker.database.TrackerModel
import com.galsavik.jioads.tracker.network.JioAdsTrackerNetwork
import com.galsavik.jioads.tracker.util.Constants
import com.galsavik.jioads.tracker.util.JioAdsTrackerUtil
import com.galsavik.jioads.tracker.util.JioCommonListener
import com.galsavik.jioads.tracker.util.Utils
import com.galsavik.jioads.util.Utility
import java.util.concurrent.Executors

/**
 * Holds per-creative state that is filled by triggerImpression, read by the other trigger methods
 * and cleared by triggerCompletedView. The methods are not synchronized, and triggerImpression
 * writes trackerModels from a second thread.
 */
class JioAdsTracker {
    /**
     * Written only by the background thread in triggerImpression, when the stored config is still
     * within its read interval. In this class it is only read to log its size.
     */
    private var trackerModels: List<TrackerModel>? = null
    /**
     * Database row found for the last impression's creative, or null when none was found.
     * Quartile-style triggers use it only when their creative ID matches creativeId.
     */
    private var trackerModel: TrackerModel? = null
    /**
     * Trimmed creative ID from the last triggerImpression. Other triggers compare against it
     * ignoring case, so "AbC" matches "abc". It is null before the first impression and after a
     * completed view.
     */
    private var creativeId: String? = ""
    /**
     * Always stored trimmed of leading and trailing characters up to and including space, and
     * passed into every macro substitution.
     */
    var adSpotId: String = ""
        private set
    var contentName: String = ""
        private set
    private var appId: String? = null
    var contentID: String? = null
        private set
    /**
     * Extra key/value pairs handed to replaceMacros on every fired URL.
     */
    var metaData: Map<String, String>? = null
        set(value) {
            // toMutableMap builds a new map, so later changes to the caller's map are not seen
            // here.
            field = value?.toMutableMap()
        }
    /**
     * This field and those down to ccbValue are set to null and reloaded at the start of each
     * triggerImpression. Between impressions they hold that impression's snapshot. Their initial
     * empty strings are replaced at the first impression.
     */
    private var uid: String? = ""
    private var advId: String? = ""
    private var userAgent: String? = ""
    /**
     * Also written by setLocation as the decimal string of a Double, such as "12.97". The next
     * triggerImpression overwrites both lat and lon with the preference values.
     */
    private var lat: String? = ""
    private var lon: String? = ""
    private var channelId: String? = ""
    private var cbValue: String? = ""
    private var ccbValue: String? = ""

    companion object


    /**
     * Runs once per app start with a context. It empties the tracker database, requests config for
     * the current environment, records the request time, caches a user agent and starts an
     * advertising ID lookup. Any exception is logged and stops the remaining steps.
     */
    fun initJioAdsTracker(context: Context?) {
        try {
            if (context != null) {
                Log.d(Constants.TAG, "SDK version: " + Constants.VERSION)
                val jioAdsTrackerNetwork = JioAdsTrackerNetwork()
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences(Constants.ADS_TRACKER_PREF, Context.MODE_PRIVATE)
                // Removes every stored tracker row before new config is requested. Until rows
                // exist again, getTrackers in triggerImpression has nothing old to return for a
                // creative.
                DatabaseHelper(context, null).deleteAll()
                // Only SIT and PROD request config. Any other environment skips the request, but
                // still stamps SYSTEM_TIMESTAMP below.
                if (JioAds.getInstance().environment == JioAds.Environment.SIT) {
                    jioAdsTrackerNetwork.getResponse(context, Constants.CDN_URL_SIT)
                } else if (JioAds.getInstance().environment == JioAds.Environment.PROD) {
                    jioAdsTrackerNetwork.getResponse(context, Constants.CDN_URL)
                }

                // This time stamp is the baseline triggerImpression compares with CONFIG_READTIME
                // to decide whether to request config again.
                val sharedPreferencesEditor = sharedPreferences.edit()
                sharedPreferencesEditor.putLong(
                    Constants.SYSTEM_TIMESTAMP,
                    System.currentTimeMillis()
                )
                sharedPreferencesEditor.apply()

                //fetch UserAgent
                val uAgent = Utils.getDataFromPrefs(context, Constants.USER_AGENT)!!
                if (uAgent.isNotEmpty()) {
                    Log.d(Constants.TAG, "fetching useragent from preference: " + uAgent)
                } else {
                    // Derived only when nothing was cached. An empty result is not stored, so the
                    // next init tries to derive it again.
                    val derivedUserAgent = Utils.getUserAgent(context)!!
                    Log.d(Constants.TAG, "UserAgent: $derivedUserAgent")
                    if (derivedUserAgent.isNotEmpty()) {
                        Utils.storeDataIntoPrefs(
                            context,
                            Constants.USER_AGENT,
                            derivedUserAgent
                        )
                    }
                }

                // The advertising ID lookup runs on its own single thread, so init does not wait
                // for it. The listener only logs the result.
                val advIdExecutor = Executors.newSingleThreadExecutor()
                advIdExecutor.execute {
                    AdvertisingIdClient.getAdvertisingIdInfo(
                        context,
                        AdvertisingIdListener()
                    )
                }
                // shutdown stops the executor from accepting new tasks but lets the already
                // submitted lookup run to completion.
                advIdExecutor.shutdown()
            } else {
                // With a null context nothing is cleared, fetched or cached.
                Log.e(Constants.TAG, "Please provide application context")
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed, so callers get no signal that init failed partway.
            Log.e(Constants.TAG, "Error in init : " + e)
        }
    }

    /**
     * Trims using the same rule as the manual loops in the trigger methods: any char at or below
     * space is removed from both ends. For example, "\t spot1 \n" becomes "spot1".
     */
    fun setAdSpotId(context: Context?, adSpotId: String) {
        this.adSpotId = adSpotId.trim { it <= ' ' } // Trim whitespace if necessary.
    }

    /**
     * Required before any trigger method, because each replaceMacros call uses appId!!. A null
     * here makes every trigger throw, and each trigger's catch only logs the error.
     */
    fun setAppID(context: Context?, apId: String) {
        this.appId = apId
    }

    /**
     * Only persisted to preferences. It reaches the macros when the next triggerImpression reads
     * CHANNEL_ID into channelId. A null or empty value leaves the previously stored channel
     * unchanged.
     */
    fun setChannelID(context: Context?, channelID: String?) {
        Log.d(Constants.TAG, "ChannelID: " + channelID)
        if (context != null && channelID != null && channelID.isNotEmpty()) {
            Utils.storeDataIntoPrefs(
                context, Constants.CHANNEL_ID, channelID
            )
        }
    }

    /**
     * Stored for readers of the public contentID getter. Its setter is private, so this method is
     * the way callers change it.
     */
    fun setContentID(context: Context?, contentId: String) {
        this.contentID = contentId
    }

    /**
     * Stored for the public contentName getter, which has a private setter.
     */
    fun setContentName(context: Context?, contentName: String) {
        this.contentName = contentName
    }

    /**
     * Keeps the last non-zero location in memory and persists it to LAT and LON for
     * triggerImpression to read back.
     */
    fun setLocation(context: Context?, lat: Double, lon: Double) {
        Log.d(Constants.TAG, "Function: setLocation")
        // A coordinate of exactly 0.0 counts as unset. setLocation(ctx, 0.0, 77.5) keeps the
        // earlier lat and lon instead of storing the new pair.
        if (lat != 0.0 && lon != 0.0 && context != null) {
            this.lat = lat.toString()
            this.lon = lon.toString()
        }
        // Writes whatever the fields now hold, so a rejected call still rewrites the previous
        // valid pair. Nothing is written while either field is null or empty.
        if (!this.lat.isNullOrEmpty() && !this.lon.isNullOrEmpty() && context != null) {
            //storing location in shared preferences
            Utils.storeDataIntoPrefs(
                context,
                Constants.LAT,
                this.lat
            )
            Utils.storeDataIntoPrefs(
                context,
                Constants.LON,
                this.lon
            )
        }

    }

    /**
     * Persists a non-empty subscriber ID under BPID. Null, empty or a missing context leaves the
     * stored value untouched.
     */
    fun setSubscriberID(context: Context?, bpID: String?) {
        if (context != null && bpID != null && bpID.isNotEmpty()) {
            Utils.storeDataIntoPrefs(
                context, Constants.BPID, bpID
            )
        }
    }


    /**
     * Fires first-quartile trackers. It uses the impression's stored model when the trimmed
     * creative ID matches creativeId ignoring case, and otherwise uses the DEFAULT_FQ list from
     * preferences.
     */
    fun triggerFirstQuartile(context: Context?, creativeID: String?) {
        try {
            Log.d(Constants.TAG, "Function: triggerFirstQuartile")
            // Returns before anything is built or fired when there is no context.
            if (context == null) {
                Log.d(Constants.TAG, "Please provide application context")
                return
            }
            val jioAdsTrackerNetwork = JioAdsTrackerNetwork()
            // A null or empty creative ID skips matching and goes straight to the default list at
            // the outer else.
            if (creativeID != null && creativeID.isNotEmpty()) {
                val begin = 0
                val end = creativeID.length - 1
                var startOffset = begin
                var endOffset = end
                var startedTrimming = false
                // Finds the bounds of the ID without surrounding characters up to space. For "  ab
                // c\t", startOffset stops at 2, then endOffset moves from 6 to 5, so the compared
                // value is "ab c". An all-blank ID ends with startOffset one past endOffset,
                // giving an empty string.
                while (startOffset <= endOffset) {
                    // Until the first kept character is found, the front index is tested. After
                    // that, only the back index is tested.
                    val startChar = creativeID[if (startedTrimming) endOffset else startOffset]
                    val isLeadingWhitespace = startChar <= ' '

                    // Check for starting characters until we start showing real ones,
                    // whereupon start checking for ending characters
                    if (!startedTrimming) {
                        if (isLeadingWhitespace) {
                            startOffset++
                        } else {
                            startedTrimming = true
                        }
                    } else {
                        if (isLeadingWhitespace) endOffset-- else break
                    }
                }
                // endIndex is one greater than the last index,
                // accounting for the behavior of String#subSequence()
                val tModel: TrackerModel? = trackerModel
                // Requires both the same creative as the last impression and a model found for it.
                // After triggerCompletedView, creativeId is null, so this is false and defaults
                // are used.
                if (creativeID.subSequence(startOffset, endOffset + 1).toString()
                        .equals(creativeId, ignoreCase = true) && tModel != null
                ) {
                    val jioAdsTrackerUtil = JioAdsTrackerUtil()
                    // The model's first-quartile field holds several URLs in one string.
                    // getListFromString turns it into the list that is fired one entry at a time.
                    val strings = jioAdsTrackerUtil.getListFromString(
                        tModel.jioFQ
                    )
                    var callUrl : String? = null
                    for (urls in strings) {
                        // The untrimmed creativeID argument is what is substituted, not the
                        // trimmed value used for matching. The other values come from the last
                        // impression's snapshot.
                        callUrl = Utils.replaceMacros(
                            context,
                            urls,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )!!
                        // Only non-empty substituted URLs are sent. An empty list entry produces
                        // no request.
                        if (callUrl != null && callUrl.isNotEmpty()) {
                            jioAdsTrackerNetwork.fireTracker(
                                callUrl
                            )
                        }
                    }
                } else {
                    // Used when the ID differs from the impression's or no model was stored.
                    // DEFAULT_FQ is read fresh from preferences on each call.
                    Log.d(Constants.TAG, "Getting default CV preference value")
                    val jioAdsTrackerUtil = JioAdsTrackerUtil()
                    val defaultFQ = Utils.getDataFromPrefs(context, Constants.DEFAULT_FQ)
                    val strings = jioAdsTrackerUtil.getListFromString(defaultFQ)
                    var callUrl : String? = null
                    for (fqTrackers in strings) {
                        callUrl = Utils.replaceMacros(
                            context,
                            fqTrackers,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )!!
                        if (callUrl != null && callUrl.isNotEmpty()) {
                            jioAdsTrackerNetwork.fireTracker(
                                callUrl
                            )
                        }
                    }
                }
            } else {
                // Null or empty IDs use the default first-quartile list, with that null or empty
                // value passed through as the creative macro value.
                Log.d(Constants.TAG, "Getting default CV preference value")
                val jioAdsTrackerUtil = JioAdsTrackerUtil()
                val defaultFQ = Utils.getDataFromPrefs(context, Constants.DEFAULT_FQ)
                val strings = jioAdsTrackerUtil.getListFromString(defaultFQ)
                var callUrl : String? = null
                for (fqTrackers in strings) {
                    callUrl = Utils.replaceMacros(
                        context,
                        fqTrackers,
                        ccbValue,
                        cbValue,
                        creativeID,
                        advId,
                        userAgent,
                        uid,
                        lat,
                        lon,
                        channelId,
                        adSpotId,
                        appId!!, metaData
                    )!!
                    if (callUrl != null && callUrl.isNotEmpty()) {
                        jioAdsTrackerNetwork.fireTracker(
                            callUrl
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // This also catches the failure from appId!!, in which case no URL from this call is
            // fired.
            Log.e(Constants.TAG, "Error in FQ " + e)
        }
    }

    fun setCreativeId(context: Context?, creativeId: String) {
    }

    /**
     * Starts a new ad cycle. It clears and reloads the identifier snapshot, may refresh config in
     * the background, looks up the trimmed creative ID in the database, stores the result for
     * later triggers and fires its impression URLs. Without a match it fires DEFAULT_IMP from
     * preferences.
     */
    fun triggerImpression(context: Context?, creativeID: String?) {
        try {
            Log.d(Constants.TAG, "Function: triggerImpression")
            //re-initialize the previously fetched data/global variable should get updated
            creativeId = null
            cbValue = null
            ccbValue = null
            trackerModel = null
            advId = null
            userAgent = null
            uid = null
            channelId = null
            lat = null
            lon = null

            // A null context or creativeID throws here. The catch logs it, and nothing is fired or
            // looked up.
            ccbValue = Utils.getCcbValue(context!!, creativeID!!)
            cbValue = Utils.getCbValue(context, creativeID)
            advId = Utils.getAdvidFromPreferences(context)
            userAgent = Utils.getDataFromPrefs(context, Constants.USER_AGENT)
            // The uid comes from Utility rather than Utils and is read through its own preference
            // helper.
            uid = Utility.getUidFromPreferences(context)
            lat = Utils.getDataFromPrefs(context, Constants.LAT)
            lon = Utils.getDataFromPrefs(context, Constants.LON)
            channelId = Utils.getDataFromPrefs(context, Constants.CHANNEL_ID)

            // Runs concurrently with the lookup and firing below, so the config refresh does not
            // delay this impression's trackers.
            object : Thread() {
                override fun run() {

                    val jioAdsTrackerNetwork = JioAdsTrackerNetwork()
                    val sharedPreferences: SharedPreferences =
                        context.getSharedPreferences(
                            Constants.ADS_TRACKER_PREF,
                            Context.MODE_PRIVATE
                        )
                    // CONFIG_READTIME is stored in minutes and converted to milliseconds. For
                    // example, 30 gives 1,800,000. A missing value gives 0, so any elapsed time
                    // triggers a refresh.
                    val readTime = sharedPreferences.getInt(
                        Constants.CONFIG_READTIME, 0
                    ) * 60 * 1000
                    // Refresh the trackers from the CDN once the read interval has passed
                    val systemTimestamp =
                        sharedPreferences.getLong(Constants.SYSTEM_TIMESTAMP, 0)
                    // With the stamp set 40 minutes ago and readTime at 30 minutes, 2,400,000 >
                    // 1,800,000, so config is requested again. At 10 minutes it is not, and stored
                    // rows are read instead.
                    if (systemTimestamp >= 0 && (System.currentTimeMillis() - systemTimestamp) > readTime) {
                        if (JioAds.getInstance().environment == JioAds.Environment.SIT) {
                            jioAdsTrackerNetwork.getResponse(context, Constants.CDN_URL_SIT)
                        } else if (JioAds.getInstance().environment == JioAds.Environment.PROD) {
                            jioAdsTrackerNetwork.getResponse(context, Constants.CDN_URL)
                        }

                        // Resets the baseline so the next refresh waits another full read
                        // interval.
                        val sharedPreferencesEditor = sharedPreferences.edit()
                        sharedPreferencesEditor.putLong(
                            Constants.SYSTEM_TIMESTAMP,
                            System.currentTimeMillis()
                        )
                        sharedPreferencesEditor.apply()
                    } else {
                        Log.d(Constants.TAG, "reading from DB to check data")
                        val jioAdsTrackerUtil = JioAdsTrackerUtil()
                        // A null result throws inside this thread. The catch at the end of the
                        // method does not cover it.
                        trackerModels = jioAdsTrackerUtil.getDataFromDB(context)!!
                        Log.d(
                            Constants.TAG,
                            " trackerModelList size from init() of JioAdsTracker: " + trackerModels!!.size
                        )
                    }
                }
            }.start()

            // From here on the impression URLs are fired, regardless of whether the background
            // refresh has finished.
            val jioAdsTrackerNetwork = JioAdsTrackerNetwork()
            if (creativeID.isNotEmpty()) {
                Log.d(Constants.TAG, "Original creativeID: " + creativeID)

                val begin = 0
                val end = creativeID.length - 1
                var startOffset = begin
                var endOffset = end
                var startedTrimming = false
                while (startOffset <= endOffset) {
                    val startChar = creativeID[if (startedTrimming) endOffset else startOffset]
                    val isLeadingWhitespace = startChar <= ' '

                    // Check for starting characters until we start showing real ones,
                    // whereupon start checking for ending characters
                    if (!startedTrimming) {
                        if (isLeadingWhitespace) {
                            startOffset++
                        } else {
                            startedTrimming = true
                        }
                    } else {
                        if (isLeadingWhitespace) endOffset-- else break
                    }
                }
                // endIndex is one greater than the last index,
                // accounting for the behavior of String#subSequence()
                creativeId = creativeID.subSequence(startOffset, endOffset + 1).toString()

                val db = DatabaseHelper(context, null)

                // The database lookup uses the trimmed ID, while the macros below still receive
                // the raw creativeID.
                val tModel = db.getTrackers(
                    creativeId!!
                )
                trackerModel = tModel
                // A found row supplies the impression URLs and stays in trackerModel for the
                // start, quartile, midpoint and completed-view triggers.
                if (trackerModel != null) {
                    val jioAdsTrackerUtil = JioAdsTrackerUtil()
                    val strings = jioAdsTrackerUtil.getListFromString(
                        trackerModel!!.jioImp
                    )
                    var callUrl : String? = null
                    for (impTrackers in strings) {
                        callUrl = Utils.replaceMacros(
                            context,
                            impTrackers,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )!!
                        // replaceMacros is asserted non-null, so only empty strings are filtered
                        // here.
                        if (callUrl.isNotEmpty()) {
                            jioAdsTrackerNetwork.fireTracker(
                                callUrl
                            )
                        }
                    }
                } else {
                    // With no stored row for this creative, the impression uses the default list
                    // saved in preferences.
                    Log.d(Constants.TAG, "Getting default Impression preference value")
                    var defaultImp: String? = null
                    val jioAdsTrackerUtil = JioAdsTrackerUtil()
                    defaultImp = Utils.getDataFromPrefs(context, Constants.DEFAULT_IMP)
                    val strings = jioAdsTrackerUtil.getListFromString(defaultImp)
                    var callUrl : String? = null
                    for (impTrackers in strings) {
                        callUrl = Utils.replaceMacros(
                            context,
                            impTrackers,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )!!
                        if (callUrl.isNotEmpty()) {
                            jioAdsTrackerNetwork.fireTracker(callUrl)
                        } else {
                            // Logged once per empty entry, so a list with two blank entries logs
                            // twice.
                            Log.d(Constants.TAG, "Trackers not found")
                        }
                    }
                }
            } else {
                // Reached only for an empty ID, since null was rejected earlier. A null
                // DEFAULT_IMP preference throws on the assertion and is caught below.
                Log.d(Constants.TAG, "Getting default Impression preference value")
                var defaultImp: String? = null
                val jioAdsTrackerUtil = JioAdsTrackerUtil()
                defaultImp = Utils.getDataFromPrefs(context, Constants.DEFAULT_IMP)!!
                val strings = jioAdsTrackerUtil.getListFromString(defaultImp)
                var callUrl : String? = null
                for (impTrackers in strings) {
                    callUrl = Utils.replaceMacros(
                        context,
                        impTrackers,
                        ccbValue,
                        cbValue,
                        creativeID,
                        advId,
                        userAgent,
                        uid,
                        lat,
                        lon,
                        channelId,
                        adSpotId,
                        appId!!, metaData
                    )!!
                    if (callUrl.isNotEmpty()) {
                        jioAdsTrackerNetwork.fireTracker(callUrl)
                    } else {
                        Log.d(Constants.TAG, "Trackers not found")
                    }
                }
            }
        } catch (e: Exception) {
            // A failure partway through the URL loop leaves earlier URLs already fired and skips
            // the rest.
            Log.e(Constants.TAG, "Error in impression : " + e)
        }
    }

    /**
     * Receives the advertising ID lookup result from init. Success is only logged, and failure is
     * ignored.
     */
    private class AdvertisingIdListener : JioCommonListener.JioDataListener {
        override fun onFailure(error: String?) {
        }

        override fun onSuccess(data: Any?) {
            Log.d(Constants.TAG, "JioAds: Advertising Id received :" + data.toString())
        }

    }

    /**
     * Fires midpoint trackers, choosing between the impression's jioMQ field and DEFAULT_MQ from
     * preferences by the same trimmed, case-insensitive match used for first quartile.
     */
    fun triggerMidPoint(context: Context?, creativeID: String?) {
        try {
            Log.d(Constants.TAG, "Function: triggerMidPoint")
            if (context == null) {
                Log.d(Constants.TAG, "Please provide application context")
                return
            }
            val jioAdsTrackerNetwork = JioAdsTrackerNetwork()
            // A missing creative ID uses the default midpoint list in the outer else.
            if (creativeID != null && creativeID.isNotEmpty()) {
                val begin = 0
                val end = creativeID.length - 1
                var startOffset = begin
                var endOffset = end
                var startedTrimming = false
                // Same trim rule as elsewhere. " x " compares as "x".
                while (startOffset <= endOffset) {
                    val startChar = creativeID[if (startedTrimming) endOffset else startOffset]
                    val isLeadingWhitespace = startChar <= ' '

                    // Check for starting characters until we start showing real ones,
                    // whereupon start checking for ending characters
                    if (!startedTrimming) {
                        if (isLeadingWhitespace) {
                            startOffset++
                        } else {
                            startedTrimming = true
                        }
                    } else {
                        if (isLeadingWhitespace) endOffset-- else break
                    }
                }
                // endIndex is one greater than the last index,
                // accounting for the behavior of String#subSequence()
                val tModel: TrackerModel? = trackerModel
                // A match needs both the same creative as the impression and a non-null stored
                // model.
                if (creativeID.subSequence(startOffset, endOffset + 1).toString()
                        .equals(creativeId, ignoreCase = true) && tModel != null
                ) {
                    val jioAdsTrackerUtil = JioAdsTrackerUtil()
                    // Macros are filled once on the whole jioMQ string before it is split, then
                    // again on each resulting URL below. A null jioMQ throws on its assertion and
                    // is caught at the end.
                    val strings = jioAdsTrackerUtil.getListFromString(
                        Utils.replaceMacros(
                            context,
                            tModel.jioMQ!!,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )
                    )
                    var callUrl : String? = null
                    for (urls in strings) {
                        callUrl = Utils.replaceMacros(
                            context,
                            urls,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )
                        // The second substitution is not asserted, so a null result is skipped
                        // here along with empty ones.
                        if (callUrl != null && callUrl.isNotEmpty()) {
                            jioAdsTrackerNetwork.fireTracker(
                                callUrl
                            )
                        }
                    }
                } else {
                    // Used when the creative differs from the impression's or no model exists.
                    Log.d(Constants.TAG, "Getting default CV preference value")
                    val jioAdsTrackerUtil = JioAdsTrackerUtil()
                    val defaultFQ = Utils.getDataFromPrefs(context, Constants.DEFAULT_MQ)
                    val strings = jioAdsTrackerUtil.getListFromString(defaultFQ)
                    var callUrl : String? = null
                    for (mqTrackers in strings) {
                        callUrl = Utils.replaceMacros(
                            context,
                            mqTrackers,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )
                        if (callUrl != null && callUrl.isNotEmpty()) {
                            jioAdsTrackerNetwork.fireTracker(
                                callUrl
                            )
                        }
                    }
                }
            } else {
                // A null or empty creative ID uses the default midpoint list.
                Log.d(Constants.TAG, "Getting default CV preference value")
                val jioAdsTrackerUtil = JioAdsTrackerUtil()
                val defaultFQ = Utils.getDataFromPrefs(context, Constants.DEFAULT_MQ)
                val strings = jioAdsTrackerUtil.getListFromString(defaultFQ)
                var callUrl : String? = null
                for (mqTrackers in strings) {
                    callUrl = Utils.replaceMacros(
                        context,
                        mqTrackers,
                        ccbValue,
                        cbValue,
                        creativeID,
                        advId,
                        userAgent,
                        uid,
                        lat,
                        lon,
                        channelId,
                        adSpotId,
                        appId!!, metaData
                    )
                    if (callUrl != null && callUrl.isNotEmpty()) {
                        jioAdsTrackerNetwork.fireTracker(
                            callUrl
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including a null appId, is logged and the remaining URLs are skipped.
            Log.e(Constants.TAG, "Error in MP " + e)
        }
    }

    /**
     * Fires start trackers from the impression's jioStart field when the creative matches,
     * otherwise from DEFAULT_START in preferences. Matching follows the same trim and ignore-case
     * rule.
     */
    fun triggerStart(context: Context?, creativeID: String?) {
        try {
            Log.d(Constants.TAG, "Function: triggerStart")
            if (context == null) {
                Log.d(Constants.TAG, "Please provide application context")
                return
            }
            val jioAdsTrackerNetwork = JioAdsTrackerNetwork()
            // A null or empty ID skips matching and uses the default start list.
            if (creativeID != null && creativeID.isNotEmpty()) {
                val begin = 0
                val end = creativeID.length - 1
                var startOffset = begin
                var endOffset = end
                var startedTrimming = false
                // Removes surrounding characters up to space from both ends before comparing with
                // creativeId.
                while (startOffset <= endOffset) {
                    val startChar = creativeID[if (startedTrimming) endOffset else startOffset]
                    val isLeadingWhitespace = startChar <= ' '

                    // Check for starting characters until we start showing real ones,
                    // whereupon start checking for ending characters
                    if (!startedTrimming) {
                        if (isLeadingWhitespace) {
                            startOffset++
                        } else {
                            startedTrimming = true
                        }
                    } else {
                        if (isLeadingWhitespace) endOffset-- else break
                    }
                }
                // endIndex is one greater than the last index,
                // accounting for the behavior of String#subSequence()
                val tModel: TrackerModel? = trackerModel
                // Both conditions must hold. After triggerCompletedView, or before any impression,
                // the default list is used instead.
                if (creativeID.subSequence(startOffset, endOffset + 1).toString()
                        .equals(creativeId, ignoreCase = true) && tModel != null
                ) {
                    val jioAdsTrackerUtil = JioAdsTrackerUtil()
                    // The whole jioStart string is substituted before splitting, then each URL is
                    // substituted again in the loop.
                    val strings = jioAdsTrackerUtil.getListFromString(
                        Utils.replaceMacros(
                            context,
                            tModel.jioStart!!,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )
                    )
                    var callUrl : String? = null
                    for (urls in strings) {
                        callUrl = Utils.replaceMacros(
                            context,
                            urls,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )!!
                        // Each URL is asserted non-null first, so only empty results are skipped
                        // here.
                        if (callUrl != null && callUrl.isNotEmpty()) {
                            jioAdsTrackerNetwork.fireTracker(
                                callUrl
                            )
                        }
                    }
                } else {
                    // The default start list is read from preferences on every call that misses
                    // the stored model.
                    Log.d(Constants.TAG, "Getting default CV preference value")
                    val jioAdsTrackerUtil = JioAdsTrackerUtil()
                    val defaultFQ =
                        Utils.getDataFromPrefs(context, Constants.DEFAULT_START)
                    val strings = jioAdsTrackerUtil.getListFromString(defaultFQ)
                    var callUrl : String? = null
                    for (startTrackers in strings) {
                        callUrl = Utils.replaceMacros(
                            context,
                            startTrackers,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )!!
                        if (callUrl != null && callUrl.isNotEmpty()) {
                            jioAdsTrackerNetwork.fireTracker(
                                callUrl
                            )
                        }
                    }
                }
            } else {
                // A null or empty ID uses the default start list.
                Log.d(Constants.TAG, "Getting default CV preference value")
                val jioAdsTrackerUtil = JioAdsTrackerUtil()
                val defaultFQ = Utils.getDataFromPrefs(context, Constants.DEFAULT_START)
                val strings = jioAdsTrackerUtil.getListFromString(defaultFQ)
                var callUrl : String? = null
                for (startTrackers in strings) {
                    callUrl = Utils.replaceMacros(
                        context,
                        startTrackers,
                        ccbValue,
                        cbValue,
                        creativeID,
                        advId,
                        userAgent,
                        uid,
                        lat,
                        lon,
                        channelId,
                        adSpotId,
                        appId!!, metaData
                    )!!
                    if (callUrl != null && callUrl.isNotEmpty()) {
                        jioAdsTrackerNetwork.fireTracker(
                            callUrl
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Logged and swallowed. URLs already fired in this call are not undone.
            Log.e(Constants.TAG, "Error in start " + e)
        }
    }

    /**
     * Fires third-quartile trackers from jioTQ when the creative matches the impression, otherwise
     * from DEFAULT_TQ. It uses the same matching and double substitution as midpoint.
     */
    fun triggerThirdQuartile(context: Context?, creativeID: String?) {
        try {
            Log.d(Constants.TAG, "Function: triggerThirdQuartile")
            if (context == null) {
                Log.d(Constants.TAG, "Please provide application context")
                return
            }
            val jioAdsTrackerNetwork = JioAdsTrackerNetwork()
            // A null or empty ID goes directly to the default third-quartile list.
            if (creativeID != null && creativeID.isNotEmpty()) {
                val begin = 0
                val end = creativeID.length - 1
                var startOffset = begin
                var endOffset = end
                var startedTrimming = false
                // For "ad9  ", startOffset stays 0 and endOffset drops from 4 to 2, so "ad9" is
                // compared.
                while (startOffset <= endOffset) {
                    val startChar = creativeID[if (startedTrimming) endOffset else startOffset]
                    val isLeadingWhitespace = startChar <= ' '

                    // Check for starting characters until we start showing real ones,
                    // whereupon start checking for ending characters
                    if (!startedTrimming) {
                        if (isLeadingWhitespace) {
                            startOffset++
                        } else {
                            startedTrimming = true
                        }
                    } else {
                        if (isLeadingWhitespace) endOffset-- else break
                    }
                }
                // endIndex is one greater than the last index,
                // accounting for the behavior of String#subSequence()
                val tModel: TrackerModel? = trackerModel
                // Compared ignoring case against the trimmed ID saved by the last impression.
                if (creativeID.subSequence(startOffset, endOffset + 1).toString()
                        .equals(creativeId, ignoreCase = true) && tModel != null
                ) {
                    val jioAdsTrackerUtil = JioAdsTrackerUtil()
                    // A null jioTQ throws on its assertion, and the catch stops this event.
                    val strings = jioAdsTrackerUtil.getListFromString(
                        Utils.replaceMacros(
                            context,
                            tModel.jioTQ!!,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )
                    )
                    var callUrl : String? = null
                    for (urls in strings) {
                        callUrl = Utils.replaceMacros(
                            context,
                            urls,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )
                        // Null or empty URLs from the second substitution are skipped.
                        if (callUrl != null && callUrl.isNotEmpty()) {
                            jioAdsTrackerNetwork.fireTracker(
                                callUrl
                            )
                        }
                    }
                } else {
                    // Falls back to DEFAULT_TQ when the stored model cannot be used.
                    Log.d(Constants.TAG, "Getting default CV preference value")
                    val jioAdsTrackerUtil = JioAdsTrackerUtil()
                    val defaultFQ = Utils.getDataFromPrefs(context, Constants.DEFAULT_TQ)
                    val strings = jioAdsTrackerUtil.getListFromString(defaultFQ)
                    var callUrl : String? = null
                    for (tqTrackers in strings) {
                        callUrl = Utils.replaceMacros(
                            context,
                            tqTrackers,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )
                        if (callUrl != null && callUrl.isNotEmpty()) {
                            jioAdsTrackerNetwork.fireTracker(
                                callUrl
                            )
                        }
                    }
                }
            } else {
                // A null or empty ID uses the default third-quartile list.
                Log.d(Constants.TAG, "Getting default CV preference value")
                val jioAdsTrackerUtil = JioAdsTrackerUtil()
                val defaultFQ = Utils.getDataFromPrefs(context, Constants.DEFAULT_TQ)
                val strings = jioAdsTrackerUtil.getListFromString(defaultFQ)
                var callUrl : String? = null
                for (tqTrackers in strings) {
                    callUrl = Utils.replaceMacros(
                        context,
                        tqTrackers,
                        ccbValue,
                        cbValue,
                        creativeID,
                        advId,
                        userAgent,
                        uid,
                        lat,
                        lon,
                        channelId,
                        adSpotId,
                        appId!!, metaData
                    )
                    if (callUrl != null && callUrl.isNotEmpty()) {
                        jioAdsTrackerNetwork.fireTracker(
                            callUrl
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Logged only. No retry is attempted.
            Log.e(Constants.TAG, "Error in triggerThirdQuartile " + e)
        }
    }

    /**
     * Fires completed-view trackers from jioCV or DEFAULT_CV by the same match rule. It then
     * clears the per-creative snapshot, ending the cycle begun by triggerImpression.
     */
    fun triggerCompletedView(context: Context?, creativeID: String?) {
        try {
            Log.d(Constants.TAG, "Function: triggerCompletedView")
            if (context == null) {
                Log.d(Constants.TAG, "Please provide application context")
                return
            }
            val jioAdsTrackerNetwork = JioAdsTrackerNetwork()
            // A null or empty ID uses the default completed-view list.
            if (creativeID != null && creativeID.isNotEmpty()) {
                val begin = 0
                val end = creativeID.length - 1
                var startOffset = begin
                var endOffset = end
                var startedTrimming = false
                // Same two-phase trim: leading characters first, then trailing ones once a kept
                // character is found.
                while (startOffset <= endOffset) {
                    val startChar = creativeID[if (startedTrimming) endOffset else startOffset]
                    val isLeadingWhitespace = startChar <= ' '

                    // Check for starting characters until we start showing real ones,
                    // whereupon start checking for ending characters
                    if (!startedTrimming) {
                        if (isLeadingWhitespace) {
                            startOffset++
                        } else {
                            startedTrimming = true
                        }
                    } else {
                        if (isLeadingWhitespace) endOffset-- else break
                    }
                }
                // endIndex is one greater than the last index,
                // accounting for the behavior of String#subSequence()
                val tModel: TrackerModel? = trackerModel
                // Matches only the creative from the last impression that also has a stored model.
                if (creativeID.subSequence(startOffset, endOffset + 1).toString()
                        .equals(creativeId, ignoreCase = true) && tModel != null
                ) {
                    val jioAdsTrackerUtil = JioAdsTrackerUtil()
                    // The jioCV string is substituted as a whole, split, and then each URL is
                    // substituted again.
                    val strings = jioAdsTrackerUtil.getListFromString(
                        Utils.replaceMacros(
                            context,
                            tModel.jioCV!!,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )
                    )
                    var callUrl : String? = null
                    for (urls in strings) {
                        callUrl = Utils.replaceMacros(
                            context,
                            urls,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )
                        // Skips URLs that substitution left null or empty.
                        if (callUrl != null && callUrl.isNotEmpty()) {
                            jioAdsTrackerNetwork.fireTracker(
                                callUrl
                            )
                        }
                    }
                } else {
                    // Falls back to DEFAULT_CV when the creative differs or no model was found.
                    Log.d(Constants.TAG, "Getting default CV preference value")
                    val jioAdsTrackerUtil = JioAdsTrackerUtil()
                    val defaultFQ = Utils.getDataFromPrefs(context, Constants.DEFAULT_CV)
                    val strings = jioAdsTrackerUtil.getListFromString(defaultFQ)
                    var callUrl : String? = null
                    for (cvTrackers in strings) {
                        callUrl = Utils.replaceMacros(
                            context,
                            cvTrackers,
                            ccbValue,
                            cbValue,
                            creativeID,
                            advId,
                            userAgent,
                            uid,
                            lat,
                            lon,
                            channelId,
                            adSpotId,
                            appId!!, metaData
                        )
                        if (callUrl != null && callUrl.isNotEmpty()) {
                            jioAdsTrackerNetwork.fireTracker(
                                callUrl
                            )
                        }
                    }
                }
            } else {
                // A null or empty ID uses the default completed-view list.
                Log.d(Constants.TAG, "Getting default CV preference value")
                val jioAdsTrackerUtil = JioAdsTrackerUtil()
                val defaultFQ = Utils.getDataFromPrefs(context, Constants.DEFAULT_CV)
                val strings = jioAdsTrackerUtil.getListFromString(defaultFQ)
                var callUrl : String? = null
                for (cvTrackers in strings) {
                    callUrl = Utils.replaceMacros(
                        context,
                        cvTrackers,
                        ccbValue,
                        cbValue,
                        creativeID,
                        advId,
                        userAgent,
                        uid,
                        lat,
                        lon,
                        channelId,
                        adSpotId,
                        appId!!, metaData
                    )
                    if (callUrl != null && callUrl.isNotEmpty()) {
                        jioAdsTrackerNetwork.fireTracker(
                            callUrl
                        )
                    }
                }
            }
            //re-initialized the previously fetched data/global variable should get set to null
            creativeId = null
            // After this block, later triggers see a null creativeId and therefore use default
            // lists until triggerImpression runs again. If an exception is thrown earlier in the
            // method, this reset is skipped and the old state remains.
            cbValue = null
            ccbValue = null
            trackerModel = null
            advId = null
            userAgent = null
            uid = null
            channelId = null
            lat = null
            lon = null
        } catch (e: Exception) {
            // A failure here also skips the state reset above, so the previous creative's model
            // can still match later triggers.
            Log.e(Constants.TAG, "Error in triggerCompletedView " + e)
        }
    }
}
