/*
 * Watches the time a non-pod VAST video is allowed to get ready, logging each second. It acts only
 * if the countdown runs out while isPlayerBusy is false. On timeout it fires a 402 error to the
 * track's error URL. For instream video it then either skips to the next track or, on the last
 * track, handles looping or cancels preparation; other ad types just cancel preparation.
 */
package com.galsavik.jioads.controller

import android.os.CountDownTimer
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants

internal class VideoTimeoutTimer(
    private val controller: VastAdRenderer,
    millisInFuture: Long
) : CountDownTimer(millisInFuture,  1000) {

    override fun onFinish() {
        if (controller.adViewListener != null && !controller.adViewListener!!.isPodAd()) {
            if (!controller.isPlayerBusy) {
                // Any exception, such as a tracking list that is too short, silently ends the
                // handling at that point.
                try {
                    AdsLogger.debug(controller.adSpotId + ": JioVastAdRendererUtility Video Timed out for trackNumber: " + controller.skipCount + " ")
                    val errorURL = controller.vastAdController?.getErrorUrl(controller.skipCount)
                    if (errorURL != null) {
                        val errorDispatcher = ErrorDispatcher(controller.context, controller.adViewListener?.isSkipHidden())
                        // getOrNull gives null when skipCount is outside the list, which makes
                        // both tracking arguments null. Otherwise entries 2 and 13 are read from
                        // that track's list.
                        val trackUrls = controller.trackingUrls?.getOrNull(controller.skipCount)
                        errorDispatcher.fireError402(
                            errorURL,
                            controller.adSpotId,
                            controller.adViewListener?.getAdId(),
                            AdRequestInfo.getRequestId(),
                            controller.adView?.getMetaData(),
                            controller.adView?.getPackageName(),
                            if (controller.adViewListener == null) null else controller.adViewListener?.getTrackingUrl(
                                trackUrls?.get(2)?.toString(), trackUrls?.get(13)?.toString()
                            ),
                            controller.adView
                        )
                    }
                    if (controller.adView?.getAdType() == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                        // Last-track check: with 3 tracking lists, skipCount 2 matches.
                        if (controller.trackingUrls != null && controller.skipCount == controller.trackingUrls!!.size - 1) {
                            // In the looping infinite-duration pod variant, while playing, the
                            // track is reported to vastListener as blacklisted under skipPrefix
                            // and currentAdId instead of being cancelled. A missing prefix or
                            // listener leaves it untouched.
                            if (controller.adViewListener != null && controller.adViewListener!!.isPlaying() && controller.adViewListener?.getAdPodVariant() == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP) {
                                if (controller.skipPrefix == null) {
                                    return
                                }
                                if (controller.vastListener == null) {
                                    return
                                }
                                controller.vastListener!!.onVideoBlacklistChanged(
                                    true,
                                    controller.skipPrefix!!,
                                    controller.currentAdId
                                )
                                return
                            }
                            controller.cancelVideoPreparing()
                            return
                        }
                        // Earlier tracks release the player and then call onSkip on vastListener.
                        if (controller.instreamPlayer != null) {
                            controller.instreamPlayer?.release()
                        }
                        if (controller.vastListener != null) {
                            controller.vastListener?.onSkip()
                        }
                    } else {
                        controller.cancelVideoPreparing()
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Ticks only log; the message names ExoPlayer or MediaPlayer depending on
        // isCachingEnabled.
        if(controller.isCachingEnabled)
            AdsLogger.debug(controller.adSpotId + ": JioVastAdRendererUtility ExoPlayer is getting prepared for track " + controller.skipCount + "...")
        else
            AdsLogger.debug(controller.adSpotId + ": JioVastAdRendererUtility MediaPlayer is getting prepared for track " + controller.skipCount + "...")
    }

}
