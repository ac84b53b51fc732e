/*
 * Suspend block that runs the given block through the lifecycle's whenStarted, which runs it while
 * the lifecycle is at least STARTED; the received scope is not used.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope

class WhenStartedCoroutine(
    val lifecycleScope: LifecycleCoroutineScope,
    val block: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        lifecycleScope.lifecycle.whenStarted(block)
    }
}
