/*
 * Turns video player events into calls on the InstreamAd: its videoListener, its second renderer
 * utility, its media players and its loading and skip views. Every method except getAdType and
 * onCloseEvent returns early when the ad has no adListener or is a pod ad. Completion, skip and
 * stall handling move playback along by reading and changing state held on the InstreamAd:
 * trackNumber, errorCount, bufferCount, stuckState, previousAdId and blacklistedUrls. The
 * adPodVariant decides between the infinite looping path and the one-pass path.
 */
package com.galsavik.jioads.instreamads

import android.view.View
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants

class VideoEventHandler(private val instreamAd: InstreamAd) : VideoEventListener {
    override fun onVideoStart() {
        // With no adListener, or for a pod ad, the event is dropped and the videoListener is never
        // told.
        if (instreamAd.adListener == null || instreamAd.adListener!!.isPodAd) {
            return
        }
        if (instreamAd.videoListener != null) {
            instreamAd.videoListener!!.onVideoStart()
        }
    }

    override fun onVideoEnd() {
        if (instreamAd.adListener == null || instreamAd.adListener!!.isPodAd) {
            return
        }
        if (instreamAd.videoListener != null) {
            instreamAd.videoListener!!.onVideoEnd()
        }
    }

    override fun onPlaybackEvent() {
        if (instreamAd.adListener == null || instreamAd.adListener!!.isPodAd) {
            return
        }
        if (instreamAd.videoListener != null) {
            instreamAd.videoListener!!.onPlaybackEvent()
        }
    }

    override fun onRetry() {
        if (instreamAd.adListener == null || instreamAd.adListener!!.isPodAd) {
            return
        }
        AdsLogger.logInfo("Media Player2 is prepared ${instreamAd.mediaPlayer2?.playerState} for track number: ${instreamAd.trackNumber}")
        // Player 2 is marked busy and reset for the pod before the check below decides whether a
        // second prepare may start.
        instreamAd.jioVastAdRendererUtility2?.isPlayerBusy = true
        instreamAd.jioVastAdRendererUtility2?.resetForAdPodInside()
        AdsLogger.logInfo("MP1 isPlaying: ${instreamAd.mediaPlayer1?.isPlaying} State = ${instreamAd.mediaPlayer1?.playerState}")
        AdsLogger.logInfo("MP2 isPlaying: ${instreamAd.mediaPlayer2?.isPlaying} State = ${instreamAd.mediaPlayer2?.playerState}")
        AdsLogger.logInfo("MP1 state: ${instreamAd.mediaPlayer1?.playerState}")

        when {
            // A second prepare needs both players to exist with neither one playing, and player
            // 1's playerState must be 5 or 2. Any other combination only logs.
            instreamAd.mediaPlayer1 != null && !instreamAd.mediaPlayer1!!.isPlaying && instreamAd.mediaPlayer2 != null && !instreamAd.mediaPlayer2!!.isPlaying && (instreamAd.mediaPlayer1!!.playerState == 5 || instreamAd.mediaPlayer1!!.playerState == 2) -> {
                if (instreamAd.adListener != null && instreamAd.adListener!!.isAdPodComplete) {
                    instreamAd.startSecondPrepare()
                } else {
                    AdsLogger.logInfo("startSecondPrepareFirst() blocked")
                }
            }
            else -> AdsLogger.logInfo("startSecondPrepareFirst() blocked")
        }
        // The loading view is hidden on every path, whether or not preparation was started.
        instreamAd.loadingView?.visibility = View.GONE
    }

    override fun onVideoProgress(totalDuration: Long, progress: Long) {
        if (instreamAd.adListener == null || instreamAd.adListener!!.isPodAd) {
            return
        }
        // Progress goes only to the second renderer utility, not to the videoListener.
        if (instreamAd.jioVastAdRendererUtility2 != null) {
            instreamAd.jioVastAdRendererUtility2!!.onProgress(totalDuration, progress)
        }
    }

