package com.vallelia.ajio.fleek.ui.composable.video_component

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

/**
 * Implements the DisposableEffect block type, so an instance can be passed straight to
 * DisposableEffect.
 */
class AppLifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val onForeground: () -> Unit,
    private val onBackground: () -> Unit,
    private val state: MutableState<Any?>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Adding the observer replays events up to the owner's current state.
        val observer = AppLifecycleStateObserver(onForeground, onBackground, state)

        // Add the observer to the lifecycle
        owner.lifecycle.addObserver(observer)

        // Return the result that will be used for cleanup when the effect is disposed
        return AppLifecycleDisposable(owner, observer)
    }


}
