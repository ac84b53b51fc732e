/*
 * Runs a fling-style decay animation that starts at the current inset with the given velocity.
 * Each frame goes to an AnimationInsetsUpdater built from the working bounds, state, spring
 * reference, controller and cancel flag.
 */
package unnamed

import androidx.compose.animation.core.animateDecay
import android.view.WindowInsetsAnimationController
import kotlin.jvm.internal.Ref

class AnimateDecaySuspendLambda(
    private val initialVelocity: Float,
    private val startInset: Int,
    private val workingMinInset: Int,
    private val workingMaxInset: Int,
    private val insetsController: WindowInsetsAnimationController,
    private val decaySpec: FlingDecaySpec,
    private val initializer: InsetsAnimationState,
    private val newSpringSpec: Ref.FloatRef,
    private val shouldThrowCancelledException: Boolean,
) {
    public suspend fun invokeSuspend() {
        // animateDecay suspends until the decay ends or the coroutine is cancelled; the Int start
        // inset becomes a Float because the animation runs on floats.
        animateDecay(
          startInset.toFloat(),
          initialVelocity,
          decaySpec,
          AnimationInsetsUpdater(workingMinInset, workingMaxInset, initializer, newSpringSpec, insetsController, shouldThrowCancelledException),
        )
    }
}
