/*
 * For a given enter/exit transition segment, this picks the finite animation spec used for size
 * changes. It reads ChangeSize values from the holder.
 */
package unnamed

import androidx.compose.animation.ChangeSize
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import kotlin.jvm.internal.Lambda

// Picks the size animation spec for the current enter/exit segment.
class SegmentSpecLambda(val holder: TransitionSpecHolder) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(targetState: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val segment = targetState as Transition.Segment<EnterExitState>
        val state = EnterExitState.PreEnter
        val state1 = EnterExitState.Visible
        val finiteAnimationSpec: FiniteAnimationSpec<*>? = with(segment) {
            // Three cases are tried in order. PreEnter to Visible uses destroyTransition's spec.
            // Any segment other than Visible to PostExit uses the default EnterExitTransitionKt.e.
            // Visible to PostExit uses createTransition's spec.
            if (state isTransitioningTo state1) {
                (holder.destroyTransition.value as ChangeSize?)?.animationSpec
            } else if (!(state1 isTransitioningTo EnterExitState.PostExit)) {
                EnterExitTransitionKt.e
            } else {
                (holder.createTransition.value as ChangeSize?)?.animationSpec
            }
        }
        // If the chosen holder value or its spec is null, the same default as the middle branch is
        // used.
        return finiteAnimationSpec ?: EnterExitTransitionKt.e
    }
}
