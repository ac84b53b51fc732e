/*
 * Adds one element to a coroutine context. Any CopyableThreadContextElement is added as its
 * copyForChild() copy rather than as the parent's own instance.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

object CopyableContextMerger : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override operator fun invoke(base: CoroutineContext, context: CoroutineContext.Element): CoroutineContext {
        return if (context is CopyableThreadContextElement<*>) base + context.copyForChild() else base + context
    }
}
