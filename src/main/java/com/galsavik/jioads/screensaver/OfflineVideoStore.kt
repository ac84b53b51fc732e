/*
 * Static helpers for the offline video ad cache. String values live in the private
 * "offline_video_cache_pref" shared preferences. Ad JSON is parsed by taking the first element of
 * its "ads" array as an Ads model. Tracker URLs are sent through NetworkRequest with a
 * TrackerSuccessListener. Whether an ad is cached is decided by first finding its metaId among the
 * stored entries, then checking that its file exists under Downloads/JVideos.
 */
package com.galsavik.jioads.screensaver

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.galsavik.jioads.network.NetworkRequest
import com.galsavik.jioads.screensaver.model.Ads
import com.galsavik.jioads.screensaver.model.Media2
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.SharedPrefsHelper
import com.galsavik.jioads.util.Utility
import java.io.File
import unnamed.MiscUtils

class OfflineVideoStore {


    companion object {
        val folderName = "JVideos"

        /**
         * Shared state that isAdAlreadyDownloaded replaces on every non-empty lookup, so it holds
         * whatever list was decoded last.
         */
        var cachedAds: ArrayList<CachedVideoAd> = ArrayList()

        /**
         * Returns an empty string when the key is absent; getCacheValue and getCacheEntry read the
         * same preference file in the same way.
         */
        fun getCacheString(context: Context, key: String): String {
            return SharedPrefsHelper.getPref(
                context,
                Context.MODE_PRIVATE,
                "offline_video_cache_pref",
                key,
                ""
            ) as String
        }

        fun getCacheValue(context: Context, key: String): String {
            return SharedPrefsHelper.getPref(
                context,
                Context.MODE_PRIVATE,
                "offline_video_cache_pref",
                key,
                ""
            ) as String
        }

        fun getCacheEntry(context: Context, key: String): String {
            return SharedPrefsHelper.getPref(
                context,
                Context.MODE_PRIVATE,
                "offline_video_cache_pref",
                key,
                ""
            ) as String
        }

        fun saveOnlineTrackerStats(mContext: Context, lTrackerStats: String) {
            SharedPrefsHelper.putPref(
                mContext,
                Context.MODE_PRIVATE,
                "offline_video_cache_pref",
                "onlinetrackerStats",
                lTrackerStats
            )
        }

        fun fireTrackers(context: Context, url: String) {
            AdsLogger.d("Firing trackers")
            sendTrackerRequest(context, url)
        }

        /**
         * Whitespace and control characters at both ends of the URL are trimmed before sending.
         */
        private fun sendTrackerRequest(context: Context, url: String) {
            val networkRequest = NetworkRequest(context)
            networkRequest.sendRequest(
                0,
                url.trim { it <= ' ' },
                null,
                Utility.getUserAgentHeader(context),
                0,
                TrackerSuccessListener(),
                false
            )
        }

        /**
         * Requires data to parse to a JSON object with a non-empty "ads" array; otherwise the !!
         * or the index access throws.
         */
        fun parseAdsModel(data: String?): Media2? {
            val jsonObjectResponse = MiscUtils.parseJson(
                data, JsonObject::class.java
            ) as JsonObject?

            val adsElement = jsonObjectResponse!!.getAsJsonArray("ads")[0]

            val jsonResponseAds = Gson().fromJson(adsElement, Ads::class.java)

            val media = jsonResponseAds.media
            return media
        }

        fun parseAdsNoop(context: Context?, data: String?) {
            val jsonObjectResponse = MiscUtils.parseJson(
                data, JsonObject::class.java
            ) as JsonObject?

            val adsElement = jsonObjectResponse!!.getAsJsonArray("ads")[0]

            val jsonResponseAds = Gson().fromJson(adsElement, Ads::class.java)

            val noopUrl = jsonResponseAds.videoClicks

            throw (NullPointerException())
        }

        /**
         * Sends every tracking event of the first ad, doing nothing when the context is null or
         * there is no internet.
         */
        fun fireImpressions(context: Context?, data: String?, aCCB: String?) {
            val jsonObjectResponse = MiscUtils.parseJson(
                data, JsonObject::class.java
            ) as JsonObject?

            val adsElement = jsonObjectResponse!!.getAsJsonArray("ads")[0]

            val jsonResponseAds = Gson().fromJson(adsElement, Ads::class.java)

            val trackingEvents = jsonResponseAds.trackingEvents

            if (context != null && Utility.isInternetAvailable(context)) {
                for (url in trackingEvents) {
                    val uri = Uri.parse(url)
                    val params = uri.queryParameterNames

                    // can construct new URL by just constructing everything before ? as builder
                    val newUrlBuilder = uri.buildUpon().clearQuery()
                    for (param in params) {
                        if (param == "ccb") {
                            newUrlBuilder.appendQueryParameter(
                                param,
                                aCCB
                            )
                        } else {
                            newUrlBuilder.appendQueryParameter(param, uri.getQueryParameter(param))
                        }
                        // Logs once per parameter, not once per URL.
                        AdsLogger.d("Impression URL: $url")
                    }
                    val newUrlImp = newUrlBuilder.toString()
                    sendTrackerRequest(context, newUrlImp)
                }
            }
        }

        fun saveTrackerStats(mContext: Context, lTrackerStats: Any) {
            SharedPrefsHelper.putPref(
                mContext,
                Context.MODE_PRIVATE,
                "offline_video_cache_pref",
                "trackerStats",
                lTrackerStats
            )
        }

        /**
         * Returns false when nothing is stored under the key. Otherwise the first stored entry
         * with the same metaId that is also marked downloaded settles the result by checking the
         * file. If no entry matches, the result is false.
         */
        fun isAdAlreadyDownloaded(
            context: Context,
            key: String,
            adData: CachedVideoAd
        ): Boolean {
            var ad_cache: String? = getCacheString(context, key)
            if (ad_cache!!.isEmpty()) {
                return false
            } else {
                val type = CachedAdListTypeToken().type
                cachedAds = Gson().fromJson(ad_cache, type)
                var i = 0
                val loopLength = cachedAds.size
                while (i < loopLength) {
                    if ((cachedAds.get(i).getMetaId() == adData.getMetaId()) && cachedAds.get(i)
                            .getDownloaded()
                    ) {
                        return isAdFileCached(context, adData)
                    }
                    i++
                }
                return false
            }
        }

        /**
         * Builds the expected file name from the media URL path by turning slashes into
         * underscores and dropping the leading one. For example, "/videos/a/clip.mp4" becomes
         * Downloads/JVideos/videos_a_clip.mp4.
         */
        fun isAdFileCached(mContext: Context, adData: CachedVideoAd): Boolean {
            val jioAdVideoObject = adData.getVideoAd()
            var mediaUrl: String? = null
            if (null != jioAdVideoObject) {
                mediaUrl = jioAdVideoObject.media?.mediaUrl
            }
            val uri = Uri.parse(mediaUrl)

            var fileName = uri.path
            if (!TextUtils.isEmpty(fileName)) {
                if (fileName!!.contains("/")) {
                    fileName = fileName.replace("/", "_").removePrefix("_")
                }
            }
            val fileLoc = (Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).toString() + "/" + folderName + "/"
                    + fileName)

            val fileObject = File(fileLoc)
            val fileExists = fileObject.exists()
            return fileExists
        }
    }
}
