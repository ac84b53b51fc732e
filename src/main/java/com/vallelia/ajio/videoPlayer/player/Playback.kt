/*
 * Holds one pool slot's player along with its listener, callback, play flag, identifying key and
 * index. BaseMediaPlayer fills and reads these fields.
 */
package com.vallelia.ajio.videoPlayer.player

import android.annotation.SuppressLint
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback

@SuppressLint("UnsafeOptInUsageError")
class Playback {

    var exoPlayer: ExoPlayer? = null

    var listener: Player.Listener? = null

    var callback: AjioVideoPlayerCallback? = null

    var isPlaying: Boolean = false

    var key: String? = null

    var playingIndex: Int? = null
}
