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

class ExoPlayerListener(val adPlayer: JioExoPlayerView) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        AdsLogger.logger.logInfo("Exoplayer Error")
        adPlayer.setPlayerState(-1)
        error.printStackTrace()
        adPlayer.getVastViewListener()?.onSkip()
        // Only these file and decoder failures fire the error URL and try the next item. Any other
        // code just gets state -1 and the onSkip call made above.
        when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND,
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
            PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FAILED -> {
                // The error URL is fired only when it is non-empty and both advertisingId and
                // adspotId are set. Otherwise the player stays in state -1 and nothing advances.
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
                        val nextIndex = adPlayer.player!!.nextWindowIndex
                        /* If there are more media in the list, then play it */
                        if (nextIndex != C.INDEX_UNSET) {
                            adPlayer.setMediaIndex(nextIndex)
                            // C.TIME_UNSET starts the next window at its default position instead
                            // of carrying over the failed item's offset.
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
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                adPlayer.setPlayerState(0)
            }
            Player.STATE_READY -> if (adPlayer.getVastViewListener() != null) {
                // Only a move from state 0 or 1 goes to 2 and calls onRetry, so later READY
                // events, such as after buffering, don't repeat it.
                if (adPlayer.getPlayerState() == 0
                    || adPlayer.getPlayerState() == 1
                ) {
                    adPlayer.setPlayerState(2)
                    adPlayer.getVastViewListener()?.onRetry()
                }
            }
            Player.STATE_ENDED -> {
                // This is the same state and listener call as the error path when no next item
                // exists.
                adPlayer.setPlayerState(5)
                if (adPlayer.getVastViewListener() != null) {
                    adPlayer.getVastViewListener()?.onAdClicked()
                }
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onTracksChanged(tracks: Tracks) {
        adPlayer.setDuration(-1)
        if (adPlayer.videoUrls != null) {
            AdsLogger.logger.logInfo("onTracksChanged " + adPlayer.mediaIndex)
            if (adPlayer.getVastViewListener()?.getAdType() == JioAdView.AD_TYPE.INSTREAM_VIDEO) {
                // The first track (index 0) fires no "complete". With 3 videoUrls and
                // defaultObjectNo 0, indices 1 and 2 report the previous item complete.
                if (adPlayer.mediaIndex > 0 && adPlayer.mediaIndex < adPlayer.videoUrls!!.size + adPlayer.defaultObjectNo) {
                    adPlayer.getVastViewListener()?.onCloseEvent("complete")
                }

                // Listeners get the index before it is incremented, so it counts track changes
                // seen so far.
                adPlayer.getVastViewListener()?.onTrackChanged(adPlayer.mediaIndex)
                adPlayer.setMediaIndex(adPlayer.mediaIndex + 1)

            } else if (adPlayer.getVastViewListener()
                    ?.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM || adPlayer.getVastViewListener()
                    ?.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE
            ) {
                adPlayer.getVastViewListener()?.onTrackChanged(adPlayer.mediaIndex)
                adPlayer.setMediaIndex(adPlayer.mediaIndex + 1)
            }
        }

    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        adPlayer.setVideoHeight(videoSize.height)
        adPlayer.setVideoWidth(videoSize.width)
        AdsLogger.logger.logInfo(
            "mVideoHeight in exo size change " + adPlayer.videoHeight
        )
        AdsLogger.logger.logInfo(
            "mVideoWidth in exo size change " + adPlayer.videoWidth
        )
    }

}
