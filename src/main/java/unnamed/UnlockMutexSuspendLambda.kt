package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Marks [state] as completed and releases its mutex.
 */
class UnlockMutexSuspendLambda(private val state: CallbackFlowScope) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is set before unlocking so the next mutex holder sees completion. unlock throws if
        // the mutex is not locked.
        state.completed = true
        state.mutex.unlock()
    }
}
