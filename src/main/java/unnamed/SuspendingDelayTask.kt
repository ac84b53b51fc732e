/*
 * Coroutine body that only suspends on the wrapped CallbackFlowScope's execute call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendingDelayTask(private val delay: CallbackFlowScope) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay.execute()
    }
}
