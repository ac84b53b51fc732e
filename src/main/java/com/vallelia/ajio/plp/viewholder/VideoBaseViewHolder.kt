/*
 * Plays a list item's video through a shared multi-video player that the holder does not own. A
 * subclass passes its PlayerView and callback to initPlayerView before play, and calls init to
 * follow the lifecycle owner. On start, playback resumes only for a mostly visible item at the
 * player's playing index; on pause, it stops. Visibility comes from the clipped on-screen
 * rectangle of the item view.
 */
package com.vallelia.ajio.plp.viewholder

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.plp.delegates.VideoPlayControl
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer

@StabilityInferred(parameters = 0)
abstract class VideoBaseViewHolder(
    itemView: View,
    val lifecycleOwner: LifecycleOwner?,
    val videoPlayer: AjioMultiVideoPlayer?
) : RecyclerView.ViewHolder(itemView), LifecycleObserver, VideoPlayControl {

    var playerView: PlayerView? = null
    var playerCallback: AjioVideoPlayerCallback? = null

    val videoUrl =
        "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerBlazes.mp4"

    /**
     * Must run before play, since play passes these fields on and they start null.
     */
    fun initPlayerView(
        playerView: PlayerView,
        ajioVideoPlayerCallback: AjioVideoPlayerCallback
    ) {
        this.playerView = playerView
        this.playerCallback = ajioVideoPlayerCallback
    }

    fun play() {
        // The player derives the key from the URL and this holder's layout position.
        val mVideoUrl = videoPlayer?.getKey(videoUrl = videoUrl, layoutPosition) ?: ""
        videoPlayer?.initWithMedia(
            position = layoutPosition,
            playerView = playerView,
            url = videoUrl,
            options = mutableMapOf(),
            callback = playerCallback,
            uniqueKey = mVideoUrl,
            open = false
        )
    }

    fun init() {
        lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // Resume only when the item is mostly visible and is the one currently playing
                if (visibilityPercentage > 70f) {
                    if (videoPlayer?.getPlayback(0)?.playingIndex == layoutPosition) {
                        play()
                    }
                }
            }

            // Pauses whenever the owner pauses, regardless of visibility.
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                pause()
            }
        })
    }

    /**
     * Pauses the player's shared exoPlayer, so whatever item it is playing stops.
     */
    fun pause() {
        videoPlayer?.exoPlayer?.pause()
    }

    val visibilityPercentage: Float
        get() {
            val rect = Rect()
            val isVisible = itemView.getLocalVisibleRect(rect)
            val totalViewHeight = itemView.height
            val visibleViewHeight = rect.bottom - rect.top
            // Zero when the item is fully clipped or unmeasured, which avoids division by zero;
            // e.g. 300 visible of 400 tall gives 75.
            return if (isVisible && visibleViewHeight > 0 && totalViewHeight > 0) {
                visibleViewHeight.toFloat() / totalViewHeight * 100
            } else 0f
        }
}
