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
 * Maps ExoPlayer callbacks onto the view's numeric player state (0 idle, 2 started, 5 ended, -1
 * error), advances its media index and forwards events to its VastViewListener.
 */
class ExoPlayerListener(private val videoAd: ExoPlayerVideoView) : Player.Listener {

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // This callback is invoked when the timeline, manifest, or both have been refreshed.
    }

    override fun onTracksChanged(tracks: Tracks) {
        // This callback is invoked when the tracks of the player change.
        videoAd.cachedDuration = -1L
        if (videoAd.getMediaUrls() != null) {
            AdsLogger.logger.logInfo("onTracksChanged " + videoAd.getMediaIndex())

            if (videoAd.getVastViewListener()?.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                // An index above 0 means an earlier track was playing, so its completion is
                // reported before the new track is announced.
                if (videoAd.getMediaIndex() > 0 && videoAd.getMediaIndex() < videoAd.getMediaUrls()!!.size) {
                    videoAd.getVastViewListener()?.onCloseEvent("complete")
                }

                videoAd.getVastViewListener()?.onTrackChanged(videoAd.getMediaIndex())
                // The index advances after the listener is notified, so the listener receives the
                // index of the track now starting.
                videoAd.setMediaIndex(videoAd.getMediaIndex() + 1)
            }else if (videoAd.getVastViewListener()?.adType == JioAdView.AD_TYPE.CONTENT_STREAM || videoAd.getVastViewListener()?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
                videoAd.getVastViewListener()?.onTrackChanged(videoAd.getMediaIndex())
                videoAd.setMediaIndex(videoAd.getMediaIndex() + 1)
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // This callback is invoked when the loading state changes.
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // This callback is invoked when the play/pause state changes.
    }

    override fun onPlayerError(error: PlaybackException) {
        // This callback is invoked when a fatal player error occurs.
        AdsLogger.logger.logInfo("Exoplayer Error")
        videoAd.setPlayerState(-1)
        error.printStackTrace()
        // onSkip fires for every player error, including the ones returned from below.
        videoAd.getVastViewListener()?.onSkip()

        val errorCode = error.errorCode
        // Only file-not-found and decoder errors are reported and skipped to the next track
        if (errorCode != 2005 && errorCode != 4001 && errorCode != 4002 && errorCode != 4003) {
            return
        } else {
            // Firing the error and moving on need an error URL, a context and a playlist. Without
            // them the player only stays in the error state.
            if (videoAd.getVastErrorUrl() != null && !TextUtils.isEmpty(
                    videoAd.getVastErrorUrl()
                ) && videoAd.getContext() != null && videoAd.getMediaUrls() != null
            ) {
                val metaData: Map<String, String>? = videoAd.getMetaData()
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
                    // nextWindowIndex is C.INDEX_UNSET (-1) when no item follows.
                    val currentTrackIndex: Int = videoAd.getExoPlayer()!!.nextWindowIndex

                    UiHelpers.deliverMessage(
                        currentTrackIndex,
                        "Playing next track :",
                        AdsLogger.logger
                    )

                    if (currentTrackIndex != -1) {
                        videoAd.setMediaIndex(currentTrackIndex)
                        // C.TIME_UNSET starts the next item at its default position.
                        videoAd.getExoPlayer()!!.seekTo(currentTrackIndex, C.TIME_UNSET)
                    } else {
                        // With no next track this is handled like STATE_ENDED: state 5, then
                        // onAdClicked.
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

    override fun onVideoSizeChanged(videoSize: VideoSize) {
            // This callback is invoked when the output video size changes.
            videoAd.setVideoHeight(videoSize.height)
            videoAd.setVideoWidth(videoSize.width)
            AdsLogger.logger.logInfo("mVideoHeight in exo size change ${videoAd.getVideoHeight()}")
            AdsLogger.logger.logInfo("mVideoWidth in exo size change ${videoAd.getVideoWidth()}")
    }

    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        // This callback is invoked when the player state changes.

        if (Player.STATE_IDLE == playbackState) {
            videoAd.setPlayerState(0)
        } else if (Player.STATE_READY == playbackState) {
            /*Set Video Started for Instream*/
            if (videoAd.getVastViewListener() != null && (videoAd.readPlayerState() == 0 || videoAd.readPlayerState() == 1)) {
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
