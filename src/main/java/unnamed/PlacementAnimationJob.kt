/*
 * Animates an item's placement offset to its target and then clears its animating flag. Cancelling
 * the animation returns early and leaves the flag set.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.lazy.a
import androidx.compose.ui.unit.IntOffset
import java.util.concurrent.CancellationException

class PlacementAnimationJob(
    private val item: AnimatedItemState,
    private val spec: FiniteAnimationSpec<IntOffset>
) {
    suspend operator fun invoke() {
        val fixedSpec = if (item.animatable.isRunning) {
            // while an animation is still running, keep a spring spec
            spec as? SpringSpec
                ?: a // otherwise fall back to the shared spec
        } else {
            spec
        }
        try {
            item.animatable.animateTo(item.offset, fixedSpec)
        } catch (e: CancellationException) {
            return
        }
        // Reached only when animateTo completes without cancellation, so the flag is cleared only
        // after the item reaches item.offset.
        try {
            item.animating.value = false
        } catch (e: CancellationException) {
        }
    }
}
