/*
 * A suspending block that runs one scale animation with the given spec and ignores its scope
 * argument.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope

/** Animates [scale] to full size when [pressed] is set, otherwise to 0.8. */
class pressScaleAnimator(
    val scale: Animatable<Float, AnimationVector1D>,
    val pressed: Boolean,
    val animationSpec: AnimationSpec<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // animateTo suspends until the target is reached, and a newer animation started on the
        // same Animatable cancels this one.
        scale.animateTo(if (pressed) 1.0f else 0.8f, animationSpec)
    }
}
