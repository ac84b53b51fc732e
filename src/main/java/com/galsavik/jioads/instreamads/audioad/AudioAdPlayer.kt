/*
 * Playback contract for an audio ad player, covering setup with ad and user identifiers, a media
 * URI and event listener, playback control, and duration and position queries.
 */
package com.galsavik.jioads.instreamads.audioad

import com.galsavik.jioads.common.listeners.VideoEventListener

interface AudioAdPlayer {

    fun initialize(
        vastErrorUrl: String?,
        mAdspotId: String?,
        advertisingId: String?,
        subscriberId: String?,
        customData: Map<String, String>?,
        usingVolley: Boolean
    )

    fun start()

    fun setJioVastViewListener(jioVastViewListener: VideoEventListener?)

    fun setVideoURI(url: String?)

    fun reset()

    fun getDuration(): Int

    fun getCurrentPosition(): Int

    fun pause()

}
