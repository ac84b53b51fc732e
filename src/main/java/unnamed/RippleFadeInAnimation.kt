/*
 * Animates the ripple's g value to 1f with a 75 ms linear tween. The call suspends until the
 * animation ends or is cancelled.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.ripple.RippleAnimation

class RippleFadeInAnimation(
    private val rippleAnimation: RippleAnimation
) {
    suspend operator fun invoke() {
        rippleAnimation.g.animateTo(1f, tween(durationMillis = 75, easing = LinearEasing))
    }
}
