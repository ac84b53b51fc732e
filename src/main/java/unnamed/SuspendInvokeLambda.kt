/*
 * Runs its stored suspending block when its suspending invoke is called.
 */
package unnamed

class SuspendInvokeLambda(
    val block: suspend () -> Unit
) {
    suspend fun invoke() {
        block()
    }
}
