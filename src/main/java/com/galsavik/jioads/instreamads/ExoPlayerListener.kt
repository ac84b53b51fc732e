/*
 * Passes ExoPlayer callbacks to one of two ad player types and on to that player's VAST view
 * listener. Each callback checks which player it wraps and runs a near-identical branch for it.
 * The listener and the player share two values: the media index and an integer player state.
 * onTracksChanged moves the index forward on each new track. onPlayerError may skip ahead by
 * seeking. onPlayerStateChanged updates the state on idle, ready and ended.
 */
package com.galsavik.jioads.instreamads

import android.text.TextUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.video.VideoSize
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.controller.ErrorDispatcher
import com.galsavik.jioads.util.AdsLogger
import unnamed.UiHelpers


/**
 * The primary constructor is private, so instances come only from the two secondary constructors.
 * Exactly one of the two fields is therefore non-null, and every callback picks its branch by
 * testing adPlayerOrNull.
 */
class ExoPlayerListener private constructor(
    private val videoAdOrNull: ExoPlayerVideoView?,
    private val adPlayerOrNull: JioExoPlayerView?
) : Player.Listener {

    constructor(videoAd: ExoPlayerVideoView) : this(videoAd, null)

    constructor(adPlayer: JioExoPlayerView) : this(null, adPlayer)

    /**
     * Throws when the listener wraps a JioExoPlayerView; only the else branches, reached when
     * adPlayerOrNull is null, read it.
     */
    private val videoAd: ExoPlayerVideoView get() = videoAdOrNull!!

    /**
     * Public, and throws NullPointerException when the listener wraps an ExoPlayerVideoView
     * instead.
     */
    val adPlayer: JioExoPlayerView get() = adPlayerOrNull!!

    /**
     * Both branches are empty, so timeline refreshes cause no action.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        if (adPlayerOrNull != null) {

        } else {
            // This callback is invoked when the timeline, manifest, or both have been refreshed.
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        if (adPlayerOrNull != null) {
            // Clears the stored duration on every track change, even when no URL list is set.
            adPlayer.setDuration(-1)
            if (adPlayer.videoUrls != null) {
                AdsLogger.logger.logInfo("onTracksChanged " + adPlayer.mediaIndex)
                if (adPlayer.getVastViewListener()?.getAdType() == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                    // Closes the previous ad as complete from the second track on. With 3 URLs and
                    // defaultObjectNo 0, the first call sees index 0, skips the close, reports
                    // track 0 and moves to 1. The second sees 1, closes, reports 1 and moves to 2.
                    // A call at index 3 fails 3 < 3 and closes nothing.
                    if (adPlayer.mediaIndex > 0 && adPlayer.mediaIndex < adPlayer.videoUrls!!.size + adPlayer.defaultObjectNo) {
                        adPlayer.getVastViewListener()?.onCloseEvent("complete")
                    }

                    adPlayer.getVastViewListener()?.onTrackChanged(adPlayer.mediaIndex)
                    // The index advances after reporting, so it names the next track expected;
                    // onPlayerError overwrites it when skipping.
                    adPlayer.setMediaIndex(adPlayer.mediaIndex + 1)

                } else if (adPlayer.getVastViewListener()
                        ?.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM || adPlayer.getVastViewListener()
                        ?.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE
                ) {
                    // Content-stream and custom-native ads only report and advance, with no
                    // completion event between tracks. Any other ad type, or a null listener,
                    // leaves the index unchanged.
                    adPlayer.getVastViewListener()?.onTrackChanged(adPlayer.mediaIndex)
                    adPlayer.setMediaIndex(adPlayer.mediaIndex + 1)
                }
            }

        } else {
            // This callback is invoked when the tracks of the player change.
            videoAd.cachedDuration = -1L
            if (videoAd.getMediaUrls() != null) {
                AdsLogger.logger.logInfo("onTracksChanged " + videoAd.getMediaIndex())

                if (videoAd.getVastViewListener()?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                    // Unlike the adPlayer branch, the upper bound here is the URL count alone,
                    // with no object offset added.
                    if (videoAd.getMediaIndex() > 0 && videoAd.getMediaIndex() < videoAd.getMediaUrls()!!.size) {
                        videoAd.getVastViewListener()?.onCloseEvent("complete")
                    }

                    videoAd.getVastViewListener()?.onTrackChanged(videoAd.getMediaIndex())
                    videoAd.setMediaIndex(videoAd.getMediaIndex() + 1)
                }else if (videoAd.getVastViewListener()?.adType == JioAdView.AD_TYPE.CONTENT_STREAM || videoAd.getVastViewListener()?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
                    videoAd.getVastViewListener()?.onTrackChanged(videoAd.getMediaIndex())
                    videoAd.setMediaIndex(videoAd.getMediaIndex() + 1)
                }
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (adPlayerOrNull != null) {

        } else {
            // This callback is invoked when the loading state changes.
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (adPlayerOrNull != null) {
        } else {
            // This callback is invoked when the play/pause state changes.
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        if (adPlayerOrNull != null) {
            AdsLogger.logger.logInfo("Exoplayer Error")
            // Every playback error first sets state -1 and tells the listener to skip, whatever
            // its code. Codes outside the four listed stop there.
            adPlayer.setPlayerState(-1)
            error.printStackTrace()
            adPlayer.getVastViewListener()?.onSkip()
            when (error.errorCode) {
                PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND,
                PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
                PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED,
                PlaybackException.ERROR_CODE_DECODING_FAILED -> {
                    // Reporting and skipping ahead need a non-empty error URL plus advertising and
                    // adspot ids. Otherwise the state is set to -1 again and nothing further
                    // happens.
                    if (adPlayer.vastErrorUrl != null && !TextUtils.isEmpty(adPlayer.vastErrorUrl)
                        && adPlayer.advertisingId != null && adPlayer.adspotId != null
                    ) {
                        ErrorDispatcher(adPlayer.context!!, adPlayer.usingVolley).fireError401(
                            adPlayer.vastErrorUrl,
                            adPlayer.adspotId,
                            adPlayer.advertisingId,
                            adPlayer.subscriberId,
                            adPlayer.metaData,
                            adPlayer.packageName,
                            adPlayer.contentId,
                            adPlayer.adView
                        )
                        if (adPlayer.player != null) {
                            // nextWindowIndex is C.INDEX_UNSET when the failed item is the last
                            // one under the player's current repeat and shuffle settings.
                            val nextIndex = adPlayer.player!!.nextWindowIndex
                            /* If there are more media in the list, then play it */
                            if (nextIndex != C.INDEX_UNSET) {
                                // The media index is set before seeking, so a later
                                // onTracksChanged reports and advances from that index.
                                adPlayer.setMediaIndex(nextIndex)
                                // C.TIME_UNSET seeks to the default start position of the next
                                // item.
                                adPlayer.player!!.seekTo(nextIndex, C.TIME_UNSET)
                            } else {
                                /* No further media item: mark playback finished and notify the listener */
                                adPlayer.setPlayerState(5)
                                if (adPlayer.getVastViewListener() != null) {
                                    adPlayer.getVastViewListener()?.onAdClicked()
                                }
                            }
                        }
                    } else {
                        adPlayer.setPlayerState(-1)
                        error.printStackTrace()
                    }
                }
                else -> {
                }
            }
        } else {
            // This callback is invoked when a fatal player error occurs.
            AdsLogger.logger.logInfo("Exoplayer Error")
            videoAd.setPlayerState(-1)
            error.printStackTrace()
            videoAd.getVastViewListener()?.onSkip()

            // Any other code returns right after the skip notice above.
            val errorCode = error.errorCode
            // Only file-not-found and decoder errors are reported and skipped to the next track
            if (errorCode != 2005 && errorCode != 4001 && errorCode != 4002 && errorCode != 4003) {
                return
            } else {
                // This branch requires a context and a media URL list rather than ids. When either
                // is missing, the state is set to -1 and no skip ahead happens.
                if (videoAd.getVastErrorUrl() != null && !TextUtils.isEmpty(
                        videoAd.getVastErrorUrl()
                    ) && videoAd.getContext() != null && videoAd.getMediaUrls() != null
                ) {
                    val metaData: Map<String, String>? = videoAd.getMetaData()
                    // A null metadata map only suppresses the error report; the skip to the next
                    // item below still runs.
                    if (metaData != null) {
                        ErrorDispatcher(videoAd.getContext()!!, videoAd.getUsingVolley()).fireError401(
                            videoAd.getVastErrorUrl(),
                            videoAd.getAdspotId(),
                            videoAd.getAdvertisingId(),
                            videoAd.getSubscriberId(),
                            metaData,
                            videoAd.getPackageName(),
                            videoAd.getCid(),
                            videoAd.getJioAdView()
                        )
                    }
                    if (videoAd.getExoPlayer() != null) {
                        // Holds the player's next window index, which is -1 (C.INDEX_UNSET) when
                        // no later item exists.
                        val currentTrackIndex: Int = videoAd.getExoPlayer()!!.nextWindowIndex

                        UiHelpers.deliverMessage(
                            currentTrackIndex,
                            "Playing next track :",
                            AdsLogger.logger
                        )

                        if (currentTrackIndex != -1) {
                            videoAd.setMediaIndex(currentTrackIndex)
                            videoAd.getExoPlayer()!!.seekTo(currentTrackIndex, C.TIME_UNSET)
                        } else {
                            videoAd.setPlayerState(5)
                            if (videoAd.getVastViewListener() != null) {
                                videoAd.getVastViewListener()?.onAdClicked()
                            }
                        }
                    }
                } else {
                    videoAd.setPlayerState(-1)
                    error.printStackTrace()
                }
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (adPlayerOrNull != null) {
            // Stores the new dimensions on the player, then logs them as read back from it.
            adPlayer.setVideoHeight(videoSize.height)
            adPlayer.setVideoWidth(videoSize.width)
            AdsLogger.logger.logInfo(
                "mVideoHeight in exo size change " + adPlayer.videoHeight
            )
            AdsLogger.logger.logInfo(
                "mVideoWidth in exo size change " + adPlayer.videoWidth
            )
        } else {
                // This callback is invoked when the output video size changes.
                videoAd.setVideoHeight(videoSize.height)
                videoAd.setVideoWidth(videoSize.width)
                AdsLogger.logger.logInfo("mVideoHeight in exo size change ${videoAd.getVideoHeight()}")
                AdsLogger.logger.logInfo("mVideoWidth in exo size change ${videoAd.getVideoWidth()}")
        }
    }

    /**
     * ExoPlayer's older combined state callback. playWhenReady is never read, and STATE_BUFFERING
     * changes nothing.
     */
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        if (adPlayerOrNull != null) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    adPlayer.setPlayerState(0)
                }
                // Only a move from state 0 or 1 sets state 2 and calls onRetry. Later READY
                // callbacks, for example after rebuffering, do not fire it again until the state
                // is reset to 0 or 1.
                Player.STATE_READY -> if (adPlayer.getVastViewListener() != null) {
                    if (adPlayer.getPlayerState() == 0
                        || adPlayer.getPlayerState() == 1
                    ) {
                        adPlayer.setPlayerState(2)
                        adPlayer.getVastViewListener()?.onRetry()
                    }
                }
                Player.STATE_ENDED -> {
                    // The end of playback sets state 5 and calls the listener's onAdClicked, the
                    // same pair used when an error leaves no next item.
                    adPlayer.setPlayerState(5)
                    if (adPlayer.getVastViewListener() != null) {
                        adPlayer.getVastViewListener()?.onAdClicked()
                    }
                }
            }
        } else {
            // This callback is invoked when the player state changes.

            if (Player.STATE_IDLE == playbackState) {
                videoAd.setPlayerState(0)
            } else if (Player.STATE_READY == playbackState) {
                /*Set Video Started for Instream*/
                if (videoAd.getVastViewListener() != null && (videoAd.readPlayerState() == 0 || videoAd.readPlayerState() == 1)) {
                    // Mirrors the adPlayer branch, but reads the state through readPlayerState
                    // instead of getPlayerState.
                    videoAd.setPlayerState(2)
                    videoAd.getVastViewListener()?.onRetry()
                }
            } else if (Player.STATE_ENDED == playbackState) {
                /*Set Video Ended For Instream*/
                videoAd.setPlayerState(5)
                if (videoAd.getVastViewListener() != null) {
                    videoAd.getVastViewListener()?.onAdClicked()
                }
            }
        }
    }
}
