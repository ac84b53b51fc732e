/*
 * Animates an item's placement offset to its target, then clears its animating flag.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.lazy.grid.a
import androidx.compose.ui.unit.IntOffset
import java.util.concurrent.CancellationException

suspend fun placementAnimationCoroutine(
    holder: PlacementAnimationState,
    spec: FiniteAnimationSpec<IntOffset>,
) {
    // When an animation is already running and the given spec is not a spring, a is used in its
    // place.
    val animationSpec = if (holder.offsetAnimatable.isRunning && spec !is SpringSpec) {
        a
    } else {
        spec
    }

    // If the animation is cancelled, the function returns here and the animating flag keeps its
    // current value.
    try {
        holder.offsetAnimatable.animateTo(holder.offset, animationSpec)
    } catch (_: CancellationException) {
        // Animation was cancelled
        return
    }

    try {
        holder.animating.value = false
    } catch (e: CancellationException) {
    }
}
