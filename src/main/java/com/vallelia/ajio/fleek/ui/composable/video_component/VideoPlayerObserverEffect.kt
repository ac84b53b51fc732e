/*
 * Adds a VideoPlayerControlsLifecycleObserver built from the given state to the owner's lifecycle
 * when Compose runs the effect. It returns a VideoPlayerControlsLifecycleDisposable holding the
 * owner and that observer for cleanup at disposal.
 */
package com.vallelia.ajio.fleek.ui.composable.video_component

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

class VideoPlayerObserverEffect(
    private val owner: LifecycleOwner,
    private val state: MutableState<Any?>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope)  : DisposableEffectResult{
        val lifecycleObserver = VideoPlayerControlsLifecycleObserver(state)
        owner.lifecycle.addObserver(lifecycleObserver)
        // Return the result that will be used for cleanup when the effect is disposed
        return VideoPlayerControlsLifecycleDisposable(owner, lifecycleObserver)
    }

}
