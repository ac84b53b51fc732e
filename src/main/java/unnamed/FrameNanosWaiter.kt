/*
 * Suspends until the next frame, then returns function applied to that frame's time in
 * nanoseconds.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos

class FrameNanosWaiter<R>(private val function: (Long) -> R) : suspend () -> R {
    override suspend fun invoke(): R {
        return withFrameNanos(function)
    }
}
