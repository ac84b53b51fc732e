/*
 * Composable block that drives a transition toward targetState: kind 0 calls animateTo, and any
 * other kind calls updateTarget.
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer

class TransitionInvoker(private val transition: Transition<Any?>, private val targetState: Any?, private val changedFlags: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is unused; the flags captured at construction are passed instead, with
     * the lowest bit set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                transition.animateTo(targetState, composer, changedFlags or 1)
            }
            else -> {
                transition.updateTarget(targetState, composer, changedFlags or 1)
            }
        }
    }
}
