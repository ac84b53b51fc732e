/*
 * Runs CursorBlinkAnimation on the given Animatable inside the DispatcherHolder context and
 * suspends until it returns.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.withContext

suspend fun AnimatableRunnerCoroutine(animatable: Animatable<*, *>) {
    withContext(DispatcherHolder) { CursorBlinkAnimation(animatable) }
}
