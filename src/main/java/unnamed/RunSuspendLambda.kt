/*
 * Lets a plain, non-suspending action be run through a suspending invoke.
 */
package unnamed

class RunSuspendLambda(
    val action: () -> Unit
) {
    suspend fun invoke() {
        action()
    }
}
