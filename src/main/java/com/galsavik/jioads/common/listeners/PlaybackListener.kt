/*
 * Receives play, pause and progress events and switches whether a display is shown or enabled.
 */
package com.galsavik.jioads.common.listeners

internal interface PlaybackListener {
    fun onPlay()
    fun onPause()
    fun onProgress(totalDuration: Long, progress: Long)
    fun setDisplayVisible(shouldDisplay: Boolean)
    fun setDisplayEnabled(shouldDisplay: Boolean)
}
