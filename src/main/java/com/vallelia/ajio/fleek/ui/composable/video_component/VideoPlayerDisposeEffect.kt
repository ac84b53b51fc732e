package com.vallelia.ajio.fleek.ui.composable.video_component

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

/**
 * type 0 attaches the state observer; any other value, including negatives, attaches the controls
 * observer.
 */
class VideoPlayerDisposeEffect(
    private val owner: LifecycleOwner,
    private val state: MutableState<Any?>,
    private val type : Int
) : (DisposableEffectScope) -> DisposableEffectResult {



    override fun invoke(scope: DisposableEffectScope) : DisposableEffectResult{
       // Each branch returns from invoke directly, so each observer type comes back with its own
       // matching disposable class.
       return when(type) {
            0 -> {
                val lifecycleObserver = VideoPlayerStateObserver(state)
                owner.lifecycle.addObserver(lifecycleObserver)
                // Return the result that will be used for cleanup when the effect is disposed
                return VideoPlayerObserverDisposable(owner, lifecycleObserver)

            }
            else -> {
                val lifecycleObserver = VideoPlayerControlsObserver(state)
                owner.lifecycle.addObserver(lifecycleObserver)
                // Return the result that will be used for cleanup when the effect is disposed
                return VideoPlayerControlsDisposable(owner, lifecycleObserver)
            }

        }
    }
}
