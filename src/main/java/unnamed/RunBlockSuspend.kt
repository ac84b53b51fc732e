/*
 * Turns a plain block into a suspend lambda that takes a CoroutineScope, which it ignores.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RunBlockSuspend(private val block: () -> Unit): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
