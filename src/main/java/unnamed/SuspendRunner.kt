/*
 * Exposes StateMachine.execute as a suspending run that returns when execute finishes.
 */
package unnamed

class SuspendRunner(val source: StateMachine) {
    suspend fun run() {
        source.execute()
    }
}
