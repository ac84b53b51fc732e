/*
 * Adds a VideoPlayerScreenObserver built from the state to the owner's lifecycle when the effect
 * runs. It hands the player, owner and observer to a VideoPlayerReleaseDisposable, which is used
 * for cleanup when the effect is disposed.
 */
package com.vallelia.ajio.fleek.ui.composable.video_component

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

/**
 * The player is never passed to the observer, only to the disposable.
 */
class VideoPlayerReleaseEffect(
    private val owner: LifecycleOwner,
    private val state: MutableState<Any?>,
    private val player: ExoPlayer
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
       val lifecycleObserver = VideoPlayerScreenObserver(state)
        owner.lifecycle.addObserver(lifecycleObserver)

        // Return the result that will be used for cleanup when the effect is disposed
        return VideoPlayerReleaseDisposable(player, owner, lifecycleObserver)
    }

}