    override fun onAdClicked() {
        if (instreamAd.adListener == null || instreamAd.adListener!!.isPodAd) {
            return
        }
        AdsLogger.logInfo("Media player 2 OnComplete() ${instreamAd.mediaPlayer2?.playerState}")
        // After the click is passed on, a non-looping variant just completes renderer 2. The
        // infinite looping variant fires a "complete" VAST event, skips player 2 and may report a
        // pending load failure.
        if (instreamAd.videoListener != null) instreamAd.videoListener!!.onAdClicked()
        if (instreamAd.adListener != null && instreamAd.adListener!!.adPodVariant != Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP) {
            if (instreamAd.jioVastAdRendererUtility2 != null) {
                instreamAd.jioVastAdRendererUtility2!!.onVideoComplete()
            }
        } else {
            // "complete" fires here only when a load failure is pending. The later branches fire
            // it only when none is pending or jioAdView is null, so each path fires it at most
            // once.
            if (instreamAd.jioVastAdRendererUtility2 != null && instreamAd.jioAdView?.getisOnAdFailedToLoad() == true) {
                instreamAd.jioVastAdRendererUtility2!!.fireVastEvents("complete")
            }
            if (instreamAd.mediaPlayer2 != null) {
                instreamAd.mediaPlayer2?.skip()
            }
            AdsLogger.logInfo("Media player 2 stopad()")

            if (instreamAd.jioAdView != null) {
                if (instreamAd.jioAdView!!.getisOnAdFailedToLoad()) {
                    AdsLogger.logInfo("Inside if isOnAdFailedToLoad is true oncomplete() Media Player 2")
                    // The failure flag is cleared before reporting, so the next completion takes
                    // the normal "complete" path.
                    instreamAd.jioAdView?.setisOnAdFailedToLoad(false)
                    if (instreamAd.jioVastAdRendererUtility2 != null) {
                        instreamAd.jioVastAdRendererUtility2!!.reportError(
                            instreamAd.jioAdView?.onAdFailedJioAdError,
                            instreamAd.getErrorMessage(instreamAd.jioAdView)
                        )
                    }
                    if (instreamAd.jioVastAdRendererUtility2 != null) {
                        instreamAd.jioVastAdRendererUtility2!!.onVideoComplete()
                    }
                    // Returning here also skips choosing the next video below.
                    return
                } else {
                    if (instreamAd.jioVastAdRendererUtility2 != null) {
                        instreamAd.jioVastAdRendererUtility2!!.fireVastEvents("complete")
                    }
                }
            } else {
                if (instreamAd.jioVastAdRendererUtility2 != null) {
                    instreamAd.jioVastAdRendererUtility2!!.fireVastEvents("complete")
                }
            }
        }
        AdsLogger.logInfo("Mediaplayer 1 is prepared = ${instreamAd.jioVastAdRendererUtility1?.isPlayerBusy}")
        AdsLogger.logInfo("Stop preparation of next video if getAdPodTimerClosedFromVOD is true, value : ${instreamAd.jioAdView?.adPodTimerClosedFromVOD}")
        // Plays the next video when renderer 1 is busy and the VOD pod timer was not closed.
        // Otherwise the loading view shows the result: with three URLs, trackNumber 2 is the last
        // track and hides it, while trackNumber 1 shows it.
        if (instreamAd.jioVastAdRendererUtility1 != null && instreamAd.jioVastAdRendererUtility1!!.isPlayerBusy && instreamAd.jioAdView != null && !instreamAd.jioAdView!!.adPodTimerClosedFromVOD) {
            instreamAd.playNextVideo()
        } else if (instreamAd.videoUrlList?.isNotEmpty() == true && instreamAd.trackNumber == instreamAd.videoUrlList!!.size - 1) {
            instreamAd.loadingView?.visibility = View.GONE
        } else {
            instreamAd.loadingView?.visibility = View.VISIBLE
        }
    }

    override fun getAdType(): JioAdView.AD_TYPE? {
        // This method has no pod-ad guard and returns null when the ad has no jioAdView.
        return instreamAd.jioAdView?.adType
    }

    override fun onCloseEvent(eventClose: String?) {
    }

    override fun onTrackChanged(trackNumber: Int) {
        if (instreamAd.adListener == null || instreamAd.adListener!!.isPodAd) {
            return
        }
        // The loading view is shown while the new track gets ready.
        if (instreamAd.loadingView != null) {
            instreamAd.loadingView?.visibility = View.VISIBLE
        }
    }

    override fun setControlsVisible(shouldDisplay: Boolean) {
        val ctaDataAvailable: Boolean
        if (instreamAd.adListener == null || instreamAd.adListener!!.isPodAd) {
            return
        }
        // The skip view is shown only when shouldDisplay is true, renderer 2 has CTA data and the
        // ad has not completed; in every other case it is hidden.
        if (shouldDisplay && instreamAd.jioVastAdRendererUtility2 != null && instreamAd.jioVastAdRendererUtility2!!.hasCtaData()) {
            ctaDataAvailable = true
        } else {
            ctaDataAvailable = false
        }

        if (ctaDataAvailable && !instreamAd.isAdCompleted) {
            instreamAd.skipView?.visibility = View.VISIBLE
        } else {
            instreamAd.skipView?.visibility = View.GONE
        }
    }

