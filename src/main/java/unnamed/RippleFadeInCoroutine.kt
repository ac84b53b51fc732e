/*
 * Suspends while the ripple's alpha moves linearly to 0 over 150 ms. It returns when the animation
 * ends, or throws if the calling coroutine is cancelled.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.ripple.RippleAnimation

public class RippleFadeInCoroutine(private val animation: RippleAnimation) {

    // Animates the ripple's alpha down to zero
    suspend operator fun invoke() {
        animation.animatedAlpha.animateTo(0f, tween(durationMillis = 150, easing = LinearEasing))
    }
}
