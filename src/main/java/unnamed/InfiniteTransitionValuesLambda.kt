/*
 * Samples an infinite transition's animation at fixed millisecond steps and returns the values
 * keyed by time, converting each time to nanoseconds before querying the animation.
 */
package unnamed

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.ui.tooling.animation.clock.millisToNanos

class InfiniteTransitionValuesLambda(private val animationState: InfiniteTransition.TransitionAnimationState<*, *>, private val durationMillis: Long, private val stepMillis: Long) : () -> Map<Long, Any?> {
    override fun invoke(): Map<Long, Any?> =
        LinkedHashMap<Long, Any?>().apply {
            // Populate values outside of normal clock range
            put(0L, animationState.animation.getValueFromNanos(millisToNanos(0L)))
            put(durationMillis, animationState.animation.getValueFromNanos(millisToNanos(durationMillis)))

            // Populate values for normal clock range
            for (time in 0..durationMillis step stepMillis) {
                this[time] = animationState
                    .animation.getValueFromNanos(millisToNanos(time))
            }
        }
}
