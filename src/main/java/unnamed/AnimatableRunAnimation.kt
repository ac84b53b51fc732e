/*
 * Runs one animation on an Animatable as a suspend block and returns its AnimationResult. Invoking
 * it seeds the animatable's velocity vector from initialValue, sets its target and running flag,
 * then animates a copy of the animatable's internal state. A frame callback gets the animatable,
 * that copy, onFrame and a shared boolean holder. After the run, the holder picks the end reason.
 * The animatable is ended both when the run finishes and when it is cancelled.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.copy

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

class AnimatableRunAnimation<T, V : AnimationVector>(
    val animatable: Animatable<T, V>,
    val initialValue: T,
    val animation: Animation<T, V>,
    val startTime: Long,
    val onFrame: (Animatable<T, V>) -> Any?,
) : suspend () -> AnimationResult<T, V> {
    override suspend operator fun invoke(): AnimationResult<T, V> {
        return try {
            animatable.internalState.velocityVector = animatable.typeConverter.convertToVector(initialValue)
            animatable.targetValue = animation.targetValue
            animatable.isRunning = true
            // Resetting finishedTimeNanos makes the copy start as an unfinished run, and the copy,
            // not the live state, is what the loop advances.
            val clone = animatable.internalState.copy(finishedTimeNanos = Long.MIN_VALUE)
            val boundReached = Ref.BooleanRef()
            clone.animate(
                animation,
                startTime,
                AnimationFrameCallback(
                    animatable = animatable,
                    internalState = clone,
                    onFrame = onFrame,
                    boundReached = boundReached,
                ),
            )
            // The holder is read only after animate returns, so a true value set by the callback
            // during any frame yields BoundReached.
            val endReason = if (boundReached.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
            animatable.endAnimation()
            AnimationResult(clone, endReason)
        } catch (cancellationException: CancellationException) {
            animatable.endAnimation()
            throw cancellationException
        }
    }
}
