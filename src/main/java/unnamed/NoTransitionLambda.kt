/*
 * Maps any transition segment to the same value from EnterExitTransitionKt and ignores the
 * segment; the shared INSTANCE serves all callers because it keeps no state.
 */
package unnamed

import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.Transition
import kotlin.jvm.internal.Lambda

class NoTransitionLambda : Lambda<Any?>(1), Function1<Transition.Segment<*>, Any?> {

    override fun invoke(p1: Transition.Segment<*>): Any? {
        return EnterExitTransitionKt.d
    }

    companion object {
        @JvmField
        val INSTANCE = NoTransitionLambda()
    }
}
