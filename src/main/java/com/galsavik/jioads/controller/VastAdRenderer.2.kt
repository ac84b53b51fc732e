package com.galsavik.jioads.controller

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAdView.AD_TYPE
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.instreamads.InstreamAdView
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Utility
import kotlin.jvm.JvmField
import kotlin.math.ceil
import java.util.ArrayList

class JioVastAdRendererUtility {
    var finalIteration = false
    val logTag: String
    var mtrackList: ArrayList<Array<Any?>>? = null
    var mContext: Context? = null
    var renderer: JioVastAdController? = null
    var videoPlayer: InstreamAdView? = null
    var adEventListener: AdEventListener? = null
    var adView: JioAdView? = null
    var skipButton: TextView? = null
    var adCountView: TextView? = null
    var closeAdView: TextView? = null
    var adInfoView: TextView? = null
    var ctaButton: TextView? = null
    var ctaFocusedButton: TextView? = null
    var ctaHidden = false
    var progressBar: ProgressBar? = null
    var popupWindow: PopupWindow? = null
    var adImage: Bitmap? = null
    var videoPosition: Long = 0
    var videoFetchTimer : CountDownTimer? = null
    var closeIcon : ImageView? = null

    var mAutocloseTimer: CountDownTimer? = null
    @JvmField
    var isPlayerBusy = false
    var isAdShown = false
    var skipOffset = 0
    var mSkipOffset: String? = null
    @JvmField
    var isSkipAllowed = false

    val mAdPodSize: Int

    var currentTrackNumber: Int = 0

    fun resolveSkipOffset() {
        // A track number outside the list leaves skipOffset unchanged.
        if ((mtrackList != null) && (mtrackList!!.size > currentTrackNumber)) {
            // Index 2 of each track entry holds the ad id used to look up offset and duration.
            val adId = mtrackList!![currentTrackNumber][2]?.toString()
            // When the current ad is already skippable, skipOffset is left untouched.
            if (!isCurrentAdSkippable()) {
                val isVodAd = adView?.getVideoContentType() == Constants.VideoAdType.VOD
                // Only VOD content and pod variants other than the default and the infinite loop
                // honour a VAST skip offset. All others are forced to non-skippable.
                if (isVodAd ||
                    (adView?.getAdpodVariant() != Constants.AdPodVariant.DEFAULT_ADPOD && adView?.getAdpodVariant() != Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP)) {
                    // For wrapper ads, the wrapper's own skip offset wins. The inner ad's offset
                    // is used only when the wrapper has none.
                    if ((getCurrentAdFlag())) {
                        AdsLogger.logger.logInfo("$logTag: mSkipOffset inside wrapper ad")
                        mSkipOffset = renderer?.getSkipOffset(getWrapperId())
                        if (mSkipOffset == null) {
                            AdsLogger.logger.logInfo("$logTag: mSkipOffset inside wrapper ad looking for 3 party skipoffset as parent skip offset is null")
                            mSkipOffset = renderer?.getSkipOffset(adId)
                        }
                    } else {
                        AdsLogger.logger.logInfo("$logTag: mSkipOffset inside normal ad")
                        mSkipOffset = renderer?.getSkipOffset(adId)
                    }

                    AdsLogger.logger.logInfo("$logTag: mSkipOffset for trackNumber [$currentTrackNumber] is: $mSkipOffset, AdID: $adId")
                    val skipOffsetPerTrack = mSkipOffset
                    if (skipOffsetPerTrack.isNullOrEmpty()) {
                        AdsLogger.logger.logInfo("$logTag NON SKIPPABLE AD")
                        // -1 is the marker for a non-skippable ad throughout this class.
                        skipOffset = -1 // no skip offset in VAST
                    } else {
                        if (skipOffsetPerTrack.contains("%")) {
                            var videoDuration = renderer?.getVideoDuration(adId)
                            AdsLogger.logger.logInfo("$logTag: videoDuration for trackNumber [$currentTrackNumber] is $videoDuration ")
                            // With no duration available, skipOffset keeps whatever value it
                            // already had.
                            if (!videoDuration.isNullOrEmpty()) {
                                var videoDurationSec: Int = Utility.convertTimeToSec(videoDuration)
                                // A percentage offset is a share of the creative's duration,
                                // rounded up: a 30 s ad with "25%" gives ceil(30 * 25 / 100.0) = 8
                                // seconds. Only the text before "%" is parsed.
                                skipOffset = ceil((videoDurationSec * skipOffsetPerTrack.split("%")
                                    .toTypedArray()[0].toInt()) / 100.0f).toInt()
                            }
                        } else
                            skipOffset = Utility.convertTimeToSec(skipOffsetPerTrack)
                        videoPlayer?.let {
                            // A duration of -1 means it is not known yet, so the offset is kept
                            // unchecked.
                            if (it.getDuration() != -1) {
                                // getDuration() is divided by 1000 to get seconds. An offset at or
                                // past the end can never be reached, so the ad is treated as
                                // non-skippable. The skip button is hidden only for VOD content.
                                if (skipOffset >= it.getDuration() / 1000) {
                                    AdsLogger.logger.logInfo("$logTag: mSkipOffset  is greater than or equal to video duration: $mSkipOffset")
                                    if (isVodAd) {
                                        skipButton?.visibility = View.GONE
                                    }
                                    AdsLogger.logger.logInfo("$logTag NON SKIPPABLE AD")
                                    skipOffset = -1
                                }
                            }
                        }
                    }
                } else {
                    skipOffset = -1
                }
            }
            AdsLogger.logger.logInfo("$logTag: final mSkipAdDelay for trackNumber [$currentTrackNumber] is: $skipOffset, AdID: $adId")
        }
    }


