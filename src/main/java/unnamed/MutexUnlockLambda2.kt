/*
 * Coroutine block that sets the StateMachine's completed flag, then unlocks its mutex.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class MutexUnlockLambda2(private val owner: StateMachine) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.completed = true
        owner.mutex.unlock()
    }
}
