package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Accumulator that keeps the first ThreadContextElement met among context elements
object ThreadContextElementFinder : ((ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>?) {
    override fun invoke(p1: ThreadContextElement<*>?, p2: CoroutineContext.Element): ThreadContextElement<*>? {
        // Once a match is held it is kept, so folding a context returns its first
        // ThreadContextElement, or null if there is none.
        return p1 ?: (p2 as? ThreadContextElement<*>)
    }
}
