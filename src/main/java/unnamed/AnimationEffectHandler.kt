/*
 * Acts as one callback with two behaviours chosen by onCleanup. With 0, it registers disposal of
 * insetsAnimator on a DisposableEffectScope. With any other value, it forwards the current
 * animation value to insetsAnimator.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.DisposableEffectScope

class AnimationEffectHandler(
    private val insetsAnimator: InsetsAnimationState,
    private val onCleanup: Int
) : Function1<Any, Any> {
    override fun invoke(callbackArg: Any): Any {
        return when (onCleanup) {
            0 -> {
                (callbackArg as DisposableEffectScope).onDispose { insetsAnimator.dispose() }
            }
            else -> {
                // The unchecked cast assumes the caller passes a Float Animatable when onCleanup
                // is not 0.
                val animation = callbackArg as Animatable<Float, AnimationVector1D>
                InsetsAnimationState.updateAnimationValue(insetsAnimator, animation.value)
                Unit
            }
        }
    }
}
