/*
 * Applies each frame's change in value as a rotation, then stores the current value so the next
 * frame rotates only by its own change.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.TransformScope

import kotlin.jvm.internal.Ref

@Suppress("FunctionName")
inline fun AnimationScope<Float, *>.TransformAnimateLambda(
    `$previousValue`: Ref.FloatRef,
    `$this_transform`: TransformScope
) {
    // For example, a previous value of 10 and a current value of 25 rotate by 15.
    val delta = value - `$previousValue`.element
    `$this_transform`.transformBy(rotationChange = delta)
    `$previousValue`.element = value
}
