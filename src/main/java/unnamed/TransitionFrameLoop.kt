/*
 * Loops until its coroutine is cancelled. On each frame it rereads durationScale from the
 * coroutine context and passes it, with the transition, to a kind-0 ScaledDrawLambda through
 * withFrameNanos.
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

internal class TransitionFrameLoop(private val transition: Transition<*>) {

    suspend fun CoroutineScope.invoke() {
        do {
            val durationScale = coroutineContext.durationScale

            withFrameNanos(ScaledDrawLambda(transition, durationScale, 0))

        } while (true)
    }
}
