/*
 * Gathers banner and Fleek impressions on a singleton and flushes them to the listener when a send
 * message arrives. All state is touched only in handleMessage on the main looper, so posting
 * messages from anywhere serialises access. Each non-empty batch goes out as a copy and is then
 * cleared. A listener must be set before a send arrives, or the batch is cleared without being
 * delivered.
 */
package com.vallelia.ajio.analytics.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.vallelia.ajio.fleek.utils.FleekImpressionData
import org.json.JSONObject

/**
 * Collects the impressions that lists report while they scroll and hands them, in one batch per
 * screen, to the screen's [OnGAEventHandlerListener]. Messages (obj a JSONObject or a map):
 * 1003 a banner impression ("bannerImpression", "bannerPosition", "componentPosition",
 * "screenName", "screenType", "pageType", "servedFromCms"); 1006 a Fleek impression
 * ("fleek_impression_obj", "screenName", "screenType"); 1004 sends what has been collected;
 * 1002 sends it and lets go of the listener, as a screen is torn down.
 */
class AnalyticsGAEventHandler private constructor() : Handler(Looper.getMainLooper()) {

    private var listener: OnGAEventHandlerListener? = null
    /**
     * Keys take the form "bannerPosition|componentPosition|url", so a banner seen twice in one
     * batch is kept once, in first-seen order. For example, url u at banner 2 of component 0 gives
     * "2|0|u", and scrolling back to it rewrites that same entry.
     */
    private val bannerImpressions = LinkedHashMap<String, String>()
    /**
     * Holds the fields of the latest accepted banner message, so the whole batch is sent with that
     * last message's screen names.
     */
    private var bannerScreen: Map<String, Any?> = emptyMap()
    private val fleekImpressions = ArrayList<FleekImpressionData>()
    private var fleekScreen: Map<String, Any?> = emptyMap()

    fun setOnGAEventHandlerListener(listener: OnGAEventHandlerListener?) {
        this.listener = listener
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_BANNER_IMPRESSION -> {
                val fields = fieldsOf(msg.obj)
                val url = fields["bannerImpression"]?.toString()
                if (!url.isNullOrEmpty()) {
                    // A missing or null position becomes 0, so the key never contains "null".
                    val key = "${fields["bannerPosition"] ?: 0}|${fields["componentPosition"] ?: 0}|$url"
                    bannerImpressions[key] = url
                    bannerScreen = fields
                }
            }
            MSG_FLEEK_IMPRESSION -> {
                val fields = fieldsOf(msg.obj)
                val impression = fields["fleek_impression_obj"]
                // A message without a FleekImpressionData under that key is ignored and leaves
                // fleekScreen unchanged.
                if (impression is FleekImpressionData) {
                    fleekImpressions.add(impression)
                    fleekScreen = fields
                }
            }
            MSG_SEND -> send()
            MSG_SEND_AND_RELEASE -> {
                send()
                // The flush runs first, so the departing screen still receives its pending
                // impressions.
                listener = null
            }
            else -> super.handleMessage(msg)
        }
    }

    private fun send() {
        // The listener is read once. When it is null, the ?. skips the push but the clear still
        // runs, so those impressions are dropped.
        val target = listener
        if (bannerImpressions.isNotEmpty()) {
            // The map is copied because it is cleared right after. servedFromCms and fromBannerAds
            // count as true only for a Boolean true, and a non-Boolean isJioAdsBanner becomes
            // null.
            target?.pushEEBannerImpression(
                "promotionImpression", HashMap(bannerImpressions),
                text(bannerScreen, "screenName"), text(bannerScreen, "previousScreen"),
                text(bannerScreen, "screenType"), text(bannerScreen, "previousScreenType"),
                text(bannerScreen, "pageType"), bannerScreen["servedFromCms"] == true,
                bannerScreen["fromBannerAds"] == true, bannerScreen["pageTitle"]?.toString(),
                bannerScreen["isJioAdsBanner"] as? Boolean
            )
            bannerImpressions.clear()
        }
        if (fleekImpressions.isNotEmpty()) {
            target?.pushEEFleekImpressions(
                ArrayList(fleekImpressions), text(fleekScreen, "screenName"), text(fleekScreen, "previousScreen"),
                text(fleekScreen, "screenType"), text(fleekScreen, "previousScreenType")
            )
            fleekImpressions.clear()
        }
    }

    /**
     * A missing key or a null value both give "".
     */
    private fun text(fields: Map<String, Any?>, key: String): String = fields[key]?.toString() ?: ""

    /**
     * A JSONObject is read through opt, and map keys are turned into strings. Anything else,
     * including null, gives an empty map, so the message records nothing.
     */
    private fun fieldsOf(obj: Any?): Map<String, Any?> = when (obj) {
        is JSONObject -> obj.keys().asSequence().associateWith { obj.opt(it) }
        is Map<*, *> -> obj.entries.associate { it.key.toString() to it.value }
        else -> emptyMap()
    }

    companion object {
        private const val MSG_SEND_AND_RELEASE = 1002
        private const val MSG_BANNER_IMPRESSION = 1003
        private const val MSG_SEND = 1004
        private const val MSG_FLEEK_IMPRESSION = 1006

        /**
         * The lazy property means the Handler is created on first getInstance() call, bound to the
         * main looper.
         */
        private val INSTANCE: AnalyticsGAEventHandler by lazy { AnalyticsGAEventHandler() }

        @JvmStatic
        fun getInstance(): AnalyticsGAEventHandler = INSTANCE
    }
}
