package unnamed

import androidx.compose.material.ripple.RippleAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RippleAnimationLauncher(private val scope: CoroutineScope, private val animation: RippleAnimation) {

    /**
     * Launches RippleFadeInCoroutine for the animation in the given scope and returns its Job, so
     * the caller can cancel or join it.
     */
    fun launch(): Job =
        scope.launch { RippleFadeInCoroutine(animation)() }

}