    fun showSkipText() {
        try {
            if (Utility.isPackage(mContext, "com.jiostb.jiogames", 4) && !ctaHidden && hasCtaData()) {
                ctaButton?.visibility = View.VISIBLE
                ctaFocusedButton?.visibility = View.GONE
            }
            // Zero means the ad can be skipped now. onAdSkippable fires only once, guarded by
            // isAdShown.
            if (skipOffset == 0) {
                if (!isAdShown && adView != null && (adView?.getAdType() != AD_TYPE.INTERSTITIAL || adView?.getAdType() == AD_TYPE.INTERSTITIAL)) {
                    isAdShown = true
                    renderer?.onAdSkippable()
                }
                if ((Utility.getCurrentUIModeType(mContext) == Configuration.UI_MODE_TYPE_TELEVISION) && (adView?.getAdType() ?: null) === AD_TYPE.INTERSTITIAL) {
                    if(Utility.isPackage(mContext, "com.jiostb.jiogames", 4)) {
                        adInfoView?.visibility = View.VISIBLE
                    }
                }
                updateSkipText()
            } else {
                // The previous countdown is cancelled first so two timers never run at once.
                if (mAutocloseTimer != null) {
                    mAutocloseTimer!!.cancel()
                    mAutocloseTimer = null
                }
                // The offset is in seconds and the timer takes milliseconds.
                mAutocloseTimer = SkipCountdownTimer((skipOffset * 1000).toLong()).start()
            }
        } catch (e: Exception) {
            AdsLogger.logger.logInfo("$logTag: Exception in showSkipText: $e")
        }
    }

    fun startMediaTimeout() {
        try {
            adView?.let {
                val timeout = it.getMediaTimeout()
                if (timeout != null) {
                    // The fetch timeout is armed only while the player is idle. For example, a
                    // timeout of 10 s becomes 10000 ms.
                    if (!isPlayerBusy) {
                        AdsLogger.logger.logDebug("$logTag: Ad timeout in seconds : ${adView?.getMediaTimeout()}")

                        val newMediaTimeout = (adView?.getMediaTimeout()!! * 1000).toLong()
                        videoFetchTimer = VideoTimeoutTimer(newMediaTimeout).start()
                    }
                }
            }
        } catch (e: Exception) {
            AdsLogger.logger.logInfo("$logTag: JioVastAdRendererUtility Exception in cancelVideo_on_timeout: ${Utility.printStacktrace(e)}")
        }
    }

    fun notifyAdVideoComplete() {
        // Native video ads skip the weightage update.
        if (adView?.isNativeVideoAd() == true) {
            return
        }
        adEventListener?.getAdController()?.updateAdWeightage()
    }

}
