/*
 * Animates the scroll by the forward delta when isForward is true, otherwise by the backward
 * delta. The call suspends until the scroll animation finishes or is cancelled.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.scrollByCoroutine2(
    isForward: Boolean,
    scrollState: ScrollState,
    forwardDelta: Float,
    backwardDelta: Float,
) {
        if(isForward)
            scrollState.animateScrollBy(forwardDelta)
        else
            scrollState.animateScrollBy(backwardDelta)
}
