/*
 * Runs block only while the scope's lifecycle is at least RESUMED; whenResumed suspends until that
 * state and pauses the block whenever the lifecycle drops below it.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.CoroutineScope

class WhenResumedCoroutine(
  private val scope: LifecycleCoroutineScope,
  private val block: suspend CoroutineScope.() -> Unit,
) {
  suspend fun run() {
    scope.lifecycle.whenResumed(block)
  }
}
