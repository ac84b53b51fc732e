/*
 * Runs, as a suspend action, the animation of the AnimatedStateValue that the given Compose state
 * holds when called, for durationMillis.
 */
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class AnimatedStateCollector(
  private val animationState: State<Any?>,
  private val durationMillis: Long,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    (animationState.value as AnimatedStateValue).animate(durationMillis)
  }
}
