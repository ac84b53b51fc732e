/*
 * When invoked, ignores its argument and parses the transition. If parsing gives a result,
 * registers a new TransitionClock for it in the preview clock's map and then notifies subscribers
 * about it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.compose.ui.tooling.animation.clock.TransitionClock
import androidx.compose.ui.tooling.animation.parse

public class TransitionClockLambda(private val transition: Transition<*>, private val clock: PreviewAnimationClock) : (Any) -> Unit {
    override operator fun invoke(it: Any): Unit {
        parse(transition)?.let {
            clock.transitionClocks.put(it, TransitionClock(it))
            clock.notifySubscribe(it)
        }
    }
}
