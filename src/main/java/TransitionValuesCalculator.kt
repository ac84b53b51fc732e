import androidx.compose.animation.core.Animation
import androidx.compose.ui.tooling.animation.clock.millisToNanos

/**
 *  Calculate values in the animation across the lifespan of the animation, using the given
 *  [step]-size.
 */
internal class TransitionValuesCalculator(
    private val animation: Animation<*, *>,
    private val endTime: Long,
    private val step: Long,
    private val startTime: Lazy<Long>
) : () -> Map<Long, Any?> {
    override fun invoke(): Map<Long, Any?> {
        val values = mutableMapOf<Long, Any?>()
        // Place start and end values in the map first.
        values[startTime.value] = animation.getValueFromNanos(startTime.value.millisToNanos())
        values[endTime] = animation.getValueFromNanos(endTime.millisToNanos())
        // Populate all time frames between start and end using the given step size.
        for (time in startTime.value..endTime step step) {
            values[time] = animation.getValueFromNanos(time.millisToNanos())
        }
        return values
    }
}
