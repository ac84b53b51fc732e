/*
 * Adapts a suspend action to take a coroutine scope, ignores that scope and returns the action's
 * result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedSuspendAction(val action: suspend () -> Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return action()
    }
}
