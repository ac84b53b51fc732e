/*
 * Acts as one of three transition callbacks, selected by mode. Mode 0 tests whether a value
 * differs from the transition's target state. The other modes build a disposable-effect result for
 * the transition from a DisposableEffectScope.
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.`TransitionKt$updateTransition$1$1$invoke$$inlined$onDispose$1`
import androidx.compose.animation.core.`TransitionKt$updateTransition$2$1$invoke$$inlined$onDispose$1`
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class TransitionEffect(val transition: Transition<*>, private val mode: Int) : (Any?) -> Any? {
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Mode 1 and every other mode return different result classes, and the scope argument is
        // not read.
        return when(mode) {
            1 -> `TransitionKt$updateTransition$1$1$invoke$$inlined$onDispose$1`(transition)
            else -> `TransitionKt$updateTransition$2$1$invoke$$inlined$onDispose$1`(transition)
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when(mode) {
            0 -> p1 != transition.targetState
            // Any mode other than 0 requires p1 to be a DisposableEffectScope, otherwise the cast
            // throws.
            1 -> invoke(p1 as DisposableEffectScope)
            else -> invoke(p1 as DisposableEffectScope)
        }
    }
}
