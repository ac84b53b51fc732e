/*
 * Suspending helper that ends the current animation of the given float Animatable.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun animatableEndCoroutine(
    animateValue: Animatable<Float, AnimationVector1D>
) {
    animateValue.endAnimation()
}
