/*
 * Runs one deferred controller task, picked by an integer code, so a single Runnable class can be
 * posted for many different follow-up steps of a JioAdViewController. Each branch reads and
 * changes the controller's shared state (adView, adListener, mediationIndex, adParams, flags). It
 * then hands off to the controller, the ad view, a NetworkRequest answered by PgmCallback, or
 * MultiAdManager answered by NextAdCallback. Any code outside 0 to 16, negative ones included,
 * behaves like code 1 and differs only in the log text.
 */
package unnamed

import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.controller.JioAdViewController
import com.galsavik.jioads.controller.NextAdCallback
import com.galsavik.jioads.controller.PgmCallback
import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector
import com.galsavik.jioads.interstitial.JioInterstitalAdActivity
import com.galsavik.jioads.interstitial.JioVastInterstitialActivity
import com.galsavik.jioads.multiad.MultiAdManager
import com.galsavik.jioads.network.NetworkRequest
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.SharedPrefsHelper
import com.galsavik.jioads.util.Utility
import org.json.JSONObject
import java.io.File

/**
 * Runs one of the controller's deferred tasks, selected by [action].
 */
class AdControllerRunnable(val adController: JioAdViewController, val action: Int) : Runnable {
    override fun run() {
        // Codes 2, 8 and 12 to 15 all make the same plain loadAd call, while code 6 makes it only
        // when a listener exists and is not destroyed.
        when (action) {
            0 -> adController.initAdRequest(false)
            1 -> {
                AdsLogger.logger.logInfo("${adController.adView?.adSpotId}: Showing video ads after ${adController.videoAdDelay} seconds")
                // The flag is set before showVideoAd is called, so any check of it inside that
                // call already sees the delay as over.
                adController.isVideoAdDelayOver = true
                adController.showVideoAd()
            }
            2 -> adController.adView?.loadAd()
            3 -> {
                adController.instreamAd?.isPlaying = true
                adController.adView?.restartRefreshNativeVideo(false)
            }
            4 -> {
                AdsLogger.logger.logInfo(adController.adView?.adSpotId + ": Inside loading pgm ad")
                // Without a context nothing is sent, because both NetworkRequest and the header
                // builder take it.
                if (adController.context != null) {
                    adController.isFirstAdDone = true
                    adController.adView?.setPlaceHolderPGMPrepared(false)
                    // The ad data is looked up under the "pgm" key at both map levels; if any link
                    // in that chain is null, no request is made.
                    val adData = adController.adListener?.adSlotInfo?.ads?.get("pgm")?.get("pgm")
                    if (adData != null) {
                        // Method 1 is used only when the retry count is exactly 2; every other
                        // count, higher ones included, gives 0.
                        val requestMethod = if (adData.retryCount == 2) 1 else 0
                        val adRequest = adController.buildAdRequest()
                        val networkRequest = NetworkRequest(adController.context)
                        // All arguments come from the controller's freshly built ad request except
                        // the tenth, which is passed as an empty string.
                        val params = networkRequest.buildParams(adRequest.adSpotId,
                                adRequest.adType, adRequest.appVersion, adRequest.adSize,
                                adRequest.campaignId, adRequest.adMode,
                                adRequest.deviceType, adRequest.adDuration, adRequest.adFormat,
                                "", adRequest.pageUrl,
                                adRequest.requestCount, adRequest.timestamp,
                                adRequest.mediaType, adRequest.testMode, adRequest.adSource,
                                adRequest.contentType, adRequest.channelId, adRequest.userAgent,
                                adRequest.isMuted, adRequest.placement)
                        // te is added only when it is non-empty, so the !! below cannot hit a
                        // null.
                        if (!TextUtils.isEmpty(adController.teValue)) {
                            params["te"] = adController.teValue!!
                        }
                        var encodedParams: String = Utility.encodeAdRequestParameters(params, "UTF-8")

                        if (!TextUtils.isEmpty(adData.template)) {
                            // A template containing "lod" goes through Utility.replaceKey with
                            // that key and an empty replacement before it is appended; any other
                            // template is appended unchanged.
                            val template = if (adData.template!!.contains("lod")) Utility.replaceKey(adData.template!!, "lod", "", true) else adData.template
                            // The template is joined with "&", unless encoding gave an empty
                            // string; then the query starts with "?". For example, "" and "a=1"
                            // give "?a=1", while "x=2" and "a=1" give "x=2&a=1".
                            encodedParams = if (TextUtils.isEmpty(encodedParams)) {
                                "$encodedParams?$template"
                            } else {
                                "$encodedParams&$template"
                            }
                        }
                        // adData.format is logged as the request url and is passed to sendRequest
                        // in that same role.
                        AdsLogger.logger.logInfo("pgm request url: " + (adData.format) + "?" + encodedParams)
                        val header = networkRequest.buildHeaders(adController.adView?.adSpotId, adController.lsHeader, adController.context!!, adController.resolvePackageName())
                        // The response goes to a PgmCallback bound to this controller and ad data,
                        // with the JioAdView lifecycle owner passed along.
                        networkRequest.sendRequest(requestMethod, adData.format, encodedParams, header, 0, PgmCallback(adController, adData), JioAdView.getLifeCycleOwner())
                    }
                }
            }
            5 -> {
                val logger = AdsLogger.logger
                logger.logInfo("Inside downloadNextVideo")
                val vastModel = adController.vastModel
                // Only a MediaFileSelector model can supply the media list; any other model type
                // makes this branch do nothing.
                if (vastModel != null && vastModel is MediaFileSelector) {
                    val mediaSelector = vastModel
                    val mediaFiles = mediaSelector.buildMediaList(adController.context, adController.adView)
                    // The index moves forward only if a next entry exists. With 3 entries and
                    // index 1 it becomes 2, but at index 2 nothing happens and runInBackground is
                    // not called either.
                    if (mediaFiles != null && adController.mediationIndex + 1 < mediaFiles.size) {
                        // After the increment, each entry is read by position: 0 url, 1 source, 2
                        // ad id, 7 tag suffix, 8 creative id. A null at any of these makes the !!
                        // throw.
                        adController.mediationIndex++
                        var videoUrl = mediaFiles[adController.mediationIndex][0]!!.toString()
                        var adSource = mediaFiles[adController.mediationIndex][1]!!.toString()
                        var adId = mediaFiles[adController.mediationIndex][2]!!.toString()
                        var tag = adId + "_" + mediaFiles[adController.mediationIndex][7]!!
                        var creativeId = mediaFiles[adController.mediationIndex][8]!!.toString()
                        logger.logInfo(adController.adView?.adSpotId + ": downloading videoUrl: $videoUrl")
                        logger.logInfo(adController.adView?.adSpotId + ": adId $adId")

                        // Whether the video is already cached locally
                        var isLocalVideoCached = false

                        // An empty creative id is replaced by the tag. For example, ad id "a1" and
                        // entry 7 "x" give "a1_x". Because the tag always holds "_", creativeId is
                        // non-empty after this step.
                        if (TextUtils.isEmpty(creativeId)) {
                            creativeId = if (!TextUtils.isEmpty(tag)) {
                                tag
                            } else {
                                ""
                            }
                        }

                        // For non-streaming assets, check whether the video is cached locally and not expired yet
                        if (mediaSelector.getDeliveryTypeAt(adController.mediationIndex) != "streaming") {
                            // A JSON or file error is logged and leaves isLocalVideoCached false,
                            // so the download or background path below still runs.
                            try {
                                if (!TextUtils.isEmpty(videoUrl) && adController.context != null) {

                                    // Cache key: creative id, else the video url without its query
                                    var cacheKey = ""
                                    // Without a creative id, the key is the url up to "?"; a url
                                    // with no "?" leaves the key empty.
                                    if (TextUtils.isEmpty(creativeId)) {
                                        if (videoUrl.contains("?")) {
                                            cacheKey = videoUrl.substring(0, videoUrl.indexOf("?"))
                                        }
                                    } else {
                                        cacheKey = creativeId
                                    }
                                    logger.logInfo("Checking if video is already available in local memory." + "Key: " + cacheKey)
                                    // Stored values are JSON strings holding expiryTime and
                                    // cachePath; the empty default means there is no entry.
                                    val retrievedVideoInfo = SharedPrefsHelper.getValue(adController.context!!, 0, "video_cache_pref", cacheKey, "") as String
                                    if (!TextUtils.isEmpty(retrievedVideoInfo)) {

                                        val mediaInfoObject = JSONObject(retrievedVideoInfo)
                                        // A missing expiryTime reads as 0, so such an entry always
                                        // falls into the expired branch and is removed.
                                        val expiryTime = mediaInfoObject.optLong("expiryTime")
                                        val storedVideoPath = mediaInfoObject.optString("cachePath")
                                        val currentTime = System.currentTimeMillis()
                                        val videoFile = File(storedVideoPath)
                                        // A hit needs both a future expiry and the file still on
                                        // disk; the ad id is then mapped to the local path in
                                        // adParams.
                                        if (currentTime < expiryTime) {
                                            if (videoFile.exists() && adController.adParams != null) {
                                                logger.logInfo("Video is already cached. It will be shown from local directory")
                                                adController.adParams!![adId] = storedVideoPath
                                                isLocalVideoCached = true
                                            }
                                        } else {
                                            // Expired entries are removed from disk and from
                                            // preferences, so the next check misses and the video
                                            // is cached again.
                                            if (videoFile.exists()) {
                                                //Delete the expired video from local directory
                                                videoFile.delete()
                                            }
                                            SharedPrefsHelper.removeValue(adController.context!!, "video_cache_pref", cacheKey)
                                            logger.logInfo("Local stored video has been expired. Deleting from local directory")
                                        }

                                    } else {
                                        logger.logInfo("Video is not cached")
                                    }
                                }
                            } catch (e: Exception) {
                                logExceptionWithStack(e, "Exception while checking video cached status-->", AdsLogger.logger)
                            }
                            logger.logInfo("isVideoCached already from downloadNextVideo= $isLocalVideoCached")
                        }

                        val allowRuntimeCachingForCurrentMediationIndex = Utility.canStoreMediaFile(adController.context, JioAds.MediaType.VIDEO)

                        // A new cacheVideo call happens only when the media type is VIDEO or ALL,
                        // storing is allowed, the video was not already cached, the source field
                        // is not "streaming" and the url is non-empty. Every other case calls
                        // runInBackground. This check uses the source field, not the delivery type
                        // checked above.
                        if ((adController.adListener?.mediaType == JioAds.MediaType.VIDEO ||
                                        adController.adListener?.mediaType == JioAds.MediaType.ALL) &&
                                allowRuntimeCachingForCurrentMediationIndex) {
                            if (!isLocalVideoCached && adSource != "streaming" && !TextUtils.isEmpty(videoUrl)) {
                                adController.cacheVideo(videoUrl, adId, creativeId)
                            } else {
                                adController.runInBackground()
                            }
                        } else {
                            adController.runInBackground()
                        }
                    }
                }
            }
            6 -> {
                val listener = adController.adListener
                if (listener != null && !listener.isDestroyed()) {
                    adController.adView?.loadAd()
                }
            }
            7 -> {
                AdsLogger.logger.logInfo("prepareNextVideoAd() - preparing next ad for infinte looping")

                if (adController.context != null) {

                    // The fetch needs a view with a spot id and a listener; if any is missing, the
                    // branch does nothing.
                    if (adController.adView != null && adController.adView!!.adSpotId != null && adController.adListener != null) {
                        val customParams = adController.customParams
                        AdsLogger.logger.logDebug("Checking if Production Ad Available locally")

                        val skipTime: Long
                        // While an ad is still loading, skipTime comes from the listener's
                        // skipTime, otherwise from adTimeout; -1 is used when either is null.
                        if (adController.adListener?.isAdLoading() == true) {
                            skipTime = adController.adListener?.skipTime ?: -1L
                        } else {
                            skipTime = adController.adListener?.adTimeout ?: -1L
                        }

                        // Results come back through NextAdCallback, which gets the same
                        // customParams passed here; adType!! throws if the view has no ad type.
                        MultiAdManager.fetchAds(adController.context!!, adController.adListener!!.adSlotInfo,
                                adController.adView!!.adType!!, adController.adView!!.adSpotId, adController.ccbValue,
                                skipTime, customParams, adController.teValue, adController.adListener?.isAdFailed ?: false,
                                NextAdCallback(adController, customParams), adController.resolvePackageName() ?: "",
                                adController.getMultiAdExtras(), adController.multiAdOptions, adController.adListener)
                    }
                }
            }
            8 -> adController.adView?.loadAd()
            9 -> {
                // Loading goes ahead only for a live listener, so a destroyed view does not start
                // a new load.
                if (adController.adListener != null && !adController.adListener!!.isDestroyed()) {
                    adController.proceedAdLoad()
                } else {
                    AdsLogger.logger.logInfo("JioAdView object already destroyed")
                }
            }
            10 -> adController.setVideoCached(true)
            11 -> adController.adContainer?.removeAllViews()
            12 -> adController.adView?.loadAd()
            13 -> adController.adView?.loadAd()
            14 -> adController.adView?.loadAd()
            15 -> adController.adView?.loadAd()
            16 -> {
                val context = adController.context
                // Only the two interstitial activities are closed; any other context, or a null
                // one, is ignored.
                if (context is JioInterstitalAdActivity) {
                    context.closeAd()
                } else if (context is JioVastInterstitialActivity) {
                    context.closeAd()
                }
            }
            else -> {
                AdsLogger.logger.logInfo("Showing video ads after " + adController.videoAdDelay + " seconds")
                adController.isVideoAdDelayOver = true
                adController.showVideoAd()
            }
        }
    }
}
