/*
 * Declares what an in-stream video ad player must offer: taking one or several video URLs,
 * attaching a VAST event listener, controlling playback, volume, visibility and seeking, and
 * reporting VAST errors. Player state, position and duration are exposed as plain integers.
 */
package com.galsavik.jioads.instreamads

import android.view.ViewParent
import com.galsavik.jioads.cdnlogging.ErrorFlags
import com.galsavik.jioads.common.listeners.VideoEventListener

interface InstreamAdView {

    fun setVideoURI(adUrl: String?)

    fun setVideoURIs(adUrl: ArrayList<String>?)

    fun updateVideoUrls(videoUrlList: ArrayList<String>?, isUpdateFromPgm: Boolean)

    fun setVisibility(visibility: Int)

    fun setFullScreen(isFullScreen: Boolean)

    fun setJioVastViewListener(jioVastViewListener: VideoEventListener?)

    fun getPlayerState(): Int

    fun getCurrentPosition(): Int

    fun start()

    fun release()

    fun pause()

    fun isPlaying(): Boolean

    fun skip()

    fun mute()

    fun isShown(): Boolean

    fun hide()

    fun show2()

    fun getParent(): ViewParent

    fun seekTo2(seekTo: Long)

    fun setVolume(level: Float)

    fun getVolume(): Int?

    fun setObjectNo(objectNo: Int)

    fun getDuration(): Int

    /**
     * Takes the same values that ExoPlayerListener passes to ErrorDispatcher.fireError401, plus an
     * ad id and error flags.
     */
    fun logVastError(
        vastErrorUrl: String?,
        mAdspotId: String?,
        advertisingId: String?,
        subscriberId: String?,
        metaData: Map<String, String>?,
        usingVolley: Boolean?,
        adId: String?,
        errorFlags: ErrorFlags?,
        packageName: String?,
        cid: String?
    )
}
