/*
 * A decay spec for flings. From a start velocity it works out the total travel distance and
 * duration with log and exp formulas, then uses the FlingSpline table to map elapsed time to a
 * position and a velocity. The target, value and velocity methods all go through getFlingDistance
 * and getDurationNanos, so they follow one curve. The velocity threshold is zero.
 */
package unnamed

import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt
import androidx.compose.ui.unit.Density

class FlingDecaySpec(density: Density) : FloatDecayAnimationSpec {
    // Physical deceleration coefficient scaled by the screen density.
    val decelerationCoefficient: Float = density.density * 386.0878f * 160.0f * 0.84f

    /**
     * Uses the size of the velocity: ln(|v|·0.35 / (a·coefficient)) is scaled by b/c, passed to
     * exp, and multiplied by a·coefficient. The sign of the velocity is then put back, so a
     * negative fling travels the same distance the other way.
     */
    fun getFlingDistance(velocity: Float): Float {
        val splinePositions = FlingSpline.splinePositions
        val friction = WindowInsetsConnection_androidKt.a
        val log = Math.log((Math.abs(velocity) * 0.35f).toDouble() / (friction * decelerationCoefficient))
        val thr = WindowInsetsConnection_androidKt.a * decelerationCoefficient
        val dist = (Math.exp(WindowInsetsConnection_androidKt.b / WindowInsetsConnection_androidKt.c * log) * thr).toFloat()
        return Math.signum(velocity) * dist
    }

    override val absVelocityThreshold: Float
        get() = 0.0f

    /**
     * Duration in seconds is exp(ln(|v|·0.35 / thr) / c), which is then converted to nanoseconds.
     * The first parameter is not used, so only the velocity matters.
     */
    override fun getDurationNanos(v0: Float, velocity: Float): Long {
        val splinePositions = FlingSpline.splinePositions
        val thr = WindowInsetsConnection_androidKt.a * decelerationCoefficient
        return (Math.exp(Math.log((Math.abs(velocity) * 0.35f).toDouble() / thr) / WindowInsetsConnection_androidKt.c) * 1.0E9).toLong()
    }

    override fun getTargetValue(initialValue: Float, initialVelocity: Float): Float {
        return initialValue + getFlingDistance(initialVelocity)
    }

    override fun getValueFromNanos(v0: Long, startValue: Float, startVelocity: Float): Float {
        val totalDurationNanos = getDurationNanos(0.0f, startVelocity)
        // The fraction of the fling that has elapsed. A duration of zero or less counts as
        // finished (fraction 1). For example, 250ms into a 1s fling gives 0.25, and the position
        // is the spline's distance coefficient at 0.25 times the total distance, plus startValue.
        val fraction = if (totalDurationNanos > 0) v0.toFloat() / totalDurationNanos else 1.0f
        val totalDist = getFlingDistance(startVelocity)
        return FlingSpline.flingPosition(fraction).distanceCoefficient * totalDist + startValue
    }

    override fun getVelocityFromNanos(v0: Long, startValue: Float, startVelocity: Float): Float {
        val totalDurationNanos = getDurationNanos(0.0f, startVelocity)
        val fraction = if (totalDurationNanos > 0) v0.toFloat() / totalDurationNanos else 1.0f
        val totalDist = getFlingDistance(startVelocity)
        val velocityCoeff = FlingSpline.flingPosition(fraction).velocityCoefficient
        // velocityCoeff × totalDist / durationNanos gives units per nanosecond; multiplying by 1e9
        // gives units per second.
        return (velocityCoeff * totalDist / totalDurationNanos) * 1.0E9f
    }
}
