/*
 * Ignores the Throwable and, while holding the clock's lock, removes the awaiter stored in the ref
 * from the clock's awaiters.
 */
package unnamed

import androidx.compose.runtime.BroadcastFrameClock
import kotlin.jvm.internal.Ref

class FrameAwaiterRemover(
    val clock: BroadcastFrameClock,
    val awaiterRef: Ref.ObjectRef<FrameAwaiter<*>>
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        synchronized(clock.lock) {
            // The ref must be filled before this runs.
            val awaiter = awaiterRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property awaiter has not been initialized")
            clock.awaiters.remove(awaiter)
        }
    }
}
