/*
 * Runs one cursor blink: the value jumps to 1 and then animates down to 0 using Compose's cursor
 * animation spec.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.cursorAnimationSpec
import kotlinx.coroutines.CoroutineScope

class CursorBlinkAnimation(private val animatable: Animatable<Float, *>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.snapTo(1.0f)
        animatable.animateTo(targetValue = 0f, animationSpec = cursorAnimationSpec)
    }
}