    override fun onSkip() {
        val eventListener = instreamAd.jioAdView
        // This log line runs before the guard, so pod ads are logged too.
        AdsLogger.logInfo("${eventListener?.adSpotId}: inside onError of vastlistener 2")
        if (instreamAd.adListener == null || instreamAd.adListener!!.isPodAd) {
            return
        }
        if (instreamAd.adListener!!.isPlaying && instreamAd.adListener!!.adPodVariant == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP) {
            // stuckState is set to 2 before the null checks below, so it stays 2 even when no
            // controller exists to start polling.
            instreamAd.stuckState = 2
            if (instreamAd.adListener == null) {
                return
            }
            if (instreamAd.adListener!!.adController == null) {
                return
            }
            instreamAd.adListener!!.adController!!.startPollingTask()
        } else {
            if (instreamAd.jioVastAdRendererUtility2 != null && instreamAd.vastVideoListener != null) {
                // trackNumber and errorCount rise on every skip that reaches here, even when no
                // next track exists. Example: with three URLs, trackNumber 1 becomes 2, which is
                // below 3, so track 2 is prepared if not yet played. From 2 it becomes 3, which
                // takes the else branch.
                instreamAd.trackNumber++
                val index = instreamAd.trackNumber
                instreamAd.errorCount++
                if (instreamAd.videoUrlList != null && instreamAd.videoUrlList!!.isNotEmpty() && index < instreamAd.videoUrlList!!.size && !instreamAd.isTrackPlayed(
                        instreamAd.trackNumber
                    )
                ) {

                    // play next video
                    if (instreamAd.jioVastAdRendererUtility2 == null) {
                        return
                    }
                    instreamAd.jioVastAdRendererUtility2!!.preparePlayer2(
                        instreamAd.vastVideoListener,
                        instreamAd.trackNumber
                    )
                } else {
                    if (instreamAd.jioVastAdRendererUtility2 != null)
                        // The track change is reported with trackIndex, a different field from
                        // trackNumber, and player 2 is freed.
                        instreamAd.jioVastAdRendererUtility2!!.onTrackChange(instreamAd.trackIndex)
                    if (instreamAd.jioVastAdRendererUtility2 != null)
                        instreamAd.jioVastAdRendererUtility2!!.isPlayerBusy = false
                }
            }
        }
    }

    override fun onVideoBlacklistChanged(
        shouldBlackListed: Boolean,
        videoUrl: String?,
        adId: String?
    ) {
        if (instreamAd.adListener == null || instreamAd.adListener!!.isPodAd) {
            return
        }
        AdsLogger.logInfo("onStartPrepare() called")
        if (shouldBlackListed && !videoUrl.isNullOrEmpty()) {
            // The URL is recorded only when it is to be blacklisted and is non-empty. An existing
            // entry is overwritten, so a duplicate URL causes no change.
            instreamAd.blacklistedUrls[videoUrl] = true
        }

        if (instreamAd.adListener != null && instreamAd.adListener!!.adPodVariant == Constants.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP) {
            // Only the first stall in looping mode starts polling; any later stall closes the ad.
            // Example: with bufferCount 0 and no blacklisting, polling starts and bufferCount
            // becomes 1, so the next call reports an error and closes.
            if (instreamAd.bufferCount < 1) {
                AdsLogger
                    .logInfo("Inside onStartPrepare as CallFromBufferCount is 0 for infinite Looping")
                instreamAd.stuckState = 2
                instreamAd.adListener?.adController?.startPollingTask()
                if (!shouldBlackListed) {
                    instreamAd.bufferCount++
                } else {
                    // A blacklisted stall does not raise bufferCount. Polling goes on until the
                    // same non-empty ad id stalls twice in a row, and then the ad is closed.
                    val previousAd = instreamAd.previousAdId
                    if (!previousAd.isNullOrEmpty() && !adId.isNullOrEmpty() && previousAd == adId) {
                        AdsLogger.logInfo("Showing error as previous and current Adid are same")
                        instreamAd.reportError(
                            JioAdError.create(
                                JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR
                            ), "Previous and current ads are similar and stuck" +
                                    "|Infinite Looping"
                        )
                        instreamAd.closeAd()
                    }
                    // previousAdId is updated even after closeAd, so the next comparison uses this
                    // ad's id.
                    instreamAd.previousAdId = adId
                }
            } else {
                AdsLogger.logInfo("Showing error as BufferCount has exceeded for infinite looping")
                instreamAd.reportError(
                    JioAdError.create(
                        JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR
                    ), "Buffercount for stuck ad exceeded" +
                            "|Infinite Looping"
                )
                instreamAd.closeAd()
            }
        } else {
            // Outside the looping variant, any call that passes the guard reports a rendition
            // error and closes the ad.
            AdsLogger
                .logInfo("Showing error as Video was stuck for more than 3 seconds for single video ad")
            instreamAd.reportError(
                JioAdError.create(
                    JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR
                ), "Video is stuck for 3 seconds so closing"
            )
            instreamAd.closeAd()
        }
    }
}
