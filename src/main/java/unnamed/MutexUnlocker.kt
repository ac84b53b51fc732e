/*
 * Marks the shared scope completed, then releases its mutex.
 */
package unnamed

class MutexUnlocker(val viewState: CallbackFlowScope) {
    suspend fun unlock() {
        viewState.completed = true
        viewState.mutex.unlock()
    }
}
